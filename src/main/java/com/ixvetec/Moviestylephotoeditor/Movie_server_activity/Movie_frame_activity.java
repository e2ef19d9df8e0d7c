/*
 * Shows a one-column, paged list of frame images for the category named in the launching intent,
 * and opens the photo editor with the frame the user taps. onCreate sets up ads when online, then
 * initview reads the intent extras and requests page 1. The scroll listener asks for further pages
 * until an empty response sets isOver. Each response is appended to arrayList and arrayListTemp,
 * and page is advanced. setAdapter then builds or refreshes the adapter. A tap first reports a
 * view, then shows an interstitial or a rewarded-video dialog, and the editor starts from the ad's
 * onAdDismissed callback.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_ImageEditor;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_EndlessRecyclerViewScrollListener1;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_ImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class Movie_frame_activity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares it; initview overwrites it from the extras
     * each time, and the click handlers forward it to the editor.
     */
    public static String catid;
    public static String catname;
    public int position;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager lLayout;
    public Movie_Adapter_ImageEditor adapterImages;
    public ArrayList<Movie_ItemImages> arrayList;
    public ArrayList<Movie_ItemImages> arrayListTemp;
    /**
     * Starts false so the first successful load creates the adapter; the scroll callback sets it
     * true so later loads only notify the existing adapter.
     */
    public Boolean isScroll = false;
    public Movie_Methods methods;
    public String quotesid;
    public String selectmethod;
    public LinearLayout ll_empty;
    public TextView tv_empty, title;
    public AppCompatButton button_empty;
    public CircularProgressBar progressBar, pb_quote_by_cat1;
    /**
     * Set once a page comes back empty; after that, scrolling to the end no longer requests more
     * pages.
     */
    public Boolean isOver = false;
    /**
     * Next page number sent to the server, advanced only after a non-empty successful page; e.g. 1
     * for the first request, 2 after it returns items.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_frame);
        // Ad setup runs only with a connection; offline, the banner and header views keep their
        // layout defaults.
        if (ADManageMethods.isOnline(Movie_frame_activity.this)) {
            ADModuleManager.Set_Sequence(Movie_frame_activity.this);
            BannerAd_Load(Movie_frame_activity.this, "100");
            RelativeLayout topque = findViewById(R.id.rel_topque);
            ImageView topQureka = findViewById(R.id.top_qureka);


            // The header ad row is shown only when the stored flag is exactly 1; any other value
            // hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                topque.setVisibility(View.VISIBLE);
            } else {
                topque.setVisibility(View.GONE);
            }
        }
        methods = new Movie_Methods(this);
        initview();
        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Must run after setContentView, since it looks up views, wires the retry button, the scroll
     * listener and the tap listener, and starts the first request.
     */
    public void initview() {
        methods = new Movie_Methods(this);
        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();
        title = findViewById(R.id.title);
        ll_empty = findViewById(R.id.ll_empty);
        tv_empty = findViewById(R.id.tv_empty);
        button_empty = findViewById(R.id.btn_empty_try);
        // Retry re-sends the current method with the current page, so it repeats the request that
        // failed rather than restarting at page 1.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuotesByCat(selectmethod);
            }
        });
        progressBar = findViewById(R.id.pb_quote_by_cat);
        pb_quote_by_cat1 = findViewById(R.id.pb_quote_by_cat1);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);
        // getExtras returns null when the intent carries no extras, so the getString calls below
        // would throw; callers must supply catid, quotesid and catname.
        Bundle bundle = getIntent().getExtras();

        catid = bundle.getString("catid");
        quotesid = bundle.getString("quotesid");
        catname = bundle.getString("catname");
        title.setText(catname);


        selectmethod = "get_image_photo_frame";

        loadQuotesByCat(selectmethod);
        // A staggered grid with a span count of 1 lays the items out as a single vertical column.
        lLayout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);

        recyclerView.addOnScrollListener(new Movie_EndlessRecyclerViewScrollListener1(lLayout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                Log.e("#load_scroll", page + "-" + totalItemsCount);
                if (!isOver) {

                    // After a 500 ms delay, the footer spinner is shown and isScroll is set before
                    // the request, so that setAdapter notifies the existing adapter instead of
                    // replacing it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pb_quote_by_cat1.setVisibility(View.VISIBLE);
                            isScroll = true;
                            loadQuotesByCat(selectmethod);
                        }
                    }, 500);
                }
            }

        });
        recyclerView.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_frame_activity.this, recyclerView, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The view is reported for every tap, before the ad branch is chosen.
                loadViewed(position, "get_image_photo_frame_View");
                // A null ad flag takes the same interstitial path as any value other than "on".
                if (arrayList.get(position).getAd_on_off() != null) {
                    // Frames flagged "on" are unlocked through a rewarded video
                    if (arrayList.get(position).getAd_on_off().equals("on")) {
                        String url = arrayList.get(position).getImageBig();
                        VideoAD_Dialog(Movie_frame_activity.this, position, url);

                    } else {
                        // The editor starts only from onAdDismissed, receiving the small image URL
                        // as "frame" along with the category and quote ids.
                        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_frame_activity.this, new ADModuleManager.AdListener() {

                            @Override
                            public void onAdDismissed() {
                                Intent i = new Intent(Movie_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                                i.putExtra("frame", arrayList.get(position).getImageSmall());
                                i.putExtra("catid", catid);
                                i.putExtra("method", "get_image_photo_frame");
                                i.putExtra("quotesid", quotesid);
                                i.putExtra("catname", catname);
                                startActivity(i);
                            }
                        });
                    }
                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_frame_activity.this, new ADModuleManager.AdListener() {

                        @Override
                        public void onAdDismissed() {
                            Intent i = new Intent(Movie_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                            i.putExtra("frame", arrayList.get(position).getImageSmall());
                            i.putExtra("catid", catid);
                            i.putExtra("method", "get_image_photo_frame");
                            i.putExtra("quotesid", quotesid);
                            i.putExtra("catname", catname);
                            startActivity(i);
                        }
                    });
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Reports a view of the item at pos to the server and, when the server reports success, adds
     * one to its local view count; e.g. "12" becomes "13". Any exception, including a bad index or
     * a non-numeric count, is caught and logged.
     */
    public final void loadViewed(final int pos, String type) {
        try {
            // An empty list or an item without an id sends nothing.
            if (arrayList.size() != 0 && arrayList.get(pos).getId()!= null) {
                Log.e("#view_frm", arrayList.get(pos).getId());
                if (methods.isConnectingToInternet()) {
                    // The request carries the type string as its method, page 0, the item id and
                    // the current user id; the other positional fields are empty.
                    RequestBody requestBody = methods.getAPIRequest(type, 0, arrayList.get(pos).getId(), "", "", "", "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);

                    Movie_LoadImages loadImages = new Movie_LoadImages(new Movie_ImagesListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(final String success, final String verifyStatus, String message, final ArrayList<Movie_ItemImages> arrayListTemp, int totalSize) {

                            if (success.equals("1")) {
                                Log.e("#view_success", success);
                                // A verify status of "-2" opens the invalid-user dialog, and "-1"
                                // opens the unauthorised-access dialog; any other status counts as
                                // verified.
                                if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {

                                    arrayList.get(pos).setViews(String.valueOf(Integer.parseInt(arrayList.get(pos).getViews()) + 1));
                                } else {
                                    if (verifyStatus.equals("-2")) {
                                        methods.getInvalidUserDialog(message);
                                    } else {
                                        methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                    }
                                }

                            }
                        }

                    }, requestBody);
                    loadImages.execute();
                }
            }
        } catch (Exception e) {
            Log.e("#view_exppp", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Fetches the current page for method, catid and quotesid and appends the result, so calls
     * must not overlap, or the same page could be appended twice before page advances.
     */
    public final void loadQuotesByCat(String method) {
        if (methods.isConnectingToInternet()) {
            Log.e("#load", method + "-" + catid);

            RequestBody requestBody = methods.getAPIRequest(method, page, quotesid, "", "", catid, "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);

            Movie_LoadImages loadImages = new Movie_LoadImages(new Movie_ImagesListener() {
                @Override
                public void onStart() {
                    // The full-screen spinner is shown only while the list is still empty, i.e. on
                    // the first load; later pages rely on the footer spinner set in the scroll
                    // callback.
                    if (arrayList.size() == 0) {
                        arrayList.clear();
                        recyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        pb_quote_by_cat1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(final String success, final String verifyStatus, String message, final ArrayList<Movie_ItemImages> arrayListTemp, int totalSize) {
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                            // An empty page marks the end of the data. If earlier pages exist,
                            // setEmpty still shows the list because arrayList is non-empty; if
                            // not, the no-frames message appears.
                            if (arrayListTemp.size() == 0) {
                                isOver = true;
                                setEmpty(true, getString(R.string.err_no_quotes_found));
                            } else {
                                // The qualified name is needed because the callback parameter has
                                // the same name as the field; without it the list would add to
                                // itself.
                                Movie_frame_activity.this.arrayListTemp.addAll(arrayListTemp);
                                for (int i = 0; i < arrayListTemp.size(); i++) {
                                    arrayList.add(arrayListTemp.get(i));
                                }
                                Log.e("#walllll", arrayList.size() + "");
                                // Advances only here, so a failed or empty response leaves page
                                // unchanged and a retry asks for the same page again.
                                page++;
                                setAdapter();

                            }
                        } else {
                            if (verifyStatus.equals("-2")) {
                                methods.getInvalidUserDialog(message);
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        }
                    } else {
                        // Passing true keeps the list when earlier pages are already listed.
                        setEmpty(true, getString(R.string.err_server));
                    }
                    // Both spinners are hidden after every response, whatever its outcome.
                    progressBar.setVisibility(View.GONE);
                    pb_quote_by_cat1.setVisibility(View.GONE);

                }

            }, requestBody);
            loadImages.execute();
        } else {
            // Without a connection, the message shows only when nothing has been loaded yet, since
            // setEmpty keeps a non-empty list visible.
            setEmpty(true, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
            pb_quote_by_cat1.setVisibility(View.GONE);
        }

    }

    /**
     * The first fill creates the adapter over both lists; later fills only notify it, because it
     * holds the same list objects that were appended to.
     */
    public final void setAdapter() {
        if (!isScroll) {
            Log.e("#walllll111212", arrayList.size() + "");
            adapterImages = new Movie_Adapter_ImageEditor(this, false, arrayList, arrayListTemp);
            recyclerView.setAdapter(adapterImages);
        } else {
            if (adapterImages != null) {
                adapterImages.notifyDataSetChanged();
            }
        }
        // Called with a message but with dataFound true; because arrayList is non-empty at this
        // point, this simply hides the empty view and shows the list.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    /**
     * Shows a preview of the tapped frame. Tapping the preview card starts a rewarded video, and
     * the editor opens once that ad is dismissed; the cancel icon only closes the dialog.
     */
    public final void VideoAD_Dialog(final Activity context, final int position, final String imageUrl) {

        final Dialog dialog = new Dialog(context);
        // No title and a transparent window background, so only the layout's own card is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_videoshow);
        ImageView previewImage = (ImageView) dialog.findViewById(R.id.adimshow);

        CardView previewCard = (CardView) dialog.findViewById(R.id.showim);

        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle_dialog);

        // The preview image is loaded from the item's big image URL, with a placeholder drawable
        // shown until it arrives.
        Glide.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap_frame).into(previewImage);

        previewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed only while the activity is still alive, but the rewarded
                // ad below is requested either way.
                if (context != null && !context.isFinishing()) {
                    dialog.dismiss();
                }

                ADModuleManager.RewardedVideoAdShow_Intent(Movie_frame_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent i = new Intent(Movie_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                        i.putExtra("frame", arrayList.get(position).getImageSmall());
                        i.putExtra("catid", catid);
                        i.putExtra("method", "get_image_photo_frame");
                        i.putExtra("quotesid", quotesid);
                        i.putExtra("catname", catname);
                        startActivity(i);
                    }
                });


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

    /**
     * The message shows when dataFound is false or the list is empty; otherwise the list is shown
     * and the empty view hidden.
     */
    public final void setEmpty(Boolean dataFound, String message) {
        if (!dataFound || arrayList.size() <= 0) {
            tv_empty.setText(message);
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * When ads are enabled, resets both banner counters and picks a loader from the stored
     * platform code "1" to "4", passing bannerSize through. The ad container is tinted with the
     * stored background colour. When ads are disabled, the container is hidden.
     */
    public static void BannerAd_Load(Activity context, String bannerSize) {
        try {
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both counters are reset to 0 before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(context, bannerSize);

                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(context, PREFPreference_Manager.getAdmobBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(context, PREFPreference_Manager.getAdmanagerBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        // Only code "4" sets Iscustom_banner before showing the banner.
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(context, bannerSize);
                    }
                    // Color.parseColor throws on an unparsable string; the catch below logs it, so
                    // the screen still opens.
                    context.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                context.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                // With ads disabled, the container is removed from the layout.
                context.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {

        // The banner views are static fields of ADModuleManager, shared across screens, so each
        // one is null-checked before it is paused.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The shared banner views are resumed before the activity resumes, mirroring onPause.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared banner views and native ad when this screen is destroyed, each
        // guarded against null.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }

        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        if (ADModuleManager.nativeAd != null) {
            ADModuleManager.nativeAd.destroy();
        }
        super.onDestroy();
    }

}
