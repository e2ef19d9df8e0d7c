/*
 * Acts as the Application: it loads a native library, sets up the Facebook and Google ad SDKs,
 * tracks the foreground activity and fetches ad configuration from a server whose base URL comes
 * from stringFromJNI. The fetch has two steps. GET_DATA_FROM_API_Check compares the server's
 * checkupdate value with the stored one and calls GET_DATA_FROM_API only on a mismatch; the full
 * fetch writes ad IDs, sequences, colors and counts into PREFPreference_Manager. Either path ends
 * in LoadAll_Advertise, which preloads ads and may open the main screen. App-open ads are held by
 * the nested AppOpenAdManager and shown from the process-level onStart. All shared state sits in
 * static fields touched from lifecycle and Retrofit callbacks, so onCreate must set context before
 * any static helper runs.
 */
package com.ixvetec.Moviestylephotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.AdModule_Client;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.AdModule_Interface;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.BetterActivityResult;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ModelCustomAd;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ToastFile;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is registered both as its own activity lifecycle callback and as a process
 * lifecycle observer in onCreate, so it receives per-activity events and whole-app foreground
 * events.
 */
public class MyAppControl extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    static {
        // Runs when the class is initialized, before any instance exists, so the native method
        // stringFromJNI is bound before onCreate or any fetch can call it.
        System.loadLibrary("Moviestylephotoeditor");
    }

    /**
     * Set in onCreate and read by every static method here for toasts, preferences, system
     * services and starting activities, so none of them may run before onCreate.
     */
    public static MyAppControl context;
    /**
     * The activity that ad loads, dialogs and the app-open ad are attached to. onActivityStarted
     * leaves it unchanged while an app-open ad is showing, and it stays null until the first
     * activity starts.
     */
    public static Activity currentActivity;
    /**
     * A single static count shared by every server-error dialog, so OK presses on dialogs raised
     * by different failures add to the same count.
     */
    public static int serverErrorOkCount;
    /**
     * Null until a configuration response is handled; onStart and showAdIfAvailable treat null as
     * configuration not loaded yet. Each handled response replaces it with a new manager, and
     * building one starts an ad load.
     */
    public static AppOpenAdManager appOpenAdManager;
    public AppOpenAd appOpenAd = null;
    /**
     * Tells the caller the app-open flow has finished, whether the ad was dismissed, failed to
     * show, or was not ready, so the caller can go on.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Retrofit service for the main configuration server, rebuilt each time BASE_URL is refreshed
     * from native code.
     */
    public static AdModule_Interface apiInterface;
    /**
     * Null until the first fetch; reassigned from stringFromJNI before each client build.
     */
    public static String BASE_URL = null;
    /**
     * Starts true so that the first GET_DATA or onStart call may send a check.
     */
    public static boolean Api_call = true;
    /**
     * Separate from the field of the same name in AppOpenAdManager; only the server-error dialog
     * reads this static one, and returns early when it is true.
     */
    public static boolean isLoadingAd = false;
    /**
     * Set to true by LoadAll_Advertise and by the second OK press on the server-error dialog;
     * nothing here sets it back to false.
     */
    public static boolean apiDataLoaded = false;
    /**
     * Built from the stored Customlink through getCustomlink, so Customlink has to be written
     * first, as both callers do just before building it.
     */
    public static AdModule_Interface customApiInterface;

    @Override
    public void onCreate() {
        super.onCreate();
        // A throw anywhere in this block skips the steps after it, then it is logged and
        // swallowed, so the app keeps starting without the remaining setup.
        try {
            Log.e("#00creeee","muappp");
            // Assigned first, since every static helper called below reads this field.
            context = this;
            PREFPreference_Manager.init();
            // A builder with nothing enabled installs a VM policy with no detections and no
            // penalties, replacing any earlier VM policy.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // Registered before any activity is created, so currentActivity is tracked from the
            // first launched activity on.
            registerActivityLifecycleCallbacks(this);

            // SDK setup has its own catch so that a failure here still lets the lifecycle observer
            // and the configuration fetch below run.
            try {
                AudienceNetworkAds.initialize(this);
                // The completion listener is empty, so nothing waits for initialization before ads
                // are requested.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Application Open Ad
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // Sends the check only when online; if the device is offline now, onStart retries when
            // the app reaches the foreground while appOpenAdManager is still null.
            GET_DATA();
        }catch (Exception e){
            Log.e("#0expp",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Does nothing offline or while a check is pending, because of both guards. Otherwise it
     * refreshes BASE_URL, rebuilds apiInterface and sends the version check.
     */
    public static void GET_DATA() {
        if (isConnectedToInternet() && Api_call) {
            BASE_URL = MyAppControl.stringFromJNI();
            Log.e("#BASE_URL", MyAppControl.stringFromJNI());
            apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
            GET_DATA_FROM_API_Check();
        }
        }

    /**
     * Returns the instance set in onCreate, or null before onCreate has run.
     */
    public static MyAppControl getContext() {
        return context;
    }

    /**
     * Sends the version check. The reply's checkupdate decides the path: a mismatch with the
     * stored value runs the full fetch, and a match reuses stored settings, rebuilds the app-open
     * manager and custom clients, and loads ads. Example: stored "5" and server "6" lead to
     * GET_DATA_FROM_API, which stores "6", so the next check takes the cached path.
     */
    public static void GET_DATA_FROM_API_Check() {
        try {
            // Api_call is cleared before the request is enqueued, so GET_DATA, onStart and the
            // slow-network retry do not start a second check while one is pending. It is set back
            // to true when the check is answered or fails, or if building or enqueuing it throws.
            Api_call = false;
            // The php file name and method name are sent as the two request arguments; the reply
            // is read as raw JSON text rather than a mapped type.
            Call<ResponseBody> call = apiInterface.postLoginApi("com_ixvetec_Moviestylephotoeditor.php", "Moviestylephotoeditor_photoeditor_check");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Reset before parsing, so a parse failure below still allows a later check to
                    // be sent.
                    Api_call = true;
                    JSONObject jsonObject;
                        try {
                        // For a non-2xx reply, Retrofit's body() is null, so string() throws and
                        // the outer catch shows the No Response messages.
                        JSONObject jsonOb = new JSONObject(response.body().string());
                         // getJSONObject throws when GetResponse1 is missing, which also ends in
                         // the outer catch, without loading ads.
                         jsonObject = jsonOb.getJSONObject("GetResponse1");
                        Log.e("#apicall_chrkk", String.valueOf(jsonObject));
                        Log.e("#apicall_chuuuu", String.valueOf(PREFPreference_Manager.getcheckupdate()));
                        // Objects.equals compares the server value with the stored one; any
                        // difference, including a first run with nothing stored yet that differs
                        // from the server, goes to the full fetch.
                        if (!Objects.equals(jsonObject.optString("checkupdate"), PREFPreference_Manager.getcheckupdate())) {
                            Log.e("#apicall_chuu111", String.valueOf(PREFPreference_Manager.getcheckupdate()));
                            BASE_URL = MyAppControl.stringFromJNI();
                            apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                            GET_DATA_FROM_API();
                        } else {
                            try {
                                Log.e("#11apicall_", String.valueOf(jsonObject));
                                // The app-open ID comes from the IDDetails file saved by an
                                // earlier full fetch, falling back to the stored AdmobAppOpen
                                // value when that file has no appopenid.
                                SharedPreferences prefs = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                                String appid = prefs.getString("appopenid", PREFPreference_Manager.getAdmobAppOpen());
                                appOpenAdManager = new AppOpenAdManager(context, appid);

                            // Customlink and Customphpfile are taken from this check reply rather
                            // than from storage, so the custom server can change without a full
                            // fetch.
                            PREFPreference_Manager.editor("Customlink", jsonObject.optString("Customlink"));
                            PREFPreference_Manager.editor("Customphpfile", jsonObject.optString("Customphpfile"));

                            // The link-list requests have their own catch, so a bad custom link
                            // does not stop the IsCustomAdShow branch below from being tried.
                            try{
                                customApiInterface = AdModule_Client.getCustomClient(PREFPreference_Manager.getCustomlink()).create(AdModule_Interface.class);
                                GET_CUSTOMDATA_Qureka();
                            } catch (Exception e) {
                                Log.e("#11exxx", e.getMessage());
                                e.printStackTrace();
                            }

                            // Integer.valueOf throws NumberFormatException on a missing or
                            // non-numeric IsCustomAdShow; the catch around it then skips the
                            // custom ad fetch, but LoadAll_Advertise below still runs.
                            if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1) {
                                customApiInterface = AdModule_Client.getCustomClient(PREFPreference_Manager.getCustomlink()).create(AdModule_Interface.class);
                            GET_CUSTOMDATA_FROM_API();
                            }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs on the cached path whether or not the app-open and custom steps
                            // above failed.
                            LoadAll_Advertise(context);
                        }
                    } catch (Exception e) {
                        // The error path only shows messages; it calls neither LoadAll_Advertise
                        // nor startMainActivity, so ads and the main screen wait for a later
                        // check.
                        try {
                            Log.e("#e1sd", e.getMessage());
                            ToastFile.MessageInfo(context,"GET_DATA_FROM_API_Check",e.getMessage());
                            Toast.makeText(context, "No Response..", Toast.LENGTH_LONG).show();
                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                        }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A network failure resets the flag and opens the server-error dialog, whose
                    // OK button goes to the full fetch rather than repeating this check.
                    Api_call = true;
                    dilogServerError();
                    Log.e("#catch_onFailure", call.toString());
                    ToastFile.MessageInfo(context,"onFailure",call.toString());
                }
            });
        } catch (Exception e) {
            Api_call = true;
            e.printStackTrace();
        }
    }

    /**
     * Full configuration fetch. Each group of settings is written in its own try block, so a bad
     * or missing field skips only that group. The method ends with LoadAll_Advertise, and unlike
     * the check it never changes Api_call.
     */
    public static void GET_DATA_FROM_API() {
        try {
            Call<ResponseBody> call = apiInterface.postLoginApi("com_ixvetec_Moviestylephotoeditor.php", "Moviestylephotoeditor_App");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // If parsing fails, only a toast is shown and jsonObject stays null. Each
                    // later group then throws on its first use of it and is caught, but the
                    // debuggable branch's fixed values and LoadAll_Advertise still run because
                    // they do not read it.
                    JSONObject jsonOb, jsonObject = null;
                    try {
                        jsonOb = new JSONObject(response.body().string());
                        jsonObject = jsonOb.getJSONObject("GetResponse");
                    }catch (Exception e){
                        Toast.makeText(context, "No Response 1..", Toast.LENGTH_LONG).show();
                    }
                    // FLAG_DEBUGGABLE is set for debuggable builds. In that case the branch below
                    // writes fixed IDs and sequences instead of the server's, while the settings
                    // after the if/else still come from the reply.
                    boolean isDebuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
                    if(isDebuggable) {
                        Log.e("#DEBUG", String.valueOf(jsonObject));
                        // Each ad format gets the same comma-separated sequence string, which
                        // ADModuleManager.Set_Sequence reads later through the stored preferences.
                        PREFPreference_Manager.editor("Native_sequence", "2,3,4");
                        PREFPreference_Manager.editor("Banner_sequence","2,3,4");
                        PREFPreference_Manager.editor("Interstitial_sequence","2,3,4");
                        PREFPreference_Manager.editor("Rewarded_sequence","2,3,4");

                        PREFPreference_Manager.editor("AdmobInterstitial","ca-app-pub-3940256099942544/1033173712");
                        PREFPreference_Manager.editor("AdmobInterstitial2","ca-app-pub-3940256099942544/1033173712");
                        PREFPreference_Manager.editor("AdmobNative","ca-app-pub-3940256099942544/2247696110");
                        PREFPreference_Manager.editor("AdmobNative2","ca-app-pub-3940256099942544/2247696110");
                        PREFPreference_Manager.editor("AdmobBanner","ca-app-pub-3940256099942544/6300978111");
                        PREFPreference_Manager.editor("AdmobBanner2","ca-app-pub-3940256099942544/6300978111");
                        PREFPreference_Manager.editor("AdmobRewardedVideo","ca-app-pub-3940256099942544/5224354917");
                        PREFPreference_Manager.editor("AdmobRewardedVideo2","ca-app-pub-3940256099942544/5224354917");
                        PREFPreference_Manager.editor("AdmobAppOpen","ca-app-pub-3940256099942544/3419835294");

                        try {
                        SharedPreferences prefs = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Only the app-open ID still comes from the server in this branch. It is
                        // saved to IDDetails for the cached check path, and the common block after
                        // the if/else writes it again and builds another manager.
                        editor.putString("appopenid", jsonObject.optString("AdmobAppOpen"));
                        editor.apply();
                        appOpenAdManager = new AppOpenAdManager(context, jsonObject.optString("AdmobAppOpen"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        PREFPreference_Manager.editor("AdmanagerInterstitial","ca-app-pub-3940256099942544/1033173712");
                        PREFPreference_Manager.editor("AdmanagerInterstitial2","ca-app-pub-3940256099942544/1033173712");
                        PREFPreference_Manager.editor("AdmanagerNative","ca-app-pub-3940256099942544/2247696110");
                        PREFPreference_Manager.editor("AdmanagerNative2","ca-app-pub-3940256099942544/2247696110");
                        PREFPreference_Manager.editor("AdmanagerBanner","ca-app-pub-3940256099942544/6300978111");
                        PREFPreference_Manager.editor("AdmanagerBanner2","ca-app-pub-3940256099942544/6300978111");
                        PREFPreference_Manager.editor("AdmanagerRewardedVideo","ca-app-pub-3940256099942544/5224354917");
                        PREFPreference_Manager.editor("AdmanagerRewardedVideo2","ca-app-pub-3940256099942544/5224354917");

                        PREFPreference_Manager.editor("fbBanner", "YOUR_PLACEMENT_ID");
                        PREFPreference_Manager.editor("fbInterstitial","YOUR_PLACEMENT_ID");
                        PREFPreference_Manager.editor("fbnative","YOUR_PLACEMENT_ID");
                        PREFPreference_Manager.editor("fbreward","YOUR_PLACEMENT_ID");

                    }else {

                        // Sequences are copied as given; optString turns an absent key into an
                        // empty string rather than throwing.
                        try{
                            PREFPreference_Manager.editor("Native_sequence", jsonObject.optString("Native_sequence"));
                            PREFPreference_Manager.editor("Banner_sequence", jsonObject.optString("Banner_sequence"));
                            PREFPreference_Manager.editor("Interstitial_sequence", jsonObject.optString("Interstitial_sequence"));
                            PREFPreference_Manager.editor("Rewarded_sequence", jsonObject.optString("Rewarded_sequence"));
                        } catch (Exception e) {
                            ToastFile.MessageInfo(context,"No Response 3.",e.getMessage());
                            e.printStackTrace();
                        }

                        try {
                            // Each network's IDs are overwritten only when its status flag is
                            // exactly "1"; any other value keeps the IDs stored by an earlier
                            // fetch.
                            if (jsonObject.optString("admob_AdStatus").equals("1")) {
                                PREFPreference_Manager.editor("AdmobInterstitial", jsonObject.optString("AdmobInterstitial"));
                                PREFPreference_Manager.editor("AdmobInterstitial2", jsonObject.optString("AdmobInterstitial2"));
                                PREFPreference_Manager.editor("AdmobNative", jsonObject.optString("AdmobNative"));
                                PREFPreference_Manager.editor("AdmobNative2", jsonObject.optString("AdmobNative2"));
                                Log.println(Log.ASSERT,"AdmobNative2",jsonObject.optString("AdmobNative2"));
                                PREFPreference_Manager.editor("AdmobBanner", jsonObject.optString("AdmobBanner"));
                                PREFPreference_Manager.editor("AdmobBanner2", jsonObject.optString("AdmobBanner2"));
                                PREFPreference_Manager.editor("AdmobRewardedVideo", jsonObject.optString("AdmobRewardedVideo"));
                                PREFPreference_Manager.editor("AdmobRewardedVideo2", jsonObject.optString("AdmobRewardedVideo2"));
                            }
                            if (jsonObject.optString("admanager_AdStatus").equals("1")) {
                                PREFPreference_Manager.editor("AdmanagerInterstitial", jsonObject.optString("AdmanagerInterstitial"));
                                PREFPreference_Manager.editor("AdmanagerInterstitial2", jsonObject.optString("AdmanagerInterstitial2"));
                                PREFPreference_Manager.editor("AdmanagerNative", jsonObject.optString("AdmanagerNative"));
                                PREFPreference_Manager.editor("AdmanagerNative2", jsonObject.optString("AdmanagerNative2"));
                                PREFPreference_Manager.editor("AdmanagerBanner", jsonObject.optString("AdmanagerBanner"));
                                PREFPreference_Manager.editor("AdmanagerBanner2", jsonObject.optString("AdmanagerBanner2"));
                                PREFPreference_Manager.editor("AdmanagerRewardedVideo", jsonObject.optString("AdmanagerRewardedVideo"));
                                PREFPreference_Manager.editor("AdmanagerRewardedVideo2", jsonObject.optString("AdmanagerRewardedVideo2"));
                            }
                            if (jsonObject.optString("fb_AdStatus").equals("1")) {
                                PREFPreference_Manager.editor("fbBanner", jsonObject.optString("fbBanner"));
                                PREFPreference_Manager.editor("fbInterstitial", jsonObject.optString("fbInterstitial"));
                                PREFPreference_Manager.editor("fbnative", jsonObject.optString("fbnative"));
                                PREFPreference_Manager.editor("fbreward", jsonObject.optString("fbreward"));
                            }
                        }catch (Exception e){
                            ToastFile.MessageInfo(context,"No Response 7.",e.getMessage());
                            Log.println(Log.ASSERT,"AdmobNative2ppppp",e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    try{
                        // Storing checkupdate makes the next GET_DATA_FROM_API_Check take the
                        // cached path unless the server value changes. It is stored even when the
                        // debuggable branch ignored the server IDs.
                        PREFPreference_Manager.editor("checkupdate", jsonObject.optString("checkupdate"));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 13.",e.getMessage());
                        e.printStackTrace();
                    }

                   try{
                       // A missing or non-numeric IsAdShow throws NumberFormatException before
                       // editor is called, so the stored value stays unchanged.
                       PREFPreference_Manager.editor("IsAdShow", Integer.valueOf(jsonObject.optString("IsAdShow")));
                    } catch (Exception e) {
                       ToastFile.MessageInfo(context,"No Response 2.",e.getMessage());
                       e.printStackTrace();
                   }

                    try{
                        // The same ID goes both to PREFPreference_Manager and to the IDDetails
                        // file; the cached path and AppOpenAdManager.loadAd read IDDetails first.
                        PREFPreference_Manager.editor("AdmobAppOpen",jsonObject.optString("AdmobAppOpen"));
                        try {
                            SharedPreferences prefs = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("appopenid", jsonObject.optString("AdmobAppOpen"));
                            editor.apply();
                            // The constructor calls loadAd at once, so building this manager also
                            // starts fetching an app-open ad.
                            appOpenAdManager = new AppOpenAdManager(context, jsonObject.optString("AdmobAppOpen"));
                        } catch (Exception e) {
                            Toast.makeText(context, "No Response 5_appopen...", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 5.",e.getMessage());
                        e.printStackTrace();
                    }

                    try{
                        PREFPreference_Manager.editor("NativeButtonColor",jsonObject.optString("NativeButtonColor"));
                        PREFPreference_Manager.editor("NativeButtonTextColor",jsonObject.optString("NativeButtonTextColor"));
                        PREFPreference_Manager.editor("NativeBGColor",jsonObject.optString("NativeBGColor"));
                        PREFPreference_Manager.editor("NativeBGTextColor",jsonObject.optString("NativeBGTextColor"));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 8.",e.getMessage());
                        e.printStackTrace();
                    }

                    try{
                        // The three counts are parsed in order, so a bad AdCount also leaves
                        // InterstitialLoader and InterstitialSecond unchanged.
                        PREFPreference_Manager.editor("AdCount", Integer.valueOf(jsonObject.optString("AdCount")));
                        PREFPreference_Manager.editor("InterstitialLoader", Integer.valueOf(jsonObject.optString("InterstitialLoader")));
                        PREFPreference_Manager.editor("InterstitialSecond", Integer.valueOf(jsonObject.optString("InterstitialSecond")));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 9.",e.getMessage());
                        e.printStackTrace();
                    }

                    try{
                        // IsCustomAdShow is parsed before Customlink and Customphpfile are stored,
                        // so a non-numeric value skips storing them and skips the custom ad fetch.
                        PREFPreference_Manager.editor("IsCustomAdShow", Integer.valueOf(jsonObject.optString("IsCustomAdShow")));
                        PREFPreference_Manager.editor("Customlink", jsonObject.optString("Customlink"));
                        PREFPreference_Manager.editor("Customphpfile", jsonObject.optString("Customphpfile"));
                        // customApiInterface is built only after Customlink is stored, since it
                        // reads the link back through getCustomlink. Unlike the cached path, this
                        // full fetch does not call GET_CUSTOMDATA_Qureka.
                        if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1) {
                            customApiInterface = AdModule_Client.getCustomClient(PREFPreference_Manager.getCustomlink()).create(AdModule_Interface.class);
                        GET_CUSTOMDATA_FROM_API();
                        }
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 10.",e.getMessage());
                        e.printStackTrace();
                    }

                    try{
                            PREFPreference_Manager.editor("EmailID", jsonObject.optString("EmailID"));
                            PREFPreference_Manager.editor("publication", jsonObject.optString("Publication"));
                            PREFPreference_Manager.editor("privacy",  jsonObject.optString("Privacy"));
                            PREFPreference_Manager.editor("Onesignal_ID", jsonObject.optString("Onesignal_ID"));
                            // OneSignal is initialized only in this full fetch, after Onesignal_ID
                            // is stored; the cached check path does not initialize it.
                            OneSignal.initWithContext(context);
                            OneSignal.setAppId(PREFPreference_Manager.getOnesignal_ID());
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 11.",e.getMessage());
                        e.printStackTrace();
                    }

                    try{
                        PREFPreference_Manager.editor("category_ID", jsonObject.optString("category_ID"));
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 12.",e.getMessage());
                        e.printStackTrace();
                    }


                    try{
                            // Runs even when parsing failed, because it does not read jsonObject.
                            LoadAll_Advertise(context);
                    } catch (Exception e) {
                        ToastFile.MessageInfo(context,"No Response 30.",e.getMessage());
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A failed full fetch opens the server-error dialog; its first OK press calls
                    // this method again.
                    dilogServerError();
                    Log.e("#catch_onFailure11", call.toString());
                    ToastFile.MessageInfo(context,"GET_DATA_FROM_API",call.toString());
                }
            });

        } catch (Exception e) {
            ToastFile.MessageInfo(context,"No Response 31.",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Implemented in the library loaded by the static block; every client build assigns its result
     * to BASE_URL first.
     */
    public native static String stringFromJNI();

    /**
     * Marks configuration as loaded, then preloads the sequence, interstitial and rewarded ads
     * against currentActivity, which may still be null before any activity starts. The main screen
     * opens only when ADManageMethods.check_net is true and check_gonext is false, and it also
     * opens if reading them throws. The context parameter is used only for the error message.
     */
    public static void LoadAll_Advertise(Context context) {

        Log.e("#00load",""+currentActivity);
        // Set before the loads, which sit outside the try, so an exception from a load goes to the
        // caller after the flag is already true and skips the main-screen check.
        apiDataLoaded = true;
        ADModuleManager.Set_Sequence(currentActivity);
        ADModuleManager.Interstitial_Ad_Load(currentActivity);
        ADModuleManager.RewardedVideoAd_Load(currentActivity);
        try {
            if(ADManageMethods.check_net && !ADManageMethods.check_gonext){
                startMainActivity();
            }
        }catch (Exception e){
            startMainActivity();
            ToastFile.MessageInfo(context,"LoadAll_Advertise",e.getMessage());
        }
    }
    public static void startMainActivity() {

        Intent mainIntent = new Intent(context, Movie_India_PFG_MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not from an activity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

    }


    //Application Open Start
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Called by ProcessLifecycleOwner when the app as a whole comes to the foreground, not for
        // each activity. With a manager it tries to show the app-open ad over currentActivity.
        // Without one it treats configuration as missing and starts a new check if online and no
        // check is pending.
        try {
        Log.e("#00start","00start");
        DefaultLifecycleObserver.super.onStart(owner);
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            }else{
                if (isConnectedToInternet() && Api_call){
                BASE_URL = MyAppControl.stringFromJNI();
                Log.e("#BASE_URL_recall", MyAppControl.stringFromJNI());
                apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                GET_DATA_FROM_API_Check();
            }
        }
    }catch (Exception e){
            Log.e("#00swe","wwww");
            ToastFile.MessageInfo(context,"onStart",e.getMessage());
        e.printStackTrace();
    }
}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("#00creeee1111","1111");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an app-open ad is showing, activities started during the show do not replace
        // currentActivity; otherwise each started activity becomes the current one.
        try {
        Log.e("#00start111","00start111");
            if (appOpenAdManager != null ) {
                if (!appOpenAdManager.isShowingAd) {
                    currentActivity = activity;
                }
            }else{
                currentActivity = activity;
            }
            try {
                // The cast fails for activities that are not ActivityResultCallers; the inner
                // catch keeps that from affecting anything else. Each successful registration
                // replaces the launcher with one tied to that activity.
                ADManageMethods.activityLauncher = BetterActivityResult.registerActivityForResult((ActivityResultCaller) activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }catch (Exception e){
            Log.e("#00cssss","ssss");
            ToastFile.MessageInfo(context,"onActivityStarted",e.getMessage());
        e.printStackTrace();
    }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
        Log.e("#00resuu",""+activity);
            // The start, resume and pause callbacks set currentActivity. Stop and destroy leave it,
            // as they can arrive after the next activity has resumed.
            currentActivity = activity;
            // Pairs with the unregister calls on pause and destroy, so the network receiver is
            // active only while an activity is in the foreground.
            ADManageMethods.NETWORK_RegisterNetworkReceiver(activity);
        }catch (Exception ep1){
            try {
                ToastFile.MessageInfo(context,"No Response 35.",ep1.getMessage());
                ep1.printStackTrace();
            }catch (Exception ep){
                ToastFile.MessageInfo(context,"onActivityResumed",ep.getMessage());
                Log.e("#00exx11", ep.getMessage());
                ep.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
        Log.e("#00pauu",""+activity);
            currentActivity = activity;
            // Unregistered on every pause so the receiver is not kept for an activity that has
            // left the foreground.
            ADManageMethods.NETWORK_unregisterNetworkReceiver(activity);
    }catch (Exception e){
        Log.e("#00exx22", e.getMessage());
            ToastFile.MessageInfo(context,"onActivityPaused",e.getMessage());
        e.printStackTrace();
    }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    Log.e("#00sopp","stop");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.e("#00desss","destr");
            try {
            Log.e("#00desss",""+activity);
                // Called again after the pause-time unregister; any exception from this second
                // call is caught and reported here.
                ADManageMethods.NETWORK_unregisterNetworkReceiver(activity);
        }catch (Exception e){
                ToastFile.MessageInfo(context,"onActivityDestroyed",e.getMessage());
                Log.e("#00exx44", e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Holds at most one loaded app-open ad and refuses to show while one is showing. Loads use the
     * ID saved in IDDetails, falling back to the constructor's ID, and an ad loaded four or more
     * hours ago counts as unavailable.
     */
    public static class AppOpenAdManager {
        /**
         * Fallback ID only; loadAd prefers the appopenid saved in IDDetails.
         */
        public String admobAppOpenID;
        public AppOpenAd appOpenAd = null;
        /**
         * Blocks overlapping loads; both load callbacks set it back to false.
         */
        public boolean isLoadingAd = false;
        /**
         * Also read by onActivityStarted, which keeps currentActivity unchanged while this is
         * true.
         */
        public boolean isShowingAd = false;
        /**
         * Milliseconds since the epoch when the held ad loaded; 0 before any load.
         */
        public long loadTime = 0;
        /**
         * Starts a load right away, so creating a new manager is how the fetch paths request a
         * fresh ad.
         */
        public AppOpenAdManager(MyAppControl applicationContext, String appID) {
            try {
            Log.e("#00cappcon", "addddd");
                admobAppOpenID = appID;
                loadAd(applicationContext);
            } catch (Exception e) {
                // Uses the outer static context for the message, not the constructor argument.
                ToastFile.MessageInfo(context,"No Response 36.",e.getMessage());
                e.printStackTrace();
            }
            }

        /**
         * Returns early while a load is pending or a fresh ad is held. The ID is read from
         * IDDetails on each call, so a later save there changes what the next load requests, even
         * on an existing manager.
         */
        public final void loadAd(Context context) {
        try {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE);
            String appid = prefs.getString("appopenid", admobAppOpenID);
            Log.e("#APpID",appid);
            // Set before AppOpenAd.load, so a second call made before either callback arrives
            // returns early.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, appid, request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    // Starts the four-hour freshness window that isAdAvailable checks.
                    loadTime = (new Date()).getTime();
                    Log.e("#00AppOpenAdManager", "onAdLoaded1." );
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    isLoadingAd = false;
                    Log.e("#00AppOpenAdManager", "onAdFailedToLoad2: " + loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            ToastFile.MessageInfo(context, "Appopen_loadAd", e.getMessage());
            e.printStackTrace();
        }
        }

        /**
         * Example: loaded at 10:00 and checked at 13:30 with numHours 4 gives 12,600,000 ms
         * against a limit of 14,400,000 ms, so the result is true. At 14:00 the difference equals
         * the limit, and the strict comparison gives false.
         */
        public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Needs both a held ad and a load within the last four hours. A stale ad stays referenced
         * but counts as unavailable, so loadAd does not return early and the next load replaces
         * it.
         */
        public final boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }


        /**
         * Records the activity as current and shows with a listener that does nothing; onStart
         * uses this form because it has nothing to continue afterwards.
         */
        public final void showAdIfAvailable(@NonNull final Activity activity) {
            Log.e("#00showwww","showwww");
            currentActivity = activity;
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        /**
         * Has three outcomes. If an ad is already showing, it returns without calling the
         * listener. If no fresh ad is held, it calls the listener at once and starts a load.
         * Otherwise it shows the ad, and the listener runs on dismissal or on a show failure.
         */
        public final void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            if(isShowingAd){
                Log.e("#00AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if(!isAdAvailable()){
                Log.e("#00AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            Log.e("#00AppOpenAdManager","Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad after dismissal means the next foreground entry finds
                    // nothing available and starts a load there; unlike the failure path, no
                    // reload starts here.
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.e("#00AppOpenAdManager", "onAdDismissedFullScreenContent." );
                    onShowAdCompleteListener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.e("#00AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onShowAdCompleteListener.onShowAdComplete();
                    // Reloads after clearing the failed ad, so loadAd's availability check does
                    // not return early.
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("#00AppOpenAdManager", "onAdShowedFullScreenContent." );
                }
            });
            // The flag is set before show() so that an onStart or activity start during the show
            // sees it. It is cleared when the ad is dismissed or fails to show.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
    //Application Open End

    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull final  OnShowAdCompleteListener onShowAdCompleteListener) {
        // Entry point for callers that need to wait. With a manager it delegates. Without one, a
        // stored non-empty AdmobBanner serves as the sign that configuration was fetched earlier,
        // so the listener runs at once; otherwise the slow-network dialog is shown and the
        // listener waits for its retry button.
        try {
            Log.e("#00shppppp", "ashowww");
            if (appOpenAdManager != null) {
                currentActivity = activity;
                appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
            } else {
                currentActivity = activity;
                if (!PREFPreference_Manager.getAdmobBanner().isEmpty()) {
                    Log.e("#re_data", PREFPreference_Manager.getAdmobBanner());
                    onShowAdCompleteListener.onShowAdComplete();
                }else {
                    SlowNET(onShowAdCompleteListener);
                }
            }
        }catch (Exception e){
            ToastFile.MessageInfo(context,"showAdIfAvailable",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shows the slow-internet dialog over currentActivity. The caller's listener runs only when
     * the retry button is pressed, so the caller waits until then.
     */
    public static void SlowNET(@NonNull final  OnShowAdCompleteListener onShowAdCompleteListener){
        ADManageMethods.alertDialog(currentActivity, R.layout.dialog_slow_internet, new ADManageMethods.DialogListener() {
            @Override
            public void onCreated(AlertDialog customAlert) {
                TextView rebtn = (TextView) customAlert.findViewById(R.id.rebtn);
                rebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlert.dismiss();
                        // The retry sends a new request only while no check is pending, because
                        // Api_call is false while a check is pending. The waiting caller then goes on.
                        if (Api_call){
                            BASE_URL = MyAppControl.stringFromJNI();
                            Log.e("#BASE_URL_recall", MyAppControl.stringFromJNI());
                            apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                            GET_DATA_FROM_API_Check();
                        }
                        onShowAdCompleteListener.onShowAdComplete();
                }
            });
        }});
    }

    /**
     * Returns true when any network reported by getAllNetworkInfo is CONNECTED. It does not test
     * whether the configuration server is reachable, and it needs context to be set.
     */
    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null){
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
            return false;
    }

    /**
     * Shared by every failure path here. Each call builds a dialog over currentActivity, and its
     * OK button retries through the full fetch rather than the check.
     */
    public static void dilogServerError() {
        Log.e("#00cssddddd","dsasasa");
        ADManageMethods.alertDialog(currentActivity, R.layout.dilog_loadfail, new ADManageMethods.DialogListener() {
            @Override
            public void onCreated(AlertDialog customAlert) {
                TextView btappOk = (TextView) customAlert.findViewById(R.id.btappOk);
                btappOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlert.dismiss();
                        // serverErrorOkCount counts presses of the OK button. Example: the 1st press calls
                        // GET_DATA_FROM_API again, and the 2nd resets the count to 0 and sets
                        // apiDataLoaded without any new request.
                        serverErrorOkCount++;
                        // The base URL and client are rebuilt on every press, including the second
                        // one, which sends no request.
                        BASE_URL = MyAppControl.stringFromJNI();
                        apiInterface = AdModule_Client.getClient().create(AdModule_Interface.class);
                        if (serverErrorOkCount == 2) {
                            Log.e("#inner", String.valueOf(serverErrorOkCount));
                            serverErrorOkCount = 0;
                            apiDataLoaded = true;
                            // Returns before the delayed post when the static isLoadingAd flag is
                            // true.
                            if (isLoadingAd) {
                                return;
                            }

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 5000);
                        }else {
                            // Goes straight to the full fetch, so this retry rewrites every stored
                            // setting even when the failure came from the check or from a
                            // custom-ad request.
                            GET_DATA_FROM_API();
                        }

                    }
                });
            }});
    }

    /**
     * Fetches the "Custom_List" entries from the custom php file and then loads the custom ads.
     * customApiInterface must be built before this is called.
     */
    public static void GET_CUSTOMDATA_FROM_API() {
        String method = "Custom_List";
        try {
            // The php file name is read from preferences, where both callers store Customphpfile
            // before calling.
            Call<ResponseBody> call = customApiInterface.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), method);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    JSONObject jsonObject;
                    try{
                        jsonObject = new JSONObject(response.body().string());
                        // getJSONArray throws JSONException on a missing CustomApps array before
                        // the list is cleared, so the previous entries stay in place.
                        JSONArray jsonArray =  jsonObject.getJSONArray("CustomApps");

                        // The list is cleared first, so each response fully replaces the previous
                        // entries. Missing fields become empty strings through optString.
                        ADManageMethods.listCustomAds.clear();
                        for(int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String logoUrl = jsonObject1.optString("logoUrl");
                            String btn_name = jsonObject1.optString("btn_name");
                            String link = jsonObject1.optString("link");
                            String title = jsonObject1.optString("title");
                            String description =jsonObject1.optString("description");
                            String bannerUrl =jsonObject1.optString("bannerUrl");
                            String browser =jsonObject1.optString("Qureka_browser");
                            ADManageMethods.listCustomAds.add(new ModelCustomAd(logoUrl,btn_name,link,title,description,bannerUrl,browser));

                            Log.println(Log.VERBOSE,"#logourl  "+ i,logoUrl);
                            Log.println(Log.VERBOSE,"#name  "+ i,btn_name);
                            Log.println(Log.VERBOSE,"#link  "+ i,link);
                            Log.println(Log.VERBOSE,"#title  "+ i,title);
                            Log.println(Log.VERBOSE,"#description  "+ i,description);
                            Log.println(Log.VERBOSE,"#bannerUrl  "+ i,bannerUrl);
                            Log.println(Log.VERBOSE,"#Qureka_browser  "+ i,browser);
                        }
                        // The custom ad loaders run only after the list is rebuilt; an empty array
                        // still calls them, with an empty list.
                        ADModuleManager.CustomInterstitialAd_Load(currentActivity);
                        ADModuleManager.CustomNativeAd_Load(currentActivity);
                        ADModuleManager.CustomSmallNativeAd_Load(currentActivity);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"No Response 40.",e.getMessage());
                        Log.println(Log.ERROR,"#catch_execption", "" +e);
                        // Parse and read failures here also open the server-error dialog, whose OK
                        // button retries the full configuration fetch.
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"No Response 41.",e.getMessage());
                        Log.println(Log.ERROR,"catchexecption1", "" +e);
                        dilogServerError();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    dilogServerError();
                    ToastFile.MessageInfo(context,"No Response fail.",call.toString());
                }
            });

        } catch (Exception e) {
            ToastFile.MessageInfo(context,"GET_CUSTOMDATA_FROM_API",e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * Fetches the "Custom_Qureka", "Custom_Pred" and "Custom_Quiz" link lists from the custom php
     * file. customApiInterface must be built before this is called.
     */
    public static void GET_CUSTOMDATA_Qureka() {
        String method = "Custom_Qureka";
        try {
            // Three independent requests are enqueued one after another. Their replies may arrive
            // in any order, and each fills only its own list.
            Call<ResponseBody> call = customApiInterface.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), method);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    JSONObject jsonObject;
                    try{
                        jsonObject = new JSONObject(response.body().string());
                        // As with the custom ad list, a missing array throws before the clear, so
                        // the old entries stay.
                        JSONArray jsonArray =  jsonObject.getJSONArray("CustomQureka");
                        Log.e("#11qure11",jsonArray.toString());
                        // Like the custom ad list, these link lists are cleared first, so each
                        // response fully replaces the previous entries.
                        ADManageMethods.linklist_Qureka.clear();

                        for(int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String link = jsonObject1.optString("link");
                            String browser =jsonObject1.optString("Qureka_browser");
                            // The two-argument ModelCustomAd holds only a link and the
                            // Qureka_browser value.
                            ADManageMethods.linklist_Qureka.add(new ModelCustomAd(link, browser));
                            Log.println(Log.ERROR,"#11size  "+ i , ""+ADManageMethods.linklist_Qureka.size());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"#11catch_execption", "" +e);
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.println(Log.ERROR,"11catchexecption1", "" +e);
                        dilogServerError();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    dilogServerError();
                }
            });

            // Uses the same php file with method Custom_Pred. If building or enqueuing the first
            // request threw, the outer catch skips this request and the third.
            Call<ResponseBody> call1 = customApiInterface.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_Pred");
            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    JSONObject jsonObject;
                    try{
                        jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray =  jsonObject.getJSONArray("CustomPred");
                        Log.e("#11qure22",jsonArray.toString());
                        ADManageMethods.linklist_Pred.clear();

                        for(int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String link = jsonObject1.optString("link");
                            String browser =jsonObject1.optString("Qureka_browser");
                            ADManageMethods.linklist_Pred.add(new ModelCustomAd(link, browser));
                            Log.println(Log.ERROR,"#12size  "+ i , ""+ADManageMethods.linklist_Pred.size());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"No Response 43.",e.getMessage());
                        Log.println(Log.ERROR,"#11catch_execption", "" +e);
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"No Response 44.",e.getMessage());
                        Log.println(Log.ERROR,"11catchexecption1", "" +e);
                        dilogServerError();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    dilogServerError();
                }
            });

            // Third request, with method Custom_Quiz; its reply fills linklist_Quiz in the same
            // way.
            Call<ResponseBody> call2 = customApiInterface.postLoginApi_custom(PREFPreference_Manager.getCustomphpfile(), "Custom_Quiz");
            call2.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    JSONObject jsonObject;
                    try{
                        jsonObject = new JSONObject(response.body().string());
                        JSONArray jsonArray =  jsonObject.getJSONArray("CustomQuiz");
                        Log.e("#11qure33",jsonArray.toString());
                        ADManageMethods.linklist_Quiz.clear();

                        for(int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String link = jsonObject1.optString("link");
                            String browser =jsonObject1.optString("Qureka_browser");
                            ADManageMethods.linklist_Quiz.add(new ModelCustomAd(link, browser));
                            Log.println(Log.ERROR,"#12size  "+ i , ""+ADManageMethods.linklist_Quiz.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"onResponse",e.getMessage());
                        Log.println(Log.ERROR,"#11catch_execption", "" +e);
                        dilogServerError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastFile.MessageInfo(context,"onResponse e6",e.getMessage());
                        Log.println(Log.ERROR,"11catchexecption1", "" +e);
                        dilogServerError();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Each of the three requests opens its own server-error dialog on failure, so
                    // a single outage can raise up to three dialogs.
                    dilogServerError();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastFile.MessageInfo(context,"GET_CUSTOMDATA_Qureka",e.getMessage());
        }
    }
}
