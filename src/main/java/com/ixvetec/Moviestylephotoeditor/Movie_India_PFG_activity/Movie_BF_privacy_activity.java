/*
 * Shows the privacy policy. It loads the stored policy URL in a WebView, and once the page
 * finishes it copies the page body text into a TextView through a JavaScript bridge. When online,
 * it also loads a banner through the ad module, choosing the network by a platform code, and shows
 * or hides the top promo strip. The pause, resume and destroy lifecycle methods pass those events
 * to the ad views held in static ad-module fields.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_BF_privacy_activity extends AppCompatActivity {

    public LinearLayout layBack;

    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.movie_activity_privacy);
        // Ad setup, the banner and the strip toggle all run only when online.
        if (ADManageMethods.isOnline(this)) {
            ADModuleManager.Set_Sequence(this);
            // "100" is passed unchanged as the size string to whichever banner loader runs.
            BannerAd_Load(this,"100");
            RelativeLayout rel_topque = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView top_que = (ImageView) findViewById(R.id.top_qureka);

            if (PREFPreference_Manager.Header_Qureka_Ad() ==1) {
                rel_topque.setVisibility(View.VISIBLE);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }
        this.layBack = (LinearLayout) findViewById(R.id.layBack);
        this.layBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Movie_BF_privacy_activity.this.onBackPressed();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        final TextView textView = (TextView) findViewById(R.id.contentView);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is needed for the script injected in onPageFinished to call the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        // The name "INTERFACE" must match window.INTERFACE in the script injected below.
        webView.addJavascriptInterface(new MyJavaScriptInterface(textView), "INTERFACE");
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        // Replaces the client above; passes the page's body text to the interface once loaded
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                // Reads the visible text of the first body element and passes it to
                // processContent.
                webView.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });
        // The URL comes from preferences. If it is empty or unreachable, the TextView keeps its
        // layout text.
        webView.loadUrl(PREFPreference_Manager.getPrivacy());
    }

    class MyJavaScriptInterface {
        public TextView contentView;

        public MyJavaScriptInterface(TextView textView) {
            this.contentView = textView;
        }

        /**
         * The WebView calls bridge methods on its own background thread, so the TextView update is
         * posted to the UI thread.
         */
        @JavascriptInterface
        public void processContent(final String text) {
            runOnUiThread(new Runnable() {
                public void run() {
                    contentView.setText(text);
                }
            });
        }
    }


    public void onBackPressed() {
        // Calls finish() directly instead of the superclass back handling.
        finish();
    }

    /**
     * When ads are enabled, this resets both banner counters and then picks a loader by platform
     * code: 1 loads the FB banner, 2 loads AdMob with the stored unit, 3 loads Ad Manager, and 4
     * flags and shows the custom banner. Any other code loads nothing, but the container is still
     * coloured. When ads are disabled, the container is hidden. A bad colour string makes
     * parseColor throw, and the catch handles it.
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
                        Log.e("#1ban_4_pltactt", ADModuleManager.platformnext_banner + "");
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, bannerSize);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                // Runs even when the platform code is null, so the container is coloured with or
                // without a loader. A non-null code colours it twice.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * These views come from static ad-module fields, so this pauses whichever banners were last
     * stored there.
     */
    public void onPause() {
        BaseAdView mAdView = ADModuleManager.mAdView;
        if (mAdView != null) {
            mAdView.pause();
        }
        BaseAdView mAdManagerView = ADModuleManager.mAdmanagerView;
        if (mAdManagerView != null) {
            mAdManagerView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        BaseAdView mAdView = ADModuleManager.mAdView;
        if (mAdView != null) {
            mAdView.resume();
        }
        BaseAdView mAdManagerView = ADModuleManager.mAdmanagerView;
        if (mAdManagerView != null) {
            mAdManagerView.resume();
        }
        super.onResume();
    }

    /**
     * Also destroys the shared native ad, so another screen holding the same field sees a
     * destroyed ad.
     */
    public void onDestroy() {
        BaseAdView mAdView = ADModuleManager.mAdView;
        if (mAdView != null) {
            mAdView.destroy();
        }
        BaseAdView mAdManagerView = ADModuleManager.mAdmanagerView;
        if (mAdManagerView != null) {
            mAdManagerView.destroy();
        }
        NativeAd nativeAd = ADModuleManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
