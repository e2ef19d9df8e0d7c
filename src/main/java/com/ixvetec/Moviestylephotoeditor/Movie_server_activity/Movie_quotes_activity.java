/*
 * Shows a server-fed, paged list of text quotes for one category in a vertical RecyclerView, with
 * a banner ad area. onCreate reads the "quote" mode extra and sets up ads when online, then
 * initview reads the catid and catname extras and calls loadQuotesByCat. That method's listener
 * appends each batch to arrayList and arrayListTemp, advances page, and calls setAdapter and
 * setEmpty to switch between the list and the message panel. Tapping a row sends a view-count
 * request through loadViewed, and once the interstitial's dismissal callback runs, it either opens
 * the quote viewer or returns the quote through Movie_AppConstants.selquote with RESULT_OK. The
 * lifecycle methods pause, resume and destroy the ad views that ADModuleManager holds statically.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_QuotesShowActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_AdapterTextQuotes;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadQuotes;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_QuotesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemQuotes;
import com.ixvetec.Moviestylephotoeditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class Movie_quotes_activity extends AppCompatActivity {

    public TextView title, tv_empty;
    /**
     * arrayList is what the adapter shows and what tap positions index into; arrayListTemp
     * receives the same batches and is passed to the adapter as its second list.
     */
    public ArrayList<Movie_ItemQuotes> arrayList, arrayListTemp;
    public Movie_AdapterTextQuotes adapterTextQuotes;
    public RecyclerView recyclerView;
    /**
     * Static, so every instance shares them; initview overwrites both from the launching intent
     * each time.
     */
    public static String catid, catname;
    public LinearLayout ll_empty;
    public AppCompatButton button_empty;
    public Movie_Methods methods;

    /**
     * isScroll makes setAdapter choose between building a new adapter and notifying the existing
     * one; isOver becomes true when a page comes back empty.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * Next page number sent to the server; it starts at 1 and goes up by one only after a
     * non-empty batch arrives.
     */
    public int page = 1;

    public CircularProgressBar progressBar;

    /**
     * Read once in onCreate and compared with "start" on every row tap.
     */
    public String quoteMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_quotes);
        quoteMode = getIntent().getStringExtra("quote");
        // Ad setup runs only with a connection; offline, the banner area and the rel_topque view
        // keep their layout defaults.
        if (ADManageMethods.isOnline(Movie_quotes_activity.this)) {
            ADModuleManager.Set_Sequence(Movie_quotes_activity.this);
         // bannerSize is passed through unchanged to whichever banner loader BannerAd_Load picks.
         BannerAd_Load(Movie_quotes_activity.this, "100");
            View view_qureka = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView iv_Ad = (ImageView) findViewById(R.id.top_qureka);
            // A header flag of 1 shows view_qureka; any other value hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                view_qureka.setVisibility(View.VISIBLE);
            } else {
                view_qureka.setVisibility(View.GONE);
            }
        }

        methods = new Movie_Methods(this);
        // initview builds its own Movie_Methods, reads the extras and starts the first page
        // request.
        initview();
        // The back button goes through onBackPressed, so it follows the same path as the system
        // back key.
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
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        button_empty = (AppCompatButton) findViewById(R.id.btn_empty_try);
        // Retry repeats the category request with the current page value, so a failed page is
        // asked for again rather than skipped.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuotesByCat("get_text_quotes_cat_id");
            }
        });
        progressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        // getExtras() must be non-null here; catid then goes into every page request.
        catid = getIntent().getExtras().getString("catid");
        catname = getIntent().getExtras().getString("catname");

        title.setText(catname);

        loadQuotesByCat("get_text_quotes_cat_id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Taps are handled in onClick; long presses do nothing.
        recyclerView.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener
                (Movie_quotes_activity.this, recyclerView, new Movie_India_PFG_RecyclerTouchListener
                .ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The view-count request goes out before the ad step and does not depend on how
                // the ad flow ends.
                loadViewed(position, "get_text_quotes_id_view");
                // Navigation happens only inside onAdDismissed, so the row's action waits for the
                // interstitial flow to report dismissal.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_quotes_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        // "start" opens the quote viewer; otherwise the quote is returned to the caller
                        if (quoteMode.equals("start")) {
                            Intent intent = new Intent(Movie_quotes_activity.this, Movie_India_PFG_QuotesShowActivity.class);
                            intent.putExtra("text", arrayList.get(position).getQuote());
                            startActivity(intent);
                        } else {
                            // The quote goes through the static selquote field; returnIntent
                            // carries no extras, so the caller must read selquote after RESULT_OK.
                            Movie_AppConstants.selquote = arrayList.get(position).getQuote();
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                });

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Sends a view request for the quote at pos only when the list is non-empty, that quote's id
     * is non-null and there is a connection. On an accepted reply it raises the local count by
     * parsing the views string, so "41" becomes "42". Exceptions thrown while building or starting
     * the request are caught and logged.
     */
    public final void loadViewed(final int pos, String method_name) {
        try {
            if (arrayList.size() != 0) {
                if (arrayList.get(pos).getId() != null) {
                    Log.e("#view_frm", arrayList.get(pos).getId());
                    if (methods.isConnectingToInternet()) {
                        Movie_QuotesListener quotesListener = new Movie_QuotesListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemQuotes> arrayListQuotes, int totalSize) {
                                if (success.equals("1")) {
                                    Log.e("#view_success", success);
                                    // -2 opens the invalid-user dialog and -1 the verify dialog;
                                    // any other status counts as accepted.
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {

                                        if (verifyStatus.equals("-2")) {
                                            methods.getInvalidUserDialog(message);
                                        } else {
                                            methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        String counter = String.valueOf(Integer.parseInt(arrayList.get(pos).getViews()) + 1);
                                        arrayList.get(pos).setViews(counter);
                                    }
                                }
                            }
                        };

                        // Page 0, the quote id and the user id are filled in; every other slot is
                        // empty.
                        RequestBody requestBody = methods.getAPIRequest(method_name, 0, arrayList.get(pos).getId(), "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", Movie_AppConstants.itemUser.getId(), "", null);
                        Movie_LoadQuotes loadQuotesTask = new Movie_LoadQuotes(quotesListener, requestBody);
                        loadQuotesTask.execute();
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
        super.onBackPressed();
        finish();
    }

    /**
     * Requests the current page for catid. On an accepted, non-empty reply it appends the batch,
     * advances page and refreshes the adapter. Failures and empty replies go to setEmpty with a
     * message.
     */
    public final void loadQuotesByCat(String method_name) {
        if (methods.isConnectingToInternet()) {
            Movie_QuotesListener quotesListener = new Movie_QuotesListener() {
                @Override
                public void onStart() {
                    // The spinner replaces the list only while nothing is loaded yet, so later
                    // pages leave the visible list in place.
                    if (arrayList.size() == 0) {
                        arrayList.clear();
                        recyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemQuotes> arrayListQuotes, int totalSize) {
                    if (success.equals("1")) {
                        if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                            if (verifyStatus.equals("-2")) {
                                methods.getInvalidUserDialog(message);
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            // An empty batch after earlier pages still shows the list, because
                            // setEmpty(true, …) sees arrayList.size() > 0. On the first page it
                            // shows the no-quotes message.
                            if (arrayListQuotes.size() == 0) {
                                isOver = true;
                                setEmpty(isOver, getString(R.string.err_no_quotes_found));
                            } else {
                                arrayListTemp.addAll(arrayListQuotes);
                                arrayList.addAll(arrayListQuotes);
                                // For example, after page 1 arrives, page becomes 2, so the next
                                // call asks for the following page.
                                page++;
                                setAdapter();
                            }
                        }
                    } else {
                        // dataFound is false here, so the message panel hides the list even when
                        // items were already loaded.
                        setEmpty(false, getString(R.string.err_server));
                    }
                    // The spinner is hidden after every reply, whatever its status.
                    progressBar.setVisibility(View.GONE);
                }
            };
            // page and catid choose the batch; the user id goes in the same slot as in loadViewed.
            RequestBody requestBody = methods.getAPIRequest(method_name, page,
                    "", "", "", catid,
                    "", "", "", "",
                    "", "", "", "",
                    "", Movie_AppConstants.itemUser.getId(), "", null);
            Movie_LoadQuotes loadQuotesTask = new Movie_LoadQuotes(quotesListener, requestBody);
            loadQuotesTask.execute();
        } else {
            // Without a connection, the message replaces the list and the spinner is cleared
            // without any request.
            setEmpty(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * When isScroll is false, a new adapter is built over the current lists; otherwise the
     * existing adapter is only notified. In both cases, setEmpty then shows the list, since a
     * batch has just been added.
     */
    public final void setAdapter() {
        if (!isScroll) {
            adapterTextQuotes = new Movie_AdapterTextQuotes(this, false, arrayList, arrayListTemp);
            recyclerView.setAdapter(adapterTextQuotes);
        } else {
            adapterTextQuotes.notifyDataSetChanged();
        }
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }



    /**
     * The list is shown only when dataFound is true and there is at least one item; otherwise the
     * message replaces it.
     */
    public final void setEmpty(Boolean dataFound, String message) {
        if (dataFound && arrayList.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setText(message);
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Static, so it works with any activity whose layout contains rlay_ad.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {
        try {
            // Only the value 1 enables ads; any other value hides rlay_ad entirely.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both banner counters are reset before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                // If no platform is set, no loader runs, but the background colour is still
                // applied below.
                if (ADModuleManager.platformnext_banner != null) {
                    // 1 = Facebook, 2 = AdMob, 3 = Ad Manager, 4 = custom banner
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
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string; the catch below logs it.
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
        // The banner views are static in ADModuleManager, so they are paused here along with the
        // activity.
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
        // The ad views resume before the activity's own onResume runs.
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
        // Every ad object that is non-null is destroyed before the activity finishes tearing down.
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
