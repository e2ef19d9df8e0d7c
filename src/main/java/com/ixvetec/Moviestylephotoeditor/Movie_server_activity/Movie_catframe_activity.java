/*
 * Lists the subcategories of the category named in the launching Intent and opens
 * Movie_frame_activity for a tapped item after an interstitial step. onCreate prepares ads as the
 * quotes tab screen does and sets the title. It then calls initview, which wires the views, reads
 * the method and catt extras and starts loadCategories. loadCategories fetches through
 * Movie_LoadSubCat, clears both lists when the request starts, fills them when it ends and passes
 * the outcome to setEmpty. setEmpty shows either the list or the text held in errr_msg, and the
 * try-again button reruns the same request.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_Category_Editor;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadSubCat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_SubCategoryListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_catframe_activity extends AppCompatActivity {

    /**
     * method selects the server request in getAPIRequest, and catt is the category value sent with
     * it. initview reads both from Intent extras.
     */
    public String catt, method;
    public Movie_Methods methods;
    /**
     * errr_msg holds the text that setEmpty(false) displays, so it is assigned before every
     * setEmpty call in onEnd.
     */
    public String errr_msg, catname;
    public TextView titel;
    public TextView tv_empty;
    /**
     * arrayList_image_cat backs the adapter and the click lookup, so a row position indexes this
     * list directly. arrayList_text_cat is filled alongside it from the second result list.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_image_cat, arrayList_text_cat;
    public RecyclerView recyclerView_category;
    public Movie_Adapter_Category_Editor adapterCat;
    public LinearLayout ll_empty;
    public ProgressBar progressBar;
    public AppCompatButton button_empty;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_catframe);

        if (ADManageMethods.isOnline(this)) {

            ADModuleManager.Set_Sequence(Movie_catframe_activity.this);
            // The "100" is passed through to the banner loaders as the banner size.
            BannerAd_Load(this, "100");


            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                rel_topque.setVisibility(View.VISIBLE);

            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }

        titel=findViewById(R.id.titel);
        catname = getIntent().getStringExtra("catname");
        titel.setText(catname);



        // Only ArrayIndexOutOfBoundsException is caught here; any other exception from initview
        // propagates out of onCreate.
        try {
            initview();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    public final void initview() {

        progressBar = findViewById(R.id.pb_cat);
        ll_empty = findViewById(R.id.ll_empty);
        tv_empty = findViewById(R.id.tv_empty);
        button_empty= findViewById(R.id.btn_empty_try);
        // The retry uses the method field, which initview assigns from the Intent below before any
        // click can happen.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories(method);
            }
        });
        recyclerView_category = findViewById(R.id.rv_category);
        // methods must exist before loadCategories, which calls methods.isConnectingToInternet()
        // and methods.getAPIRequest().
        methods = new Movie_Methods(this);
        arrayList_image_cat = new ArrayList<>();
        arrayList_text_cat = new ArrayList<>();
        // method and catt are read before the first loadCategories call because the request is
        // built from them.
        method = getIntent().getStringExtra("method");
        catt = getIntent().getStringExtra("catt");
        loadCategories(method);



        // position indexes arrayList_image_cat, the same list the adapter displays, so the tapped
        // row and the extras sent onward refer to the same item.
        recyclerView_category.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_catframe_activity.this, recyclerView_category, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The next screen starts only inside onAdDismissed, so whether and when it opens
                // depends on ADModuleManager calling back.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_catframe_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(getApplicationContext(), Movie_frame_activity.class);

                        // quotesid is sent empty, and the category id and name come from the
                        // tapped item.
                        intent.putExtra("quotesid","");
                        intent.putExtra("catid", arrayList_image_cat.get(position).getId());
                        intent.putExtra("catname", arrayList_image_cat.get(position).getName());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }


    /**
     * When offline this does nothing: no progress bar, no message and no request, so the screen
     * keeps its previous state. The request passes method and catt, and every other argument is
     * empty or null.
     */
    public final void loadCategories(String method) {

        if (methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            // The lists are cleared in onStart so a retry replaces the old results instead of
            // appending to them.
            new Movie_LoadSubCat(new Movie_SubCategoryListener() {
                @Override
                public void onStart() {

                    ll_empty.setVisibility(View.GONE);
                    recyclerView_category.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    arrayList_image_cat.clear();
                    arrayList_text_cat.clear();

                }

                @Override
                public void onEnd(String success, String verifystatus,
                                  String message, ArrayList<Movie_ItemSubCat> arrayListCategory, ArrayList<Movie_ItemSubCat> arrayListCategory_text) {

                    // Nothing is shown once the screen is finishing.
                    if (!isFinishing()) {

                        // The outcome has three cases. With success "1" and verifystatus "0", five
                        // items show five rows, and zero items show err_no_cat_found. With
                        // verifystatus "-1", only the verify dialog appears, and the list and
                        // empty panel stay hidden. Any other success value shows err_server in
                        // both the panel and a toast.
                        if (success.equals("1")) {

                            if (!verifystatus.equals("-1")) {

                                // With no categories the no-categories message is shown instead
                                // of the list.
                                errr_msg = getString(R.string.err_no_cat_found);
                                arrayList_image_cat.addAll(arrayListCategory);
                                arrayList_text_cat.addAll(arrayListCategory_text);
                                progressBar.setVisibility(View.INVISIBLE);
                                setEmpty(arrayList_image_cat.size() > 0);

                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }


                        } else {

                            errr_msg = getString(R.string.err_server);
                            setEmpty(false);
                            methods.showToast(getString(R.string.err_server));

                        }

                        // This runs after every branch, so the progress bar always ends GONE once
                        // a result arrives for a screen that is still open.
                        progressBar.setVisibility(View.GONE);

                    }
                }
            }, methods.getAPIRequest(method, 0, "", "", "",
                    catt, "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }


    /**
     * For true, it builds a new adapter and a one-column vertical StaggeredGridLayoutManager on
     * each call. This matters because a retry replaces the previous adapter rather than notifying
     * it. For false, it shows errr_msg and hides the list.
     */
    public final void setEmpty(Boolean dataFound) {
        if (dataFound) {
            ll_empty.setVisibility(View.GONE);
            recyclerView_category.setVisibility(View.VISIBLE);
            adapterCat = new Movie_Adapter_Category_Editor(Movie_catframe_activity.this, arrayList_image_cat, "");
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView_category.setLayoutManager(mLayoutManager);
            recyclerView_category.setAdapter(adapterCat);

        } else {
            tv_empty.setText(errr_msg);
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView_category.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the quotes tab screen's loader. Ads show only when getIsAdShow() is 1, otherwise
     * rlay_ad is hidden. Both banner counters are reset to 0, one loader is chosen by the shared
     * platform code, and a null or unmatched code loads nothing but still colours the container.
     * Any exception is logged and caught.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {

        try {
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {

                    // Platform codes: 1 = Facebook, 2 = AdMob, 3 = Ad Manager, 4 = custom banner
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
        // The null checks skip ad views that ADModuleManager has not set. The views are shared
        // static fields, so pausing here affects whichever banner is currently held.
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
        // nativeAd is destroyed along with both banner views, releasing whatever native ad
        // ADModuleManager holds when this screen closes.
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
