/*
 * Binds image items to frame cards that show a Glide-loaded image, formatted download and view
 * counts, and an ad marker. Every row uses the movie_item_frame layout through MyViewHolder.
 * onBindViewHolder reads the item at the row's position from arrayList and runs its steps in order
 * inside one try block, so the first failure skips the rest.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_Adapter_ImageEditor extends RecyclerView.Adapter {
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
     * Only the activity and the two lists are stored. The activity also builds the Movie_Methods
     * instance that formats the counts.
     */
    public Movie_Adapter_ImageEditor(Activity activity, Boolean bool, ArrayList<Movie_ItemImages> arrayList, ArrayList<Movie_ItemImages> arrayListTemp) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.context = activity;
        this.methods = new Movie_Methods(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_frame, viewGroup, false);
        return new MyViewHolder(this.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        try {
            // The steps run in order: image, then counts, then ad marker. A non-numeric downloads
            // or views string makes Double.parseDouble throw, and the marker then keeps its
            // earlier visibility.
            Glide.with(this.context).load(this.arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap_frame).into(((MyViewHolder) viewHolder).imageView);
            ((MyViewHolder) viewHolder).tv_downloads.setText(this.methods.format(Double.parseDouble(this.arrayList.get(position).getDownloads())));
            ((MyViewHolder) viewHolder).tv_views.setText(this.methods.format(Double.parseDouble(this.arrayList.get(position).getViews())));
            // A null flag hides the marker like any value other than "on".
            if (this.arrayList.get(position).getAd_on_off() != null) {
                // Example: "on" shows txim_ad, while "ON", "off" and a null flag hide it.
                if (this.arrayList.get(position).getAd_on_off().equals("on")) {
                    ((MyViewHolder) viewHolder).txim_ad.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) viewHolder).txim_ad.setVisibility(View.GONE);
                }
            } else {
                ((MyViewHolder) viewHolder).txim_ad.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions are only printed; the card keeps whatever was bound before the failure.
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
     * Finds the image, ad marker and both count views once per inflated card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView txim_ad;
        public TextView tv_downloads;
        public TextView tv_views;

        public MyViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ic_image);
            this.txim_ad = view.findViewById(R.id.txim_ad);
            this.tv_views = view.findViewById(R.id.tv_img_views);
            this.tv_downloads = view.findViewById(R.id.tv_img_downloads);
        }
    }
}
