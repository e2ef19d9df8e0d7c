/*
 * Lists font asset paths as text rows and draws each row in its own typeface, loaded from the app
 * assets. The adapter remembers the last tapped row in row_index. A tap stores that position and
 * redraws the whole list, so the old selection turns back to white and the new one turns orange.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_India_PFG_Font_Adapter extends RecyclerView.Adapter<Movie_India_PFG_Font_Adapter.ViewHolder> {


    public Context mContext;
    public ArrayList<String> fontList;
    /**
     * -1 matches no position, so every row starts white until one is tapped.
     */
    public int row_index = -1;

    public Movie_India_PFG_Font_Adapter(Context context, ArrayList<String> list) {
        this.fontList = list;
        this.mContext = context;
    }

    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_autobg_font_item, viewGroup, false));
    }

    public void onBindViewHolder(ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        try {
            // A new Typeface is built from assets on each bind. If the path cannot be loaded, the
            // exception skips the listener and colour steps below for this bind.
            viewHolder.tvFontListItem.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.fontList.get(position)));
            Log.e("#dataGet", "" + this.fontList.get(position));
            viewHolder.tvFontListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. Tapping row 3 sets row_index to 3,
                    // and the full refresh recolours all rows.
                    row_index = position;
                    notifyDataSetChanged();

                }
            });

            if (row_index == position) {
                viewHolder.tvFontListItem.setTextColor(Color.parseColor("#FF6B23"));
            } else {
                viewHolder.tvFontListItem.setTextColor(Color.parseColor("#FFFFFF"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        return this.fontList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFontListItem;

        public ViewHolder( View view) {
            super(view);
            this.tvFontListItem = (TextView) view.findViewById(R.id.tvFontListItem);
        }
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base adapter, which returns NO_ID unless stable ids are supplied.
        return super.getItemId(position);
    }
}
