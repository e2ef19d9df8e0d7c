/*
 * Shows a server-loaded list of sticker categories under a banner ad, and returns to the calling
 * screen once a sticker has been picked. onCreate sets up ads and then calls initview, which
 * creates the helper and lists before loadCategories fills them. The list arrayList_image_cat is
 * cleared and refilled by each load, then read by position in the click handlers. A tapped
 * category opens Movie_sticker_activity after an ad closes: a rewarded video from a preview dialog
 * when its ad flag is "on", otherwise a click-counted interstitial. All launches use request code
 * 122334, which onActivityResult checks against that screen's static string_sticker.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_Category_Sticker;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadSubCat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_SubCategoryListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;

public class Movie_sticker_cat extends AppCompatActivity {
    /**
     * Backs the adapter built in setEmpty, and is indexed by the adapter position in every click
     * path, so it must stay in step with what the RecyclerView shows.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_image_cat;
    /**
     * Message shown by setEmpty(false); onEnd sets it before each setEmpty call, so the empty view
     * shows the text for the latest outcome.
     */
    public String errr_msg;

    public LinearLayout ll_empty;
    public Movie_Methods methods;
    public ProgressBar progressBar;
    public RecyclerView recyclerView_category;
    public Movie_Adapter_Category_Sticker adapterCat;

    public TextView tv_empty;
    public AppCompatButton button_empty;
    public ArrayList<Movie_ItemSubCat> arrayList_text_cat;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_sticker_cat);
        // Ad setup runs only when online; offline, no banner is requested and rel_topque keeps
        // whatever visibility the layout gives it.
        if (ADManageMethods.isOnline(this)) {
            ADModuleManager.Set_Sequence(this);
            BannerAd_Load(this, "100");
            RelativeLayout rel_topque = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView top_qureka = (ImageView) findViewById(R.id.top_qureka);
            // The top header is shown only when the stored flag equals exactly 1; any other value
            // hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }
        // Only ArrayIndexOutOfBoundsException is caught here; any other exception from initview
        // propagates out of onCreate. The back button is wired after this block, so it still works
        // when that one exception is swallowed.
        try {
            initview();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Movie_sticker_cat.this.finish();
            }
        });
    }

    /**
     * Creates methods and both lists before calling loadCategories, because the request, onStart
     * and the click handlers all use them.
     */
    public final void initview() {
        this.progressBar = (ProgressBar) findViewById(R.id.pb_cat);
        this.ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        this.tv_empty = (TextView) findViewById(R.id.tv_empty);
        this.button_empty = (AppCompatButton) findViewById(R.id.btn_empty_try);
        // Retry repeats the same request as the first load; onStart clears the lists first, so a
        // retry never duplicates entries.
        this.button_empty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Movie_sticker_cat.this.loadCategories("get_sub_sticker_frame");
            }
        });
        this.recyclerView_category = (RecyclerView) findViewById(R.id.rv_category);

        this.methods = new Movie_Methods(this);
        this.arrayList_image_cat = new ArrayList<>();
        this.arrayList_text_cat = new ArrayList<>();
        loadCategories("get_sub_sticker_frame");
        // The listener is added after the load starts, but the load is asynchronous, so items
        // exist only after onEnd has filled the list and set the adapter.
        Movie_India_PFG_RecyclerTouchListener touchListener = new Movie_India_PFG_RecyclerTouchListener(this, this.recyclerView_category, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            public void onClick(View view, final int position) {
                // A null ad flag and any value other than "on" both end in the same interstitial
                // path below.
                if (Movie_sticker_cat.this.arrayList_image_cat.get(position).getAd_on_off() != null) {
                    // Categories marked "on" are unlocked through a rewarded video
                    if (Movie_sticker_cat.this.arrayList_image_cat.get(position).getAd_on_off().equals("on")) {
                        String url = Movie_sticker_cat.this.arrayList_image_cat.get(position).getImageBig();
                        Movie_sticker_cat.this.VideoAD_Dialog(Movie_sticker_cat.this, position, url);
                        return;
                    }
                    // Navigation happens only in onAdDismissed, so the sticker screen opens after
                    // the interstitial step reports dismissal.
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_sticker_cat.this, new ADModuleManager.AdListener() {
                        public void onAdDismissed() {
                            Intent intent = new Intent(Movie_sticker_cat.this.getApplicationContext(), Movie_sticker_activity.class);
                            intent.putExtra("catid", Movie_sticker_cat.this.arrayList_image_cat.get(position).getId());
                            intent.putExtra("catname", Movie_sticker_cat.this.arrayList_image_cat.get(position).getName());
                            // This is the request code that onActivityResult tests before closing
                            // this screen.
                            Movie_sticker_cat.this.startActivityForResult(intent, 122334);
                        }
                    });
                    return;
                }
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_sticker_cat.this, new ADModuleManager.AdListener() {
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_sticker_cat.this.getApplicationContext(), Movie_sticker_activity.class);
                        intent.putExtra("catid", Movie_sticker_cat.this.arrayList_image_cat.get(position).getId());
                        intent.putExtra("catname", Movie_sticker_cat.this.arrayList_image_cat.get(position).getName());
                        Movie_sticker_cat.this.startActivityForResult(intent, 122334);
                    }
                });
            }

            public void onLongClick(View view, int position) {
            }
        });
        this.recyclerView_category.addOnItemTouchListener(touchListener);
    }

    /**
     * Builds a preview dialog for the chosen category. Tapping the card closes the dialog and
     * starts a rewarded video; the sticker screen opens only in onAdDismissed. The cancel icon,
     * back press or an outside tap (cancelable is true) just close the dialog with no navigation.
     */
    public final void VideoAD_Dialog(final Activity mcontext, final int position, final String imageUrl) {
        final Dialog dialog = new Dialog(mcontext);
        // No title and a fully transparent background, so only the card layout is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.movie_dialog_videoshow1);
        final ImageView previewImage = (ImageView) dialog.findViewById(R.id.adimshow);
        final CardView previewCard = (CardView) dialog.findViewById(R.id.showim);
        final ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle_dialog);
        // The preview is loaded from the list entry at position, with a local placeholder until
        // Glide finishes.
        Glide.with(mcontext).load(arrayList_image_cat.get(position).getImageBig()).placeholder(R.drawable.movie_sticker_cat_loader).into(previewImage);
        previewCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismissing a dialog whose activity is finishing can fail, so the dismiss is
                // skipped in that case; the rewarded ad is still requested.
                if (mcontext != null && !mcontext.isFinishing()) {
                    dialog.dismiss();
                }
                ADModuleManager.RewardedVideoAdShow_Intent(Movie_sticker_cat.this, new ADModuleManager.AdListener() {
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_sticker_cat.this.getApplicationContext(), Movie_sticker_activity.class);
                        intent.putExtra("catid", Movie_sticker_cat.this.arrayList_image_cat.get(position).getId());
                        intent.putExtra("catname", Movie_sticker_cat.this.arrayList_image_cat.get(position).getName());
                        Movie_sticker_cat.this.startActivityForResult(intent, 122334);
                    }
                });
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs only when methods reports a connection. Otherwise nothing changes: no progress bar, no
     * empty view and no toast, so the screen stays as it was.
     */
    public final void loadCategories(final String method) {
        if (this.methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            // onStart hides both the empty view and the list and shows the progress bar, so only
            // the spinner is visible while the request runs.
            new Movie_LoadSubCat(new Movie_SubCategoryListener() {
                public void onStart() {
                    Movie_sticker_cat.this.ll_empty.setVisibility(View.GONE);
                    Movie_sticker_cat.this.recyclerView_category.setVisibility(View.GONE);
                    Movie_sticker_cat.this.progressBar.setVisibility(View.VISIBLE);
                    Movie_sticker_cat.this.arrayList_image_cat.clear();
                    Movie_sticker_cat.this.arrayList_text_cat.clear();
                }

                public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemSubCat> arrayListImageCategory, ArrayList<Movie_ItemSubCat> arrayListTextCategory) {
                    // Results that arrive after the activity has started finishing are ignored, so
                    // no views are touched on a closing screen.
                    if (!Movie_sticker_cat.this.isFinishing()) {
                        if (success.equals("1")) {
                            // A verify status of "-1" shows the unauthorized dialog instead of
                            // data. The lists stay empty and setEmpty is not called, so the list
                            // and empty view both stay hidden; only the progress bar is hidden
                            // below.
                            if (verifyStatus.equals("-1")) {
                                Movie_sticker_cat.this.methods.getVerifyDialog(Movie_sticker_cat.this.getString(R.string.error_unauth_access), message);
                            } else {
                                // The no-categories message is set before setEmpty, so an empty
                                // but successful result (size 0) shows it rather than a server
                                // error.
                                Movie_sticker_cat.this.errr_msg = Movie_sticker_cat.this.getString(R.string.err_no_cat_found);
                                Movie_sticker_cat.this.arrayList_image_cat.addAll(arrayListImageCategory);
                                Movie_sticker_cat.this.arrayList_text_cat.addAll(arrayListTextCategory);
                                Movie_sticker_cat.this.progressBar.setVisibility(View.INVISIBLE);
                                // Only the image list decides whether data was found; for example,
                                // zero image categories with some text categories still shows the
                                // empty view.
                                Movie_sticker_cat.this.setEmpty(Movie_sticker_cat.this.arrayList_image_cat.size() > 0);
                            }
                        } else {
                            // Any success value other than "1" is treated as a server failure: the
                            // empty view shows the error and a toast repeats it.
                            Movie_sticker_cat.this.errr_msg = Movie_sticker_cat.this.getString(R.string.err_server);
                            Movie_sticker_cat.this.setEmpty(false);
                            Movie_sticker_cat.this.methods.showToast(Movie_sticker_cat.this.getString(R.string.err_server));
                        }
                        // Runs on every path, overriding the INVISIBLE set above, so the bar ends
                        // as GONE whatever the outcome.
                        Movie_sticker_cat.this.progressBar.setVisibility(View.GONE);
                    }
                }
            }, this.methods.getAPIRequest(method, 0, "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }

    /**
     * true builds a new adapter and layout manager over arrayList_image_cat on each call; false
     * shows errr_msg in the empty view and hides the list.
     */
    public final void setEmpty(Boolean dataFound) {
        if (dataFound) {
            this.ll_empty.setVisibility(View.GONE);
            this.recyclerView_category.setVisibility(View.VISIBLE);
            this.adapterCat = new Movie_Adapter_Category_Sticker(this, this.arrayList_image_cat);
            // One span gives a single-column vertical list.
            this.recyclerView_category.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            this.recyclerView_category.setAdapter(this.adapterCat);
            return;
        }
        this.tv_empty.setText(this.errr_msg);
        this.ll_empty.setVisibility(View.VISIBLE);
        this.recyclerView_category.setVisibility(View.GONE);
    }

    // Once a sticker has been picked in the sticker screen, pass the result back and close
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 122334 is shared by all three launch paths into Movie_sticker_activity.
        // This screen closes only when that screen has left a non-null static string_sticker;
        // backing out without a pick keeps the category list open. The empty Intent carries no
        // data, so the caller reads the choice from the same static field.
        if (requestCode == 122334 && Movie_sticker_activity.string_sticker != null) {
            // The result Intent is empty; see the comment above for where the caller reads the
            // choice.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Static so other screens can reuse it; it needs the activity's layout to contain rlay_ad.
     * When ads are enabled (flag 1) it resets both banner counters and loads a banner from the
     * provider chosen by platformnext_banner ("1" to "4"). Any other value, or null, loads
     * nothing, but the ad area still gets the stored background color. When ads are disabled the
     * area is hidden.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {
        try {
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
                        // Sets the custom-banner flag before BannerAd_Show is called for provider
                        // "4".
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, bannerSize);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                return;
            }
            activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e("#1bancatch_ban", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * The banner views are static fields in ADModuleManager, so this screen pauses whichever views
     * are currently stored there, null-checking each one.
     */
    public void onPause() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.pause();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the same shared banner views paused in onPause, before the activity itself resumes.
     */
    public void onResume() {
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.resume();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.resume();
        }
        super.onResume();
    }

    /**
     * Destroys the shared banner views and the native ad held in ADModuleManager when this screen
     * goes away; the static fields themselves are not cleared here.
     */
    public void onDestroy() {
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
