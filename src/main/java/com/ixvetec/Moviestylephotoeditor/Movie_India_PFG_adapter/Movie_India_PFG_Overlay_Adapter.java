/*
 * Shows a list of overlay models as image thumbnails in a RecyclerView, with one layout for every
 * row. onBindViewHolder looks up the model through getItem and sets the thumbnail from its show
 * value. The list is kept by reference, so it reflects the caller's changes, and no click handling
 * is set on rows here.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.R;

import java.util.List;

public class Movie_India_PFG_Overlay_Adapter extends RecyclerView.Adapter<Movie_India_PFG_Overlay_Adapter.ViewHolder> {

    public List<Movie_India_PFG_OverlayModel> JPE_Zone_overlayModel;
    public Context JPE_Zone_context;
    public int bg;

    public Movie_India_PFG_Overlay_Adapter(Context JPE_Zone_context, List<Movie_India_PFG_OverlayModel> JPE_Zone_overlayModel) {
        this.JPE_Zone_context = JPE_Zone_context;
        this.JPE_Zone_overlayModel = JPE_Zone_overlayModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_autobg_sp_overlay_list,
                parent, false);
        return new ViewHolder(view);
    }


    public void onBindViewHolder(Movie_India_PFG_Overlay_Adapter.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        // The cast is needed because getItem returns Object.
        holder.overlay_image.setImageResource(((Movie_India_PFG_OverlayModel) getItem(position)).getShow_overlay());
    }


    public int getItemCount() {
        return JPE_Zone_overlayModel.size();
    }

    public void background(int bg) {
        this.bg = bg;

    }

    public Object getItem(int position) {
        return JPE_Zone_overlayModel.get(position);
    }

    public long getItemId(int position) {
        // indexOf returns the first equal element, and the model does not override equals, so this
        // is the position unless the same instance appears earlier; for example, one instance
        // stored at 0 and 3 gives 0 for position 3.
        return (long) JPE_Zone_overlayModel.indexOf(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public CardView overlay_main;
        public ImageView overlay_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            overlay_main = itemView.findViewById(R.id.overlay_main);
            overlay_image = itemView.findViewById(R.id.overlay_image);
        }
    }
}
