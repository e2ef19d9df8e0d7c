/*
 * Shows a paged three-column grid of stickers for the category passed in the intent extras, and
 * hands the tapped sticker's big-image value back through the static string_sticker before
 * finishing. onCreate loads the banner ad when online, then initview reads the category, requests
 * the first page and adds an endless-scroll listener that asks for later pages until one comes
 * back empty. loadQuotesByCat sends the current page number, appends each result to arrayList and
 * arrayListTemp, advances page and calls setAdapter. setAdapter builds the adapter on the first
 * load and only refreshes it after scroll loads. The lifecycle callbacks pause, resume and destroy
 * the ad views held statically in ADModuleManager.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_Image_Sticker;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_EndlessRecyclerViewScrollListener1;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_Load_OneImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_OneImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_Item_OneImages;
import com.ixvetec.Moviestylephotoeditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class Movie_sticker_activity extends AppCompatActivity {
    /**
     * Static, and set again from the intent extras on each initview; catid goes into every page
     * request.
     */
    public static String catid, catname;
    /**
     * page starts at 1 and grows only after a successful, non-empty page, so a retry or a failed
     * load asks for the same page again.
     */
    public int position, page = 1;
    public LinearLayout ll_empty;
    public TextView tv_empty;
    public TextView title;
    public AppCompatButton button_empty;
    public RecyclerView recyclerView;
    public Movie_Adapter_Image_Sticker adapterImages;
    public ArrayList<Movie_Item_OneImages> arrayList;
    public Movie_Methods methods;
    public CircularProgressBar progressBar, pb_quote_by_cat1;
    /**
     * isScroll is set true by the first scroll-triggered load and is never reset, so from then on
     * setAdapter refreshes the existing adapter. isOver turns true once a page returns no items
     * and stops further scroll loads.
     */
    public Boolean isScroll = false, isOver = false;
    public StaggeredGridLayoutManager lLayout;
    /**
     * Static result for the caller: set to the tapped item's big image before finish, and set to
     * null when the user backs out.
     */
    public static String string_sticker;
    /**
     * API method name that the first load, the retry button and the scroll loads all reuse.
     */
    public String selectmethod;
    /**
     * Receives the same items as arrayList; both lists are passed to the adapter.
     */
    public ArrayList<Movie_Item_OneImages> arrayListTemp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_sticker);
        // Ad setup runs only when online: the ad sequence is set, a banner of size "100" is
        // loaded, and the header ad row is shown only when its preference flag is 1.
        if (ADManageMethods.isOnline(this)) {
            ADModuleManager.Set_Sequence(this);
            BannerAd_Load(this, "100");
            RelativeLayout headerAdLayout = findViewById(R.id.rel_topque);
            ImageView imageView = findViewById(R.id.top_qureka);
            if(PREFPreference_Manager.Header_Qureka_Ad()==1){
                headerAdLayout.setVisibility(View.VISIBLE);
            }else {
                headerAdLayout.setVisibility(View.GONE);
            }
        }
        methods = new Movie_Methods(this);
        initview();
        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so a back press leaves string_sticker null and the
        // caller sees no selection, unlike an item tap.
        string_sticker = null;
        finish();
    }


    public void initview() {
        methods = new Movie_Methods(this);
        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();

        title = findViewById(R.id.title);
        ll_empty = findViewById(R.id.ll_empty);
        tv_empty = findViewById(R.id.tv_empty);
        button_empty = findViewById(R.id.btn_empty_try);
        // Retry requests the current page with the current method; page has not moved since the
        // last successful load.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuotesByCat(selectmethod);
            }
        });
        progressBar = findViewById(R.id.pb_quote_by_cat);
        pb_quote_by_cat1 = findViewById(R.id.pb_quote_by_cat1);


        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // The launching intent must carry extras; getExtras() returns null without them and this
        // line would throw.
        catid = getIntent().getExtras().getString("catid");
        catname = getIntent().getExtras().getString("catname");

        title.setText(catname);

        selectmethod = "get_image_sticker_frame";
        // First request, for page 1; isScroll is still false here, so its result creates the
        // adapter.
        loadQuotesByCat(selectmethod);

        // Three columns, vertical.
        lLayout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);

        // onLoadMore's current_page is only logged; the request uses this activity's own page
        // counter.
        recyclerView.addOnScrollListener(new Movie_EndlessRecyclerViewScrollListener1(lLayout) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {
                Log.e("#load_scroll", current_page + "-" + totalItemsCount);
                // After a half-second delay the small spinner is shown and isScroll is set, so the
                // result is appended to the shown list instead of replacing the adapter.
                if (isOver == false) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pb_quote_by_cat1.setVisibility(View.VISIBLE);
                            isScroll = true;
                            loadQuotesByCat(selectmethod);
                        }
                    }, 500);
                }
            }
        });

        recyclerView.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, recyclerView, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes arrayList, the list handed to the adapter; the sticker's big
                // image becomes the result before the activity closes.
                string_sticker = arrayList.get(position).getImageBig();
                finish();
            }

            @Override
            public void onLongClick(View v, int position) {

            }
        }));
    }

    public final void loadQuotesByCat(String method) {
        if (methods.isConnectingToInternet()) {
            Log.e("#load", method + "-" + catid);
            // Request carries the method, page, category id and the current user's id from
            // Movie_AppConstants.itemUser, which must be non-null; the other slots are blank.
            RequestBody requestBody = methods.getAPIRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);
            Movie_Load_OneImages load_oneImages = new Movie_Load_OneImages(new Movie_OneImagesListener() {
                @Override
                public void onStart() {
                    // The full-screen spinner and hidden list appear only while nothing has loaded
                    // yet; on later pages the loaded grid stays visible.
                    if (arrayList.size() == 0) {
                        arrayList.clear();
                        recyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        pb_quote_by_cat1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_Item_OneImages> arrayList_temp, int totalSize) {
                    // Normal path needs success "1" and a verifyStatus other than "-1" or "-2". An
                    // empty page sets isOver; if earlier pages loaded, setEmpty still keeps the
                    // grid visible because arrayList is non-empty.
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                            if (arrayList_temp.size() == 0) {
                                isOver = true;
                                setEmpty(true, getString(R.string.err_no_quotes_found));
                            } else {
                                arrayListTemp.addAll(arrayList_temp);
                                for (int i = 0; i < arrayList_temp.size(); i++) {
                                    arrayList.add(arrayList_temp.get(i));
                                }
                                Log.e("#walllll", "" + arrayList.size());
                                // For example, after page 1 returns 20 items, arrayList holds 20
                                // and page becomes 2 for the next scroll load.
                                page = page + 1;
                                setAdapter();
                            }
                        } else {
                            // "-2" opens the invalid-user dialog; "-1" opens the
                            // unauthorized-access verify dialog.
                            if (verifyStatus.equals("-2")) {
                                methods.getInvalidUserDialog(message);
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        }
                    } else {
                        // Any success value other than "1" shows the server error, but only when
                        // no items are loaded yet.
                        setEmpty(true, getString(R.string.err_server));
                    }
                    // Both spinners are hidden in every outcome of onEnd.
                    progressBar.setVisibility(View.GONE);
                    pb_quote_by_cat1.setVisibility(View.GONE);
                }
            }, requestBody);
            load_oneImages.execute();
        } else {
            // Offline: shows the no-internet message (only when nothing is loaded) and hides both
            // spinners without sending a request.
            setEmpty(true, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
            pb_quote_by_cat1.setVisibility(View.GONE);
        }
    }

    public final void setAdapter() {
        // The first load creates the adapter around arrayList; later scroll loads have already
        // added to arrayList, so notifying the adapter is enough.
        if (isScroll == false) {
            Log.e("#walllll111212", "" + arrayList.size());
            adapterImages = new Movie_Adapter_Image_Sticker(this, false, arrayList,arrayListTemp);
            recyclerView.setAdapter(adapterImages);
        } else {
            if (adapterImages != null) {
                adapterImages.notifyDataSetChanged();
            }
        }
        // arrayList is non-empty whenever this runs, so this call always shows the grid and hides
        // the empty view; the message is not displayed.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    public final void setEmpty(Boolean dataFound, String msg) {
        // The grid is shown only when dataFound is true and at least one item is loaded; otherwise
        // msg replaces it in the empty view.
        if (dataFound && arrayList.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setText(msg);
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Picks the banner source from ADModuleManager.platformnext_banner: "1" calls LoadFB_Banner,
     * "2" LoadAdmob_Banner with the stored AdMob unit, "3" LoadAdmanager_Banner with the stored Ad
     * Manager unit, "4" flags and shows the custom banner. Any exception, such as an unparsable
     * colour from Color.parseColor, is caught and logged.
     */
    public static void BannerAd_Load(final Activity activity, String bannerSize) {
        try {
            // Ads are on only when the show flag is 1; the banner counters are reset before
            // loading, and otherwise the ad container is hidden.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, bannerSize);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The banner views are static in ADModuleManager, so this activity pauses them before
        // super.onPause and resumes them in onResume.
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
        // Destroys the shared banner and native ad objects when this screen is destroyed.
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        if (ADModuleManager.nativeAd !=null){
            ADModuleManager.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
