/*
 * Static wrapper over the private preferences file "SharedPref". editor() writes string or int
 * values under a key, and the getters read fixed keys, returning defaults when a key is unset.
 * init() must run before any other method, because both sharedPreferences and the shared editor
 * stay null until then.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvetec.Moviestylephotoeditor.MyAppControl;

@SuppressLint("CommitPrefEdits")
public class PREFPreference_Manager {
    public static SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every write; apply() queues the disk write and returns without
     * waiting for it.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Uses MyAppControl's context; calling it again replaces both the preferences handle and the
     * editor.
     */
    @SuppressLint("CommitPrefEdits")
    public static void init() {

        sharedPreferences = MyAppControl.getContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * Overloaded by value type, so a value must be read back with the getter of the same type;
     * reading a stored int with getString throws ClassCastException.
     */
    public static void editor(final String key, final String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void editor(final String key, final int value) {

        editor.putInt(key, value);
        editor.apply();
    }

    public static String category_ID(){
        // The default is a single space, not an empty string, so an unset value does not test as
        // empty.
        return sharedPreferences.getString("category_ID", " ");
    }

    /**
     * Returns 1 when nothing has been stored.
     */
    public static int getIsAdShow() {

        return sharedPreferences.getInt("IsAdShow", 1);
    }

    public static String getNative_sequence() {

        // Each sequence getter returns an empty string when its key is unset.
        return sharedPreferences.getString("Native_sequence", "");
    }

    public static String getBanner_sequence() {

        return sharedPreferences.getString("Banner_sequence", "");
    }

    public static String getInterstitial_sequence() {

        return sharedPreferences.getString("Interstitial_sequence", "");
    }

    public static String getRewarded_sequence() {

        return sharedPreferences.getString("Rewarded_sequence", "");
    }

    //---------Admob--------------------->
    public static String getAdmobAppOpen() {

        // Unit ID getters return an empty string when unset; each variant with the suffix 2 reads
        // its own key ending in 2.
        return sharedPreferences.getString("AdmobAppOpen", "");
    }

    public static String getAdmobInterstitial() {
        return sharedPreferences.getString("AdmobInterstitial", "");
    }
    public static String getAdmobInterstitial2() {
        return sharedPreferences.getString("AdmobInterstitial2", "");
    }

    public static String getAdmanagerInterstitial() {
        return sharedPreferences.getString("AdmanagerInterstitial", "");
    }
    public static String getAdmanagerInterstitial2() {
        return sharedPreferences.getString("AdmanagerInterstitial2", "");
    }

    public static String getAdmobBanner() {
        return sharedPreferences.getString("AdmobBanner", "");
    }
    public static String getAdmobBanner2() {
        return sharedPreferences.getString("AdmobBanner2", "");
    }

    public static String getAdmanagerBanner() {
        return sharedPreferences.getString("AdmanagerBanner", "");
    }
    public static String getAdmanagerBanner2() {
        return sharedPreferences.getString("AdmanagerBanner2", "");
    }

    public static String getAdmobRewardedVideo() {
        return sharedPreferences.getString("AdmobRewardedVideo", "");
    }
    public static String getAdmobRewardedVideo2() {
        return sharedPreferences.getString("AdmobRewardedVideo2", "");
    }

    public static String getAdmanagerRewardedVideo() {
        return sharedPreferences.getString("AdmanagerRewardedVideo", "");
    }
    public static String getAdmanagerRewardedVideo2() {
        return sharedPreferences.getString("AdmanagerRewardedVideo2", "");
    }


    //---------Facebook------------->
    public static String getfbBannerID() {
        // Stored key names differ from the getter names; this one reads "fbBanner", so writers
        // must use that key.
        return sharedPreferences.getString("fbBanner", "");
    }

    public static String getfbInterstitialID() {
        return sharedPreferences.getString("fbInterstitial", "");
    }

    public static String getfbrewardID() {
        return sharedPreferences.getString("fbreward", "");
    }


    //Native bg color
    public static String getNativeadbgColor() {
        // The color getters return hex color strings and fall back to these defaults when unset.
        return sharedPreferences.getString("NativeBGColor","#D6CFCF");
    }
    //Native Text color
    public static String getNativeadbgTextColor() {
        return sharedPreferences.getString("NativeBGTextColor","#000");
    }
    //Native button color
    public static String getNativeButtonColor() {
        return sharedPreferences.getString("NativeButtonColor","#0C65FF");
    }
    //Native button text color
    public static String getNativeButtonTextColor() {
        return sharedPreferences.getString("NativeButtonTextColor","#FFFFFF");
    }

    public static int getAdCount() {
        // Int defaults when unset: AdCount 3, InterstitialSecond 2000, InterstitialLoader 1 and
        // IsCustomAdShow 1.
        return sharedPreferences.getInt("AdCount", 3);
    }
    public static int getInterstitialSecond() {
        return sharedPreferences.getInt("InterstitialSecond", 2000);
    }
    public static int getInterstitialLoader() {
        return sharedPreferences.getInt("InterstitialLoader", 1);
    }
    public static int getIsCustomAdShow() {
        return sharedPreferences.getInt("IsCustomAdShow", 1);
    }
    public static String getCustomlink() {
        // The base address and script name for the custom request fall back to built-in values
        // when unset.
        return sharedPreferences.getString("Customlink", "https://custom.example/AA_Custom/");
    }
    public static String getCustomphpfile() {
        return sharedPreferences.getString("Customphpfile", "custom_ad_all.php");
    }

    public static String getEmailID() {
        return sharedPreferences.getString("EmailID", "");
    }
    public static String getPrivacy() {
        // The key is lowercase "privacy".
        return sharedPreferences.getString("privacy", "");
    }
    public static String getOnesignal_ID() {
        return sharedPreferences.getString("Onesignal_ID", "");
    }
    public static String getcheckupdate() {
        // ToastFile compares this value against "100" in non-debuggable builds.
        return sharedPreferences.getString("checkupdate", "");
    }

    //:-----------------------Qureka Ad---------------------->
    public static int StartScreen_Qureka_Ad() {
        // Both counters default to 0 when unset.
        return sharedPreferences.getInt("StartScreen_Qureka_Ad", 0);
    }

    public static int Header_Qureka_Ad() {
        return sharedPreferences.getInt("Header_Qureka_Ad", 0);
    }



}
