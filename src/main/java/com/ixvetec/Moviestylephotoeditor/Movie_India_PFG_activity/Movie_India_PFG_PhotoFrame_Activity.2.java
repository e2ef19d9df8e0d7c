package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_India_PFG_OverlayModel;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_photo.Movie_India_PFG_PhotoShort123;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_view.Movie_India_PFG_DrawView;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_cat_Quets_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_cat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

// Photo frame editing screen: overlay list, tool buttons, crop/camera/sticker/quote results.
public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {

    public ArrayList<Movie_India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    public TextView tx1, tx2, tx3, tx4, tx5;
    public ImageView bquote, btext, bsticker, bsave, JPE_Zone_ovarlay_btn;
    public Uri uri_camera;
    public static String cropPath;
    public StickerView stickerview1;
    public static Bitmap bitmapGallary, gallry_bm;
    public static File dest_crop, dest_cam;
    public static RelativeLayout realtive;
    public Movie_India_PFG_DrawView d_image;
    public RecyclerView JPE_Zone_ovarlay_recycle, JPE_Zone_recyclerviewmagic, JPE_Zone_recycler_frame;
    public RelativeLayout JPE_Zone_rl_britness;
    public Gallery Galery_list;
    public HorizontalScrollView filterrr;

    /**
     * Each call appends 30 entries, with the transparent background at index 0. Calling it again
     * duplicates the list.
     */
    public void setOverlay() {

        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_bg__trans, R.drawable.movie_bg__trans));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_1, R.drawable.movie_autobg_overlay_1));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_2, R.drawable.movie_autobg_overlay_2));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_3, R.drawable.movie_autobg_overlay_3));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_4, R.drawable.movie_autobg_overlay_4));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_5, R.drawable.movie_autobg_overlay_5));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_6, R.drawable.movie_autobg_overlay_6));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_7, R.drawable.movie_autobg_overlay_7));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_8, R.drawable.movie_autobg_overlay_8));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_9, R.drawable.movie_autobg_overlay_9));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_10, R.drawable.movie_autobg_overlay_10));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_11, R.drawable.movie_autobg_overlay_11));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_12, R.drawable.movie_autobg_overlay_12));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_13, R.drawable.movie_autobg_overlay_13));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_14, R.drawable.movie_autobg_overlay_14));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_16, R.drawable.movie_autobg_overlay_16));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_17, R.drawable.movie_autobg_overlay_17));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_18, R.drawable.movie_autobg_overlay_18));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_19, R.drawable.movie_autobg_overlay_19));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_20, R.drawable.movie_autobg_overlay_20));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_21, R.drawable.movie_autobg_overlay_21));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_22, R.drawable.movie_autobg_overlay_23));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_23, R.drawable.movie_autobg_overlay_23));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_24, R.drawable.movie_autobg_overlay_24));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_25, R.drawable.movie_autobg_overlay_25));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_26, R.drawable.movie_autobg_overlay_26));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_27, R.drawable.movie_autobg_overlay_27));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_28, R.drawable.movie_autobg_overlay_28));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_29, R.drawable.movie_autobg_overlay_29));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_30, R.drawable.movie_autobg_overlay_30));
    }

    public final void bindview() {
        bquote = findViewById(R.id.bquote);
        btext = findViewById(R.id.btext);
        bsticker = findViewById(R.id.bsticker);
        bsave = findViewById(R.id.bsave);
        tx1 = findViewById(R.id.tx1);
        tx2 = findViewById(R.id.tx2);
        tx3 = findViewById(R.id.tx3);
        tx4 = findViewById(R.id.tx4);
        tx5 = findViewById(R.id.tx5);
        // JPE_Zone_ovarlay_btn is not looked up here, so it has to be assigned before bindview
        // runs.
        JPE_Zone_ovarlay_btn.setOnClickListener(this);
        bquote.setOnClickListener(this);
        btext.setOnClickListener(this);
        bsticker.setOnClickListener(this);
        bsave.setOnClickListener(this);
    }

    /**
     * This resets all five tool icons and labels to unselected. Each onClick case calls it first
     * and then highlights only its own tool: tx1 quote, tx2 text, tx3 sticker, tx4 overlay, tx5
     * save.
     */
    public void managecolor() {
        JPE_Zone_ovarlay_btn.setImageDrawable(getResources().getDrawable(R.drawable.movie_effect));
        bquote.setImageDrawable(getResources().getDrawable(R.drawable.movie_quote));
        btext.setImageDrawable(getResources().getDrawable(R.drawable.movie_flower_txt));
        bsticker.setImageDrawable(getResources().getDrawable(R.drawable.movie_flower_stik));
        bsave.setImageDrawable(getResources().getDrawable(R.drawable.movie_saveimg));

        tx1.setTextColor(getResources().getColor(R.color.textunsel));
        tx2.setTextColor(getResources().getColor(R.color.textunsel));
        tx3.setTextColor(getResources().getColor(R.color.textunsel));
        tx4.setTextColor(getResources().getColor(R.color.textunsel));
        tx5.setTextColor(getResources().getColor(R.color.textunsel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ovarlay_btn:
                managecolor();
                JPE_Zone_ovarlay_btn.setImageDrawable(getResources().getDrawable(R.drawable.movie_effect_fill));
                tx4.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_ovarlay_recycle.setVisibility(View.VISIBLE);
                filterrr.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;
            case R.id.bquote:
                managecolor();
                bquote.setImageDrawable(getResources().getDrawable(R.drawable.movie_quote_fill));
                tx1.setTextColor(getResources().getColor(R.color.select));
                // This is set before the ad is shown, so it is already in place when the quote
                // screen opens.
                Movie_AppConstants.rest = "restart";
                // The quote screen opens only from the ad's dismiss callback, and its result
                // returns as request 111.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_PhotoFrame_Activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent quotesss = new Intent(Movie_India_PFG_PhotoFrame_Activity.this, Movie_cat_Quets_activity.class);
                        Log.e("#quote", "restart");
                        startActivityForResult(quotesss, 111);
                    }
                });
                break;
            case R.id.btext:
                managecolor();
                btext.setImageDrawable(getResources().getDrawable(R.drawable.movie_txt_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));
                disableall();
                showDialog(Movie_India_PFG_PhotoFrame_Activity.this);
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                filterrr.setVisibility(View.GONE);
                JPE_Zone_ovarlay_recycle.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;
            case R.id.bsticker:
                managecolor();
                bsticker.setImageDrawable(getResources().getDrawable(R.drawable.movie_stik_fill));
                tx3.setTextColor(getResources().getColor(R.color.select));
                disableall();

                // The sticker screen opens only after the ad is dismissed, and its result returns
                // as request 155. The rest of this case runs at once, without waiting for the ad.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_PhotoFrame_Activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent i12 = new Intent(getApplicationContext(), Movie_sticker_cat.class);
                        startActivityForResult(i12, 155);
                    }
                });

                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                filterrr.setVisibility(View.GONE);
                JPE_Zone_ovarlay_recycle.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;

            case R.id.bsave:
                managecolor();
                // This is the same icon managecolor sets, so for save only the tx5 label shows the
                // selection.
                bsave.setImageDrawable(getResources().getDrawable(R.drawable.movie_saveimg));
                tx5.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                // Locking stops the sticker view from handling touches, so the placed stickers
                // stay fixed before ADDWaterDialog runs.
                stickerview1.setLocked(true);
                disableall();
                ADDWaterDialog(Movie_India_PFG_PhotoFrame_Activity.this);
                break;
        }
    }

    /**
     * The folder names start with a dot, which marks them as hidden. The result of mkdirs is not
     * checked.
     */
    public final void createFolder() {
        dest_crop = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) + "/.Crop Folder");
        if (!dest_crop.exists()) {
            dest_crop.mkdirs();
        }
        dest_cam = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) + "/.Camera Folder");
        if (!dest_cam.exists()) {
            dest_cam.mkdirs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before any branch so that dest_crop is non-null when the 101 branch builds the
        // crop destination from it.
        createFolder();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // A resultCode of -1 is Activity.RESULT_OK. This branch only starts UCrop, and the cropped
        // image comes back later under UCrop.REQUEST_CROP.
        if (requestCode == 101 && resultCode == -1 && data != null) {
            Uri sourceUri = data.getData();
            // Priority 7 is Log.ASSERT.
            Log.println(7, "1_data", sourceUri + "--");
            // Naming the file by the current time in milliseconds gives each crop its own file, so
            // earlier crops in dest_crop are not overwritten.
            String destinationFileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
            // cropPath is the same path UCrop is told to write to below, kept statically for use
            // outside this method.
            cropPath = dest_crop + "/" + destinationFileName;
            com.yalantis.ucrop.UCrop.Options options1 = new com.yalantis.ucrop.UCrop.Options();
            options1.setFreeStyleCropEnabled(false);
            options1.setToolbarColor(this.getResources().getColor(R.color.colorPrimary));
            options1.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            com.yalantis.ucrop.UCrop.of(sourceUri, Uri.fromFile(new File(dest_crop, destinationFileName)))
                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                    .withOptions(options1)
                    .start(this);
        }
        if (requestCode == 102 && resultCode == -1) {
            // The image is taken from the "data" extra as a Bitmap. Each pass through here then
            // adds a new MediaStore entry through getImageUri.
            bitmapGallary = (Bitmap) data.getExtras().get("data");
            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            try {
                // If loading throws IOException, gallry_bm keeps whatever bitmap it held before,
                // and the flip screen below is still started.
                gallry_bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // No extras are put on this Intent. The cropped bitmap is left only in the static
            // gallry_bm.
            Intent crop_flipp_intent = new Intent(this, Movie_India_PFG_FlipImageActivity.class);
            this.startActivityForResult(crop_flipp_intent, 122);
        } else if (requestCode == 155 && resultCode == -1) {
            Log.e("safasfsdfasdf", Movie_sticker_activity.string_sticker);
            // The chosen sticker comes back through the static
            // Movie_sticker_activity.string_sticker, not through the result Intent, which is never
            // read in this branch.
            String path = Movie_sticker_activity.string_sticker;
            if (path != null) {
                Bitmap x = getBitmapFromURL(path);
                BitmapDrawable d = new BitmapDrawable(x);
                stickerview1.addSticker(new DrawableSticker(d));
            }

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                // The quote text is read from the static Movie_AppConstants.selquote. A null value
                // fails at trim() and is caught below, so no dialog is shown.
                showDialog_Quote(Movie_India_PFG_PhotoFrame_Activity.this, Movie_AppConstants.selquote.trim());
                Log.e("#texxx", Movie_AppConstants.selquote);
            } catch (Exception e) {
                Log.e("#eeee", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * This blocks the calling thread until the whole response is read. It returns null when
     * connecting or reading throws IOException, and decodeStream also returns null for data it
     * cannot decode.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * insertImage adds a new gallery entry on every call, titled "Title" with a null description.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * This needs the static realtive to be assigned first. Only direct children that are
     * Movie_India_PFG_PhotoShort123 are switched off, and nested views are not visited.
     */
    public static void disableall() {
        for (int i = 0; i < realtive.getChildCount(); i++) {
            if (realtive.getChildAt(i) instanceof Movie_India_PFG_PhotoShort123) {
                ((Movie_India_PFG_PhotoShort123) realtive.getChildAt(i)).disableAll();
            }
        }

    }
}
