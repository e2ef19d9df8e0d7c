/*
 * Binds sub-category items to RecyclerView cards, each showing a Glide-loaded image, a name and an
 * optional ad label. The type string given to the constructor picks one of two card layouts in
 * onCreateViewHolder, and binding works the same for both. Each bind reads the item at the row's
 * position from arrayList inside a try block that logs and prints any exception.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_Adapter_Category_Editor extends RecyclerView.Adapter<Movie_Adapter_Category_Editor.MyViewHolder> {
    public ArrayList<Movie_ItemSubCat> arrayList;
    public Activity context;
    /**
     * Holds the card inflated by the latest onCreateViewHolder call; each call overwrites it.
     */
    public View itemView;
    /**
     * Layout selector: only the exact string "upcoming" picks movie_item_cat_landscap. Null or any
     * other value picks movie_item_cat_landscap_frame.
     */
    public String type;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        public TextView tx_ad;

        public ImageView imageView;

        /**
         * Looks up the name, ad label and image views once per card. Both layouts need these ids,
         * because a missing one leaves a null field and the bind then throws into its catch.
         */
        public MyViewHolder(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView);
            tx_ad = (TextView) view.findViewById(R.id.tx_ad);

            imageView = (ImageView) view.findViewById(R.id.imageView_cat);
        }
    }

    public Movie_Adapter_Category_Editor(Activity context, ArrayList<Movie_ItemSubCat> arrayList, String type) {
        this.arrayList = arrayList;
        this.context = context;
        this.type = type;
    }

    @Override 
    public Movie_Adapter_Category_Editor.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Calling equals on the literal keeps a null type from throwing. For example, a null type
        // and "popular" both inflate the frame layout.
        if ("upcoming".equals(type)) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_cat_landscap, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_cat_landscap_frame, viewGroup, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Movie_Adapter_Category_Editor.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        try {
            // Both branches do the same work; the only difference between the card types is the
            // layout inflated earlier.
            if ("upcoming".equals(type)) {
                // Glide shows the landscape loader placeholder until the image from getImageBig
                // arrives.
                Glide.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap).into(myViewHolder.imageView);
                myViewHolder.textView_name.setText(arrayList.get(position).getName());
                // The selected state lets a TextView with marquee ellipsizing scroll a long name.
                myViewHolder.textView_name.setSelected(true);

                // Only an exact, case-sensitive "on" shows the ad label.
                if (arrayList.get(position).getAd_on_off() != null) {
                    if (arrayList.get(position).getAd_on_off().equals("on")) {
                        myViewHolder.tx_ad.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.tx_ad.setVisibility(View.GONE);
                    }

                } else {
                    myViewHolder.tx_ad.setVisibility(View.GONE);
                }
            } else {
                Glide.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap).into(myViewHolder.imageView);
                myViewHolder.textView_name.setText(arrayList.get(position).getName());
                myViewHolder.textView_name.setSelected(true);


                // A null flag and any value other than "on" both hide the label. The label is set
                // on every bind, so a recycled card does not keep the previous row's label.
                if (arrayList.get(position).getAd_on_off() != null) {
                    if (arrayList.get(position).getAd_on_off().equals("on")) {
                        myViewHolder.tx_ad.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.tx_ad.setVisibility(View.GONE);
                    }

                } else {
                    myViewHolder.tx_ad.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            Log.e("#exxx", e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a property of the item.
        return (long) position;
    }
}
