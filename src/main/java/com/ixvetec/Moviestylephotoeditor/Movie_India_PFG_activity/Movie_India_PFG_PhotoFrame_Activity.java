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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * Index 0 is white, followed by 29 category colors, 30 entries in all.
     */
    public static int[] color_arr = new int[]{R.color.white, R.color.cat1, R.color.cat2, R.color.cat3, R.color.cat4, R.color.cat5, R.color.cat6, R.color.cat7, R.color.cat8, R.color.cat9, R.color.cat10, R.color.cat11, R.color.cat12, R.color.cat13, R.color.cat14, R.color.cat15, R.color.cat16, R.color.cat17, R.color.cat18, R.color.cat19, R.color.cat20, R.color.cat21, R.color.cat22, R.color.cat23, R.color.cat24, R.color.cat25, R.color.cat26, R.color.cat27, R.color.cat28, R.color.cat29};
    public FrameLayout JPE_Zone_savelayout;
    public static String cropPath;
    public static RelativeLayout realtive;
    public static File dest_cam, dest_crop;
    public static Bitmap gallry_bm, finalBitmapText, bitmapGallary;
    public TextSticker textSticker, textStickerEdit;
    public static LinearLayout JPE_Zone_addwatermark;
    public RecyclerView color_recycler1;
    public String filepath123;
    public Bitmap bitmap;
    public ProgressDialog pd, pd1;
    public TextView t100, t95, t90, t85, t80, t75, t70, t65, t60, t55, t50, t45, t40, t35, t30, t25, t20, t15, t10, t5;
    public int cl = -1;
    public TextView tx1, tx2, tx3, tx4, tx5;
    public String type;

    public Uri uri_camera;
    public HorizontalScrollView filterrr;
    public LinearLayout main_filter2;
    public Movie_Methods methods;
    public File file;
    public String root;
    public File myDir;
    public Bitmap bitmap_frame;
    public LinearLayout JPE_Zone_layfav;
    public Animation JPE_Zone_in, JPE_Zone_out, JPE_Zone_window_out, JPE_Zone_window_in;
    public Movie_India_PFG_Overlay_Adapter overlay_adapter;
    public int count = 1000;
    public int page = 1;
    public int colorValue;
    public ImageView JPE_Zone_overlay_img, JPE_Zone_ovarlay_btn, bquote, btext, bsticker, bsave;
    public TextView JPE_Zone_blike_tx;
    public GPUImage gpuimage;
    public RecyclerView JPE_Zone_ovarlay_recycle;
    public SeekBar JPE_Zone_sb_britness;
    public RelativeLayout JPE_Zone_rl_britness;
    public RelativeLayout number_;
    public Movie_India_PFG_DrawView d_image;


    public ImageView JPE_Zone_image;

    public RecyclerView JPE_Zone_recyclerviewmagic, JPE_Zone_recycler_frame;
    public SeekBar seek_overlay;
    public int position1;
    public StickerView stickerview1;
    public ImageView ivDoneForEnterText;
    public TextView tvEnterText;
    public EditText etForEnterText;
    public RecyclerView JPE_Zone_bg_color_recycler1;
    public RecyclerView JPE_Zone_gvFontList;
    public Gallery Galery_list;
    public ArrayList<String> fontList;

    /**
     * Touch gesture state for dragging, pinch zoom and rotation: the start point, the midpoint,
     * the previous finger distance and the current mode.
     */
    public PointF start = new PointF();
    public PointF mid = new PointF();
    public float oldDist = 1f;
    public int mode = 0;
    public float[] lastEvent = null;
    public float d = 0f;
    public float newRot = 0f;
    public int bg_color, textValue = 0;
    public ArrayList<Movie_India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    public TextView JPE_Zone_Quotes;
    public LinearLayout JPE_Zone_Lin_;
    public boolean isScroll = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_jan_26_activity_photoframe);
        // Lifting every StrictMode thread check lets work such as the file writes and decodes in
        // saveimg() run on the main thread without a policy violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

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


        // The frame bitmap comes from a static field of the edit screen, so it must be set before
        // this activity starts; if it is null the image view shows nothing.
        bitmap_frame = Movie_India_PFG_PhotoEdit_Activity.bitmap;

        JPE_Zone_image.setImageBitmap(bitmap_frame);

        bindview();
        JPE_Zone_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch brings the image back to full opacity. Returning false leaves the
                // event unconsumed, so it still reaches the view's other handlers.
                JPE_Zone_image.setAlpha(1f);
                return false;
            }
        });
        JPE_Zone_Lin_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerview1.setLocked(false);
            }
        });


        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);

        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");

        JPE_Zone_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_in);


        // Tapping the background hides the open panels and the gallery strip, then makes this
        // layout unclickable.
        realtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableall();

                Galery_list.setVisibility(View.GONE);
                realtive.setClickable(false);
            }
        });

        setOverlay();
        overlay_adapter = new Movie_India_PFG_Overlay_Adapter(this, JPE_Zone_overlayModel);
        JPE_Zone_ovarlay_recycle.setAdapter(overlay_adapter);
        JPE_Zone_ovarlay_recycle.setLayoutManager(new LinearLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, LinearLayoutManager.HORIZONTAL, false));

        JPE_Zone_ovarlay_recycle.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_ovarlay_recycle, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                try {
                    overlay_adapter.background(position);
                    overlay_adapter.notifyDataSetChanged();
                    // The model supplies a drawable resource id. An index outside the list lands
                    // in the catch below, and the overlay image is left unchanged.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), JPE_Zone_overlayModel.get(position).getSet_overlay());
                    JPE_Zone_overlay_img.setImageBitmap(icon);
                    // Choosing an overlay resets opacity to 15, which the seek listener turns into
                    // alpha 37. seek_overlay is assigned further down in onCreate, which runs
                    // before any tap can reach this handler.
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

        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // SeekBar only fires this callback when the value changes, so setting the value it
                // already holds does not recurse.
                seek_overlay.setProgress(i);
                // ImageView.setAlpha(int) expects 0 to 255. Progress is scaled by 2.5, so 15 gives
                // 37 and 100 gives 250.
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
        // Stickers are unlocked every time the screen comes back to the front.
        stickerview1.setLocked(false);
        super.onResume();
    }

    /**
     * Shows the watermark choice dialog with two previews of the current layout. Each button sets
     * the watermark's visibility before the layout is captured.
     */
    public void ADDWaterDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_watermark);
        JPE_Zone_savelayout.setDrawingCacheEnabled(true);
        // The drawing cache is copied before caching is turned off again, so both dialog previews
        // keep a bitmap of their own.
        Bitmap bitmap1 = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
        JPE_Zone_savelayout.setDrawingCacheEnabled(false);
        final ImageView remove_btn = dialog.findViewById(R.id.remove_btn);
        final ImageView with_btn = dialog.findViewById(R.id.with_btn);
        final ImageView iv_close = dialog.findViewById(R.id.iv_close);
        final ImageView iv_1 = dialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = dialog.findViewById(R.id.iv_2);
        iv_1.setImageBitmap(bitmap1);
        iv_2.setImageBitmap(bitmap1);
        with_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path keeps the watermark visible and hands the save to AsyncTaskRunner.
                JPE_Zone_addwatermark.setVisibility(View.VISIBLE);

                // Dismissing is skipped while the activity is finishing, since its window may
                // already be going away.
                if (!Movie_India_PFG_PhotoFrame_Activity.this.isFinishing()) {
                    dialog.dismiss();
                }

                // Both save paths report the same download event before their work starts.
                loadDownload(Movie_India_PFG_PhotoEdit_Activity.frame, "get_image_photo_frame_download");
                new AsyncTaskRunner().execute();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path hides the watermark and saves only after the rewarded ad is dismissed.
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
     * Hides the brightness panel and the gallery strip, then saves the drawing cache of
     * savelayout123 under the public Pictures folder, in a subfolder named after the app.
     */
    public final void saveimg() {
        JPE_Zone_rl_britness.setVisibility(View.GONE);
        Galery_list.setVisibility(View.GONE);
        try {
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            bitmap = JPE_Zone_savelayout.getDrawingCache();

            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            myDir = new File(root + "/" + getString(R.string.app_name));

            Log.println(Log.ASSERT, "myDir", myDir + "--");
            // mkdirs() returns false when the folder already exists, and the result is not
            // checked.
            myDir.mkdirs();
            // The millisecond timestamp gives each save a new name, so the delete below only
            // matters if two saves land in the same millisecond.
            String imageName = getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
            file = new File(myDir, imageName);
            filepath123 = file.getPath();

            if (file.exists()) file.delete();
            try {

                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                ostream.close();

                // The share screen receives the image in two ways: decoded from the written file
                // through a static field, and as a path under the extra key "parth".
                Movie_India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));
                Intent i = new Intent(getApplicationContext(), Movie_India_PFG_ShareActivity.class);
                i.putExtra("parth", filepath123);
                startActivity(i);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The media scan is sent even if the write above failed, because it sits outside the
            // inner try.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(filepath123));
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }


}
