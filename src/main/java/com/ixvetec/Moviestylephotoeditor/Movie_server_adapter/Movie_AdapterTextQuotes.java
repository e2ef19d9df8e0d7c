/*
 * Binds a list of quote items to RecyclerView rows, giving each non-null entry a quote row and
 * each null entry an empty ad row. getItemViewType decides the type at each position, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills quote rows from the
 * same arrayList by position: approval badge, text colour, asset font, formatted like and view
 * counts, and the quote text. All of that binding runs inside one try block, so the first failing
 * step stops the rest for that row.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemQuotes;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

/**
 * Adapter for quote rows; a null entry in arrayList reports view type ITEM_AD and gets an empty ad
 * row.
 */
public class Movie_AdapterTextQuotes extends RecyclerView.Adapter {
    public final int ITEM_AD = 2;
    public final int ITEM_DATA = 0;
    /**
     * The caller's list, stored by reference. Row count, view types and binding all read it by
     * position, so each null entry must sit where an ad row belongs.
     */
    public ArrayList<Movie_ItemQuotes> arrayList;
    public ArrayList<Movie_ItemQuotes> arrayListTemp;
    public Context context;
    /**
     * When true, quote rows show the approval badge for approved items; when false, the badge is
     * always hidden.
     */
    public Boolean isUserData;
    public Movie_Methods methods;
    /**
     * Holds the view from the latest quote-row inflation; each such call overwrites it, and ad
     * rows leave it alone.
     */
    public View itemView;


    public Movie_AdapterTextQuotes(Context context, Boolean isUserData, ArrayList<Movie_ItemQuotes> arrayList, ArrayList<Movie_ItemQuotes> arrayListTemp) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.context = context;
        this.isUserData = isUserData;

        methods = new Movie_Methods(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_DATA gets the ad row layout.
        if (viewType == ITEM_DATA) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_layout_quotes_text, parent, false);
        } else {
            // The ad row gets an anonymous ViewHolder with no fields, because onBindViewHolder
            // returns before binding it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item_ad, parent, false)) {
            };
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are left as inflated.
        if (getItemViewType(position) != ITEM_DATA) {
            return;
        }
        // One try block covers every binding step. The casts to MyViewHolder hold because only
        // ITEM_DATA positions get this far, and those positions get MyViewHolder.
        try {
            ((MyViewHolder) holder).iv_views.setColorFilter(ContextCompat.getColor(context, R.color.black));
            // The badge needs both the user-data flag and approval, so an approved item in a
            // non-user list stays hidden. Both branches set visibility so that a recycled holder
            // does not keep the previous row's badge.
            if (isUserData && arrayList.get(position).getIsApproved()) {
                ((MyViewHolder) holder).iv_status.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).iv_status.setVisibility(View.GONE);
            }
            // An empty or blank colour gives the layout's black; Color.parseColor throws on a
            // malformed value, and the outer catch then skips the remaining bindings.
            if (!arrayList.get(position).getFontColor().trim().equals("")) {
                ((MyViewHolder) holder).textView_quote.setTextColor(Color.parseColor(arrayList.get(position).getFontColor()));
            } else {
                ((MyViewHolder) holder).textView_quote.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            // A blank font name gives the default typeface.
            if (!arrayList.get(position).getFont().trim().equals("")) {
                // Fonts are loaded from the assets folder "fonts/quotes/"; if the named file
                // fails, the default typeface is used.
                try {
                    ((MyViewHolder) holder).font = Typeface.createFromAsset(context.getAssets(), "fonts/quotes/" + arrayList.get(position).getFont());
                } catch (Exception e) {
                    ((MyViewHolder) holder).font = Typeface.DEFAULT;
                }
                ((MyViewHolder) holder).textView_quote.setTypeface(((MyViewHolder) holder).font);
            } else {
                ((MyViewHolder) holder).textView_quote.setTypeface(Typeface.DEFAULT);
            }

            ((MyViewHolder) holder).textView_likes.setText(methods.format(Double.parseDouble(arrayList.get(position).getLikes())));
            ((MyViewHolder) holder).textView_views.setText(methods.format(Double.parseDouble(arrayList.get(position).getViews())));
            ((MyViewHolder) holder).textView_quote.setText(arrayList.get(position).getQuote());
        } catch (Exception e) {
            // A failure here, such as a non-numeric likes or views string in Double.parseDouble,
            // is only printed. Bindings already applied stay on the row, and the later ones,
            // including the quote text, are skipped.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [quote, null, quote], positions 0 and 2 report ITEM_DATA (0) and position 1
        // reports ITEM_AD (2).
        if (arrayList.get(position) == null) {
            return ITEM_AD;
        }
        return ITEM_DATA;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row's place in the list, not the quote shown
        // there.
        return position;
    }

    /**
     * An inner (non-static) class, so that its constructor can read the adapter's context for the
     * badge tooltip text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_likes, textView_views, textView_quote;
        public RelativeLayout ll;
        public LinearLayout ll_share, ll_like;
        public Typeface font;
        public ImageView iv_like, iv_status, iv_views;

        public MyViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll_text);
            ll_share = view.findViewById(R.id.ll_text_share);
            ll_like = view.findViewById(R.id.ll_text_like);

            iv_like = view.findViewById(R.id.iv_like_text);
            iv_views = view.findViewById(R.id.iv_views_text);
            iv_status = view.findViewById(R.id.iv_img_status);
            textView_quote = view.findViewById(R.id.tv_quote);
            textView_likes = view.findViewById(R.id.tv_like_text);
            textView_views = view.findViewById(R.id.tv_views_text);
            // The tooltip is set once per holder, when it is created, not on each bind.
            TooltipCompat.setTooltipText(iv_status, context.getString(R.string.approved));
        }
    }
}
