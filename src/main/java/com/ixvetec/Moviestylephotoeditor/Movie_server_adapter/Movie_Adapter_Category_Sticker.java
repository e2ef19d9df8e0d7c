/*
 * Binds sticker sub-categories to RecyclerView cards that all use one layout. Each card shows a
 * Glide-loaded image, the name, a randomly chosen background and an ad icon. Each bind reads the
 * item at the row's position from arrayList inside a try block that logs and prints any exception.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;
import java.util.Random;

public class Movie_Adapter_Category_Sticker extends RecyclerView.Adapter<Movie_Adapter_Category_Sticker.MyViewHolder> {
    /**
     * Each row gets one of these five backgrounds, picked at random.
     */
    public int[] bg = {R.drawable.movie_bg_1, R.drawable.movie_bg_2, R.drawable.movie_bg_3, R.drawable.movie_bg_4, R.drawable.movie_bg_5};
    /**
     * The caller's list, stored by reference; item count and each bind read it by position.
     */
    public ArrayList<Movie_ItemSubCat> arrayList;
    public Activity context;
    public View itemView;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sticker_count, textView_name;
        public RelativeLayout background;
        public ImageView tx_ad;
        public ImageView imageView;
        /**
         * Finds the card's views once per inflated card, so binds only set their contents.
         */
        public MyViewHolder(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView);
            sticker_count = view.findViewById(R.id.sticker_count);
            tx_ad =  view.findViewById(R.id.tx_ad);
            imageView = (ImageView) view.findViewById(R.id.imageView_cat);
            background = (RelativeLayout) view.findViewById(R.id.background);
        }
    }

    public Movie_Adapter_Category_Sticker(Activity context, ArrayList<Movie_ItemSubCat> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public Movie_Adapter_Category_Sticker.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_cat_sticker, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Movie_Adapter_Category_Sticker.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        try {

            // Glide shows the sticker category loader until the image from getImageBig arrives.
            Glide.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_sticker_cat_loader).into(myViewHolder.imageView);
            myViewHolder.textView_name.setText(arrayList.get(position).getName());

            // A new Random is made on every bind, so a card gets a fresh draw each time it is
            // rebound, and scrolling it away and back can change its background.
            // nextInt(bg.length) returns 0 to 4, which is always a valid index into bg.
            Random rand = new Random();
            int bgIndex = rand.nextInt(bg.length);
            myViewHolder.background.setBackgroundResource(bg[bgIndex]);

            // Only an exact "on" shows the ad icon.
            if (arrayList.get(position).getAd_on_off() != null) {
                if (arrayList.get(position).getAd_on_off().equals("on")) {
                    myViewHolder.tx_ad.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.tx_ad.setVisibility(View.GONE);
                }

            } else {
                // A missing flag hides the icon, the same as any value other than "on".
                myViewHolder.tx_ad.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Failures are logged under the tag "#exxx" and printed; bindings made before the
            // failure stay on the card.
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
