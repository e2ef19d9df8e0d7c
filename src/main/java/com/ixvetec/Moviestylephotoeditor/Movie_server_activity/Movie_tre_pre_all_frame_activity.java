/*
 * Shows a two-column staggered grid of frame images for one category, fetched from the server page
 * by page through Movie_LoadImages and appended as the user scrolls. The intent extras supply the
 * category name, the API method name and the category id. The page counter, the isOver and
 * isScroll flags and the two image lists are shared by the loading, adapter and empty-state
 * methods, so they decide whether a response builds a new adapter or refreshes the existing one.
 * Tapping a frame reports a view and then either offers a rewarded ad in a dialog or runs a
 * counted interstitial, before opening Movie_India_PFG_PhotoEdit_Activity with the frame's small
 * image. Banner setup happens only when online, and the lifecycle callbacks pause, resume and
 * destroy the shared ad views held in ADModuleManager.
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
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_tre_pre_all;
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

public class Movie_tre_pre_all_frame_activity extends AppCompatActivity {
    /**
     * Static, so these values are shared by every instance of this activity and are overwritten by
     * each launch's extras in initview; they are forwarded to the editor screen on a tap.
     */
    public static String catname,catid;
    /**
     * isOver becomes true once a page comes back empty and stops further scroll loads; isScroll
     * becomes true on the first scroll load and makes setAdapter refresh rather than rebuild.
     */
    public Boolean isOver = false, isScroll = false;
    /**
     * page is the next page number sent to the server. It starts at 1 and advances only after a
     * non-empty page is appended.
     */
    public int position, page = 1;
    public AppCompatButton button_empty;
    public TextView title, tv_empty;
    public LinearLayout ll_empty;
    public String method, quotesid;
    public StaggeredGridLayoutManager lLayout;
    public RecyclerView recyclerView;

    public Movie_Methods methods;
    public Movie_Adapter_tre_pre_all adapterImages;
    /**
     * arrayList is the list the grid shows and that taps index into; arrayListTemp receives the
     * same appended items and is also handed to the adapter.
     */
    public ArrayList<Movie_ItemImages> arrayList, arrayListTemp;

    public CircularProgressBar progressBar, pb_quote_by_cat1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_tre_pre_all__frame);
		    // Ad setup runs only when a connection exists, so offline launches skip the banner and
		    // the header ad layout entirely.
		    if (ADManageMethods.isOnline(Movie_tre_pre_all_frame_activity.this)) {
            ADModuleManager.Set_Sequence(Movie_tre_pre_all_frame_activity.this);
            // "100" is passed unchanged as the banner size string to whichever loader
            // BannerAd_Load selects.
            BannerAd_Load(Movie_tre_pre_all_frame_activity.this,"100");
			 RelativeLayout Rl_qureka = findViewById(R.id.rel_topque);
            ImageView imageView = findViewById(R.id.top_qureka);
            // The header layout rel_topque is shown only when the stored flag equals 1; any other
            // value hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                Rl_qureka.setVisibility(View.VISIBLE);
            } else {
                Rl_qureka.setVisibility(View.GONE);
            }

          }
        // initview assigns methods again, so this first instance is replaced straight away.
        methods = new Movie_Methods(this);

        initview();

        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initview() {
        methods = new Movie_Methods(this);

        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();
        title = (TextView) findViewById(R.id.title);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = findViewById(R.id.tv_empty);
        button_empty = findViewById(R.id.btn_empty_try);
        // Retry reloads the current page, which still has the same number as the failed attempt
        // because page advances only on success.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuotesByCat(method);
            }
        });
        progressBar = findViewById(R.id.pb_quote_by_cat);
        pb_quote_by_cat1 = findViewById(R.id.pb_quote_by_cat1);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // getExtras() is used without a check, so this activity expects to be started with the
        // catname, method and catt extras.
        catname=getIntent().getExtras().getString("catname");

        method = getIntent().getExtras().getString("method");
        catid =   getIntent().getExtras().getString("catt");
        title.setText(catname);

        Log.e("#method", method);
        Log.e("#catid", catid);
        // The first request starts before the layout manager is attached. Its result arrives
        // through onEnd, which then builds the adapter.
        loadQuotesByCat(method);
        lLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        // The page number supplied by the listener is only logged. Requests use this activity's
        // own page field, which advances only when a page arrives with items.
        recyclerView.addOnScrollListener(new Movie_EndlessRecyclerViewScrollListener1(lLayout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("#load_scroll", page + "-" + totalItemsCount);
                // Once an empty page has set isOver, scrolling to the end starts no more requests.
                if (!isOver) {
                    // After a 500 ms delay, the small progress bar is shown and isScroll is set,
                    // so the response refreshes the existing adapter instead of replacing it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pb_quote_by_cat1.setVisibility(View.VISIBLE);
                            isScroll = true;
                            loadQuotesByCat(method);
                        }
                    }, 500);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_tre_pre_all_frame_activity.this, recyclerView, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                // The view report is sent first and runs on its own; opening the editor does not
                // wait for it.
                loadViewed(position,"get_image_photo_frame_View");	
				 // A null ad flag is treated like any value other than "on": a counted
				 // interstitial, then straight to the editor.
				 if (arrayList.get(position).getAd_on_off() != null) {
                    if (arrayList.get(position).getAd_on_off().equals("on")) {
                        // imageUrl is passed along, but the dialog loads the big image again from
                        // arrayList by position.
                        String imageUrl = arrayList.get(position).getImageBig();
                        VideoAD_Dialog(Movie_tre_pre_all_frame_activity.this,position,imageUrl);
                    } else {
                        ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_tre_pre_all_frame_activity.this, new ADModuleManager.AdListener() {
                            @Override
                            public void onAdDismissed() {

                                Intent intent = new Intent(Movie_tre_pre_all_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                                // The editor receives the small image as "frame", along with the
                                // category, the method and quotesid. Nothing in this file assigns
                                // quotesid, so it is sent with whatever value it holds.
                                intent.putExtra("frame", arrayList.get(position).getImageSmall());
                                intent.putExtra("catid", catid);
                                intent.putExtra("method", method);
                                intent.putExtra("quotesid", quotesid);
                                intent.putExtra("catname",catname);
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_tre_pre_all_frame_activity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent intent = new Intent(Movie_tre_pre_all_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                            intent.putExtra("frame", arrayList.get(position).getImageSmall());
                            intent.putExtra("method" , method);
                            intent.putExtra("catid", catid);
                            intent.putExtra("quotesid", quotesid);
                            intent.putExtra("catname", catname);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));
    }

    /**
     * The method parameter hides the field of the same name. Callers pass the API method name for
     * a view report, here "get_image_photo_frame_View".
     */
    public final void loadViewed(final int pos, String method) {
        try {
            // Guards run in order: a non-empty list, an item id and a connection. If any of them
            // fails, nothing is sent.
            if (arrayList.size() != 0) {
                if (arrayList.get(pos).getId() != null) {
                    Log.e("#view_frm", arrayList.get(pos).getId());
                    if (methods.isConnectingToInternet()) {
                        // The request carries page 0, the item id in the third argument and the
                        // current user's id. The other text arguments are left empty.
                        RequestBody requestBody = methods.getAPIRequest(method, 0, arrayList.get(pos).getId(), "", "", "", "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);

                        Movie_LoadImages loadImages = new Movie_LoadImages(new Movie_ImagesListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemImages> arrayListTemp, int totalSize) {
                                // The views counter is raised only on success with a verify status
                                // other than -1 or -2.
                                if (success.equals("1")) {
                                    Log.e("#view_success", success);
                                    if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                        // views is held as a decimal string, so it is parsed,
                                        // incremented and written back; for example "41" becomes
                                        // "42". Only the list item changes here, and the adapter
                                        // is not notified.
                                        arrayList.get(pos).setViews(String.valueOf(Integer.parseInt(arrayList.get(pos).getViews()) + 1));
                                    } else {
                                        // A status of -2 shows the invalid-user dialog. A status
                                        // of -1 shows the unauthorised-access verify dialog with
                                        // the server message.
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
            }
        } catch (Exception e) {
            Log.e("#view_exppp", e.getMessage());
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // finish() follows the default back handling, so this screen closes in every case.
        super.onBackPressed();
        finish();
    }

    /**
     * The method parameter hides the field. Every caller passes the field itself, so the category
     * request always uses the API method from the intent.
     */
    public final void loadQuotesByCat(String method) {
        if (methods.isConnectingToInternet()) {
            Log.e("#load", method + "-" + catid);
            // The request sends the current page and the category id in the sixth argument, with
            // the user's id near the end.
            RequestBody requestBody = methods.getAPIRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);

            Movie_LoadImages loadquotesbycat = new Movie_LoadImages(new Movie_ImagesListener() {
                @Override
                public void onStart() {
                    // The full-screen loading state is shown only before anything is listed; later
                    // page loads leave the grid visible.
                    if (arrayList.size() == 0) {
                        arrayList.clear();
                        recyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        pb_quote_by_cat1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemImages> arrayList, int totalSize) {
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                            if (arrayList.size() == 0) {
                                // An empty page ends paging. For example, with 20 items already
                                // listed from page 1 and an empty page 2, setEmpty keeps the grid
                                // because the list is not empty.
                                isOver = true;
                                setEmpty(true, getString(R.string.err_no_quotes_found));
                            } else {
                                // Each received item goes into both lists, so an adapter built
                                // earlier from these same list objects sees the new rows after
                                // notifyDataSetChanged.
                                arrayListTemp.addAll(arrayList);
                                for (int i = 0; i < arrayList.size(); i++) {
                                    Movie_tre_pre_all_frame_activity.this.arrayList.add(arrayList.get(i));
                                }
                                Log.e("#walllll", "" + Movie_tre_pre_all_frame_activity.this.arrayList.size());
                                // page advances only here. After page 1 returns items it becomes
                                // 2, and the next scroll asks for page 2.
                                page++;
                                setAdapter();
                            }
                        } else {
                            if (verifyStatus.equals("-2")) {
                                // A status of -2 means an invalid user; a status of -1 shows the
                                // verify dialog titled with the unauthorised-access string.
                                methods.getInvalidUserDialog(message);
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        }
                    } else {
                        // Passing true keeps the grid when earlier pages are listed.
                        setEmpty(true, getString(R.string.err_server));
                    }
                    // Both spinners are hidden after every response, whether it succeeded or
                    // failed.
                    progressBar.setVisibility(View.GONE);
                    pb_quote_by_cat1.setVisibility(View.GONE);
                }
            }, requestBody);
            loadquotesbycat.execute();
        } else {
            // Offline, the message appears only when nothing is listed yet, because setEmpty keeps
            // a non-empty grid.
            setEmpty(true, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
            pb_quote_by_cat1.setVisibility(View.GONE);
        }
    }

    public final void setAdapter() {
        // The first load builds the adapter over the shared lists. Once a scroll load has set
        // isScroll it stays true, and later loads only notify the existing adapter.
        if (!isScroll) {
            Log.e("#walllll111212", "" + arrayList.size());
            adapterImages = new Movie_Adapter_tre_pre_all(Movie_tre_pre_all_frame_activity.this, false, arrayList, arrayListTemp);
            recyclerView.setAdapter(adapterImages);
        } else {
            if (adapterImages != null)
                adapterImages.notifyDataSetChanged();
        }
        // It is only called after items were added, so the list is non-empty and this call shows
        // the grid and hides the empty message.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }
    /**
     * A cancelable dialog that previews the frame. Tapping the card plays a rewarded video and
     * then opens the editor, and the cancel icon only closes the dialog.
     */
    public final void VideoAD_Dialog(final Activity activity,final int position, String imageUrl) {
                 final Dialog dialog = new Dialog(activity);
        // No title and a transparent background, so only the layout's card shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_videoshow);
        ImageView adimshow = (ImageView) dialog.findViewById(R.id.adimshow);
        CardView cardView = (CardView) dialog.findViewById(R.id.showim);
        ImageView cancel_dialog = (ImageView) dialog.findViewById(R.id.cancle_dialog);
        // The big image is loaded with a landscape loader placeholder shown until it arrives.
        Glide.with(activity).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.movie_loader_landscap_frame).into(adimshow);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only while the host activity is still alive, but the
                // rewarded ad is requested either way.
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                // The editor opens only from the ad's dismissed callback, with the same extras as
                // the interstitial path.
                ADModuleManager.RewardedVideoAdShow_Intent(Movie_tre_pre_all_frame_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_tre_pre_all_frame_activity.this, Movie_India_PFG_PhotoEdit_Activity.class);
                        intent.putExtra("frame", arrayList.get(position).getImageSmall());
                        intent.putExtra("catid", catid);
                        intent.putExtra("method", method);
                        intent.putExtra("quotesid", quotesid);
                        intent.putExtra("catname", catname);
                        startActivity(intent);
                    }
                });


            }
        });
                 cancel_dialog.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         dialog.dismiss();
                     }
                 });

        dialog.show();


    }	
	 /**
	  * The grid is shown only when dataFound is true and at least one item exists. Otherwise the
	  * message replaces the grid.
	  */
	 public final void setEmpty(Boolean dataFound, String msg) {
        // For example, after a failed first load, dataFound is true but the list is empty, so the
        // message is shown.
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
     * Static, and it works through the activity it is given, which must contain a view with id
     * rlay_ad. It uses the stored ad switch and ADModuleManager.platformnext_banner to pick one
     * banner loader.
     */
    public static void BannerAd_Load(final Activity activity, String bannerSize) {

        try {
            // When the stored flag is not 1, the ad container is hidden and no loader runs.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both banner counters in ADModuleManager are reset before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    // The platform code is compared as a string: "1", "2" and "3" call the
                    // matching loader, and "4" sets Iscustom_banner before BannerAd_Show. Other
                    // values load nothing, but the background is still set.
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                              ADModuleManager.LoadFB_Banner(activity, bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), bannerSize);
                    }else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, bannerSize);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                // The container background is set from the stored colour string. Color.parseColor
                // throws IllegalArgumentException on an unparseable string, and the catch below
                // logs it.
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
        // The banner views are static fields in ADModuleManager, so whichever banner was created
        // last is paused here, before the superclass call.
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
        // Resumes the same shared banner views paused in onPause.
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
        // Destroys the shared banner and native ad objects when this activity ends. The fields
        // themselves are not cleared, so they keep referring to the destroyed objects.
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
