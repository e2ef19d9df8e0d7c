/*
 * loadCategories first checks the connection, then runs Movie_LoadCatTxt with a
 * get_text_quotes_cat request for this tab's language key. onStart shows the spinner and clears
 * the list. onEnd then either shows a verification or invalid-user dialog, or fills the list and
 * lets setEmpty switch between the two-column grid and the message text. A tap on a row goes
 * through the counted interstitial and, once that is dismissed, starts the quotes screen for the
 * category with request 111. The Activity given to the constructor serves as context for every
 * call and is the one finished when a quote comes back.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_quotes_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_Category_TEXT;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadCatTxt;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_SubCategoryListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

/**
 * One language tab of the quote screen: the text categories of that language; a tap opens the
 * category's quotes, and a quote handed back (RESULT_OK) closes the tab screen with RESULT_OK.
 */
public class Movie_Page1 extends Fragment {

    /**
     * The key is sent as the request's cat_id field, since it is the sixth argument of
     * getAPIRequest.
     */
    public String key;
    /**
     * This is used instead of getActivity() for contexts, the adapter, and the final setResult and
     * finish.
     */
    public Activity activity;
    public Movie_Methods methods;
    /**
     * Only onEnd fills this list. setEmpty gives it to the adapter, and taps index it by adapter
     * position.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_text_cat = new ArrayList<>();
    public RecyclerView recyclerView_category;
    public ProgressBar progressBar;
    public TextView tv_empty;

    public Movie_Page1(String key, Activity activity) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_page1, container, false);
        recyclerView_category = view.findViewById(R.id.rv_category);
        progressBar = view.findViewById(R.id.pb_cat);
        tv_empty = view.findViewById(R.id.tv_empty);
        methods = new Movie_Methods(activity);
        recyclerView_category.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView_category.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(activity, recyclerView_category, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The quotes screen opens only from onAdDismissed, so a tap leads nowhere unless
                // ADModuleManager calls it.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, Movie_quotes_activity.class);
                        // The position is looked up when the ad closes, in the list as it stands
                        // then, not as it was at the tap.
                        intent.putExtra("catid", arrayList_text_cat.get(position).getId());
                        intent.putExtra("catname", arrayList_text_cat.get(position).getName());
                        intent.putExtra("quote", Movie_AppConstants.quoteMode);
                        // The fragment's own startActivityForResult sends the answer back to this
                        // fragment's onActivityResult with code 111.
                        startActivityForResult(intent, 111);
                    }
                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        loadCategories();
        return view;
    }

    public final void loadCategories() {
        // When offline, the connection message shows and no request is made; nothing here retries
        // later.
        if (!methods.isConnectingToInternet()) {
            setEmpty(false, getString(R.string.err_internet_not_conn));
            return;
        }
        new Movie_LoadCatTxt(new Movie_SubCategoryListener() {
            @Override
            public void onStart() {
                tv_empty.setVisibility(View.GONE);
                recyclerView_category.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Clearing at the start keeps a reload from appending to the old rows.
                arrayList_text_cat.clear();
            }

            @Override
            public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemSubCat> arrayListImageCat, ArrayList<Movie_ItemSubCat> arrayListTextCat) {
                // The request can end after the fragment is detached, and getString would then
                // throw IllegalStateException, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // "1" means the request and parse worked. verifyStatus then separates "-1"
                // (unauthorised), "-2" (invalid user) and a normal answer. After either dialog,
                // the grid and the message both stay hidden.
                if (success.equals("1")) {
                    if (verifyStatus.equals("-1")) {
                        methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                    } else if (verifyStatus.equals("-2")) {
                        methods.getInvalidUserDialog(message);
                    } else {
                        arrayList_text_cat.addAll(arrayListTextCat);
                        // The grid shows only when the text list came back non-empty; an empty
                        // answer shows the no-category message instead.
                        setEmpty(!arrayList_text_cat.isEmpty(), getString(R.string.err_no_cat_found));
                    }
                } else {
                    // "0" covers a failed request and unreadable JSON alike, and the user gets
                    // both the message and a toast.
                    setEmpty(false, getString(R.string.err_server));
                    methods.showToast(getString(R.string.err_server));
                }
            }
        }, methods.getAPIRequest("get_text_quotes_cat", 0, "", "", "", key, "", "", "", "", "", "", "", "", "", "", "", null)).execute();
    }

    public final void setEmpty(boolean dataFound, String msg) {
        if (dataFound) {
            tv_empty.setVisibility(View.GONE);
            recyclerView_category.setVisibility(View.VISIBLE);
            // A new adapter is built on every successful load rather than notifying an existing
            // one.
            recyclerView_category.setAdapter(new Movie_Adapter_Category_TEXT(activity, arrayList_text_cat));
        } else {
            tv_empty.setText(msg);
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView_category.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen quote is in Movie_AppConstants.selquote; the tab screen passes RESULT_OK on
        // to the decorator's request 111.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Only request 111 with RESULT_OK ends the host; a cancelled quotes screen leaves the
            // tabs open.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
