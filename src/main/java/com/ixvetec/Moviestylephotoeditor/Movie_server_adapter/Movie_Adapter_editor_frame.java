/*
 * Binds frame images to editor cards that show a Glide-loaded image and an ad marker, using one
 * layout and one holder type. Each bind reads the item at the row's position from arrayList and
 * loads its big image with a landscape-frame placeholder. It then sets the marker from the item's
 * ad flag, inside a try block that prints any exception.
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
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_Adapter_editor_frame extends RecyclerView.Adapter {
    /**
     * The caller's list, stored by reference; item count and each bind read it by position.
     */
    public ArrayList<Movie_ItemImages> arrayList;
    public ArrayList<Movie_ItemImages> arrayListTemp;
    public Activity context;
    public Movie_Methods methods;
    public View itemView;
    public final int VIEW_PROG = -1;

    /**
     * Stores the activity and both lists, and builds a Movie_Methods from the activity.
     */
    public Movie_Adapter_editor_frame(Activity activity, Boolean bool, ArrayList<Movie_ItemImages> arrayList, ArrayList<Movie_ItemImages> arrayListTemp) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.context = activity;
        this.methods = new Movie_Methods(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_editor_frame, viewGroup, false);
        return new MyViewHolder(this.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        try {
            // The placeholder shows until the image from getImageBig arrives.
            Glide.with(this.context).load(this.arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap_frame).into(((MyViewHolder) viewHolder).imageView);

            // Only a non-null flag changes the marker: "on" shows it and any other value hides it.
            if (this.arrayList.get(position).getAd_on_off() != null) {
                if (this.arrayList.get(position).getAd_on_off().equals("on")) {
                    ((MyViewHolder) viewHolder).txim_ad.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) viewHolder).txim_ad.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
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

    /**
     * Finds the image and ad marker once per inflated card, so binds only set their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView txim_ad;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ic_image);
            this.txim_ad = view.findViewById(R.id.txim_ad);

        }
    }
}
