/*
 * Runs the last editing screen for a framed photo. The bitmap in
 * Movie_India_PFG_PhotoEdit_Activity.bitmap is shown under an overlay whose opacity is adjustable,
 * with a sticker layer on top, and a bottom bar switches between overlays, quotes, typed text,
 * stickers and saving. The quote and sticker pickers are other activities started for results 111
 * and 155, and onActivityResult turns what they leave in static fields into stickers. Both text
 * dialogs render their styled preview TextView into a bitmap, crop it to its non-transparent
 * pixels and add it as a DrawableSticker. Saving captures the savelayout123 FrameLayout through
 * its drawing cache, writes it under the public Pictures folder, opens Movie_preview_activity and
 * sends a media-scan request, either on the main thread after a rewarded ad or through
 * AsyncTaskRunner.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_Utils;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_India_PFG_OverlayModel;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_India_PFG_Overlay_Adapter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_view.Movie_India_PFG_DrawView;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Background_bg_Adapter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Color_adpter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Font_Adapter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_photo.Movie_India_PFG_PhotoShort123;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_cat_Quets_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_cat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_ImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The activity is its own click listener for the five bottom-bar buttons that bindview wires, and
 * onClick dispatches on the clicked view's id. Many view fields are reassigned each time a text
 * dialog is built, so a handler always acts on the views of the dialog that was built last.
 */
public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * Thirty colour resource ids, where index n is R.color.cat n and index 0 is white. Both
     * dialogs build their colour and background grids from this array, and background clicks index
     * it by adapter position. Text-colour clicks read the colour adapter's own color_arr instead.
     * The field is static, so all instances share one array.
     */
    public static int[] color_arr = new int[]{R.color.white, R.color.cat1, R.color.cat2, R.color.cat3, R.color.cat4, R.color.cat5, R.color.cat6, R.color.cat7, R.color.cat8, R.color.cat9, R.color.cat10, R.color.cat11, R.color.cat12, R.color.cat13, R.color.cat14, R.color.cat15, R.color.cat16, R.color.cat17, R.color.cat18, R.color.cat19, R.color.cat20, R.color.cat21, R.color.cat22, R.color.cat23, R.color.cat24, R.color.cat25, R.color.cat26, R.color.cat27, R.color.cat28, R.color.cat29};
    public FrameLayout JPE_Zone_savelayout;
    /**
     * Set in onActivityResult to the path under dest_crop where UCrop writes its output. The field
     * is static, so the value is shared by every instance of this class.
     */
    public static String cropPath;
    /**
     * Static because the static disableall walks its children. It is assigned in onCreate, so
     * disableall needs an instance to have been created first, and it then acts on the container
     * of the instance created most recently.
     */
    public static RelativeLayout realtive;
    /**
     * Hidden folders under Pictures/<app name>. createFolder reassigns and creates them on every
     * activity result, before the crop branch builds its destination file from dest_crop.
     */
    public static File dest_cam, dest_crop;
    /**
     * Static bitmaps shared across instances. gallry_bm holds the bitmap decoded from UCrop's
     * output before the flip screen starts. bitmapGallary holds the camera thumbnail from result
     * 102. finalBitmapText holds the latest cropped text bitmap that was turned into a sticker.
     */
    public static Bitmap gallry_bm, finalBitmapText, bitmapGallary;
    /**
     * The Done handlers set textSticker to a new TextSticker when textValue is 0 and to
     * textStickerEdit otherwise, then give it the typed text, centre alignment and black colour.
     */
    public TextSticker textSticker, textStickerEdit;
    public static LinearLayout JPE_Zone_addwatermark;
    public RecyclerView color_recycler1;
    /**
     * Path of the most recent saved file. saveimg and AsyncTaskRunner.doInBackground assign it,
     * and it is passed to Movie_preview_activity under the extra key "parth".
     */
    public String savedImagePath;
    /**
     * The drawing cache of savelayout123 captured during a save. This is the bitmap that is
     * compressed to disk.
     */
    public Bitmap bitmap;
    public ProgressDialog pd, pd1;
    /**
     * Font-size buttons of whichever text dialog was built last. The number in a button's name is
     * not its size in sp: t30 sets 19sp and t100 sets 43sp. In both dialogs the selected button
     * turns #FF6B23 and the other nineteen turn white.
     */
    public TextView t100, t95, t90, t85, t80, t75, t70, t65, t60, t55, t50, t45, t40, t35, t30, t25, t20, t15, t10, t5;
    public int cl = -1;
    /**
     * Bottom-bar labels. tx1 is quote, tx2 is text, tx3 is sticker, tx4 is overlay and tx5 is
     * save. managecolor greys all five, and each onClick case then gives one of them the select
     * colour.
     */
    public TextView tx1, tx2, tx3, tx4, tx5;
    public String type;

    public Uri uri_camera;
    public HorizontalScrollView filterrr;
    public LinearLayout main_filter2;
    public Movie_Methods methods;
    public File file;
    public String root;
    public File myDir;
    /**
     * Taken from Movie_India_PFG_PhotoEdit_Activity.bitmap in onCreate and shown in
     * JPE_Zone_image.
     */
    public Bitmap bitmap_frame;
    public LinearLayout JPE_Zone_layfav;
    public Animation JPE_Zone_in, JPE_Zone_out, JPE_Zone_window_out, JPE_Zone_window_in;
    public Movie_India_PFG_Overlay_Adapter overlay_adapter;
    public int count = 1000;
    public int page = 1;
    /**
     * The last text colour picked in either dialog, stored as a resolved ARGB int rather than a
     * resource id.
     */
    public int colorValue;
    public ImageView JPE_Zone_overlay_img, JPE_Zone_ovarlay_btn, bquote, btext, bsticker, bsave;
    public TextView JPE_Zone_blike_tx;
    public GPUImage gpuimage;
    public RecyclerView JPE_Zone_ovarlay_recycle;
    public SeekBar JPE_Zone_sb_britness;
    public RelativeLayout JPE_Zone_rl_britness;
    public RelativeLayout number_;
    /**
     * onClick only touches this view when it is non-null, setting its touch flag to the string
     * "false" for the text and sticker buttons.
     */
    public Movie_India_PFG_DrawView d_image;


    public ImageView JPE_Zone_image;

    public RecyclerView JPE_Zone_recyclerviewmagic, JPE_Zone_recycler_frame;
    public SeekBar seek_overlay;
    /**
     * Index into color_arr of the last background picked at a position other than 0. Picking
     * position 0 leaves the previous value in place.
     */
    public int bgColorPosition;
    public StickerView stickerview1;
    public ImageView ivDoneForEnterText;
    public TextView tvEnterText;
    public EditText etForEnterText;
    public RecyclerView JPE_Zone_bg_color_recycler1;
    public RecyclerView JPE_Zone_gvFontList;
    public Gallery Galery_list;
    /**
     * Asset paths of the form fonts/<name>. listFonts rebuilds the list each time a text dialog
     * opens, and font clicks index it by adapter position.
     */
    public ArrayList<String> fontList;

    public PointF start = new PointF();
    public PointF mid = new PointF();
    public float oldDist = 1f;
    public int mode = 0;
    public float[] lastEvent = null;
    public float d = 0f;
    public float newRot = 0f;
    /**
     * bg_color becomes 1 after any background click. textValue decides whether the Done handlers
     * create a new TextSticker (value 0) or reuse textStickerEdit (any other value).
     */
    public int bg_color, textValue = 0;
    /**
     * setOverlay fills this list before the overlay adapter is built, and the adapter is given
     * this same list. Position 0 is the movie_bg__trans entry.
     */
    public ArrayList<Movie_India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    /**
     * Preview TextView of the quote dialog, rebound on every showDialog_Quote call. Its drawing
     * cache becomes the quote sticker.
     */
    public TextView JPE_Zone_Quotes;
    public LinearLayout JPE_Zone_Lin_;
    public boolean isScroll = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_jan_26_activity_photoframe);
        // A permit-all thread policy turns off StrictMode detection for the main thread. As a
        // result, the network read in getBitmapFromURL and the file writes in saveimg, both of
        // which run on this thread, do not raise StrictMode errors.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // loadDownload uses this helper for its connectivity check and to build the API request.
        methods = new Movie_Methods(Movie_India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_addwatermark = findViewById(R.id.addwatermark);
        stickerview1 = findViewById(R.id.stickerview1);
        JPE_Zone_overlay_img = findViewById(R.id.overlay_img);
        JPE_Zone_ovarlay_btn = findViewById(R.id.ovarlay_btn);
        JPE_Zone_ovarlay_recycle = findViewById(R.id.ovarlay_recycle);
        JPE_Zone_blike_tx = findViewById(R.id.blike_tx);
        JPE_Zone_recycler_frame = findViewById(R.id.recycler_frame);
        JPE_Zone_Lin_ = findViewById(R.id.Lin_);
        JPE_Zone_layfav = findViewById(R.id.layfav);
        JPE_Zone_savelayout = findViewById(R.id.savelayout123);
        JPE_Zone_recyclerviewmagic = findViewById(R.id.recyclerviewmagic);
        filterrr = findViewById(R.id.filterrr);
        main_filter2 = findViewById(R.id.main_filter2);
        gpuimage = new GPUImage(Movie_India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_image = (ImageView) findViewById(R.id.image);
        JPE_Zone_rl_britness = (RelativeLayout) findViewById(R.id.rlbritness);
        JPE_Zone_sb_britness = (SeekBar) findViewById(R.id.sk_britness);
        realtive = findViewById(R.id.photosortr123);
        Galery_list = findViewById(R.id.gview);
        type = getIntent().getStringExtra("type");


        // The bitmap is taken by reference from a static field of
        // Movie_India_PFG_PhotoEdit_Activity, so that screen must set it before this one starts. A
        // null value leaves the image view empty.
        bitmap_frame = Movie_India_PFG_PhotoEdit_Activity.bitmap;

        JPE_Zone_image.setImageBitmap(bitmap_frame);

        // bindview registers this activity as the click listener on JPE_Zone_ovarlay_btn, so it
        // must run after the lookup above that assigns that view.
        bindview();
        // Returning false leaves the touch unconsumed, so the image view and its parents still
        // receive it. This listener only restores full opacity.
        JPE_Zone_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JPE_Zone_image.setAlpha(1f);
                return false;
            }
        });
        // Tapping the Lin_ container unlocks the sticker layer again after a save has locked it.
        JPE_Zone_Lin_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerview1.setLocked(false);
            }
        });


        // pd cannot be cancelled by the user and pd1 can. Both show the same message.
        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);

        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");

        JPE_Zone_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_in);


        // A tap on the photo container deselects every Movie_India_PFG_PhotoShort123 child and
        // hides the gallery strip. It then makes the container unclickable, so later taps do not
        // reach this listener until something sets the container clickable again.
        realtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableall();

                Galery_list.setVisibility(View.GONE);
                realtive.setClickable(false);
            }
        });

        // setOverlay fills JPE_Zone_overlayModel before the adapter is constructed from it, so the
        // adapter already holds all thirty entries when the RecyclerView first binds.
        setOverlay();
        overlay_adapter = new Movie_India_PFG_Overlay_Adapter(this, JPE_Zone_overlayModel);
        JPE_Zone_ovarlay_recycle.setAdapter(overlay_adapter);
        JPE_Zone_ovarlay_recycle.setLayoutManager(new LinearLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, LinearLayoutManager.HORIZONTAL, false));

        // Overlay clicks come through Movie_India_PFG_RecyclerTouchListener rather than the
        // adapter. The handler uses seek_overlay, which is only assigned further down in onCreate.
        // This works because clicks can only arrive after onCreate has returned.
        JPE_Zone_ovarlay_recycle.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_ovarlay_recycle, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                try {
                    // The adapter is told the clicked position and then rebinds every item.
                    overlay_adapter.background(position);
                    overlay_adapter.notifyDataSetChanged();
                    // The chosen entry's drawable is decoded and shown in the overlay image view.
                    // If anything in this block throws, the exception is printed and the previous
                    // overlay stays.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), JPE_Zone_overlayModel.get(position).getSet_overlay());
                    JPE_Zone_overlay_img.setImageBitmap(icon);
                    // Setting the slider to 15 fires onProgressChanged when the progress was not
                    // already 15. That sets the overlay alpha to (int)(15 * 2.5) = 37 out of 255,
                    // so a newly picked overlay starts faint.
                    seek_overlay.setProgress(15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        seek_overlay = findViewById(R.id.seek_overlay);

        // The slider controls how strongly the overlay shows through. Its maximum comes from the
        // layout, so the alpha range it reaches depends on that setting.
        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seek_overlay.setProgress(i);
                // Progress maps linearly to the ImageView alpha, which runs from 0 to 255.
                // Progress 40 gives (int)(40 * 2.5) = 100, and progress 100 gives 250.
                JPE_Zone_overlay_img.setAlpha((int) (i * 2.5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        // The sticker layer is unlocked here, so after a save locks it and the preview screen
        // opens, coming back to this screen makes the stickers editable again.
        stickerview1.setLocked(false);
        super.onResume();
    }

    /**
     * Offers a save with or without the watermark. One snapshot of savelayout123 is shown in both
     * preview slots. It is taken with the watermark view in whatever visibility it has at that
     * moment, because the buttons only change that visibility after the snapshot exists.
     */
    public void ADDWaterDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_watermark);
        // Enabling the drawing cache, reading it and disabling it again captures the layout as it
        // is currently drawn.
        JPE_Zone_savelayout.setDrawingCacheEnabled(true);
        Bitmap snapshot = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
        JPE_Zone_savelayout.setDrawingCacheEnabled(false);
        final ImageView remove_btn = dialog.findViewById(R.id.remove_btn);
        final ImageView with_btn = dialog.findViewById(R.id.with_btn);
        final ImageView iv_close = dialog.findViewById(R.id.iv_close);
        final ImageView iv_1 = dialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = dialog.findViewById(R.id.iv_2);
        iv_1.setImageBitmap(snapshot);
        iv_2.setImageBitmap(snapshot);
        // Watermark path. The watermark view is made visible and the dialog is dismissed only
        // while the activity is not finishing. The download is reported through loadDownload with
        // the frame id, and AsyncTaskRunner then saves with the progress dialog showing.
        with_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPE_Zone_addwatermark.setVisibility(View.VISIBLE);

                if (!Movie_India_PFG_PhotoFrame_Activity.this.isFinishing()) {
                    dialog.dismiss();
                }

                loadDownload(Movie_India_PFG_PhotoEdit_Activity.frame, "get_image_photo_frame_download");
                new AsyncTaskRunner().execute();
            }
        });
        // Closing hides the watermark view and saves nothing.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        // No-watermark path. The watermark is hidden, the download is reported and a rewarded
        // video is requested. saveimg runs only from the listener's onAdDismissed callback, so
        // nothing is saved unless ADModuleManager calls it.
        remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                if (!Movie_India_PFG_PhotoFrame_Activity.this.isFinishing()) {
                    dialog.dismiss();
                }

                loadDownload(Movie_India_PFG_PhotoEdit_Activity.frame, "get_image_photo_frame_download");


                ADModuleManager.RewardedVideoAdShow_Intent(Movie_India_PFG_PhotoFrame_Activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {

                        saveimg();
                    }
                });

            }

        });
        dialog.show();
    }

    /**
     * Saves synchronously on the calling thread. It hides the brightness panel and gallery strip,
     * captures savelayout123's drawing cache, writes it to Pictures/<app name>/<app
     * name><millis>.jpg and decodes the written file into Movie_India_PFG_Utils.IMAGE_FOR_SHARE.
     * It then opens Movie_preview_activity with the path and finally broadcasts a media-scan
     * request.
     */
    public final void saveimg() {
        JPE_Zone_rl_britness.setVisibility(View.GONE);
        Galery_list.setVisibility(View.GONE);
        try {
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            bitmap = JPE_Zone_savelayout.getDrawingCache();

            // The target folder is Pictures/<app name>. The result of mkdirs is not checked, so a
            // folder that cannot be created only shows up later, when creating or writing the file
            // throws.
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            myDir = new File(root + "/" + getString(R.string.app_name));

            Log.println(Log.ASSERT, "myDir", myDir + "--");
            myDir.mkdirs();
            // The name is the app name followed by the current time in milliseconds, so saves made
            // in different milliseconds get different files.
            String imageName = getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
            file = new File(myDir, imageName);
            savedImagePath = file.getPath();

            // A file that already has this name is deleted and then created empty, so the stream
            // always writes into a fresh file.
            if (file.exists()) file.delete();
            try {

                if (!file.exists()) {
                    file.createNewFile();
                }
                // try-with-resources closes the stream whether compress returns or throws. PNG is
                // lossless, so the quality argument of 10 does not change the output.
                try (FileOutputStream ostream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                }

                // IMAGE_FOR_SHARE gets a bitmap decoded from the written file, independent of the
                // view's drawing cache.
                Movie_India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));
                // The preview screen receives the path under the extra key "parth" and is started
                // before the scan broadcast goes out.
                Intent i = new Intent(getApplicationContext(), Movie_preview_activity.class);
                i.putExtra("parth", savedImagePath);
                startActivity(i);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_MEDIA_SCANNER_SCAN_FILE with a file: URI asks the system media scanner to
            // index the new image so that gallery apps can list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(savedImagePath));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends thirty overlay entries to JPE_Zone_overlayModel, each using one drawable for both
     * constructor arguments, with movie_bg__trans at position 0. It only appends, so calling it a
     * second time would list every overlay twice.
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
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_22, R.drawable.movie_autobg_overlay_22));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_23, R.drawable.movie_autobg_overlay_23));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_24, R.drawable.movie_autobg_overlay_24));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_25, R.drawable.movie_autobg_overlay_25));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_26, R.drawable.movie_autobg_overlay_26));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_27, R.drawable.movie_autobg_overlay_27));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_28, R.drawable.movie_autobg_overlay_28));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_29, R.drawable.movie_autobg_overlay_29));
        JPE_Zone_overlayModel.add(new Movie_India_PFG_OverlayModel(R.drawable.movie_autobg_overlay_30, R.drawable.movie_autobg_overlay_30));
    }

    /**
     * Looks up the quote, text, sticker and save buttons and the five labels, then routes all five
     * bar buttons to onClick. It reads JPE_Zone_ovarlay_btn, which onCreate must already have
     * assigned.
     */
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
        JPE_Zone_ovarlay_btn.setOnClickListener(this);
        bquote.setOnClickListener(this);
        btext.setOnClickListener(this);
        bsticker.setOnClickListener(this);
        bsave.setOnClickListener(this);
    }

    /**
     * Resets every bar button to its plain icon and every label to the textunsel colour. Each
     * onClick case calls this first and then marks only its own button and label.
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
        // The cases switch on R.id values, which works because application-module resource ids are
        // compile-time constants.
        switch (v.getId()) {
            // Opens the overlay strip and hides the filter scroller, the magic list and the frame
            // list, so only the overlay panel is visible.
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
                // Sets the shared static quoteMode to "restart" before the quote screen is
                // requested.
                Movie_AppConstants.quoteMode = "restart";
                // The quote screen is started only from onAdDismissed, so it opens once
                // ADModuleManager reports that the interstitial has closed. Its result comes back
                // to onActivityResult with request code 111, which opens the quote dialog.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_PhotoFrame_Activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent quoteIntent = new Intent(Movie_India_PFG_PhotoFrame_Activity.this, Movie_cat_Quets_activity.class);
                        Log.e("#quote", "restart");
                        startActivityForResult(quoteIntent, 111);
                    }
                });
                break;
            case R.id.btext:
                managecolor();
                btext.setImageDrawable(getResources().getDrawable(R.drawable.movie_txt_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));
                // Deselects the photo pieces and opens showDialog, which builds a fresh text
                // dialog on each call. The remaining panels are then hidden behind it.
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

                // As with quotes, the sticker category screen is started from the ad-dismissed
                // callback. Its result returns with request code 155, and onActivityResult then
                // downloads the chosen sticker.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_PhotoFrame_Activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent stickerIntent = new Intent(getApplicationContext(), Movie_sticker_cat.class);
                        startActivityForResult(stickerIntent, 155);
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

            // The save case keeps the plain save icon and only colours its label.
            case R.id.bsave:
                managecolor();
                bsave.setImageDrawable(getResources().getDrawable(R.drawable.movie_saveimg));
                tx5.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                // The sticker layer is locked and the photo pieces are deselected before
                // ADDWaterDialog takes its snapshot. onResume and the Lin_ tap unlock the layer
                // again.
                stickerview1.setLocked(true);
                disableall();
                ADDWaterDialog(Movie_India_PFG_PhotoFrame_Activity.this);
                break;
        }
    }

    /**
     * Creates Pictures/<app name>/.Crop Folder and .Camera Folder when they are absent and stores
     * them in the static dest_crop and dest_cam. The leading dot marks the names as hidden on
     * Unix-style file systems.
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
        createFolder();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // This branch only starts UCrop, and the cropped image comes back later under
        // UCrop.REQUEST_CROP.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // data.getData() is the URI of the picked image. The crop output goes to
            // dest_crop/<millis>.jpg, and cropPath records that same path.
            Uri sourceUri = data.getData();
            Log.println(Log.ASSERT, "1_data", sourceUri + "--");
            String destinationFileName = Calendar.getInstance().getTimeInMillis() + ".jpg";
            cropPath = dest_crop + "/" + destinationFileName;
            com.yalantis.ucrop.UCrop.Options cropOptions = new com.yalantis.ucrop.UCrop.Options();
            // setFreeStyleCropEnabled(false) stops the user from resizing the crop frame freely by
            // dragging its corners.
            cropOptions.setFreeStyleCropEnabled(false);
            cropOptions.setToolbarColor(this.getResources().getColor(R.color.colorPrimary));
            cropOptions.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            com.yalantis.ucrop.UCrop.of(sourceUri, Uri.fromFile(new File(dest_crop, destinationFileName)))
                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                    .withOptions(cropOptions)
                    .start(this);
        }
        // A camera result carries only a small thumbnail in the "data" extra, and data is
        // dereferenced directly here, so it must be non-null. The thumbnail goes into
        // bitmapGallary and into MediaStore, and uri_camera is null if the insert returns no path.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            bitmapGallary = (Bitmap) data.getExtras().get("data");
            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the output URI from the result intent. The decoded bitmap is
            // kept in the static gallry_bm and the flip screen is started with request 122. If
            // decoding fails, the method returns before starting it.
            Uri resultUri = UCrop.getOutput(data);
            try {
                gallry_bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Intent crop_flipp_intent = new Intent(this, Movie_India_PFG_FlipImageActivity.class);
            this.startActivityForResult(crop_flipp_intent, 122);
        } else if (requestCode == 155 && resultCode == RESULT_OK) {
            // The sticker screen leaves the chosen sticker's URL in the static
            // Movie_sticker_activity.string_sticker rather than in the result intent.
            Log.e("safasfsdfasdf", Movie_sticker_activity.string_sticker);
            String path = Movie_sticker_activity.string_sticker;
            if (path != null) {
                // The sticker image is downloaded synchronously on the main thread. The earlier
                // StrictMode change is what allows this network read here.
                Bitmap stickerBitmap = getBitmapFromURL(path);
                // The downloaded bitmap is wrapped in a BitmapDrawable and added to stickerview1
                // as a new DrawableSticker.
                BitmapDrawable stickerDrawable = new BitmapDrawable(stickerBitmap);
                stickerview1.addSticker(new DrawableSticker(stickerDrawable));
            }

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // The chosen quote is read from the static Movie_AppConstants.selquote, trimmed, and
            // used to open the quote dialog. Any exception raised while doing this is logged and
            // printed instead of propagating.
            try {
                showDialog_Quote(Movie_India_PFG_PhotoFrame_Activity.this, Movie_AppConstants.selquote.trim());
                Log.e("#texxx", Movie_AppConstants.selquote);
            } catch (Exception e) {
                Log.e("#eeee", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a URL connection, decodes the response stream into a bitmap and returns it. It returns
     * null on any IOException, which includes a malformed URL, and decodeStream itself returns
     * null for data it cannot decode. The call blocks the calling thread for the whole download.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts the bitmap into MediaStore with the title "Title" and returns the content URI that
     * insertImage gives back. When insertImage returns null, this returns null too.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Calls disableAll on every direct child of realtive that is a Movie_India_PFG_PhotoShort123
     * and leaves other children alone. Because the method is static, it depends on the static
     * realtive assigned in onCreate.
     */
    public static void disableall() {
        for (int i = 0; i < realtive.getChildCount(); i++) {
            if (realtive.getChildAt(i) instanceof Movie_India_PFG_PhotoShort123) {
                ((Movie_India_PFG_PhotoShort123) realtive.getChildAt(i)).disableAll();
            }
        }

    }

    /**
     * This builds and shows the bottom text editor. quoteText is the starting text for both the
     * edit field and the preview. Every call rebinds the view fields below to the new dialog's
     * views, so handlers always act on the latest dialog.
     */
    public void showDialog_Quote(final Activity activity, String quoteText) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so neither back nor a tap outside closes it. Only the
        // close button and Done dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.movie_text_bg);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Placed at the bottom of the screen with the dim flag cleared, so the photo behind stays
        // fully visible while the text is edited.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        etForEnterText = dialog.findViewById(R.id.etForEnterText);
        JPE_Zone_Quotes = dialog.findViewById(R.id.Quotes);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        color_recycler1 = dialog.findViewById(R.id.color_recycler1);
        ImageView close = dialog.findViewById(R.id.close);
        number_ = dialog.findViewById(R.id.number_);

        // This value does not survive setup, because the preview text is set to quoteText just
        // before the dialog is shown.
        JPE_Zone_Quotes.setText("123456");
        // String concatenation turns a null quoteText into the literal text "null" in the edit
        // field.
        etForEnterText.setText("" + quoteText);
        Log.e("#Quotes_print", "" + quoteText);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(myAnimation);

                dialog.dismiss();
            }
        });
        // Seven columns per row. If the adapter shows one cell per colour, thirty colours fill
        // four full rows plus two cells in a fifth.
        color_recycler1.setLayoutManager(new GridLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, 7));
        Movie_India_PFG_Color_adpter color_adpter = new Movie_India_PFG_Color_adpter(color_arr, Movie_India_PFG_PhotoFrame_Activity.this);
        color_recycler1.setAdapter(color_adpter);
        color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A colour can only be picked once some text exists. With an empty field a toast
                // appears and nothing changes.
                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(Movie_India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // The colour id comes from Movie_India_PFG_Color_adpter's own color_arr, so
                    // position must be valid for that array. It is resolved to an ARGB int,
                    // applied to both preview and edit field, and kept in colorValue.
                    JPE_Zone_Quotes.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    colorValue = ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_bg_color_recycler1 = dialog.findViewById(R.id.bg_color_recycler1);
        GridLayoutManager bgLayoutManager = new GridLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(bgLayoutManager);
        Movie_India_PFG_Background_bg_Adapter bg_adpter = new Movie_India_PFG_Background_bg_Adapter(color_arr, Movie_India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_bg_color_recycler1.setAdapter(bg_adpter);

        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, JPE_Zone_bg_color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // bg_color becomes 1 for every background click, including the transparent one.
                bg_color = 1;

                // Position 0 uses a transparent drawable instead of color_arr[0]. Any other
                // position uses color_arr directly as the background resource, so position 3 gives
                // R.color.cat3. bgColorPosition only follows picks other than 0.
                if (position == 0) {
                    JPE_Zone_Quotes.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);

                } else {
                    JPE_Zone_Quotes.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(Movie_India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    bgColorPosition = position;
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The font strip scrolls horizontally in a single row.
        JPE_Zone_gvFontList = dialog.findViewById(R.id.gvFontList);
        JPE_Zone_gvFontList.setLayoutManager(new LinearLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, RecyclerView.HORIZONTAL, false));
        // listFonts replaces fontList with a new list, so it must run before the adapter is built
        // from it. The click handler reads the field whenever it runs.
        listFonts("fonts");
        Movie_India_PFG_Font_Adapter adapter = new Movie_India_PFG_Font_Adapter(Movie_India_PFG_PhotoFrame_Activity.this, fontList);
        JPE_Zone_gvFontList.setAdapter(adapter);
        JPE_Zone_gvFontList.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, JPE_Zone_gvFontList, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // createFromAsset loads the font at the stored asset path on every click. The edit
                // field and the preview get the same typeface, so the rendered sticker matches
                // what was typed.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                JPE_Zone_Quotes.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        t5 = dialog.findViewById(R.id.t5);
        // Each size button sets one sp size on the preview and the edit field, colours itself
        // #FF6B23 and turns the other nineteen white. The handlers use t10 to t100, which are
        // assigned further down in this method. This works because clicks only arrive after
        // dialog.show.
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);

                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t10 = dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the label matches the size, 10sp. From t15 onward the sizes grow more
                // slowly than the labels.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);

                t10.setTextColor(Color.parseColor("#FF6B23"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t15 = dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t15 gives 12sp, not 15. The next steps are t20 at 14sp, t25 at 16sp and t30 at
                // 19sp.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));


            }
        });
        t20 = dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t25 = dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t30 = dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 19sp for t30. Sizes at the small end rise by two or three sp per button.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t35 = dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t35 sets 20sp, only one more than t30.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t40 = dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t45 = dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t50 = dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t55 = dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t60 = dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t60 gives 29sp, one step above t55's 28sp and one below t65's 30sp.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t65 = dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t70 = dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t75 = dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t80 = dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t85 = dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t90 = dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t90 gives 39sp, one above t85's 38sp.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 39f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 39f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t95 = dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t100 = dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t100 gives 43sp, the largest size offered.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 43f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 43f);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });
        // The preview shows the incoming quote here. After this, the watcher below keeps it equal
        // to the edit field.
        JPE_Zone_Quotes.setText(quoteText);

        // All three callbacks copy the edit field into the preview. beforeTextChanged runs while
        // the old text is still in place, so the preview briefly holds it until onTextChanged
        // writes the new text.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
                android.util.Log.println(Log.ASSERT, "tvEnterText", etForEnterText.getText().toString() + "--");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }
        });
        // Done renders the preview into a cropped bitmap and adds it as a DrawableSticker. The
        // sticker is therefore an image of the styled text, with its current font, colour,
        // background and size, not editable text. With empty text nothing is added, and the dialog
        // is dismissed in both cases.
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etForEnterText.getText().toString().equals("")) {
                    // getMainFrameBitmap_Quotes crops JPE_Zone_Quotes, which is the preview of
                    // this dialog.
                    finalBitmapText = getMainFrameBitmap_Quotes();

                    BitmapDrawable drawable = new BitmapDrawable(getResources(), finalBitmapText);
                    // textValue 0 makes a fresh TextSticker, and any other value reuses
                    // textStickerEdit. Only the DrawableSticker built below is added to
                    // stickerview1.
                    if (textValue == 0) {
                        textSticker = new TextSticker(Movie_India_PFG_PhotoFrame_Activity.this);
                    } else {
                        textSticker = textStickerEdit;

                    }
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#Qutes_ent", "Hello" + textSticker);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    stickerview1.addSticker(new DrawableSticker(drawable));


                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the typed-text dialog from the same movie_text_bg layout as showDialog_Quote, with
     * tvEnterText as its preview instead of the Quotes view. The edit field starts with no text
     * set. The shared view fields are rebound to the views of this new dialog.
     */
    public void showDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Uses the same window setup as the quote dialog: not cancelable, anchored at the bottom,
        // with no dimming behind it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.movie_text_bg);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // Reassigning etForEnterText here points the colour, font, size and Done handlers at this
        // dialog's edit field.
        etForEnterText = (EditText) dialog.findViewById(R.id.etForEnterText);
        number_ = (RelativeLayout) dialog.findViewById(R.id.number_);
        final ImageView close = (ImageView) dialog.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(animation);
                dialog.dismiss();
            }
        });

        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
        RecyclerView.LayoutManager colorLayoutManager = new GridLayoutManager(this,7);
        color_recycler1.setLayoutManager(colorLayoutManager);
        Movie_India_PFG_Color_adpter colorAdapter =
                new Movie_India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(colorAdapter);

        // These handlers use tvEnterText, which is only assigned near the end of this method.
        // Clicks can only arrive once the dialog is shown, and by then the field is set.
        color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                if (etForEnterText.getText().toString().equals("")) {

                    Toast.makeText(Movie_India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // The colour id is read from Movie_India_PFG_Color_adpter.color_arr, the same
                    // lookup the quote dialog uses, and is resolved before it is applied and
                    // stored in colorValue.
                    tvEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    colorValue = ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]);

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_bg_color_recycler1 = (RecyclerView) dialog.findViewById(R.id.bg_color_recycler1);
        RecyclerView.LayoutManager bgLayoutManager = new GridLayoutManager(this,7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(bgLayoutManager);
        Movie_India_PFG_Background_bg_Adapter background_bg =
                new Movie_India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(background_bg);
        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // bg_color becomes 1 on any background click. Position 0 gives both views the
                // transparent drawable, and any other position uses color_arr and records
                // bgColorPosition.
                bg_color = 1;
                if (position == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                } else {
                    tvEnterText.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(Movie_India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    bgColorPosition =  position;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_gvFontList =  (RecyclerView) dialog.findViewById(R.id.gvFontList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        JPE_Zone_gvFontList.setLayoutManager(layoutManager);
        // The font list is rebuilt before its adapter is created, so the adapter and the click
        // handler see the current asset listing.
        listFonts("fonts");
        Movie_India_PFG_Font_Adapter fontAdapter = new Movie_India_PFG_Font_Adapter(this, fontList);
        JPE_Zone_gvFontList.setAdapter(fontAdapter);
        JPE_Zone_gvFontList.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The asset path from fontList is loaded as a typeface and applied to both views,
                // so the cropped sticker keeps the chosen font.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(),(fontList.get(position))));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(),(fontList.get(position))));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Size buttons here mirror the quote dialog's mapping but target tvEnterText. Each one
        // highlights itself in #FF6B23 and whitens the other nineteen, using fields assigned
        // further down this method.
        t5 =(TextView) dialog.findViewById(R.id.t5);
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,5);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,5);
                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t10 =(TextView) dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                t10.setTextColor(Color.parseColor("#FF6B23"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t15 =(TextView) dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t15 maps to 12sp here too, keeping both dialogs consistent.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t20 =(TextView) dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t25 =(TextView) dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t30 =(TextView) dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t30 maps to 19sp, the same as in the quote dialog.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t35 =(TextView) dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t40 =(TextView) dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t45 =(TextView) dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t50 =(TextView) dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t55 =(TextView) dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t60 =(TextView) dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t60 maps to 29sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t65 =(TextView) dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t70 =(TextView) dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t75 =(TextView) dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t80 =(TextView) dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t85 =(TextView) dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t90 =(TextView) dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,39);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,39);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t95 =(TextView) dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t100 =(TextView) dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t100 maps to 43sp, the largest size in this dialog.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,43);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,43);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });


        // Assigned only now, after the listeners above that use it. Those listeners read the field
        // when they run, and the watcher below needs it before the first text change.
        tvEnterText = (TextView) dialog.findViewById(R.id.tvEnterText);
        // Keeps tvEnterText equal to the edit field through all three callbacks, so the preview
        // that Done renders always holds the typed text.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvEnterText.setText(etForEnterText.getText().toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvEnterText.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvEnterText.setText(etForEnterText.getText().toString());
            }
        });
        ivDoneForEnterText = (ImageView) dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etForEnterText.getText().toString().equals("")) {
                    // getMainFrameBitmap1 crops tvEnterText, which is the preview of this dialog.
                    finalBitmapText = getMainFrameBitmap1();
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), finalBitmapText);
                    // As in the quote dialog, textValue chooses between a fresh TextSticker and
                    // textStickerEdit. stickerview1 receives the DrawableSticker.
                    if (textValue == 0) {
                        textSticker = new TextSticker(Movie_India_PFG_PhotoFrame_Activity.this);
                    } else {
                        textSticker = textStickerEdit;
                    }
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#text_enter", "" + textSticker);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    stickerview1.addSticker(new DrawableSticker(drawable));
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds fontList from the names AssetManager.list returns for dir, each prefixed with dir and
     * a slash. For names a.ttf, b.otf and quotes, the list becomes fonts/a.ttf and fonts/b.otf. An
     * IOException leaves the list empty, and a folder with a single entry also gives an empty
     * list.
     */
    public final void listFonts(String dir) {
        fontList = new ArrayList<>();
        fontList.clear();
        try {
            String[] list = getResources().getAssets().list(dir);
            if (list != null) {
                // The bound is length - 1: list() is sorted and its last name is the "quotes"
                // folder of the quote fonts, which is no font.
                for (int i = 0; i < list.length - 1; i++) {
                    fontList.add(dir + "/" + list[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures tvEnterText through its drawing cache and returns the smallest rectangle that holds
     * every pixel whose ARGB value is not 0. It scans column by column with one getPixel call per
     * pixel, so the cost grows with width times height.
     */
    public final Bitmap getMainFrameBitmap1() {
        tvEnterText.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__", tvEnterText + "--");
        Bitmap textBitmap = Bitmap.createBitmap(tvEnterText.getDrawingCache());
        textBitmap.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);
        int height = textBitmap.getHeight();
        int width = textBitmap.getWidth();
        // Each margin starts at the full dimension so that any content pixel can shrink it. left
        // and top track the smallest index found, while right and bottom track the smallest
        // distance to the far edge.
        int top = height;
        int y = 0;
        int x = 0;
        int left = width;
        int bottom = height;
        int right = width;
        // Find the margins around the non-transparent pixels so the bitmap can be cropped to them
        while (x < width) {
            // The for header does not reset y. The reset after each column makes every column
            // start again at row 0.
            for (; y < height; y++) {
                if (textBitmap.getPixel(x, y) != 0) {
                    if (x < left) {
                        left = x;
                    }
                    // right holds the smallest distance from the right edge and bottom the smallest
                    // from the bottom edge. The crop below subtracts both from the full size.
                    if (width - x - 1 < right) {
                        right = width - x - 1;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y - 1 < bottom) {
                        bottom = height - y - 1;
                    }
                }
            }
            x++;
            y = 0;
        }
        // The crop width is (width - left) - right. For width 10, height 8 and content at x 2..5,
        // y 1..3: left 2, right 4, top 1, bottom 4, so the result is a 4 by 3 bitmap starting at
        // (2,1).
        return Bitmap.createBitmap(textBitmap, left, top, (width - left) - right, (height - top) - bottom);
    }


    /**
     * Performs the same crop as getMainFrameBitmap1 on the quote preview JPE_Zone_Quotes. The
     * background chosen from the grid is part of the drawing cache, so an opaque background makes
     * every pixel count and the whole view is kept. The transparent choice lets the crop fit
     * tightly around the text.
     */
    public final Bitmap getMainFrameBitmap_Quotes() {
        JPE_Zone_Quotes.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__", JPE_Zone_Quotes + "--");
        Bitmap textBitmap = Bitmap.createBitmap(JPE_Zone_Quotes.getDrawingCache());
        textBitmap.setConfig(Bitmap.Config.ARGB_8888);
        JPE_Zone_Quotes.setDrawingCacheEnabled(false);
        int height = textBitmap.getHeight();
        int width = textBitmap.getWidth();
        int top = height;
        int y = 0;
        int x = 0;
        int left = width;
        int bottom = height;
        int right = width;
        // Find the margins around the non-transparent pixels so the bitmap can be cropped to them
        while (x < width) {
            for (; y < height; y++) {
                // getPixel returns the packed ARGB int, so only a pixel equal to 0 counts as
                // empty. A fully transparent pixel with colour bits set still counts as content.
                if (textBitmap.getPixel(x, y) != 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (width - x - 1 < right) {
                        right = width - x - 1;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y - 1 < bottom) {
                        bottom = height - y - 1;
                    }
                }
            }
            x++;
            y = 0;
        }
        return Bitmap.createBitmap(textBitmap, left, top, (width - left) - right, (height - top) - bottom);
    }


    /**
     * Starts a Movie_LoadImages request built by methods.getAPIRequest from the method name and
     * id, but only when a connection is available. Both listener callbacks are empty, so this
     * screen does not react to the result. When offline nothing happens, and any exception while
     * building or starting the task is printed and ignored.
     */
    public final void loadDownload(String id, String method) {
        try {
            Log.e("#iddd_gret", id);
            if (methods.isConnectingToInternet()) {
                new Movie_LoadImages(new Movie_ImagesListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(String success, String verifyStatus, String type, ArrayList<Movie_ItemImages> arrayList, int position) {

                    }
                }, methods.getAPIRequest(method, 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            }


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The platform handles back first and the activity then finishes itself. Any Exception or
        // OutOfMemoryError raised along the way is swallowed and does not escape this method.
        try {
            super.onBackPressed();
            finish();
            return;
        } catch (Exception unused) {
            return;
        } catch (OutOfMemoryError unused) {
            return;
        }
    }


    /**
     * Background variant of saveimg used by the watermark path, executed with no parameters.
     * onPreExecute shows a progress dialog and builds the layout's drawing cache, doInBackground
     * writes the file and returns it or null, and onPostExecute reports a failure or scans the
     * file and opens the preview.
     */
    public class AsyncTaskRunner extends AsyncTask<File, String, File> {
        /**
         * Created in onPreExecute and dismissed at the start of onPostExecute.
         */
        public ProgressDialog progressDialog;


        /**
         * Although it is private, the enclosing activity can still call this constructor, because
         * Java lets an outer class use the private members of its inner classes.
         */
        private AsyncTaskRunner() {


        }

        @Override
        public void onPostExecute(File file) {
            // The progress dialog is dismissed before the null check, so it also closes when the
            // save fails. The drawing cache of the save layout is then enabled again.
            progressDialog.dismiss();
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            if (file == null) {
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("#Asy_1", String.valueOf(file));
            // MediaScannerConnection.scanFile indexes the file again after the broadcast sent in
            // doInBackground. Its completion callback does nothing.
            MediaScannerConnection.scanFile(Movie_India_PFG_PhotoFrame_Activity.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // The preview screen gets savedImagePath, which doInBackground set for this save.
            Intent intent = new Intent(getApplicationContext(), Movie_preview_activity.class);
            intent.putExtra("parth", savedImagePath);
            startActivity(intent);
        }

        @Override
        public File doInBackground(File... files) {

            try {
                // execute() was called with no arguments, so files is an empty array and this logs
                // the array object, not a path.
                Log.e("#Asy_2", String.valueOf(files));
                JPE_Zone_savelayout.setDrawingCacheEnabled(true);
                bitmap = JPE_Zone_savelayout.getDrawingCache();
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                myDir = new File(root + "/" + Movie_India_PFG_PhotoFrame_Activity.this.getString(R.string.app_name));
                Log.println(Log.ASSERT, "myDir", myDir + "--");
                myDir.mkdirs();
                Log.e("#Asy_3", String.valueOf(myDir));
                file = new File(myDir, Movie_India_PFG_PhotoFrame_Activity.this.getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
                savedImagePath = file.getPath();
                // As in saveimg, a file with the same name is deleted so that createNewFile below
                // starts empty.
                if (file.exists()) {
                    file.delete();
                }

                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    Log.e("#Asy_4", savedImagePath);
                    // try-with-resources closes the stream whether compress returns or throws.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                    }
                    Movie_India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));
                    // The cache is disabled only after a successful write and decode. The failure
                    // path returns before reaching this line.
                    JPE_Zone_savelayout.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                Log.e("#Asy_5", "String.valueOf(filepath123)");
                // The same media-scan broadcast that saveimg sends, using the file: URI of the
                // saved path.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(savedImagePath)));
                sendBroadcast(intent);
            } catch (OutOfMemoryError e) {
                return null;
            }
            return file;

        }

        /**
         * Runs on the main thread before doInBackground. The progress dialog cannot be cancelled,
         * and buildDrawingCache prepares the layout cache that doInBackground then reads through
         * getDrawingCache.
         */
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Movie_India_PFG_PhotoFrame_Activity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            JPE_Zone_savelayout.buildDrawingCache();
        }


    }

}
