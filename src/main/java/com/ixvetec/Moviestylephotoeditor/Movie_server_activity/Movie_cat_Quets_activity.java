/*
 * Shows quote categories in eleven language tabs, with a banner ad and a header row that are set
 * up only when the device is online. onCreate first prepares the ads, then builds the tabs and
 * gives Movie_TabLayoutAdapter the tab count. It then links the pager and the tab bar in both
 * directions. BannerAd_Load picks a banner loader from the platform code held statically in
 * ADModuleManager and colours the ad container. The lifecycle overrides pause, resume and destroy
 * the ad views that ADModuleManager holds statically, so those shared views follow this screen.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_TabLayoutAdapter;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_cat_Quets_activity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_cat_quets);

        // All ad setup is skipped offline, so the ad container and the header row keep their
        // layout defaults.
        if (ADManageMethods.isOnline(this)) {

            // Set_Sequence runs before BannerAd_Load, which reads
            // ADModuleManager.platformnext_banner to choose a loader.
            ADModuleManager.Set_Sequence(Movie_cat_Quets_activity.this);
            // The "100" is passed through to the banner loaders as the banner size.
            BannerAd_Load(this, "100");

            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            // The header row is visible only when the flag equals exactly 1; every other value
            // hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() == 1) {
                rel_topque.setVisibility(View.VISIBLE);

            } else {
                rel_topque.setVisibility(View.GONE);

            }
        }

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        // The adapter receives only tabLayout.getTabCount(), 11 here, so every tab must be added
        // before the adapter is built. Adding or removing a tab changes the number of pages.
        tabLayout.addTab(tabLayout.newTab().setText("English"));
        tabLayout.addTab(tabLayout.newTab().setText("Hindi"));
        tabLayout.addTab(tabLayout.newTab().setText("Gujarati"));
        tabLayout.addTab(tabLayout.newTab().setText("Bengali"));
        tabLayout.addTab(tabLayout.newTab().setText("Telugu"));
        tabLayout.addTab(tabLayout.newTab().setText("Tamil"));
        tabLayout.addTab(tabLayout.newTab().setText("Urdu"));
        tabLayout.addTab(tabLayout.newTab().setText("Kannada"));
        tabLayout.addTab(tabLayout.newTab().setText("Malayalam"));
        tabLayout.addTab(tabLayout.newTab().setText("Panjabi"));
        tabLayout.addTab(tabLayout.newTab().setText("Assamese"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final Movie_TabLayoutAdapter adapter = new Movie_TabLayoutAdapter(Movie_cat_Quets_activity.this, getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the selected tab, and the tab listener below moves the pager, so
        // the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        findViewById(R.id.btn_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows a banner only when getIsAdShow() returns 1; any other value hides rlay_ad. It resets
     * both banner counters to 0 before loading. A null platform code runs no loader but still
     * colours the container, and a code outside 1 to 4 matches no branch. Any exception, such as
     * parseColor rejecting the stored colour string, is logged and caught so the caller continues.
     * The activity passed in must contain rlay_ad in its layout.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {

        try {
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {

                    // Platform codes: 1 = Facebook, 2 = AdMob, 3 = Ad Manager, 4 = custom banner
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(activity, bannerSize);


                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(activity, PREFPreference_Manager.getAdmobBanner(), bannerSize);


                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(activity, PREFPreference_Manager.getAdmanagerBanner(), bannerSize);


                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(ADModuleManager.platformnext_banner));
                        // Iscustom_banner is static state in ADModuleManager, so it is set before
                        // BannerAd_Show runs and stays set afterwards.
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(activity, bannerSize);
                    }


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
        // The ad views are static fields shared across screens, and the null checks skip any view
        // that has not been set.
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
        if (ADModuleManager.mAdView != null) {
            ADModuleManager.mAdView.destroy();
        }
        if (ADModuleManager.mAdmanagerView != null) {
            ADModuleManager.mAdmanagerView.destroy();
        }
        // nativeAd is destroyed here even though this screen never loads one, so any native ad
        // held in ADModuleManager at this point is released when the screen closes.
        if (ADModuleManager.nativeAd != null) {
            ADModuleManager.nativeAd.destroy();

        }
        super.onDestroy();
    }


}
