/*
 * Fills a RecyclerView with colour swatches, one rounded image per drawable id. Ids come from a
 * static array that the constructor overwrites, so each instance shows the array of the most
 * recent construction. Binding indexes that array by position, and the item count is its length.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_India_PFG_Color_adpter extends RecyclerView.Adapter<Movie_India_PFG_Color_adpter.Viewholder> {

    public static int[] color_arr;
    public Context context;

    public class Viewholder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;

        public Viewholder(View view) {
            super(view);
            this.imageView = (RoundedImageView) view.findViewById(R.id.color_image);

        }
    }

    public Movie_India_PFG_Color_adpter(int[] colorIds, Context context) {

        // Any earlier adapter now reads this array too, on its next bind or count.
        color_arr = colorIds;
        this.context = context;
    }

    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_auto_color_adapter, viewGroup, false));
    }

    public void onBindViewHolder(Viewholder viewholder, int position) {
        // Position must stay below the length of the current static array.
        viewholder.imageView.setImageResource(this.color_arr[position]);
    }

    public int getItemCount() {
        return this.color_arr.length;
    }
}
