/*
 * Settings screen whose rows open the about, privacy and contact screens after an interstitial
 * step, open the app's store listing, and share a text link to the app. When the device is online,
 * onCreate sets the ad sequence, loads a banner through this class's own BannerAd_Load, and shows
 * or hides a header ad container based on Header_Qureka_Ad(). As in the preview screen, the
 * lifecycle overrides pause, resume and destroy the static ad views held by ADModuleManager.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_setting_activity extends AppCompatActivity {

    public RelativeLayout share;
    public RelativeLayout iv_contact_us, iv_about_us, iv_privacy_policy, iv_rate_app;
    public ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_setting);

        // Offline, both the banner container and the header ad container keep the visibility set
        // by the layout.
        if (ADManageMethods.isOnline(Movie_setting_activity.this)) {
            ADModuleManager.Set_Sequence(Movie_setting_activity.this);
            BannerAd_Load(Movie_setting_activity.this, "100");

            /*Header Ad*/
            RelativeLayout header_ad = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView image = (ImageView) findViewById(R.id.top_qureka);
            // Only the value 1 shows the header container; any other value hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad()==1) {
                header_ad.setVisibility(View.VISIBLE);
            } else {
                header_ad.setVisibility(View.GONE);
            }
        }

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_about_us = (RelativeLayout) findViewById(R.id.about);
        iv_privacy_policy = (RelativeLayout) findViewById(R.id.privacy);
        iv_contact_us = (RelativeLayout) findViewById(R.id.contact);
        iv_rate_app = (RelativeLayout) findViewById(R.id.ratus);

        share = (RelativeLayout) findViewById(R.id.share);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whatever activity is below this one in the back stack.
                finish();
            }
        });

        iv_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The navigation runs inside onAdDismissed, so the about screen opens only when
                // ADModuleManager invokes that callback; the click itself only hands control to
                // the interstitial logic.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_setting_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_setting_activity.this, Movie_BF_about_activity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        iv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same interstitial-then-navigate pattern as the about row, with the privacy
                // screen as the target.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_setting_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_setting_activity.this, Movie_BF_privacy_activity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        iv_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern again, with the contact screen as the target.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_setting_activity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Movie_setting_activity.this, Movie_BF_contact_activity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        iv_rate_app.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market scheme is handled by an installed store app; if none resolves it, the
                // catch falls back to the web form of the same listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                // Open the store page as a separate document task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                    // The fallback builds an http listing URL from the same package name, for a
                    // browser or any other app that handles web links.
                    String packageName = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // The constructor already sets ACTION_SEND, so the setAction call on the next line
                // leaves the action unchanged.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out " + getResources().getString(R.string.app_name)+ " app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // The chooser lists every app that accepts a text/plain send, and the text names
                // the app and links to its listing by package name.
                startActivity(Intent.createChooser(sendIntent, "Share App"));
            }
        });

    }

    /**
     * Same dispatch as the preview screen's BannerAd_Load: it checks getIsAdShow(), zeroes the
     * counters, picks a loader from platformnext_banner, then colors or hides rlay_ad. Exceptions
     * are logged and swallowed.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {
        try {

            if (PREFPreference_Manager.getIsAdShow() == 1) {


                // The counters are reset before each load, so banner attempts on this screen start
                // from 0.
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


                    // A malformed color string makes parseColor throw, which is caught below along
                    // with any other exception from the block.
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            }else{
                // When ads are turned off, the container is hidden so it takes no layout space.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pauses the shared ad views before super.onPause, checking each for null because only the
        // chosen platform's view may exist.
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
        // Resumes the same static views before super.onResume.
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
        // Destroys the static ad objects held in ADModuleManager, so later screens see them in
        // their destroyed state until new ones are stored.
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
