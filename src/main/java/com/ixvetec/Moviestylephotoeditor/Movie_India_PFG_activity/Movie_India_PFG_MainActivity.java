/*
 * Acts as the app's home screen. Once per calendar day it checks Google Play for an immediate
 * in-app update, and it shows or hides promotional sections based on preference flags. It loads a
 * sideways-scrolling row of categories from a server request, and it wires buttons that each open
 * a frame, quote, draft or settings screen. Most buttons share one gate: when checkPermission
 * fails they call requestPermission, and on a few listed device brands they also open this app's
 * settings page; otherwise they pass through ADModuleManager's interstitial call and start the
 * next screen from onAdDismissed. Category data moves from loadCategories through the
 * Movie_LoadSubCat listener into arrayList_image_cat, then into setEmpty, which builds the
 * adapter, while the touch listener reads the same list by position. appUpdateManager and
 * installStateUpdatedListener are shared by checkUpdate, startUpdateFlow, onActivityResult, the
 * snackbar and onStop.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_Utils;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_cat_Quets_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_catframe_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_frame_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_tre_pre_all_frame_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_Adapter_Category_Editor;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadSubCat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_SubCategoryListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;
import com.ixvetec.Moviestylephotoeditor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Movie_India_PFG_MainActivity extends Activity {
    public static String[] permissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public static String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public Activity activity = this;
    public ImageView  JPE_Zone_bt_start, JPE_Zone_btnAlbum, JPE_Zone_Btn_Start, JPE_Zone_festival_btn;
    public LinearLayout  JPE_Zone_ll_share, JPE_Zone_ll_privacy, JPE_Zone_ll_rate, JPE_Zone_ll_about;
    public LinearLayoutManager JPE_Zone_layoutManager;

    public TextView see_all;
    public ImageView my_draft;
    /**
     * Set true by the first back press and cleared by a main-looper Handler 2000 ms later; a
     * second press inside that window reaches super.onBackPressed and leaves the activity.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public RecyclerView recyclerView_category;
    public Movie_Adapter_Category_Editor adapterCat;
    public ProgressBar progressBar;
    public LinearLayout ll_empty;
    public TextView tv_empty;
    public AppCompatButton button_empty;

    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Holds the text that setEmpty(false) puts into tv_empty. It is assigned in onEnd before
     * setEmpty is called, so the empty layout always gets the message for the current result.
     */
    public String errr_msg;
    public Movie_Methods methods;
    /**
     * Given to the adapter in setEmpty and indexed by the item touch listener. Both use the same
     * list, so a tapped position maps to the category drawn there. It is cleared in onStart and
     * refilled in onEnd of each load.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_image_cat;
    /**
     * Filled in onEnd from the loader's second list, in step with arrayList_image_cat, and cleared
     * with it in onStart.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_text_cat;

    public LinearLayout lay_game;
    public ImageView pl1;
    public ImageView pl2;

    /**
     * Binds the category-row views, creates methods and both lists, then starts the first load.
     * methods and the lists must exist before loadCategories runs, because it calls
     * methods.isConnectingToInternet and its onStart clears the lists. onCreate calls this right
     * after setContentView, since every lookup here needs the inflated layout.
     */
    public final void initview() {
        progressBar = (ProgressBar) findViewById(R.id.pb_cat);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        button_empty = (AppCompatButton) findViewById(R.id.btn_empty_try);
        // The retry button repeats the initial request with the same method name, so a failed load
        // can be run again without leaving the screen.
        button_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCategories("get_sub_photo_frame_relese");
            }
        });
        recyclerView_category = findViewById(R.id.rv_category);

        methods = new Movie_Methods(this);

        arrayList_image_cat = new ArrayList<>();
        arrayList_text_cat = new ArrayList<>();
        // The load runs asynchronously, so the touch listener added next is already attached
        // before any result arrives.
        loadCategories("get_sub_photo_frame_relese");
        // The position comes from the row; it is used against arrayList_image_cat, the same list
        // setEmpty hands to the adapter. Between the onStart clear and the refill that list is
        // empty, but onStart also sets the row to GONE, so it cannot be tapped then.
        recyclerView_category.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_MainActivity.this, recyclerView_category, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A category tap opens the frame screen directly, with no permission check and no
                // interstitial, unlike the buttons set up in onCreate. It sends the id and name of
                // the tapped item and a fixed quotesid of "2".
                Intent intent = new Intent(getApplicationContext(), Movie_frame_activity.class);
                intent.putExtra("quotesid", "2");
                intent.putExtra("catid", arrayList_image_cat.get(position).getId());
                intent.putExtra("catname", arrayList_image_cat.get(position).getName());

                startActivity(intent);

            }

            // Long presses are deliberately ignored; only single taps navigate.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_jan_26_activity_main);

        FirebaseAnalytics.getInstance(this);

        Calendar c = Calendar.getInstance();
        // The pattern gives a day-month-year string with an abbreviated month name, so two
        // launches on the same calendar day produce equal strings and a new day produces a
        // different one.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());

       SharedPreferences preferences = getSharedPreferences("Update", MODE_PRIVATE);
        // Before the first save the default "No name defined" is returned. It can never equal a
        // formatted date, so the very first launch always takes the update branch.
        String restoredText = preferences.getString("date", "No name defined");
        // Logs at ASSERT priority, using the stored date as the tag and today's date as the
        // message, so both values show up whatever the log filter level.
        Log.println(Log.ASSERT,restoredText,formattedDate);
        // Check for app updates at most once per day
        if (!restoredText.equals(formattedDate))
        {
            // Today's date is stored before the update check finishes. A check that fails or finds
            // nothing still counts as today's check, and the next one happens on a later day,
            // apart from the retry in onActivityResult. apply writes the value asynchronously.
            SharedPreferences preferences1 = getSharedPreferences("Update", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences1.edit();
            editor.putString("date", formattedDate);
            editor.apply();
            // appUpdateManager and installStateUpdatedListener are assigned inside this
            // once-a-day branch. On every other launch both stay null (until a failed update flow
            // returns, which creates the manager), which is why popupSnackBarForCompleteUpdate
            // tests appUpdateManager and removeInstallStateUpdateListener the listener for null
            // first.
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            // DOWNLOADED offers the Install snackbar, and INSTALLED unregisters this listener. Any
            // other status, such as downloading or pending, shows a long toast with the raw
            // numeric status.
            installStateUpdatedListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackBarForCompleteUpdate();

                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        removeInstallStateUpdateListener();
                    } else {
                        Toast.makeText(getApplicationContext(), "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show();
                    }
                }
            };

            // The listener is registered before checkUpdate, so install states reported by a flow
            // that checkUpdate starts are received.
            appUpdateManager.registerListener(installStateUpdatedListener);
            checkUpdate();

        }

        // Ad sequencing and the top banner are set up only when the device is online. When
        // offline, rel_topque keeps whatever visibility the layout gives it.
        if (ADManageMethods.isOnline(this)) {
            ADModuleManager.Set_Sequence(this);
            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);

            // Only a flag value of exactly 1 shows the banner; any other value, including 0, hides
            // it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }

        initview();

        my_draft = findViewById(R.id.my_draft);
        my_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drafts screen opens only from onAdDismissed, so navigation depends on the ad
                // module calling that back. This button performs no permission check.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_India_PFG_MyImageCreationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        lay_game = findViewById(R.id.lay_game);
        pl1=findViewById(R.id.pl1);
        pl2=findViewById(R.id.pl2);

        // The same exactly-1 rule as the header flag decides whether lay_game is visible; any
        // other value removes it with GONE.
        if (PREFPreference_Manager.StartScreen_Qureka_Ad() ==1) {
            lay_game.setVisibility(View.VISIBLE);
        } else {
            lay_game.setVisibility(View.GONE);
        }

        pl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both game tiles call straight into ADManageMethods, with no permission gate and
                // no interstitial.
                ADManageMethods.Call_GameMGL(Movie_India_PFG_MainActivity.this);

            }
        });
        pl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ADManageMethods.Call_Qurekaquiz(Movie_India_PFG_MainActivity.this);
            }
        });

        see_all = findViewById(R.id.see_all);
        see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, requestPermission shows the system dialog. On the
                // listed manufacturer and brands the app details settings page is also started at
                // once. If no activity handles that intent, ActivityNotFoundException falls back
                // to the general app list settings. The tap then ends, and the user must tap again
                // after granting.
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else if (checkPermission()) {
                    // With permission granted, the interstitial runs first and the festival
                    // listing opens after dismissal. It passes an empty catt and the same method
                    // name that loadCategories uses for the home row.
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {

                            Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_catframe_activity.class);
                            intent.putExtra("catt", "");
                            intent.putExtra("catname", "Upcoming Festival");
                            intent.putExtra("method", "get_sub_photo_frame_relese");
                            startActivity(intent);
                        }
                    });
                }

            }
        });

        // The returned value is discarded here; the startup permission request itself happens
        // later in checkAccess.
        checkPermission();

        JPE_Zone_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        JPE_Zone_bt_start = findViewById(R.id.ivstart);
        JPE_Zone_btnAlbum = findViewById(R.id.ivalbum);
        JPE_Zone_Btn_Start = findViewById(R.id.btn_start);
        JPE_Zone_festival_btn = findViewById(R.id.festival_btn);
        JPE_Zone_ll_about = findViewById(R.id.ll_about);
        JPE_Zone_ll_share = findViewById(R.id.ll_share);
        JPE_Zone_ll_privacy = findViewById(R.id.ll_privacy);
        JPE_Zone_ll_rate = findViewById(R.id.ll_rate);

        // Runs once at startup to ask for any missing permissions before the user taps anything.
        // The dialog is asynchronous, so the listeners below are still bound straight away.
        checkAccess();


        JPE_Zone_btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else if (checkPermission()) {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {

                            // The album button opens the all-frames listing with method
                            // get_all_image_photo_frame and an empty catt.
                            Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_tre_pre_all_frame_activity.class);
                            intent.putExtra("catname", "All Frames");
                            intent.putExtra("catt", "");
                            intent.putExtra("method", "get_all_image_photo_frame");
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        this.findViewById(R.id.btquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else if (checkPermission()) {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {

                            // The static quoteMode value is set just before launching, so the quotes
                            // screen reads "start" on entry.
                            Movie_AppConstants.quoteMode = "start";
                            Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_cat_Quets_activity.class);
                            startActivity(intent);
                        }
                    });
                }

            }
        });

        JPE_Zone_bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else if (checkPermission()) {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_frame_activity.class);
                            // The category id is read from preferences at dismissal time, and the
                            // title comes from a string resource, so both reflect the values
                            // current at that moment.
                            intent.putExtra("catid", PREFPreference_Manager.category_ID());
                            intent.putExtra("quotesid", "2");
                            intent.putExtra("catname", getString(R.string.titile));
                            startActivity(intent);
                        }
                    });
                }
            }

        });

        JPE_Zone_Btn_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These three static values on Movie_India_PFG_Utils are set before the permission
                // check. They therefore change even when the tap ends in a permission request
                // rather than navigation.
                Movie_India_PFG_Utils.frm_int = 102;
                Movie_India_PFG_Utils.pass_int = 101;
                Movie_India_PFG_Utils.down_int = 101;
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else {
                    // Here permission is checked again inside onAdDismissed. If it was revoked
                    // while the ad was showing, the tap ends without opening anything.
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            if (checkPermission()) {
                                Intent it = new Intent(Movie_India_PFG_MainActivity.this, Movie_catframe_activity.class);
                                it.putExtra("method", "get_sub_photo_frame");
                                // This tap and the festival and share taps all pass method
                                // get_sub_photo_frame; they differ only in the catt value ("1" or
                                // "2") and the title.
                                it.putExtra("catt", "1");
                                it.putExtra("catname", "All Category");
                                startActivity(it);
                            }
                        }
                    });
                }
            }
        });

        JPE_Zone_festival_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            // Each festival tap goes through Interstitial_Ad_Show_Count_Clicks
                            // twice. The second call starts only after the first reports
                            // dismissal, and the screen opens after the second dismissal.
                            ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                                @Override
                                public void onAdDismissed() {
                                    if (checkPermission()) {
                                        Intent it = new Intent(Movie_India_PFG_MainActivity.this, Movie_catframe_activity.class);
                                        it.putExtra("method", "get_sub_photo_frame");
                                        it.putExtra("catt", "2");
                                        it.putExtra("catname", "All Festival");
                                        startActivity(it);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // This row opens the same category listing as the start button, with catt "1" and title
        // "All category", behind the permission gate and two chained interstitial calls.
        JPE_Zone_ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                                @Override
                                public void onAdDismissed() {
                                    if (checkPermission()) {
                                        Intent it = new Intent(Movie_India_PFG_MainActivity.this, Movie_catframe_activity.class);
                                        it.putExtra("method", "get_sub_photo_frame");
                                        it.putExtra("catt", "1");
                                        it.putExtra("catname", "All category");
                                        startActivity(it);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // This row opens the frames listing with method image_quotes_popular_frame, using the same
        // gate and the same two chained interstitial calls as the festival button.
        JPE_Zone_ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                                @Override
                                public void onAdDismissed() {
                                    if (checkPermission()) {
                                        Intent it = new Intent(Movie_India_PFG_MainActivity.this, Movie_tre_pre_all_frame_activity.class);
                                        it.putExtra("catname", "Tranding Frame");
                                        it.putExtra("method", "image_quotes_popular_frame");
                                        it.putExtra("catt", "");
                                        startActivity(it);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // This row opens the frames listing with method get_image_photo_frame_on and title "All
        // Premium", gated in the same way.
        JPE_Zone_ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }

                } else {
                    ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                                @Override
                                public void onAdDismissed() {
                                    if (checkPermission()) {
                                        Intent it = new Intent(Movie_India_PFG_MainActivity.this, Movie_tre_pre_all_frame_activity.class);
                                        it.putExtra("catname", "All Premium");
                                        it.putExtra("method", "get_image_photo_frame_on");
                                        it.putExtra("catt", "");
                                        startActivity(it);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // Here the interstitial comes before any permission check. If permission is then missing,
        // the settings screen is not opened and no request is made, so the tap has no visible
        // effect.
        JPE_Zone_ll_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_MainActivity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        if (checkPermission()) {
                            Intent intent = new Intent(Movie_India_PFG_MainActivity.this, Movie_setting_activity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * When methods reports no connection, this returns without starting a request and without
     * touching any view. The progress bar, empty layout and row keep their current state.
     */
    public final void loadCategories(String method) {
        if (methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            Movie_LoadSubCat loadCat = new Movie_LoadSubCat(new Movie_SubCategoryListener() {
                @Override
                public void onStart() {
                    // onStart resets the section before the request: the empty layout and the row
                    // are hidden, the spinner is shown, and both lists are cleared, so results
                    // never pile up across retries.
                    ll_empty.setVisibility(View.GONE);
                    recyclerView_category.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    arrayList_image_cat.clear();
                    arrayList_text_cat.clear();
                }

                @Override
                public void onEnd(String success, String verifyStatus, String exceed_limit, ArrayList<Movie_ItemSubCat> arrayList_cat, ArrayList<Movie_ItemSubCat> arrayList_cat_text) {
                    // A success value of "1" with any verifyStatus other than "-1" fills the
                    // lists. "-1" opens the verification dialog with the exceed_limit text. Any
                    // other success value shows the server error in the empty layout plus a toast.
                    if (getApplicationContext() != null) {
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1")) {
                                // setEmpty(true) is called even when the server returns zero
                                // categories, so an empty result shows an empty row, not the
                                // message set here.
                                errr_msg = getString(R.string.err_no_cat_found);
                                arrayList_image_cat.addAll(arrayList_cat);
                                arrayList_text_cat.addAll(arrayList_cat_text);
                                progressBar.setVisibility(View.INVISIBLE);
                                setEmpty(true);
                            } else {
                                // In this branch setEmpty is not called, so both the row and the
                                // empty layout stay GONE, as onStart left them.
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), exceed_limit);
                            }
                        } else {
                            errr_msg = getString(R.string.err_server);
                            setEmpty(false);
                            methods.showToast(getString(R.string.err_server));
                        }

                        // Every branch ends with the spinner GONE, which overrides the INVISIBLE
                        // set in the success branch.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, methods.getAPIRequest(method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null));
            loadCat.execute();
        }
    }

    /**
     * true means "data is available": the list is then shown in a single-row horizontal staggered
     * grid. false shows errr_msg in the empty layout, so errr_msg must be set first.
     */
    public final void setEmpty(Boolean hasData) {
        // hasData is a boxed Boolean, so passing null would throw when it is unboxed; every call
        // shown passes true or false.
        if (hasData) {
            ll_empty.setVisibility(View.GONE);
            recyclerView_category.setVisibility(View.VISIBLE);
            // A new adapter is built on every successful load, wrapping arrayList_image_cat with
            // the "upcoming" mode string.
            adapterCat = new Movie_Adapter_Category_Editor(this, arrayList_image_cat,"upcoming");
            // A span count of 1 with horizontal orientation gives a single row that scrolls
            // sideways.
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, GridLayoutManager.HORIZONTAL);
            recyclerView_category.setLayoutManager(mLayoutManager);
            recyclerView_category.setAdapter(adapterCat);
            recyclerView_category.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setText(errr_msg);
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView_category.setVisibility(View.GONE);
        }
    }

    /**
     * The condition above LOLLIPOP means API 22 and later. Lower versions grant permissions at
     * install time, so nothing is requested there.
     */
    public final void checkAccess() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
    }

    /**
     * The requested set matches what checkPermission tests for the same API level, but for write
     * on API 30 to 32, which is never granted there. Changing one without the other would leave
     * the buttons asking for permission forever. Request code 1 has no result handler in this
     * class.
     */
    public final void requestPermission() {
        // From API 33 the request asks for media-image access and notification permission; below
        // 33 it asks for external storage write and read. Both use request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On API 33 and above, both READ_MEDIA_IMAGES and POST_NOTIFICATIONS must be granted. Below
     * 33, READ external storage must be granted, and below 30 WRITE as well (from 30 on it is
     * never granted to this app). If either one is denied, every gated button goes back to the
     * permission request.
     */
    public final boolean checkPermission() {
        // Both permissions in the chosen pair must be granted for true. For example, on API 33 a
        // granted READ_MEDIA_IMAGES with POST_NOTIFICATIONS denied returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }

        } else {
            // From API 30 the write result is fixed to granted, so only the read permission
            // decides the outcome on API 30 to 32.
            int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();

        // The Runnable is posted to the main looper and reopens the single-press state after 2000
        // ms. A press after that window simply shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * checkUpdate requires appUpdateManager to be non-null. Only the onCreate branch and
     * onActivityResult for code 123 call it, and both create the manager first when needed.
     */
    public final void checkUpdate() {

        // The query is asynchronous and only a success listener is attached, so if the query fails
        // nothing happens and no retry is scheduled here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // An immediate update starts only when an update is available and the immediate type
            // is allowed. If instead a download has already finished, the Install snackbar is
            // offered.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);

            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
        });
    }

    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // Request code 123 is the one onActivityResult checks for. If the flow cannot start,
            // the SendIntentException is only printed and the activity carries on.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 123);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // Retry the update check when the flow neither was cancelled nor succeeded
            if (resultCode != RESULT_CANCELED)
            {
                // A result that is neither OK nor CANCELED, such as a failed update flow, queries
                // the update info again. Because the retry calls checkUpdate directly, it is not
                // limited by the once-a-day date gate in onCreate; an activity recreated on the same
                // day skipped that gate, so the manager is created here.
                if (resultCode != RESULT_OK) {
                    if (appUpdateManager == null) {
                        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
                    }
                    checkUpdate();
                }
            }
        }
    }

    public final void popupSnackBarForCompleteUpdate() {

        // The snackbar stays until dismissed. Its Install action calls completeUpdate only when
        // appUpdateManager exists, so a tap after the manager was never created does nothing.
        Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE).setAction("Install", view -> {
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        }).setActionTextColor(getResources().getColor(R.color.black)).show();
    }

    /**
     * Calling this when no daily update check ran this session does nothing, because
     * installStateUpdatedListener is null in that case.
     */
    public final void removeInstallStateUpdateListener() {
        if (installStateUpdatedListener != null) {
            // appUpdateManager is non-null whenever the listener is non-null, because both are set
            // together in onCreate's daily branch.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
       // The listener is unregistered at every stop. Registration happens only in onCreate's daily
       // branch, so the activity stops receiving install states after its first stop.
       removeInstallStateUpdateListener();
    }
}
