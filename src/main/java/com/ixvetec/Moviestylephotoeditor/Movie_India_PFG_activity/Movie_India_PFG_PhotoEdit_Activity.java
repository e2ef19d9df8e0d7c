/*
 * Hosts a photo editor screen: the user places a picked, cropped photo under a frame image loaded
 * from a URL, then drags, pinch-scales and rotates it, recolors it with lookup filters, changes
 * its brightness, and swaps frames from a paged list loaded through Movie_LoadImages. onCreate
 * reads the launch extras, binds the views and calls initview, which starts the first page
 * request; each non-empty page is appended to arrayList, the adapter is built on the first page
 * and refreshed on later ones. Choosing a photo runs a chain of results through onActivityResult:
 * a gallery pick (101), a UCrop crop, then a flip screen (122). The final bitmap is kept in the
 * static gallry_bm, which the filter and brightness tools read. Touch gestures on the photo go
 * through viewTransformation, which keeps mode, offsets and pointer data in fields from one event
 * to the next.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Other.Movie_India_PFG_MultiTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_photo.Movie_India_PFG_PhotoShort123;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_view.Movie_India_PFG_DrawView;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_editor_frame;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_EndlessRecyclerViewScrollListener1;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_ImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;
import com.yalantis.ucrop.UCrop;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

import okhttp3.RequestBody;

public class Movie_India_PFG_PhotoEdit_Activity extends Activity implements View.OnClickListener {
    public int cl = -1;
    public int count = 1000;
    public HorizontalScrollView filterrr;
    /**
     * Next page number to request; it starts at 1 and rises by one after each non-empty page in
     * loadQuotesByCat, so the page argument the scroll listener receives is only logged, not sent.
     */
    public int page = 1;
    public int SELECT_FILE = 0;

    /**
     * Offset from the finger's raw screen position to the view's x and y, taken on ACTION_DOWN so
     * that a drag keeps the touched point of the view under the finger.
     */
    public float xCoOrdinate, yCoOrdinate;
    public PointF start = new PointF();
    public PointF mid = new PointF();
    /**
     * Finger spacing when the second pointer went down; each zoom step scales the view by the
     * ratio of the current spacing to this value.
     */
    public float oldDist = 1f;
    /**
     * Sent as the position extra when the next button opens the frame screen.
     */
    public static int pos;
    /**
     * Gesture state, one of NONE, DRAG or ZOOM; down events set it, up events reset it to NONE,
     * and ACTION_MOVE reads it to pick drag or zoom.
     */
    public int mode = 0;
    /**
     * Coordinates of both pointers from the second finger's down event; non-null only during a
     * two-finger gesture, and rotation on ACTION_MOVE is applied only while it is set.
     */
    public float[] lastEvent = null;
    /**
     * Angle in degrees between the two pointers when the second one went down; the rotation
     * applied on move is the current angle minus this value.
     */
    public float d = 0f;
    public float newRot = 0f;
    /**
     * Set on up or outside events and cleared on ACTION_DOWN; while it is set, ACTION_MOVE neither
     * drags nor zooms.
     */
    public boolean isOutSide;
    /**
     * isOver becomes true once a page comes back empty, and that stops further scroll-triggered
     * loads; isScroll marks that a load came from scrolling, so setAdapter then notifies the
     * existing adapter instead of building a new one.
     */
    public Boolean isOver = false, isScroll = false;

    public Uri uri_camera;

    public boolean isZoomAndRotate;

    /**
     * Crop and camera folders under the public Pictures directory; createFolder assigns them on
     * every activity result.
     */
    public static File dest_cam, dest_crop;
    /**
     * Full path of the file UCrop writes the crop into; it is set when a gallery pick returns.
     */
    public static String cropPath;
    /**
     * URL of the frame shown over the photo; it is first read from the frame extra, then replaced
     * when a frame is chosen from the list or from the preview dialog.
     */
    public static String frame;
    public int real_pos;
    public String quotesid;
    public static String catid;
    public static String catname, type;

    /**
     * Sets up paging and frame selection on the frame list; it dereferences
     * JPE_Zone_recycler_frame, so it must run after onCreate has bound that view, and it needs the
     * method extra in the launch intent.
     */
    public void initview() {

        // Helper used here for connectivity checks, building API request bodies and showing the
        // verify and invalid-user dialogs.
        methods = new Movie_Methods(Movie_India_PFG_PhotoEdit_Activity.this);

        // arrayList holds every frame loaded so far, and list positions index into it;
        // arrayListTemp receives the same items, and both lists are handed to the adapter.
        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        button_empty = (AppCompatButton) findViewById(R.id.btn_empty_try);
        progressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_recycler_frame.setHasFixedSize(true);
        // catid, quotesid and catname were already read in onCreate; method is read only here and
        // names the request that loadQuotesByCat sends, both for the first page and for every
        // scroll load.
        catid = getIntent().getExtras().getString("catid");
        quotesid = getIntent().getExtras().getString("quotesid");
        catname = getIntent().getExtras().getString("catname");
        method = getIntent().getExtras().getString("method");

        // The first page request is started before the layout manager below is set; its results
        // reach the list only later, through the Movie_ImagesListener callbacks.
        loadQuotesByCat(method);

        // A single row that scrolls horizontally.
        lLayout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        JPE_Zone_recycler_frame.setLayoutManager(lLayout);
        JPE_Zone_recycler_frame.addOnScrollListener(new Movie_EndlessRecyclerViewScrollListener1(lLayout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("#load_scroll", page + "-" + totalItemsCount);
                // No more requests are made once a page has come back empty. Otherwise the load
                // runs 500 ms later on a Handler, and isScroll is set first so that setAdapter
                // only refreshes the adapter it already has.
                if (!isOver) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScroll = true;
                            loadQuotesByCat(method);
                        }
                    }, 500);
                }
            }
        });
        // Taps on a frame item are looked up by their position in arrayList.
        JPE_Zone_recycler_frame.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoEdit_Activity.this, JPE_Zone_recycler_frame, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                {
                    // A view-count request goes out on every tap, before the code decides whether
                    // a preview dialog is needed; if it fails, it only logs, and the frame
                    // selection below still runs.
                    loadViewed(position, "get_image_photo_frame_View");
                    // Items whose ad flag is exactly on get a preview dialog, and the frame
                    // changes only if the user taps the preview; a null flag or any other value
                    // applies the frame at once.
                    if (arrayList.get(position).getAd_on_off() != null) {
                        if (arrayList.get(position).getAd_on_off().equals("on")) {
                            String url = arrayList.get(position).getImageBig();
                            VideoAD_Dialog(Movie_India_PFG_PhotoEdit_Activity.this, position, url);
                        } else {
                            // The small image URL becomes the frame, and Glide shows the landscape
                            // loader drawable until the image arrives.
                            frame = arrayList.get(position).getImageSmall();
                            Glide.with(Movie_India_PFG_PhotoEdit_Activity.this).load(arrayList.get(position).getImageSmall()).placeholder(R.drawable.movie_loader_landscap).into(JPE_Zone_frm_image);
                        }
                    } else {
                        frame = arrayList.get(position).getImageSmall();
                        Glide.with(Movie_India_PFG_PhotoEdit_Activity.this).load(arrayList.get(position).getImageSmall()).placeholder(R.drawable.movie_loader_landscap).into(JPE_Zone_frm_image);
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }

    /**
     * Shows a title-less dialog with a transparent background that previews the big image of the
     * item at position, read from arrayList, and lets the user either apply that item's small
     * image as the frame or back out.
     */
    public final void VideoAD_Dialog(Activity activity, final int position, String imageBigUrl) {
        ImageView previewImage;
        ImageView cancelButton;
        CardView previewCard;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press or a tap outside dismisses the dialog the same way the cancel button does,
        // leaving the frame unchanged.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_videoshow2);
        previewImage = (ImageView) dialog.findViewById(R.id.adimshow);
        previewCard = (CardView) dialog.findViewById(R.id.showim);
        cancelButton = (ImageView) dialog.findViewById(R.id.cancle_dialog);

        Glide.with(activity).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap).into(previewImage);

        // Tapping the preview card applies the frame exactly as a direct tap on a non-ad item
        // does, then closes the dialog.
        previewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    frame = arrayList.get(position).getImageSmall();
                    Glide.with(Movie_India_PFG_PhotoEdit_Activity.this).load(arrayList.get(position).getImageSmall()).placeholder(R.drawable.movie_loader_landscap).into(JPE_Zone_frm_image);
                    dialog.dismiss();
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_jan_26_activity_photoedit);
        // The frame extra is the URL of the first frame shown; the launch intent is also expected
        // to carry catid, quotesid, catname and method, because getExtras is read directly here
        // and in initview.
        frame = getIntent().getStringExtra("frame");

        catid = getIntent().getExtras().getString("catid");
        quotesid = getIntent().getExtras().getString("quotesid");
        catname = getIntent().getExtras().getString("catname");

        progressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_imagetest = (ImageView) findViewById(R.id.imagetest);
        JPE_Zone_recycler_frame = (RecyclerView) findViewById(R.id.recycler_frame);

        JPE_Zone_savelayout = (RelativeLayout) findViewById(R.id.savelayout);
        bbritness = (ImageView) findViewById(R.id.bbritness);
        JPE_Zone_frame_btn = (ImageView) findViewById(R.id.frame_btn);
        JPE_Zone_rlmain = (RelativeLayout) findViewById(R.id.rlchange3454);
        JPE_Zone_g_llary = (ImageView) findViewById(R.id.g_llary);
        JPE_Zone_listFrames = (LinearLayout) findViewById(R.id.listFrames);

        filterrr = (HorizontalScrollView) findViewById(R.id.filterrr);
        main_filter2 = (LinearLayout) findViewById(R.id.main_filter2);

        // A single GPUImage instance is reused for every filter; addFilter swaps its filter before
        // each render.
        gpuimage = new GPUImage(this);

        JPE_Zone_rl_britness = (RelativeLayout) findViewById(R.id.rlbritness);
        JPE_Zone_sb_britness = (SeekBar) findViewById(R.id.sk_britness);
        JPE_Zone_frm_image = (ImageView) findViewById(R.id.image);
        realtive = findViewById(R.id.photosortr123);

        effect = (ImageView) findViewById(R.id.effect);

        // bindview sets click listeners on effect, bbritness and JPE_Zone_frame_btn, so it must
        // run after those views are found above.
        bindview();

        // Defaults to 1 when the launch intent has no position extra.
        real_pos = getIntent().getIntExtra("position", 1);
        type = getIntent().getStringExtra("type");
        Log.e("#frame", frame);
        Glide.with(this)
                .load(frame)
                .placeholder(R.drawable.movie_loader_landscap).into(JPE_Zone_frm_image);

        // Runs only after the views above are bound, because it uses the recycler and starts
        // loading at once.
        initview();

        // Any touch on the frame image restores full opacity after the gallery button dimmed it to
        // 0.4; returning false leaves the event unconsumed by this listener.
        JPE_Zone_frm_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JPE_Zone_frm_image.setAlpha(1f);
                return false;
            }
        });

        JPE_Zone_g_llary.setOnTouchListener(new Movie_India_PFG_MultiTouchListener());

        // Photo gestures go to viewTransformation; returning true consumes each event, so this
        // view goes on receiving the MOVE and UP events of the same gesture.
        JPE_Zone_g_llary.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        viewTransformation(JPE_Zone_g_llary, motionEvent);
                        return true;
                    }
                }
        );

        // pd cannot be cancelled by the user and pd1 can; both show the same message.
        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);

        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");

        JPE_Zone_in = AnimationUtils.loadAnimation(
                Movie_India_PFG_PhotoEdit_Activity.this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(
                Movie_India_PFG_PhotoEdit_Activity.this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(
                Movie_India_PFG_PhotoEdit_Activity.this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(
                Movie_India_PFG_PhotoEdit_Activity.this, R.anim.jan_26_window_in);

        // Tapping the container calls disableAll on each Movie_India_PFG_PhotoShort123 child, then
        // stops the container from accepting further clicks.
        realtive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                disableall();
                realtive.setClickable(false);

            }
        });

        // The temp file goes in the public Pictures folder when external storage is mounted, and
        // in the app's internal files directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.jpg");
        } else {
            mFileTemp = new File(Movie_India_PFG_PhotoEdit_Activity.this.getFilesDir(), "temp.jpg");
        }

        // Brightness is applied as a color filter on the photo view, not to any bitmap, so it
        // stays on top of whatever bitmap the view shows, filtered ones included, and gallry_bm
        // itself is never altered.
        JPE_Zone_sb_britness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                JPE_Zone_g_llary.setColorFilter(setBrightness(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public File mFileTemp;

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // Values above 100 overlay white, values below 100 overlay black.
    public static PorterDuffColorFilter setBrightness(int value) {
        // Progress 150 gives alpha (150-100)*255/100 = 127 of white drawn over the image; progress
        // 40 gives (100-40)*255/100 = 153 of black drawn only where the image already has pixels
        // (SRC_ATOP); progress 100 gives alpha 0, which leaves the image unchanged.
        if (value >= 100) {
            int alpha = (value - 100) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int alpha = (100 - value) * 255 / 100;
            return new PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Container whose Movie_India_PFG_PhotoShort123 children disableall visits; its click listener
     * is set in onCreate.
     */
    public RelativeLayout realtive;

    /**
     * Turns a touch stream into dragging, pinch-scaling and two-finger rotation of the view,
     * keeping gesture state in activity fields between calls.
     */
    public final void viewTransformation(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 and a finger at raw x 250 give an offset of -150;
                // moving the finger to raw x 300 puts the view at 150, so it follows the finger by
                // the same 50 px.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only if the two fingers are more than 10 px apart, which keeps later
                // scale ratios from dividing by a near-zero spacing; below that the mode stays as
                // it was, while rotation tracking starts either way.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                // Records both pointer positions; lastEvent being non-null is what enables
                // rotation on ACTION_MOVE.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                // Baseline angle; later rotation is measured relative to it.
                d = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last finger clears the zoom flag, then falls into the resets below.
                isZoomAndRotate = false;
                if (mode == DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                }
                // falls through
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                // A finger lifting during a pinch ends both zoom and rotation, and the remaining
                // finger does not resume dragging until a new ACTION_DOWN arrives.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        // A duration of 0 moves the view at once to the raw finger position plus
                        // the offset taken on ACTION_DOWN.
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    if (mode == ZOOM && event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // Multiplies the view's current scale by newDist/oldDist: with oldDist
                            // 200, newDist 220 and scaleX 1 the view goes to 1.1. Both axes get
                            // the same value, so the aspect ratio is kept.
                            float scale = (newDist / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            // Adds the change in pointer angle since the second finger went down
                            // to the view's rotation; with d at 30 and a new angle of 45, 15
                            // degrees are added.
                            view.setRotation(view.getRotation() + (newRot - d));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Distance in pixels between the first two pointers, truncated to a whole number; pointers 30
     * apart in x and 40 apart in y give 50. The event must hold at least two pointers.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average position of the first two pointers into point, reusing the caller's
     * object instead of allocating a new one.
     */
    public final void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2, so it lies
     * between -180 and 180; pointer 0 directly to the right gives 0, and directly below gives 90
     * because screen y grows downward.
     */
    public final float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Gesture modes stored in mode.
     */
    private static final int NONE = 0;

    private static final int DRAG = 1;

    private static final int ZOOM = 2;

    public ImageView bgallary, effect, bbritness, bnext;

    public ImageView JPE_Zone_frame_btn;
    public RelativeLayout JPE_Zone_rlmain;
    public RelativeLayout JPE_Zone_rl_britness;
    public RelativeLayout JPE_Zone_savelayout;
    public ImageView JPE_Zone_imagetest;
    public ImageView JPE_Zone_g_llary;

    /**
     * gallry_bm is the cropped and possibly flipped photo that the filter and brightness buttons
     * require; bitmap receives the captured savelayout when the user moves on; bitmapGallary holds
     * the bitmap returned for request 102.
     */
    public static Bitmap bitmapGallary, bitmap, gallry_bm;

    public LinearLayout main_filter2;
    public ProgressDialog pd, pd1;

    public Animation JPE_Zone_in, JPE_Zone_out, JPE_Zone_window_in, JPE_Zone_window_out;

    public LinearLayout JPE_Zone_listFrames;
    public TextView tx1, tx2, tx3, tx4, tx5;

    public ImageView JPE_Zone_frm_image;

    public static Bitmap btm;
    public static Bitmap btm2;
    public static Bitmap btm3;
    public static Bitmap btm4;

    /**
     * The last filtered render of gallry_bm, as shown in the photo view.
     */
    public Bitmap gpubits;
    public GPUImage gpuimage;

    public SeekBar JPE_Zone_sb_britness;

    public Movie_India_PFG_DrawView d_image;

    /**
     * Relies on realtive set in onCreate. Only children of type
     * Movie_India_PFG_PhotoShort123 get disableAll.
     */
    public void disableall() {
        for (int i = 0; i < realtive.getChildCount(); i++) {
            if (realtive.getChildAt(i) instanceof Movie_India_PFG_PhotoShort123) {
                ((Movie_India_PFG_PhotoShort123) realtive.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Finds the remaining toolbar buttons and labels and routes their clicks to onClick; effect,
     * bbritness and JPE_Zone_frame_btn must already be bound by onCreate, because listeners are
     * set on them here.
     */
    public void bindview() {
        bgallary = (ImageView) findViewById(R.id.bgallary);

        bnext = (ImageView) findViewById(R.id.bnext);

        tx1 = (TextView) findViewById(R.id.tx1);

        tx2 = (TextView) findViewById(R.id.tx2);
        tx3 = (TextView) findViewById(R.id.tx3);
        tx4 = (TextView) findViewById(R.id.tx4);
        tx5 = (TextView) findViewById(R.id.tx5);

        bgallary.setOnClickListener(this);
        effect.setOnClickListener(this);
        JPE_Zone_frame_btn.setOnClickListener(this);
        bbritness.setOnClickListener(this);
        bnext.setOnClickListener(this);
    }

    /**
     * Resets every toolbar icon to its unselected drawable and every label to the unselected
     * color, so each onClick case can then mark only its own button.
     */
    public void managecolor() {
        bgallary.setImageDrawable(getResources().getDrawable(R.drawable.movie_gallery));
        JPE_Zone_frame_btn.setImageDrawable(getResources().getDrawable(R.drawable.movie_movie__frame));
        effect.setImageDrawable(getResources().getDrawable(R.drawable.movie_effect));
        bbritness.setImageDrawable(getResources().getDrawable(R.drawable.movie_opacity));
        bnext.setImageDrawable(getResources().getDrawable(R.drawable.movie_next));

        tx1.setTextColor(getResources().getColor(R.color.textunsel));
        tx2.setTextColor(getResources().getColor(R.color.textunsel));
        tx3.setTextColor(getResources().getColor(R.color.textunsel));
        tx4.setTextColor(getResources().getColor(R.color.textunsel));
        tx5.setTextColor(getResources().getColor(R.color.textunsel));
    }

    @Override
    public void onClick(View v) {
        Log.e("#view", v + "");
        // Each case first calls managecolor, then highlights its own icon and label, so exactly
        // one tool at a time appears selected.
        switch (v.getId()) {
            case R.id.bnext:
                managecolor();
                JPE_Zone_listFrames.setVisibility(View.GONE);
                bnext.setImageDrawable(getResources().getDrawable(R.drawable.movie_next));
                tx5.setTextColor(getResources().getColor(R.color.select));
                // Moving on requires a drawable in the photo view. The savelayout drawing cache is
                // copied with createBitmap before the cache is disabled, because disabling it
                // releases the cached bitmap; the copy goes into the static bitmap field, not into
                // the intent.
                if (JPE_Zone_g_llary.getDrawable() != null) {
                    JPE_Zone_savelayout.setDrawingCacheEnabled(true);
                    bitmap = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
                    JPE_Zone_savelayout.setDrawingCacheEnabled(false);
                    Intent frameIntent = new Intent(Movie_India_PFG_PhotoEdit_Activity.this,
                            Movie_India_PFG_PhotoFrame_Activity.class);
                    frameIntent.putExtra("position", pos);
                    frameIntent.putExtra("type", type);
                    Log.e("#jpg", pos + "");
                    Log.e("#jpg", "jpg");
                    startActivity(frameIntent);
                } else {
                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.bbritness:
                managecolor();
                bbritness.setImageDrawable(getResources().getDrawable(R.drawable.movie_opacity_fill));

                tx4.setTextColor(getResources().getColor(R.color.select));

                // The brightness panel toggles only once gallry_bm holds a photo; otherwise a
                // toast asks the user to choose one.
                if (gallry_bm != null) {
                    disableall();
                    if (JPE_Zone_rl_britness.getVisibility() == View.GONE) {
                        JPE_Zone_rl_britness.setVisibility(View.VISIBLE);
                    } else {
                        JPE_Zone_rl_britness.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Choose Image First..", Toast.LENGTH_SHORT).show();
                }

                // When d_image has been set, it receives the string false through setIs_touch
                // while this tool is active.
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                // The frame list, filter strip and recycler are hidden, so only the brightness
                // panel can show.
                JPE_Zone_listFrames.setVisibility(View.GONE);
                filterrr.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;
            case R.id.bgallary:
                Log.e("#bgallary", "bgallary");
                managecolor();
                bgallary.setImageDrawable(getResources().getDrawable(R.drawable.movie_gallery_fill));
                tx1.setTextColor(getResources().getColor(R.color.select));

                // Only starts the pick; the photo arrives later through onActivityResult, not
                // here.
                galleeryProcess();

                JPE_Zone_rl_britness.setVisibility(View.GONE);
                JPE_Zone_listFrames.setVisibility(View.GONE);

                // Dims the frame to 0.4 alpha; the frame image's touch listener sets it back to 1.
                JPE_Zone_frm_image.setAlpha(0.4f);

                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                filterrr.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;

            case R.id.frame_btn:
                managecolor();
                JPE_Zone_frame_btn.setImageDrawable(getResources().getDrawable(R.drawable.movie_frame_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));
                // Shows the frame list and hides the filter strip and brightness panel.
                arrayListTemp.clear();
                JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);
                JPE_Zone_listFrames.setVisibility(View.VISIBLE);
                filterrr.setVisibility(View.GONE);
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                break;

            case R.id.effect:
                managecolor();
                effect.setImageDrawable(getResources().getDrawable(R.drawable.movie_effect_fill));
                tx3.setTextColor(getResources().getColor(R.color.select));

                JPE_Zone_listFrames.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                // Filters need gallry_bm; addFilter rebuilds the thumbnail strip each time this
                // button is pressed.
                if (gallry_bm != null) {
                    addFilter();
                    if (filterrr.getVisibility() == View.GONE) {
                        filterrr.setVisibility(View.VISIBLE);
                    } else {
                        JPE_Zone_rl_britness.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Choose Image First..", Toast.LENGTH_SHORT).show();
                }

                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the system picker on external images with request code 101, which onActivityResult
     * passes on to cropping.
     */
    public final void galleeryProcess() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 101);

    }

    /**
     * Creates the crop and camera folders under Pictures/<app name> if they are missing; mkdirs
     * also creates the parent app folder.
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
        // The folders are created before any branch runs, because the 101 branch builds the crop
        // destination from dest_crop.
        createFolder();
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        // Request code 101 is the gallery pick from galleeryProcess. The picked image goes to
        // UCrop, whose result returns under UCrop.REQUEST_CROP, as handled below.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                Log.println(Log.ASSERT, "1_data", uri + "--");
                // Each crop file is named after the current time in milliseconds plus .jpg, and
                // any existing file with that name is deleted first, so UCrop writes a fresh file.
                String fileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                cropPath = dest_crop + "/" + fileName;
                File cropFile = new File(dest_crop, fileName);
                if (cropFile.exists()) {
                    cropFile.delete();
                }
                UCrop.Options options = new UCrop.Options();
                // With freestyle cropping off, the crop frame cannot be resized freely by the
                // user.
                options.setFreeStyleCropEnabled(false);
                options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

                // UCrop reports back to this activity, and its result is handled in the
                // REQUEST_CROP branch below.
                UCrop.of(uri, Uri.fromFile(new File(dest_crop, fileName)))
                        .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                        .withOptions(options)
                        .start(Movie_India_PFG_PhotoEdit_Activity.this);
            }
        }
        // For request 102 the bitmap comes from the data extra of the result, is inserted into
        // MediaStore through getImageUri and is shown in the photo view; gallry_bm is not set
        // here, so the filter and brightness buttons still ask for an image.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            bitmapGallary = (Bitmap) data.getExtras().get("data");
            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);
            JPE_Zone_g_llary.setImageBitmap(bitmapGallary);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The cropped file is decoded into gallry_bm; on an IOException, gallry_bm keeps its
            // previous value, and the flip screen is still opened with request code 122.
            Uri imageUri = UCrop.getOutput(data);
            try {
                gallry_bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startActivityForResult(new Intent(this, Movie_India_PFG_FlipImageActivity.class), 122);

        } else if (requestCode == 122 && resultCode == RESULT_OK) {
            // Uses the flip screen's static result when it is set, otherwise shows the cropped
            // bitmap unchanged.
            if (Movie_India_PFG_FlipImageActivity.flipbitmap != null) {
                gallry_bm = Movie_India_PFG_FlipImageActivity.flipbitmap;
                JPE_Zone_g_llary.setImageBitmap(gallry_bm);
            } else {
                JPE_Zone_g_llary.setImageBitmap(gallry_bm);
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore images under the title Title and returns its content URI,
     * or null when insertImage returns null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @SuppressLint("WrongConstant")
    public final void addFilter() {
        try {
            main_filter2.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated presses of the effect button from stacking duplicate
            // thumbnails.
            main_filter2.removeAllViews();
            // Index 0 is the no-effect thumbnail, and indexes 1 to 20 match the switch cases
            // below, so any new entry here needs a matching case.
            int[] arr = {R.drawable.movie_autobg_eeffect_effect_none, R.drawable.movie_autobg_ethumb_1, R.drawable.movie_autobg_ethumb_2, R.drawable.movie_autobg_ethumb_3, R.drawable.movie_autobg_ethumb_4, R.drawable.movie_autobg_ethumb_5, R.drawable.movie_autobg_ethumb_6, R.drawable.movie_autobg_ethumb_7, R.drawable.movie_autobg_ethumb_8, R.drawable.movie_autobg_ethumb_9, R.drawable.movie_autobg_ethumb_10, R.drawable.movie_autobg_ethumb_11, R.drawable.movie_autobg_ethumb_12, R.drawable.movie_autobg_ethumb_13, R.drawable.movie_autobg_ethumb_14, R.drawable.movie_autobg_ethumb_15, R.drawable.movie_autobg_ethumb_16, R.drawable.movie_autobg_ethumb_17, R.drawable.movie_autobg_ethumb_18, R.drawable.movie_autobg_ethumb_19, R.drawable.movie_autobg_ethumb_20};
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                Log.println(Log.ASSERT, "arr.length", length + "--");
                img_filter = new ImageView(this);
                img_filter.setId(i);
                img_filter.setBackgroundResource(arr[i]);
                // A margin of 5 px on every side, used as raw pixels.
                int px = 5;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(px, px, px, px);
                img_filter.setLayoutParams(params);
                main_filter2.addView(img_filter);
                Log.e("#main_filter2", main_filter2 + "");
                // The view id is the filter index
                img_filter.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            Log.e("#Filterex", "Hello");
                            switch (v.getId()) {
                                // Case 0 shows gallry_bm with no filter.
                                case 0:
                                    JPE_Zone_g_llary.setImageBitmap(gallry_bm);
                                    Log.e("#1gallry_bm", gallry_bm + "");
                                    return;
                                // Each numbered case decodes its lookup-table image, sets it as
                                // the filter of the shared gpuimage and renders gallry_bm through
                                // it; the source is always gallry_bm, so filters replace one
                                // another instead of stacking.
                                case 1:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_effect_1));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#2gallry_bm", gallry_bm + "");
                                    return;
                                case 2:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_2));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#3gallry_bm", gallry_bm + "");
                                    return;
                                case 3:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_3));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#4gallry_bm", gallry_bm + "");
                                    return;
                                case 4:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_4));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#5gallry_bm", gallry_bm + "");
                                    return;
                                case 5:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_5));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#6gallry_bm", gallry_bm + "");
                                    return;
                                case 6:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_6));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#7gallry_bm", gallry_bm + "");
                                    return;
                                case 7:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_7));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#8gallry_bm", gallry_bm + "");
                                    return;
                                case 8:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_8));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#9gallry_bm", gallry_bm + "");
                                    return;
                                case 9:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_9));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    Log.e("#10gallry_bm", gallry_bm + "");
                                    return;
                                // Cases 10 to 18 take their lookup images from the movie_bg set;
                                // the flow is otherwise the same.
                                case 10:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_10));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 11:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_11));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 12:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_12));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 13:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_13));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 14:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_14));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 15:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_15));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 16:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_16));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 17:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_17));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 18:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_bg_eeffect_18));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 19:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    // Cases 19 and 20 use the movie_autobg set again.
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_19));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                case 20:
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup = new GPUImageLookupFilter();
                                    Movie_India_PFG_PhotoEdit_Activity.this.lookup.setBitmap(BitmapFactory.decodeResource(Movie_India_PFG_PhotoEdit_Activity.this.getApplicationContext().getResources(), R.drawable.movie_autobg_eeffect_20));
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.setFilter(lookup);
                                    Movie_India_PFG_PhotoEdit_Activity.this.gpubits = Movie_India_PFG_PhotoEdit_Activity.this.gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    Movie_India_PFG_PhotoEdit_Activity.this.JPE_Zone_g_llary.setImageBitmap(Movie_India_PFG_PhotoEdit_Activity.this.gpubits);
                                    return;
                                // Ids outside 0 to 20 do nothing.
                                default:
                                    return;
                            }
                        } catch (Exception e) {
                            // A failure while decoding or rendering is logged, and the photo view
                            // keeps its current bitmap.
                            e.printStackTrace();
                            Log.e("#Filterex1", e + "");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#Filterex2", e + "");
        }
    }

    @Override
    public void onBackPressed() {
        // Both lists passed to the adapter are emptied before the activity finishes.
        arrayList.clear();
        arrayListTemp.clear();
        try {
            super.onBackPressed();
            finish();
        } catch (Exception | OutOfMemoryError e) {

        }
    }

    /**
     * Reports one view of the item at position and raises its local count; nothing is sent when
     * the list is empty, the item has no id or there is no connection.
     */
    public final void loadViewed(final int position, String method) {
        try {

            if (arrayList.size() != 0) {
                if (arrayList.get(position).getId() != null) {
                    Log.e("#view_frm", arrayList.get(position).getId());
                    if (methods.isConnectingToInternet()) {

                        // The request carries the item id and the signed-in user's id, so
                        // Movie_AppConstants.itemUser must be set.
                        new Movie_LoadImages(new Movie_ImagesListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemImages> arrayListLoad, int total) {
                                // Status -2 shows the invalid-user dialog and -1 the verify
                                // dialog; any other status adds one to the stored views string, so
                                // 12 becomes 13.
                                if (success.equals("1")) {
                                    Log.e("#view_success", success);
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                        if (verifyStatus.equals("-2")) {
                                            methods.getInvalidUserDialog(message);
                                        } else {
                                            methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        arrayList.get(position).setViews(String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                    }
                                }
                            }
                        }, methods.getAPIRequest(method, 0, arrayList.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null)).execute();
                    }
                }
            }
        } catch (Exception ex) {
            // The exception is logged and not rethrown, so the caller's frame selection continues.
            Log.e("#view_exppp", ex.getMessage() + "");
            ex.printStackTrace();
        }
    }

    public String method;

    /**
     * Requests the current page for catid and quotesid under the given method name and appends the
     * returned items to arrayList.
     */
    public final void loadQuotesByCat(String method) {
        if (methods.isConnectingToInternet()) {
            Log.e("#load", method + "-" + catid);
            RequestBody requestBody = methods.getAPIRequest(method, page, quotesid, "", "", catid, "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);
            new Movie_LoadImages(new Movie_ImagesListener() {

                @Override
                public void onStart() {
                    // The spinner shows only for the first page, while the list is still empty;
                    // later pages load without it.
                    if (arrayList.size() == 0) {
                        arrayList.clear();
                        JPE_Zone_recycler_frame.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemImages> arrayListLoad, int total) {

                    if (success.equals("1")) {
                        // Status -2 shows the invalid-user dialog and -1 the verify dialog, and in
                        // both cases nothing is added.
                        if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                            if (verifyStatus.equals("-2")) {
                                methods.getInvalidUserDialog(message);
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else if (arrayListLoad.size() == 0) {
                            isOver = true;
                            try {
                                if (position == 1) {
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setEmpty(true, getString(R.string.err_no_quotes_found));
                        } else {
                            // Items go into both lists; page advances only here, so a failed
                            // response leaves the page number unchanged.
                            arrayListTemp.addAll(arrayListLoad);
                            for (int i = 0; i < arrayListLoad.size(); i++) {
                                arrayList.add(arrayListLoad.get(i));
                            }
                            Log.e("#walllll", arrayList.size() + "");
                            page = page + 1;
                            setAdapter();
                        }
                    }  else {
                        setEmpty(false, getString(R.string.err_server));
                    }
                    // The spinner is hidden at the end of every response.
                    progressBar.setVisibility(View.GONE);
                }
            }, requestBody).execute();
        } else {
            // With no connection, no request is made and the spinner is hidden.
            setEmpty(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * For the first load, when isScroll is false, a new adapter is built over both lists; loads
     * from scrolling only notify it, so the two lists must stay the same objects throughout.
     */
    public final void setAdapter() {
        if (isScroll == false) {
            Log.e("#walllll111212", arrayList.size() + "");
            adapterImages = new Movie_Adapter_editor_frame(this, false,arrayList,arrayListTemp);
            JPE_Zone_recycler_frame.setAdapter(adapterImages);
            // The list is hidden here, and the setEmpty call at the end makes it visible again.
            JPE_Zone_recycler_frame.setVisibility(View.GONE);
        } else {
            if (adapterImages != null) {
                adapterImages.notifyDataSetChanged();
            }
        }
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    public final void setEmpty(Boolean isSuccess, String message) {
        if (isSuccess && arrayList.size() > 0) {
            JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);
        } else {
            JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The last thumbnail created by addFilter.
     */
    public ImageView img_filter;
    public ArrayList<Movie_ItemImages> arrayList, arrayListTemp;
    public TextView tv_empty;
    public AppCompatButton button_empty;
    public LinearLayout ll_empty;

    public StaggeredGridLayoutManager lLayout;

    public Movie_Methods methods;
    public int position;
    public CircularProgressBar progressBar;
    /**
     * Created by setAdapter for the first page and only notified after that.
     */
    public Movie_Adapter_editor_frame adapterImages;
    public RecyclerView JPE_Zone_recycler_frame;
    /**
     * The lookup filter last set on gpuimage; it is replaced on every numbered thumbnail tap.
     */
    public GPUImageLookupFilter lookup;
}
