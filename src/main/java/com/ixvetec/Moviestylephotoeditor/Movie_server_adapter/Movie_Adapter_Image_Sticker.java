/*
 * Binds sticker images to cards with a single ImageView each, loaded by Glide from getImageBig
 * with a sticker loader placeholder. There is one layout and one holder type, and each bind reads
 * the item at the row's position from arrayList.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_Item_OneImages;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_Adapter_Image_Sticker extends RecyclerView.Adapter {
    /**
     * The caller's list, stored by reference; item count and each bind read it by position.
     */
    public ArrayList<Movie_Item_OneImages> arrayList;
    public ArrayList<Movie_Item_OneImages> arrayListTemp;
    public Activity context;
    public Movie_Methods methods;
    public View itemView;
    public final int VIEW_PROG = -1;

    public Movie_Adapter_Image_Sticker(Activity activity, Boolean bool, ArrayList<Movie_Item_OneImages> arrayList, ArrayList<Movie_Item_OneImages> arrayListTemp) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.context = activity;
        this.methods = new Movie_Methods(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_sticker, viewGroup, false);
        return new MyViewHolder(this.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        try {
            // Glide loads the image asynchronously and shows the placeholder until it arrives. A
            // new load into a recycled view replaces that view's earlier request.
            Glide.with(this.context).load(this.arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_sticker_loader).into(((MyViewHolder) viewHolder).imageView);

        } catch (Exception e) {
            // Exceptions are only printed, and the card keeps its earlier image.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a property of the item.
        return (long) position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        /**
         * Finds the single image view once per inflated card.
         */
        public MyViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ic_image);
        }
    }
}
