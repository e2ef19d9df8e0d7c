/*
 * Picks which ad network fills each banner, interstitial and rewarded slot, loads its ad and falls
 * back along a configured order when a load fails. Set_Sequence turns comma-separated platform
 * codes from PREFPreference_Manager into static lists whose head is tried next; a failure removes
 * the head and the load method dispatches again, AdMob and Ad Manager first retrying a second unit
 * ID. Loaded ads sit in static fields: banners attach to the activity's containers, interstitials
 * show on every AdCount-th call, rewarded ads on demand. Custom ads from
 * ADManageMethods.listCustomAds fill in as dialogs or inline views, and callers resume through the
 * stored AdListener.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixvetec.Moviestylephotoeditor.MyAppControl;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * All state is static and shared by every activity that calls in: the platform lists, the loaded
 * ad objects, the retry counters, the random custom-ad indexes and the caller's listener. The
 * activity argument is used to look up containers and to start requests, so views are always found
 * in the activity passed to the current call.
 */
@SuppressLint({"WrongConstant"})
public class ADModuleManager {

    // Platform codes for each ad kind in the order they are tried. Index 0 is the platform in use;
    // the nextplatform_ methods remove it when it fails, and Set_Sequence rebuilds the full lists
    // from preferences.
    public static ArrayList<String> native_sequence = new ArrayList<>();
    public static ArrayList<String> banner_sequence = new ArrayList<>();
    public static ArrayList<String> interstitial_sequence = new ArrayList<>();
    public static ArrayList<String> reward_sequence = new ArrayList<>();
    // Code that the next load of each kind dispatches on. It follows the head of its list, and
    // keeps its last value once the list has been emptied by fallbacks or when the preference
    // string yields no entries.
    public static String platformnext_banner, platformnext_native, platformnext_interstitial, platformnext_reward;
    public static NativeAd nativeAd;

    // Rebuilds the four lists from the comma-separated preference strings and points each
    // platformnext_ field at its first entry, which undoes every fallback made since the last
    // call. For example "2,3,4" gives [2, 3, 4] and the next load of that kind goes to AdMob.
    // Entries are not trimmed, so "2, 3" yields " 3", which matches no code. An empty string
    // splits into one empty entry, which the dispatchers match to nothing, so no ad loads; a
    // string of only commas splits into no entries and leaves the previous platformnext_ value.
    public static void Set_Sequence(Activity activity) {

        // Clearing first keeps repeated calls from appending a second copy of the order, which
        // matters because the show methods call this after every ad.
        native_sequence.clear();
        String nativeString = PREFPreference_Manager.getNative_sequence();
        String[] nativeSequence = nativeString.split(",");
        for (int i = 0; i < nativeSequence.length; i++) {
            native_sequence.add(nativeSequence[i]);
        }

        banner_sequence.clear();
        String bannerString = PREFPreference_Manager.getBanner_sequence();
        String[] bannerSequence = bannerString.split(",");
        for (int i = 0; i < bannerSequence.length; i++) {
            banner_sequence.add(bannerSequence[i]);
        }

        interstitial_sequence.clear();
        String interString = PREFPreference_Manager.getInterstitial_sequence();
        String[] interSequence = interString.split(",");
        for (int i = 0; i < interSequence.length; i++) {
            interstitial_sequence.add(interSequence[i]);
        }

        reward_sequence.clear();
        String rewardString = PREFPreference_Manager.getRewarded_sequence();
        String[] rewardSequence = rewardString.split(",");
        for (int i = 0; i < rewardSequence.length; i++) {
            reward_sequence.add(rewardSequence[i]);
        }
        Log.e("#platform", native_sequence + "-" + banner_sequence + "-" + interstitial_sequence + "-" + reward_sequence);

        // The size check guards get(0); a list is empty only when its preference string held
        // nothing but commas.
        if (native_sequence.size() != 0) {
            platformnext_native=native_sequence.get(0);
            Log.e("#platformnext_native1", platformnext_native);
        }
        if (banner_sequence.size() != 0) {
            platformnext_banner=banner_sequence.get(0);
            Log.e("#platformnext_banner", platformnext_banner);
        }
        if (interstitial_sequence.size() != 0) {
            platformnext_interstitial=interstitial_sequence.get(0);
            Log.e("#platformnext_inte", platformnext_interstitial);
        }
        if (reward_sequence.size() != 0) {
            platformnext_reward=reward_sequence.get(0);
            Log.e("#platformnext_reward", platformnext_reward);
        }
    }

    // Retry counters for the AdMob and Ad Manager banner unit IDs. BannerAd_Load zeroes both, and
    // the failure callbacks use them to try a second unit ID once before moving to the next
    // platform.
    public static int banner_cnt,admbanner_cnt;
    // Containers looked up in the current activity: relAd_banner holds AdMob, Ad Manager and
    // custom banners, while native_banner_ad_container holds the Facebook banner.
    public static RelativeLayout relative_banner;
    public static NativeAdLayout relative_fbbanner;

    // Drops the platform that just failed and re-enters BannerAd_Load with the new head, which
    // also zeroes the retry counters. With [1, 2], a Facebook error leaves [2] and an AdMob load
    // starts. When the last entry fails the list becomes empty, nothing further is requested and
    // the banner area is left as it was.
    public static void nextplatform_banner(Activity activity,String stype) {
        if (banner_sequence.size()!=0)
        {
            banner_sequence.remove(0);

            if (banner_sequence.size()!=0)
            {
                Log.e("#1platform_next_banner", banner_sequence.get(0));
                platformnext_banner=banner_sequence.get(0);
                BannerAd_Load(activity,stype);
            }
        }
    }

    // Entry point for a banner: when ads are enabled it zeroes both retry counters and dispatches
    // on platformnext_banner. stype is passed down unchanged and picks the size, "100" for the
    // taller format and any other value for the 50 size. A null code, as before Set_Sequence has
    // run, or an unknown code loads nothing. Exceptions, such as a layout without relAd_banner
    // under code 4, end in the catch, which logs and reports through ToastFile.MessageInfo.
    public static void BannerAd_Load(Activity activity, String stype) {
        try {
            Log.e("#1ban_load",platformnext_banner+"");

            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Zeroing here is what gives each platform a fresh start from its first unit ID
                // after a fallback, since nextplatform_banner comes back through this method.
                banner_cnt = 0;
                admbanner_cnt = 0;
                    // platform codes: 1 = Facebook, 2 = AdMob, 3 = Ad Manager, 4 = custom ad
                    if (platformnext_banner != null) {
                        if (platformnext_banner.equals("1")) {
                            LoadFB_Banner(activity,stype);
                        } else if (platformnext_banner.equals("2")) {
                            LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(),stype);
                        } else if (platformnext_banner.equals("3")) {
                            LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(),stype);
                        } else if (platformnext_banner.equals("4")) {
                            Log.e("#1ban_4_plt",platformnext_banner+"");
                            // Code 4 shows the custom banner only when custom ads are enabled;
                            // otherwise the container is set to GONE so the empty banner area
                            // takes no room in the layout.
                            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1) {
                                relative_banner = activity.findViewById(R.id.relAd_banner);
                                relative_banner.setVisibility(View.VISIBLE);
                                CustomSmallNativeAd(activity,stype);
                            }
                            else
                            {
                                relative_banner = activity.findViewById(R.id.relAd_banner);
                                relative_banner.setVisibility(View.GONE);
                            }
                        }
                    }
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban",e.getMessage()+"");
            ToastFile.MessageInfo(activity, "BannerAd_Load", e.getMessage());
            e.printStackTrace();
        }
    }


    // Facebook banner view from the latest LoadFB_Banner; isFBload marks that it has loaded and
    // BannerAd_Show has not yet attached it.
    public static AdView FB_adView;
    public static boolean isFBload;

    // Builds a new Facebook banner view for the configured placement and starts its load. On
    // success the flag is set and BannerAd_Show attaches the view at once; on error the banner
    // order moves to its next platform, since this path has no second placement to retry.
    public static void LoadFB_Banner(final Activity activity, final String stype) {

        // stype "100" maps to the 90-high Facebook banner; "50" and every other value use the
        // 50-high one.
        if (stype.equals("50")) {
            FB_adView = new AdView(activity, PREFPreference_Manager.getfbBannerID(), AdSize.BANNER_HEIGHT_50);
        } else if (stype.equals("100")) {
            FB_adView = new AdView(activity, PREFPreference_Manager.getfbBannerID(), AdSize.BANNER_HEIGHT_90);
        } else {
            FB_adView = new AdView(activity, PREFPreference_Manager.getfbBannerID(), AdSize.BANNER_HEIGHT_50);
        }

        FB_adView.loadAd(FB_adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("#1ban_FBfail", ad + "");
                isFBload = false;
                nextplatform_banner(activity,stype);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFBload = true;
                Log.e("#1ban_FBload", ad + "");
                BannerAd_Show(activity,stype);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());

    }

    // Set on an AdMob banner load and cleared by BannerAd_Show once the view is attached.
    public static boolean isADMOBload;
    // AdMob banner view from the latest LoadAdmob_Banner; each call, including the retry with the
    // second unit ID, replaces it with a new view.
    public static com.google.android.gms.ads.AdView mAdView;

    // Creates an AdMob banner of the size chosen by stype and requests it for the given unit ID.
    // The listener below handles the outcome: a load hands the view to BannerAd_Show, a failure
    // retries the second AdMob unit ID once and then falls back to the next platform.
    public static void LoadAdmob_Banner(Activity activity, String admobBanner, String stype) {
        mAdView = new com.google.android.gms.ads.AdView(activity);

        // stype "100" maps to AdMob's LARGE_BANNER; "50" and every other value map to BANNER.
        if (stype.equals("50")) {
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        } else if (stype.equals("100")) {
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        } else {
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }

        Log.e("#1ban_call_",banner_cnt+"-"+admobBanner);

        mAdView.setAdUnitId(admobBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            // Trace from banner_cnt 0, as BannerAd_Load leaves it: the first failure takes the
            // else branch to 1, so the check below requests the second unit ID and adds 2, giving
            // 3. The second request reports back later; if it fails too, banner_cnt is 3, so the
            // fallback to the next platform runs and the count-1 check is skipped. Each AdMob turn
            // therefore tries the first ID, then the second, then gives up.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                isADMOBload = false;
                Log.e("#1ban_adbb_fail",banner_cnt+"-"+admobBanner);
                if (banner_cnt == 3) {
                    Log.e("#1ban_next","nextttt");
                    nextplatform_banner(activity,stype);
                } else {
                    banner_cnt++;
                }

                Log.println(Log.ASSERT,"#1ban_1", "" + banner_cnt);
                Log.println(Log.ASSERT,"#1ban_2", "" + banner_cnt);
                if (banner_cnt == 1) {
                    Log.e("#1banadmob_2",banner_cnt+"");

                    LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner2(),stype);
                    banner_cnt++;
                    banner_cnt++;
                }
            }

            // A load zeroes the counter so that a later failure of this platform starts again from
            // the first unit ID, then BannerAd_Show attaches the view.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("#1ban_admob_load1",mAdView +"");

                banner_cnt = 0;
                isADMOBload = true;
                BannerAd_Show(activity,stype);
            }
        };
        mAdView.setAdListener(adListener);

    }

    // Ad Manager banner view from the latest LoadAdmanager_Banner; replaced by each call,
    // including the retry with the second unit ID.
    public static AdManagerAdView mAdmanagerView;

    // Same flow as LoadAdmob_Banner, with an Ad Manager request, the Ad Manager banner unit IDs
    // and admbanner_cnt as the retry counter. stype picks BANNER or LARGE_BANNER in the same way.
    public static void LoadAdmanager_Banner(Activity activity, String admanagerBanner, String stype) {
        mAdmanagerView = new AdManagerAdView(activity);
        if (stype.equals("50")) {
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        } else if (stype.equals("100")) {
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        } else {
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        mAdmanagerView.setAdUnitId(admanagerBanner);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        mAdmanagerView.loadAd(adRequest);
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            // From 0 the first failure raises admbanner_cnt to 1, the second Ad Manager unit ID is
            // requested and the count becomes 3; a failure at 3 moves to the next platform in the
            // banner order.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isADMANAGERload = false;
                if (admbanner_cnt == 3) {
                    nextplatform_banner(activity,stype);
                    Log.e("#1banadm", "admbanner.banner_cnt(activity)");
                } else {
                    admbanner_cnt++;
                }
                Log.println(Log.ASSERT,"admbanner_cnt", "" + admbanner_cnt);
                if (admbanner_cnt == 1) {
                    Log.e("#1banadmn_2",admbanner_cnt+"");
                    Log.println(Log.ASSERT,"admbanner_cnt11", "" + admbanner_cnt);
                    LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner2(),stype);
                    admbanner_cnt++;
                    admbanner_cnt++;
                }
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("#1ban_adman_load",admbanner_cnt+"-"+PREFPreference_Manager.getAdmanagerBanner());
                admbanner_cnt = 0;

                isADMANAGERload = true;
                BannerAd_Show(activity,stype);

            }
        };
        mAdmanagerView.setAdListener(adListener);

    }


    // isADMANAGERload marks an Ad Manager banner waiting to be attached. Iscustom_banner asks
    // BannerAd_Show to build the custom small native instead; each network branch there clears it.
    public static boolean isADMANAGERload;
    public static boolean Iscustom_banner;

    // Attaches whichever banner the load callbacks flagged and clears that flag, so one load leads
    // to one attach. Facebook goes into native_banner_ad_container and hides relAd_banner; AdMob
    // and Ad Manager go into relAd_banner and hide the Facebook container. Both containers are
    // looked up again on every call, so the views land in the activity passed in, and a layout
    // lacking either id throws inside the try and is only logged and reported.
    public static void BannerAd_Show(Activity activity,String stype) {

        try {
            if (PREFPreference_Manager.getIsAdShow() == 1) {

                relative_fbbanner = activity.findViewById(R.id.native_banner_ad_container);
                relative_banner = activity.findViewById(R.id.relAd_banner);

                if (isFBload) {
                    isFBload = false;
                    Iscustom_banner = false;
                    relative_fbbanner.setVisibility(View.VISIBLE);
                    relative_banner.setVisibility(View.GONE);

                    Log.e("#1banner_sh11","fb");
                    try {
                        // A view that already has a parent cannot be added to another ViewGroup,
                        // so it is detached first, for example when it was attached in an earlier
                        // activity's container.
                        if (FB_adView.getParent() != null) {
                            ((ViewGroup) FB_adView.getParent()).removeView(FB_adView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    relative_fbbanner.addView(FB_adView);
                }

                // The checks are separate ifs, so if two flags are set together both views are
                // attached and the last branch decides which container stays visible.
                if (isADMOBload) {
                    isADMOBload = false;
                    Iscustom_banner = false;
                    relative_fbbanner.setVisibility(View.GONE);
                    relative_banner.setVisibility(View.VISIBLE);


                    try {
                        if (mAdView.getParent() != null) {
                            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    relative_banner.addView(mAdView);
                    Log.e("#1banner_show","admob-"+mAdView);
                }

                if (isADMANAGERload) {
                    isADMANAGERload = false;
                    Iscustom_banner = false;
                    relative_fbbanner.setVisibility(View.GONE);
                    relative_banner.setVisibility(View.VISIBLE);


                    try {
                        if (mAdmanagerView.getParent() != null) {
                            ((ViewGroup) mAdmanagerView.getParent()).removeView(mAdmanagerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    relative_banner.addView(mAdmanagerView);
                    Log.e("#1banner_show","mAdmanagerView-mAdmanagerView");
                }

                if (Iscustom_banner) {
                    Log.println(Log.ASSERT,"native ad load", "native ad load");
                    Iscustom_banner = false;
                    CustomSmallNativeAd(activity,stype);
                }

            }
        } catch (Exception e) {
            Log.e("#1catch_bann01",e.getMessage()+"");
            ToastFile.MessageInfo(activity, "BannerAd_Show", e.getMessage());
            e.printStackTrace();
        }

    }

    // Loaded Google interstitial from AdMob or Ad Manager. Each load replaces it, and it is
    // cleared once it starts showing so the same ad is not offered twice.
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    // Facebook interstitial from the latest Loadinterstitial_FB; its isAdLoaded state is what
    // Interstitial_Ad_Show_Count_Clicks checks first.
    public static InterstitialAd FBinterstitialAd;

    // Shared load callback. The AdMob and Ad Manager loaders each replace it, and it is reused for
    // the second-ID attempt and for the reload after dismissal, so those reloads go through the
    // handling of whichever loader ran last.
    public static InterstitialAdLoadCallback interstitialAdLoadCallback;

    // Second-ID fallback state for the Google interstitials: 0 before any result, 1 once the
    // second ID is being tried or after an ad has loaded. A failure while it is 1 moves to the
    // next platform.
    public static int interstitialIdCount, adminterstitialIdCount;

    public static String TAGIN = "#4interstial_fb";
    // True while a Google interstitial or rewarded ad is on screen, set and cleared by their
    // full-screen callbacks.
    public static boolean isInAdopen = false;
    // Callback of the most recent show request. Network callbacks that fire later, such as a
    // Facebook or Google dismissal, notify whatever listener is stored here at that moment.
    public static AdListener adListener;

    // Same fallback as for banners: the failed head is removed and Interstitial_Ad_Load restarts
    // with the next code, zeroing both counters. After the last entry fails nothing more is
    // requested, and the show method then uses the custom dialog or lets the caller continue.
    public static void nextplatform_interstital(Activity activity) {
        if (interstitial_sequence.size()!=0)
        {
            interstitial_sequence.remove(0);

        if (interstitial_sequence.size()!=0)
        {
            Log.e("#4platform_next_inters", interstitial_sequence.get(0));
            platformnext_interstitial=interstitial_sequence.get(0);
            Interstitial_Ad_Load(activity);
        }}
    }

    // Starts loading the interstitial for platformnext_interstitial when ads are enabled. Codes 1
    // to 3 request a network ad; code 4 requests nothing and only sets Iscustom_intershow, which
    // lets the show method use the custom dialog when no network ad is ready. A null or unknown
    // code does nothing.
    public static void Interstitial_Ad_Load(final Activity activity)
    {
        try
        {
            if (PREFPreference_Manager.getIsAdShow() == 1)
            {
                // Both counters are zeroed so that the first failure on a Google platform tries
                // its second unit ID instead of falling back at once.
                interstitialIdCount = 0;
                adminterstitialIdCount = 0;

                    if (platformnext_interstitial!= null)
                    {

                        if (platformnext_interstitial.equals("1"))
                        {
                            Loadinterstitial_FB(activity);
                        }
                        else if (platformnext_interstitial.equals("2"))
                        {
                            LoadInterstitial_Admob(activity);
                        }
                        else if (platformnext_interstitial.equals("3"))
                        {
                            LoadInterstitial_Admanager(activity);
                        }
                        else if (platformnext_interstitial.equals("4"))
                        {
                           Iscustom_intershow=true;
                        }
                    }

            }
        }
        catch (Exception e)
        {
            Log.e("#4catch_ad110",e.getMessage()+"");
            ToastFile.MessageInfo(activity,"Interstitial_Ad_Load", e.getMessage());
            e.printStackTrace();
        }
    }

    // Creates a new Facebook interstitial for the configured placement and loads it. A load only
    // logs, since readiness is read later through isAdLoaded. A dismissal releases the stored
    // caller, and a load error moves to the next interstitial platform.
    public static void Loadinterstitial_FB(final Activity activity) {

        FBinterstitialAd = new InterstitialAd(activity, PREFPreference_Manager.getfbInterstitialID());

        InterstitialAdListener interstitialAdListener =new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAGIN, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAGIN, "Interstitial ad dismissed.");
                // Interstitial_Ad_Show_Count_Clicks stores the caller in the static adListener
                // before it shows this ad, so the dismissal reaches the caller that triggered it.
                adListener.onAdDismissed();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAGIN, "Interstitial ad failed to load: " + adError.getErrorMessage());
                nextplatform_interstital(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAGIN, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
                Log.e(TAGIN, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                Log.e(TAGIN, "Interstitial ad impression logged!");
            }

        };

        FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    // Loads an AdMob interstitial for the first unit ID with the application context and keeps the
    // result in mInterstitialAd. The callback object is stored in interstitialAdLoadCallback so
    // the second-ID attempt and the reload after dismissal get the same handling.
    public static void LoadInterstitial_Admob(final Activity activity)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                Log.e("#4inter_admobload_",+interstitialIdCount+"-"+PREFPreference_Manager.getAdmobInterstitial());
                interstitialIdCount = 1;
                mInterstitialAd = interstitialAd;
                // Callbacks are attached at load time, so they are in place whenever
                // Interstitial_Ad_Show_Count_Clicks shows this ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // On dismissal the caller is released, then another load for the first
                        // AdMob unit ID starts through the shared callback.
                        isInAdopen = false;

                        if (adListener != null) {
                            adListener.onAdDismissed();
                        }
                        AdRequest adRequest = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmobInterstitial(), adRequest, interstitialAdLoadCallback);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isInAdopen = true;
                        // Cleared only if no newer ad has replaced it meanwhile, so the ad now
                        // showing is not offered again while a newer one is kept.
                        if (mInterstitialAd == interstitialAd) mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        if (adListener != null) {
                            adListener.onAdDismissed();
                        }
                    }
                });
            }

            // With the counter at 0 after Interstitial_Ad_Load, a failure raises it to 1 and
            // requests the second AdMob unit ID; if that fails the counter is already 1, so the
            // next platform is tried. Because onAdLoaded also sets it to 1, a failed reload after
            // an ad has been shown goes straight to the next platform.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#4inter_admob_fail",interstitialIdCount+"-"+PREFPreference_Manager.getAdmobInterstitial());
                if (interstitialIdCount == 1) {
                    nextplatform_interstital(activity);
                Log.e("#4intercutrom", "#4inter.customNativeAd(activity)");
                    return;
                    }
                interstitialIdCount++;
                if (interstitialIdCount == 1) {
                    Log.e("#4interadmob_2",interstitialIdCount+"");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Log.e("#4inter_admbbb_2",PREFPreference_Manager.getAdmobInterstitial2());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmobInterstitial2(), adRequest, interstitialAdLoadCallback);

                }
            }
        };
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmobInterstitial(), adRequest, interstitialAdLoadCallback);
    }

    // Same flow as LoadInterstitial_Admob, with an Ad Manager request, the Ad Manager interstitial
    // unit IDs and adminterstitialIdCount. It replaces interstitialAdLoadCallback, so later
    // reloads through that field use this Ad Manager handling.
    public static void LoadInterstitial_Admanager(final Activity activity)
    {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        interstitialAdLoadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                Log.e("#4inter_admanager",adminterstitialIdCount+"-"+PREFPreference_Manager.getAdmanagerInterstitial());
                adminterstitialIdCount = 1;
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isInAdopen = false;

                        if (adListener != null) {
                            adListener.onAdDismissed();
                        }
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmanagerInterstitial(), adRequest, interstitialAdLoadCallback);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isInAdopen = true;
                        if (mInterstitialAd == interstitialAd) mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        if (adListener != null) {
                            adListener.onAdDismissed();
                        }
                    }
                });
            }

            // From 0 a failure moves the counter to 1 and requests the second Ad Manager unit ID;
            // a failure at 1, whether from that retry or a reload after a loaded ad, moves to the
            // next platform.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#4inter_admang_fail",adminterstitialIdCount+"-"+PREFPreference_Manager.getAdmanagerInterstitial());
                if (adminterstitialIdCount == 1) {
                    nextplatform_interstital(activity);
                    return;
                }
                adminterstitialIdCount++;
                if (adminterstitialIdCount == 1) {
                    Log.e("#4interadman_2",adminterstitialIdCount+"");
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    Log.e("#4inter_adman_2",PREFPreference_Manager.getAdmanagerInterstitial2());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmanagerInterstitial2(), adRequest, interstitialAdLoadCallback);
                }
            }
        };
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getContext(), PREFPreference_Manager.getAdmanagerInterstitial(), adRequest, interstitialAdLoadCallback);
    }

    // Called on a user action: shows an interstitial on every AdCount-th call and otherwise lets
    // the caller continue at once. count starts at 0, so with AdCount 3 calls numbered 0, 3 and 6
    // try to show an ad while 1, 2, 4 and 5 do not. A loaded Facebook ad is preferred, then a
    // loaded Google ad, then the custom dialog when code 4 was dispatched and custom ads are on.
    // After any show attempt the order is rebuilt and a new interstitial load starts.
    public static void Interstitial_Ad_Show_Count_Clicks(final Activity activity, final AdListener adListener) {
        try {
            ADModuleManager mobController = new ADModuleManager();
            // Assigning through an instance still writes the static adListener that the Facebook
            // and Google callbacks read when the ad closes.
            mobController.adListener = adListener;
            // With ads off the caller continues immediately and the return skips count++, so the
            // click count does not advance.
            if (PREFPreference_Manager.getIsAdShow() != 1) {
                adListener.onAdDismissed();
                return;
            }
            // An AdCount of 0 makes the modulo throw ArithmeticException, which ends in the catch.
            if (count % PREFPreference_Manager.getAdCount() == 0)
            {
                Log.e("#4counttt111",PREFPreference_Manager.getAdCount()+"-"+platformnext_interstitial);

                if (FBinterstitialAd != null)
                {
                    if (FBinterstitialAd.isAdLoaded())
                    {
                        // With the loader option on, a progress dialog stays up for
                        // getInterstitialSecond milliseconds before the ad, and the ad is shown
                        // only if it is still loaded when the delay ends.
                        if (PREFPreference_Manager.getInterstitialLoader()==1)
                        {
                            // The reload below replaces FBinterstitialAd before the delay ends, so
                            // the loaded ad is kept here.
                            final InterstitialAd fbInterstitialAd = FBinterstitialAd;
                            ADManageMethods.progressDialogShowAD(activity);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ADManageMethods.progressDialogDismissAD();
                                    if (fbInterstitialAd.isAdLoaded()) {
                                        fbInterstitialAd.show();
                                    }
                                }
                            }, PREFPreference_Manager.getInterstitialSecond());
                        }
                        else
                        {
                        if (FBinterstitialAd.isAdLoaded()) {
                            FBinterstitialAd.show();
                        }
                        }
                    }
                    else
                    {
                        // A Facebook object exists but is not loaded, as after a Facebook error
                        // and fallback, so the Google ad is tried next.
                        Log.e("#4interstitl_ad_show",""+mInterstitialAd);
                        // Captured in a local so that a delayed show keeps this ad even if the
                        // load started below replaces mInterstitialAd first.
                        final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = mInterstitialAd;
                        if (interstitialAd != null)
                        {
                            if (PREFPreference_Manager.getInterstitialLoader()==1)
                            {
                                ADManageMethods.progressDialogShowAD(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ADManageMethods.progressDialogDismissAD();
                                        interstitialAd.show(activity);
                                    }
                                }, PREFPreference_Manager.getInterstitialSecond());
                            }
                            else
                            {
                                ADManageMethods.progressDialogDismissAD();
                                interstitialAd.show(activity);
                            }
                        }
                        else
                        {
                            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1) {
                                // Iscustom_intershow is set when Interstitial_Ad_Load dispatches
                                // code 4, so the custom dialog appears here only for orders that
                                // reached that code.
                                if (Iscustom_intershow)
                                {
                                    // The wrapper passes the dialog's close or click-through on to
                                    // the caller.
                                    customInterstitialAd_Show_Intent(activity, new AdListener() {
                                        @Override
                                        public void onAdDismissed() {
                                            adListener.onAdDismissed();
                                        }
                                    });
                                }
                                else
                                {
                                    adListener.onAdDismissed();
                                }
                            }
                            else
                            {
                                adListener.onAdDismissed();
                            }
                        }
                    }
                }
                else
                {
                    // No Facebook interstitial has been created yet, so only the Google ad and the
                    // custom dialog are candidates.
                    Log.e("#4interstitl_ad_show11",""+mInterstitialAd);
                    final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = mInterstitialAd;
                    if (interstitialAd != null)
                    {
                        if (PREFPreference_Manager.getInterstitialLoader()==1)
                        {
                            ADManageMethods.progressDialogShowAD(activity);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ADManageMethods.progressDialogDismissAD();
                                    interstitialAd.show(activity);
                                }
                            }, PREFPreference_Manager.getInterstitialSecond());
                        }
                        else
                        {
                            ADManageMethods.progressDialogDismissAD();
                            interstitialAd.show(activity);
                        }
                    }
                    else
                    {
                        Log.e("#4interstitl_cus_show",""+PREFPreference_Manager.getIsCustomAdShow());
                        if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1) {
                            if (Iscustom_intershow)
                            {
                                customInterstitialAd_Show_Intent(activity, new AdListener() {
                                    @Override
                                    public void onAdDismissed() {
                                        adListener.onAdDismissed();
                                    }
                                });
                            }
                            else
                            {
                                adListener.onAdDismissed();
                            }
                        }
                        else
                        {
                            adListener.onAdDismissed();
                        }
                    }
                }
                // Rebuilding the order before loading makes the next interstitial start again from
                // the first configured platform, not from whichever one the last fallback reached.
                Set_Sequence(activity);
                Interstitial_Ad_Load(activity);
            } else {
                adListener.onAdDismissed();
            }
            // count advances on both the show path and the skip path, but not when ads are off or
            // an exception is thrown above.
            count++;
        } catch (Exception e) {

            Log.e("#4catch_ad33",e.getMessage()+"");
            ToastFile.MessageInfo(activity,"Interstitial_Ad_Show_Count_Clicks", e.getMessage());
            e.printStackTrace();
        }
    }

    // Facebook rewarded interstitial from the latest LoadFB_Reward; RewardedVideoAdShow_Intent
    // checks it before the Google ad.
    public static RewardedInterstitialAd rewardedVideoAd;
    // Retry counters for the AdMob and Ad Manager rewarded unit IDs, zeroed by
    // RewardedVideoAd_Load and used as the banner counters are.
    public static int rew_cnt,admrew_cnt;
    // Google rewarded ad from AdMob or Ad Manager; set to null on a load failure and after it has
    // been dismissed.
    public static RewardedAd mRewardedAd;
    // Set when the user earns the reward; the dismissal callback releases the caller only while it
    // is set, then clears it.
    public static boolean isRewarded;
    public static String TAGREW = "#rew_fb";


    // Removes the failed rewarded platform and restarts RewardedVideoAd_Load with the next code,
    // which zeroes both counters. Once the last entry has failed nothing more is requested.
    public static void nextplatform_reward(Activity activity) {
        if (reward_sequence.size()!=0)
        {
            reward_sequence.remove(0);

        if (reward_sequence.size()!=0)
        {
            Log.e("#platform_next_reward", reward_sequence.get(0));
            platformnext_reward=reward_sequence.get(0);
            RewardedVideoAd_Load(activity);
        }}
    }

    // Dispatches the rewarded load on platformnext_reward after zeroing both retry counters. Only
    // codes 1 to 3 are handled; code 4, null or any other value loads nothing, and the show method
    // then finds no ad and releases the caller.
    public static void RewardedVideoAd_Load(final Activity activity) {


        try {
            if (PREFPreference_Manager.getIsAdShow() == 1) {

                rew_cnt = 0;
                admrew_cnt = 0;

                    if (platformnext_reward != null) {
                        if (platformnext_reward.equals("1")) {
                            LoadFB_Reward(activity);
                        } else if (platformnext_reward.equals("2")) {
                            LoadREWARD_Admob(activity,PREFPreference_Manager.getAdmobRewardedVideo());
                        } else if (platformnext_reward.equals("3")) {
                            LoadREWARD_Admanager(activity,PREFPreference_Manager.getAdmanagerRewardedVideo());
                        }
                    }
            }
        } catch (Exception e) {
            ToastFile.MessageInfo(activity,"RewardedVideoAd_Load", e.getMessage());
            e.printStackTrace();
        }

    }

    // Creates and loads a Facebook rewarded interstitial for the configured placement. Only load
    // errors are acted on, by moving to the next rewarded platform; readiness is read at show time
    // through isAdLoaded.
    public static void LoadFB_Reward(Activity activity)
    {
        rewardedVideoAd = new RewardedInterstitialAd(activity,PREFPreference_Manager.getfbrewardID());
        RewardedInterstitialAdListener listener =new RewardedInterstitialAdListener(){

            @Override
            public void onRewardedInterstitialCompleted() {

            }

            @Override
            public void onRewardedInterstitialClosed() {

            }
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAGREW, "Rewarded video ad failed to load: " + adError.getErrorMessage());
                nextplatform_reward(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAGREW, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Video ad clicked callback
                Log.e(TAGREW, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression logged callback
                Log.e(TAGREW, "Rewarded video ad impression logged!");
            }
        };


        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    // Requests an AdMob rewarded ad for the given unit ID and keeps it in mRewardedAd. Failures
    // follow the banner pattern: from 0 the counter goes to 1, the second AdMob rewarded ID is
    // requested and the counter jumps to 3, and a further failure at 3 moves to the next platform.
    public static void LoadREWARD_Admob(final Activity activity,String admobRewardedVideo) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, admobRewardedVideo,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("#rewaradmob_fail",loadAdError.getMessage()+"");
                        mRewardedAd = null;
                        if (rew_cnt == 3) {
                            nextplatform_reward(activity);
                            Log.e("#rewcutrom", "#rew.reward(activity)");
                        } else {
                            rew_cnt++;
                        }
                        if (rew_cnt == 1) {
                            Log.e("#rewadmob_2",rew_cnt+"");
                            LoadREWARD_Admob(activity,PREFPreference_Manager.getAdmobRewardedVideo2());
                            rew_cnt++;
                            rew_cnt++;
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.e("#rewardmob_load",rewardedAd+"-"+rew_cnt);
                        mRewardedAd = rewardedAd;

                    }
                });
    }

    // Same as LoadREWARD_Admob with admrew_cnt and the Ad Manager rewarded unit IDs: first ID,
    // then the second, then the next platform.
    public static void LoadREWARD_Admanager(final Activity activity,String admanagerRewardedVideo) {

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, admanagerRewardedVideo,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("#rewar_admanager_fail",loadAdError.getMessage()+"");
                        mRewardedAd = null;
                        if (admrew_cnt == 3) {
                            nextplatform_reward(activity);
                            Log.e("#rewcutromadmm", "#rew.adman(activity)");
                        } else {
                            admrew_cnt++;
                        }
                        if (admrew_cnt == 1) {
                            Log.e("#rewadmann_2",admrew_cnt+"");
                            LoadREWARD_Admanager(activity,PREFPreference_Manager.getAdmanagerRewardedVideo2());
                            admrew_cnt++; admrew_cnt++;
                        }
                    }
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.e("#reward_adman_load",rewardedAd+"-"+admrew_cnt);
                        mRewardedAd = rewardedAd;

                    }
                });

    }

    // Set when the interstitial order dispatches code 4; lets Interstitial_Ad_Show_Count_Clicks
    // fall back to the custom dialog when no network ad is ready.
    public static boolean Iscustom_intershow;

    // Shows a rewarded ad and reports back through adListener. A loaded Facebook ad is shown
    // first; otherwise the Google ad is shown with callbacks that release the caller on dismissal
    // only if the reward was earned. When neither is ready, the order is rebuilt, a new load
    // starts and the caller is released at once. A Google show failure opens the custom
    // interstitial dialog, and closing it releases the caller.
    public static void RewardedVideoAdShow_Intent(final Activity activity, final AdListener adListener) {
        try {
            ADModuleManager.adListener = adListener;
            if (PREFPreference_Manager.getIsAdShow() != 1) {
                adListener.onAdDismissed();
                return;
            }
            if (rewardedVideoAd != null) {
                if (rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show(rewardedVideoAd.buildShowAdConfig().withAppOrientation(-1).build());
                } else {
                    if (mRewardedAd != null) {
                        // Callbacks are set before show so that every full-screen event of this
                        // ad, including the showed event, reaches them.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                isInAdopen = true;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // On a show failure the caller is notified when the custom dialog
                                // that follows is closed.
                                customInterstitialAd_Show_Intent(activity, new AdListener() {
                                    @Override
                                    public void onAdDismissed() {
                                        adListener.onAdDismissed();
                                    }
                                });
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isInAdopen = false;
                                mRewardedAd = null;
                                if (isRewarded) {
                                    isRewarded = false;
                                    adListener.onAdDismissed();
                                }
                                Set_Sequence(activity);
                                RewardedVideoAd_Load(activity);
                            }
                        });
                        Log.e("#rewardedAd_show",""+mRewardedAd);
                        // The reward callback only records that the reward was earned; the caller
                        // acts on it when the ad is dismissed.
                        mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                isRewarded = true;

                            }
                        });
                    } else {
                        // Nothing is loaded: a new load starts for the next request and the caller
                        // continues without a reward.
                        Set_Sequence(activity);
                        RewardedVideoAd_Load(activity);
                        adListener.onAdDismissed();
                    }
                }
            } else {
                // No Facebook rewarded object was ever created, so only the Google ad is
                // considered.
                if (mRewardedAd != null) {
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isInAdopen = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            customInterstitialAd_Show_Intent(activity, new AdListener() {
                                @Override
                                public void onAdDismissed() {
                                    adListener.onAdDismissed();
                                }
                            });
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            isInAdopen = false;
                            mRewardedAd = null;
                            if (isRewarded) {
                                isRewarded = false;
                                adListener.onAdDismissed();
                            }
                            Set_Sequence(activity);
                            RewardedVideoAd_Load(activity);
                        }
                    });
                    Log.e("#rewardedAd_show",""+mRewardedAd);
                    mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            isRewarded = true;

                        }
                    });

                } else {
                    Set_Sequence(activity);
                    RewardedVideoAd_Load(activity);
                    adListener.onAdDismissed();
                }

                // These resets run only on the path without a Facebook object, after the show
                // attempt has been started.
                rew_cnt = 0;
                admrew_cnt = 0;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastFile.MessageInfo(activity,"RewardedVideoAdShow_Intent", e.getMessage());
        }
    }

    // Single callback every show method uses to tell the caller it may continue, whether the ad
    // was closed, clicked through, skipped by the click count or unavailable.
    public interface AdListener {
        void onAdDismissed();
    }

    // Random indexes into ADManageMethods.listCustomAds for each custom ad form, chosen by the
    // matching _Load method and read when the ad is built; count is the click counter of
    // Interstitial_Ad_Show_Count_Clicks.
    public static int posCustomInterstitial,posCustomInterstitial_, posCustomNative,posCustomNative_, posCustomSmallNative,posCustomSmallNative_,count;

    // Picks a random custom ad for the next custom interstitial and asks Glide to preload its logo
    // and banner, so the dialog can draw them from cache. With an empty list Random.nextInt(0)
    // throws IllegalArgumentException, the catch reports it and the previous index stays.
    public static void CustomInterstitialAd_Load(final Activity activity) {
        try {
            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1)
            {
                posCustomInterstitial = new Random().nextInt(ADManageMethods.listCustomAds.size());
                posCustomInterstitial_ = new Random().nextInt(ADManageMethods.listCustomAds.size());
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomInterstitial).getLogoUrl()).preload();
                Log.println(Log.ERROR,"##ads ",""+posCustomInterstitial);
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomInterstitial).getbannerUrl()).preload();

            }
        } catch (Exception e) {
            Log.e("#catch_ad55",e.getMessage()+"");
            Log.println(Log.ASSERT,"error111", ""+e);
            ToastFile.MessageInfo(activity, "CustomInterstitialAd_Load", e.getMessage());
            e.printStackTrace();
        }

    }

    // Shows a custom ad as a full-screen dialog built from a randomly chosen layout and the ad at
    // posCustomInterstitial. The caller is released by the close icon or by any click-through,
    // which also opens the ad link through ADManageMethods.Call_CustomLink. If ads or custom ads
    // are off, the caller continues at once without a dialog.
    @SuppressLint("ResourceType")
    public static void customInterstitialAd_Show_Intent(final Activity activity, final AdListener adListener) {

        try {
            ADModuleManager mobController = new ADModuleManager();
            mobController.adListener = adListener;
            if (PREFPreference_Manager.getIsAdShow() != 1) {
                adListener.onAdDismissed();
                return;
            }
            if (PREFPreference_Manager.getIsCustomAdShow() != 1) {
                adListener.onAdDismissed();
                return;
            }
            final int layout[] = {R.layout.movie_item_custom_interstitial, R.layout.movie_item_custom_interstitial_2, R.layout.movie_item_custom_interstitial_3, R.layout.movie_item_custom_interstitial_4, R.layout.movie_item_custom_interstitial_5,R.layout.movie_item_custom_interstitial_6,R.layout.movie_item_custom_interstitial_7,R.layout.movie_item_custom_interstitial_8,R.layout.movie_item_custom_interstitial_9,R.layout.movie_item_custom_interstitial_10,R.layout.movie_item_custom_interstitial_11};

            // One of the 11 layouts above is chosen at random. Each must contain every view id
            // looked up below, or a NullPointerException ends in the catch before the dialog is
            // shown.
            final int randomint = new Random().nextInt(layout.length);

            // Theme_Black_NoTitleBar with a transparent window background lets the dialog cover
            // the screen while the layout supplies its own background.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
            dialog.setContentView(layout[randomint]);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so a back press does not close it; the close icon and the click
            // targets set below are the ways out, and each releases the caller.
            dialog.setCancelable(false);

            Button buttonOK = dialog.findViewById(R.id.button);
            buttonOK.setText(ADManageMethods.listCustomAds.get(posCustomInterstitial).getbtn_name());
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse, which
            // sends the method to the catch and releases the caller.
            buttonOK.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonColor())));
            buttonOK.setTextColor(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonTextColor())));

            ImageView closeIcon = dialog.findViewById(R.id.imgClose);
            closeIcon.setVisibility(View.VISIBLE);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing re-rolls posCustomInterstitial and preloads the new images, so the
                    // next dialog shows another random ad.
                    dialog.dismiss();
                    adListener.onAdDismissed();
                    CustomInterstitialAd_Load(activity);
                }
            });

            // Glide shows a loader drawable as thumbnail while the banner and logo load and the
            // launcher icon on error; images preloaded by CustomInterstitialAd_Load may be served
            // from cache.
            Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomInterstitial).getbannerUrl()).centerInside().thumbnail(Glide.with(activity).load(R.drawable.movie_loader_ban)).error(R.mipmap.ic_launcher).into((ImageView) dialog.findViewById(R.id.imgBanner));
            Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomInterstitial).getLogoUrl()).centerInside().thumbnail(Glide.with(activity).load(R.drawable.movie_sqr_loader)).error(R.mipmap.ic_launcher).into((ImageView) dialog.findViewById(R.id.imgLogo));

            Log.println(Log.ERROR,"#title "+posCustomInterstitial+"---",ADManageMethods.listCustomAds.get(posCustomInterstitial).getTitle());
            String title = ADManageMethods.listCustomAds.get(posCustomInterstitial).getTitle();
            String description = ADManageMethods.listCustomAds.get(posCustomInterstitial).getdescription();

            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(title);

            TextView tvTitle1 = dialog.findViewById(R.id.tvTitle1);
            tvTitle1.setText(title);

            TextView tvDescription = dialog.findViewById(R.id.tvDescription);
            tvDescription.setText(description);

            // The button, the Google Play strip, the banner and the logo all act the same: close
            // the dialog, release the caller, then open the link with the ad's browser flag, so
            // the caller is notified before the link opens.
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    adListener.onAdDismissed();
                    String qureka_browser = ADManageMethods.listCustomAds.get(posCustomInterstitial).getQureka_browser();
                    ADManageMethods.Call_CustomLink(activity, ADManageMethods.listCustomAds.get(posCustomInterstitial).getLink(), qureka_browser);
                }
            });

            dialog.findViewById(R.id.googleplay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    adListener.onAdDismissed();
                    String qureka_browser = ADManageMethods.listCustomAds.get(posCustomInterstitial).getQureka_browser();
                    ADManageMethods.Call_CustomLink(activity, ADManageMethods.listCustomAds.get(posCustomInterstitial).getLink(), qureka_browser);
                }
            });

            dialog.findViewById(R.id.imgBanner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    adListener.onAdDismissed();
                    String qureka_browser = ADManageMethods.listCustomAds.get(posCustomInterstitial).getQureka_browser();
                    ADManageMethods.Call_CustomLink(activity, ADManageMethods.listCustomAds.get(posCustomInterstitial).getLink(), qureka_browser);
                }
            });

            dialog.findViewById(R.id.imgLogo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    adListener.onAdDismissed();
                    String qureka_browser = ADManageMethods.listCustomAds.get(posCustomInterstitial).getQureka_browser();
                    ADManageMethods.Call_CustomLink(activity, ADManageMethods.listCustomAds.get(posCustomInterstitial).getLink(), qureka_browser);
                }
            });


            RelativeLayout googleplay = dialog.findViewById(R.id.googleplay);
            ImageView adIcon = dialog.findViewById(R.id.adtp_icon);
            TextView adTypeView = dialog.findViewById(R.id.adtype_name);
            String adTypeName = ADManageMethods.listCustomAds.get(posCustomInterstitial).getbtn_name();
            // btn_name picks the strip shown under the ad: "Play Now" gets a game icon, "Install"
            // or "Open" a Google Play icon, "Visit" a web icon; any other label hides the strip.
            if (adTypeName.equals("Play Now")) {
                googleplay.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.drawable.movie_icongame).into(adIcon);
                adTypeView.setText("Play Game");
            } else if (adTypeName.equals("Install") || adTypeName.equals("Open")) {
                googleplay.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.drawable.movie_googleicn).into(adIcon);
                adTypeView.setText("Google Play");
            } else if (adTypeName.equals("Visit")) {
                googleplay.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.drawable.movie_iconweb).into(adIcon);
                adTypeView.setText("Visit");
            } else {
                googleplay.setVisibility(View.GONE);
                adTypeView.setText("Open");
            }

            // The advertisement tag uses the same configured colors as the call-to-action button.
            TextView adv_txt = dialog.findViewById(R.id.tvadv);
            adv_txt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonColor())));
            adv_txt.setTextColor(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonTextColor())));
            dialog.show();

        } catch (Exception e) {
            Log.e("#catch_ad66",e.getMessage()+"");
            ToastFile.MessageInfo(activity, "customInterstitialAd_Show_Intent", e.getMessage());
            e.printStackTrace();
            // The dialog was never shown, so the caller goes on without the ad.
            adListener.onAdDismissed();
        }

    }

    // Chooses posCustomNative at random and preloads that ad's logo and banner with Glide. An
    // empty list makes nextInt throw, which the catch reports.
    public static void CustomNativeAd_Load(final Activity activity) {
        try {
            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1)
            {
                posCustomNative = new Random().nextInt(ADManageMethods.listCustomAds.size());
                posCustomNative_ = new Random().nextInt(ADManageMethods.listCustomAds.size());
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomNative).getLogoUrl()).preload();
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomNative).getbannerUrl()).preload();

            }
        } catch (Exception e) {
            Log.e("#catch_ad12",e.getMessage()+"");
            ToastFile.MessageInfo(activity, "CustomNativeAd_Load", e.getMessage());
            e.printStackTrace();
        }

    }

    // Re-rolls posCustomSmallNative and preloads its images. CustomSmallNativeAd calls it after
    // adding its view, so the following banner refresh shows another random ad.
    public static void CustomSmallNativeAd_Load(final Activity activity) {

        try {
            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1) {
                posCustomSmallNative = new Random().nextInt(ADManageMethods.listCustomAds.size());
                posCustomSmallNative_ = new Random().nextInt(ADManageMethods.listCustomAds.size());
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomSmallNative).getLogoUrl()).preload();
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomSmallNative).getbannerUrl()).preload();

            }
        } catch (Exception e) {
            Log.e("#catch_ad14",e.getMessage()+"");
            Log.e("#custom_smllnat",e.getMessage()+"");

            ToastFile.MessageInfo(activity, "CustomSmallNativeAd_Load", e.getMessage());
            e.printStackTrace();
        }

    }

    // Last inflated custom small native view; each CustomSmallNativeAd call replaces it.
    public static View customSmallNativeView;
    // Builds the custom ad banner inside relAd_banner for the ad at posCustomSmallNative and hides
    // the Facebook container. stype "50" selects the 50 layout; any other value, including "100",
    // uses the larger small-native layout. Colors come from preferences, with a fixed background
    // when none is stored. A missing view or an unparsable color ends in the catch, which logs and
    // reports.
    public static void CustomSmallNativeAd(final Activity activity,String stype) {
        try {
            Log.e("#1cusre_sss11", activity+"");
            if (PREFPreference_Manager.getIsAdShow() == 1 && PREFPreference_Manager.getIsCustomAdShow() == 1)
            {
                relative_banner = activity.findViewById(R.id.relAd_banner);
                relative_fbbanner = activity.findViewById(R.id.native_banner_ad_container);
                relative_banner.setVisibility(View.VISIBLE);
                relative_fbbanner.setVisibility(View.GONE);

                try {
                    // Clearing first leaves only this custom view in the container; it also
                    // removes any AdMob or Ad Manager banner attached there earlier.
                    relative_banner.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (stype.equals("50"))
                {
                    customSmallNativeView = activity.getLayoutInflater().inflate(R.layout.movie_item_custom_small_50, null);
                }
                else
                {
                    customSmallNativeView = activity.getLayoutInflater().inflate(R.layout.movie_item_custom_small_native, null);
                }

                ImageView imgBackground = customSmallNativeView.findViewById(R.id.imgBackground);
                LinearLayout nativebg = customSmallNativeView.findViewById(R.id.native_bg);

                Log.e("#cusre_bg",PREFPreference_Manager.getNativeadbgColor()+"");

                // Only null falls back to the fixed color; an empty or malformed string reaches
                // parseColor and throws into the catch.
                if (PREFPreference_Manager.getNativeadbgColor() != null) {
                    nativebg.setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                } else {
                    nativebg.setBackgroundColor(Color.parseColor("#D6CFCF"));
                }

                ((TextView) customSmallNativeView.findViewById(R.id.txxad)).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeButtonColor()));
                ((TextView) customSmallNativeView.findViewById(R.id.txxad)).setTextColor(Color.parseColor(PREFPreference_Manager.getNativeButtonTextColor()));

                Button buttonOK = customSmallNativeView.findViewById(R.id.button);
                buttonOK.setText(ADManageMethods.listCustomAds.get(posCustomSmallNative).getbtn_name());
                buttonOK.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonColor())));
                buttonOK.setTextColor(ColorStateList.valueOf(Color.parseColor(PREFPreference_Manager.getNativeButtonTextColor())));

                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomSmallNative).getbannerUrl()).placeholder(R.drawable.movie_loader_ban).into((ImageView) customSmallNativeView.findViewById(R.id.imgBanner));
                Glide.with(activity).load(ADManageMethods.listCustomAds.get(posCustomSmallNative).getLogoUrl()).centerInside().thumbnail(Glide.with(activity).load(R.drawable.movie_sqr_loader)).error(R.mipmap.ic_launcher).into((ImageView) customSmallNativeView.findViewById(R.id.imgLogo));

                String title = ADManageMethods.listCustomAds.get(posCustomSmallNative).getTitle();
                ((TextView) customSmallNativeView.findViewById(R.id.tvTitlesml)).setText(title);
                ((TextView) customSmallNativeView.findViewById(R.id.tvTitlesml)).setTextColor(Color.parseColor(PREFPreference_Manager.getNativeadbgTextColor()));
                Log.println(Log.ERROR,"#title11", ADManageMethods.listCustomAds.get(posCustomSmallNative).getTitle());
                String description = ADManageMethods.listCustomAds.get(posCustomSmallNative).getdescription();
                ((TextView) customSmallNativeView.findViewById(R.id.tvDescriptionsml)).setText(description);
                ((TextView) customSmallNativeView.findViewById(R.id.tvDescriptionsml)).setTextColor(Color.parseColor(PREFPreference_Manager.getNativeadbgTextColor()));

                String link = ADManageMethods.listCustomAds.get(posCustomSmallNative).getLink();
                String qureka_browser = ADManageMethods.listCustomAds.get(posCustomSmallNative).getQureka_browser();

                customSmallNativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ad is read when the view is built: the index is re-rolled right
                        // after showing, and a click opens the ad displayed.
                        ADManageMethods.Call_CustomLink(activity, link, qureka_browser);
                    }
                });

                buttonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADManageMethods.Call_CustomLink(activity, link, qureka_browser);
                    }
                });

                relative_banner.addView(customSmallNativeView);
                Log.e("#1cusrelative_Nat11",""+relative_banner);
                // Re-rolling here affects only the next call; this view already holds its texts,
                // images and link.
                CustomSmallNativeAd_Load(activity);
            }
        } catch (Exception e) {
            Log.e("#1cusretch_ad15",e.getMessage()+"");
            Log.println(Log.ASSERT,"#1cusre_natsho_fail11", "" + e.getMessage());
            ToastFile.MessageInfo(activity, "CustomSmallNativeAd", e.getMessage());
            e.printStackTrace();
        }

    }
}
