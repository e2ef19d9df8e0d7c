/*
 * Shows a RecyclerView of drawable thumbnails. The constructor stores the resource-id array in a
 * static field, onCreateViewHolder inflates one rounded-image cell, and onBindViewHolder puts the
 * drawable at the bound position into that cell. Because the array is static, every instance reads
 * whichever array was passed to the most recent constructor.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_India_PFG_Background_bg_Adapter extends RecyclerView.Adapter<Movie_India_PFG_Background_bg_Adapter.MyViewHolder> {

    /**
     * Shared by all instances, so getItemCount and onBindViewHolder of an older adapter also read
     * an array given to a newer one.
     */
    public static int[] fontbg;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView grid_image;

        public MyViewHolder(View view) {
            super(view);
            this.grid_image = (RoundedImageView) view.findViewById(R.id.grid_imagee);

        }
    }

    public Movie_India_PFG_Background_bg_Adapter(int[] colorIds,Context context) {
        // Replaces the array for every existing instance as well as this one.
        fontbg = colorIds;
        this.context=context;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_autobg_background_bg, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // The position indexes the shared static array directly, so it must still hold at least
        // getItemCount() entries.
        myViewHolder.grid_image.setImageResource(fontbg[position]);
    }

    public int getItemCount() {
        return this.fontbg.length;
    }
}
