/*
 * Backs a RecyclerView of saved image file paths, where each non-null path is shown as a card with
 * a thumbnail and tap, delete, share and store-link actions, and each null entry is shown with an
 * ad layout. getItemViewType picks the layout per position, onCreateViewHolder inflates it, and
 * onBindViewHolder wires listeners only for data rows. The list passed in is kept by reference, so
 * a delete also removes the entry from the caller's list. When the last entry is deleted, the
 * context is cast to Movie_India_PFG_MyImageCreationActivity, so that path only works when that
 * activity hosts the adapter.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MyImageCreationActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_preview_activity;
import com.ixvetec.Moviestylephotoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class Movie_India_PFG_ImageAdapter extends RecyclerView.Adapter {

    /**
     * Image file paths, with null marking an ad slot; the constructor replaces this with the
     * caller's list, so the initial empty list is never used.
     */
    public ArrayList<String> imagegallary = new ArrayList<>();
    /**
     * View type codes: getItemViewType returns ITEM_AD for null entries and ITEM_DATA otherwise,
     * and onCreateViewHolder returns null for any other type.
     */
    public final int ITEM_AD = 12;
    public final int ITEM_DATA = 0;
    /**
     * Used to start activities, load thumbnails, build dialogs and toasts, and reach the host
     * activity's empty-state views.
     */
    public Activity JPE_Zone_context;

    public Movie_India_PFG_ImageAdapter(Activity activity, ArrayList<String> imageslist) {
        this.JPE_Zone_context = activity;
        this.imagegallary = imageslist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_my_creation, parent, false);
            return new ViewHolder(view);
        } else if (viewType == ITEM_AD) {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item_ad, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        // Ad rows get no binding here; only data rows receive thumbnails and listeners.
        if (getItemViewType(position) == ITEM_DATA) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Every listener reads imagegallary.get(position) at tap time, using the position
            // captured when the row was bound.
            viewHolder.itemofframe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(JPE_Zone_context, Movie_preview_activity.class);
                    // The preview screen receives the file path under the extra key "parth".
                    intent.putExtra("parth", imagegallary.get(position));
                    JPE_Zone_context.startActivity(intent);

                }
            });


            // Glide loads the file path straight into the thumbnail view.
            Glide.with(JPE_Zone_context).load(imagegallary.get(position)).into(viewHolder.frame);
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(JPE_Zone_context);
                    //set message for alert dialog
                    builder.setMessage("Do you want to delete this photo?");

                    //performing positive action
                    builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The file is deleted from disk before its entry is removed, and only
                            // if it still exists.
                            File file = new File(imagegallary.get(position));
                            if (file.exists()) {
                                file.delete();
                            }
                            // Removing the entry shifts every later path down by one index.
                            imagegallary.remove(position);
                            // String.valueOf(file) yields the file's path, so the scan request
                            // names the deleted file and the media scanner can update its index
                            // for it.
                            JPE_Zone_context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file)))));
                            // Rebinding every row gives the remaining rows' listeners their new,
                            // shifted positions.
                            notifyDataSetChanged();
                            // When the last image is gone, the views on the creation screen switch
                            // to the empty state.
                            if (imagegallary.size() == 0) {
                                ((Movie_India_PFG_MyImageCreationActivity) JPE_Zone_context).as.setVisibility(View.GONE);
                                ((Movie_India_PFG_MyImageCreationActivity) JPE_Zone_context).JPE_Zone_no_Image_list.setVisibility(View.VISIBLE);
                                Toast.makeText(JPE_Zone_context, "No Image Found..", Toast.LENGTH_LONG).show();

                            }


                        }
                    });

                    //performing cancel action
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });


                    // Create the AlertDialog
                    AlertDialog alertDialog = builder.create();
                    // Show the Alert Dialog box
                    alertDialog.show();

                }
            });
            viewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a share intent that carries a promotional text line together with the
                    // image.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, JPE_Zone_context.getString(R.string.app_name) + " Created By : http://play.google.com/store/apps/details?id=" + JPE_Zone_context.getPackageName());
                    // The image is shared as a content URI of the app's FileProvider, built from the
                    // stored path.
                    sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(JPE_Zone_context, JPE_Zone_context.getPackageName() + ".fileprovider", new File(imagegallary.get(position))));
                    // Grants the receiving app read access to the content URI, so it can open the
                    // image.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    JPE_Zone_context.startActivity(Intent.createChooser(sendIntent, "Share Image using"));


                }
            });
            // Despite the field name, this opens the app's store listing and does not act on the
            // image.
            viewHolder.imgSetAs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + JPE_Zone_context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack, and
                        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            JPE_Zone_context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Falls back to the web listing when no app handles the market scheme.
                            JPE_Zone_context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + JPE_Zone_context.getPackageName())));
                        }
                    } catch (Exception ex) {
                        // Any other failure, including one from the fallback, is only logged.
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imagegallary.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null path is the marker for an ad row.
        if (imagegallary.get(position) == null) {
            return ITEM_AD;
        } else {
            return ITEM_DATA;
        }
    }

    /**
     * Holds the ad container of movie_item_ad; nothing in this adapter fills it.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rlAdvertisement;

        public AdHolder(View itemView) {
            super(itemView);
            rlAdvertisement = itemView.findViewById(R.id.relAd_bignative);
        }
    }

    /**
     * Holds the card, thumbnail and three action buttons of movie_my_creation, which
     * onBindViewHolder wires for each data row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView itemofframe;
        public ImageView frame;
        public LinearLayout imgDelete;
        public LinearLayout imgShare;
        public LinearLayout imgSetAs;

        public ViewHolder(View view) {
            super(view);
            itemofframe = view.findViewById(R.id.itemofframe);
            frame = view.findViewById(R.id.frame);
            imgDelete = view.findViewById(R.id.imgDelete);
            imgShare = view.findViewById(R.id.imgShare);
            imgSetAs = view.findViewById(R.id.imgSetAs);
        }
    }
}
