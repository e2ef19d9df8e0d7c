package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

/**
 * All / trending / premium frame grid adapter showing the frame image and an ad marker; the
 * Boolean and arrayListTemp play no part in binding.
 */
public class Movie_Adapter_tre_pre_all extends RecyclerView.Adapter {
    public ArrayList<Movie_ItemImages> arrayList;
    public ArrayList<Movie_ItemImages> arrayListTemp;
    public Activity context;

    public Movie_Adapter_tre_pre_all(Activity activity, boolean bool, ArrayList<Movie_ItemImages> arrayList, ArrayList<Movie_ItemImages> arrayList2) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayList2;
        this.context = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item_tre_pre_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        try {
            Glide.with(this.context).load(this.arrayList.get(i).getImageBig()).placeholder(R.drawable.movie_loader_landscap_frame).into(((MyViewHolder) viewHolder).imageView);
            if (this.arrayList.get(i).getAd_on_off() != null) {
                if (this.arrayList.get(i).getAd_on_off().equals("on")) {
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
