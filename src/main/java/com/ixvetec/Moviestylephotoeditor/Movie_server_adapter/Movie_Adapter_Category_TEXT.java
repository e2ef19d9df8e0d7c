/*
 * Binds text-category items to portrait RecyclerView cards, each showing a Glide-loaded image with
 * a loader placeholder and the item's name. There is a single view type, and each bind reads the
 * item at the row's position from arrayList.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class Movie_Adapter_Category_TEXT extends RecyclerView.Adapter<Movie_Adapter_Category_TEXT.MyViewHolder> {
    public ArrayList<Movie_ItemSubCat> arrayList;
    /**
     * A plain Context is enough here, because it is used only as the Glide request context.
     */
    public Context context;
    public View itemView;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        public TextView tx_ad;

        public ImageView imageView;

        /**
         * Looks up the card's views once per inflation, so binds only set their contents.
         */
        public MyViewHolder(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView);
            tx_ad = (TextView) view.findViewById(R.id.tx_ad);

            imageView = (ImageView) view.findViewById(R.id.imageView_cat);
        }
    }

    public Movie_Adapter_Category_TEXT(Context context, ArrayList<Movie_ItemSubCat> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override 
    public Movie_Adapter_Category_TEXT.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_cat_portrait, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Movie_Adapter_Category_TEXT.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        try {

            // The image request is made before the name is set, so if that step throws, the name
            // stays as it was.
            Glide.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_qu).into(myViewHolder.imageView);
            myViewHolder.textView_name.setText(arrayList.get(position).getName());

        } catch (Exception e) {
            // Failures are logged under the tag "#" and printed, and the card keeps whatever it
            // showed before.
            Log.e("#", e.getMessage());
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
