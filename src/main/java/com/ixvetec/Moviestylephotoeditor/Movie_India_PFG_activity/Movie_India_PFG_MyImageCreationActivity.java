/*
 * Lists the images saved under the app's folder in the public Pictures directory as a two-column
 * grid. getMyCreationImage empties the shared static list in Movie_India_PFG_Utils and refills it
 * through listAllImages. It then either shows the grid with a fresh adapter over that list, or
 * shows a placeholder image and hides the grid and the as layout. It runs once in onCreate and
 * again when a permission request with code 1 is granted. Banner ads load only when images exist
 * and the device is online, and the shared ad views follow this activity's pause, resume and
 * destroy.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_Utils;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_India_PFG_ImageAdapter;
import com.ixvetec.Moviestylephotoeditor.R;

import java.io.File;
import java.util.Collections;

public class Movie_India_PFG_MyImageCreationActivity extends AppCompatActivity {
    public RecyclerView JPE_Zone_Image_list;
    /**
     * Replaced by a new adapter on every getMyCreationImage call that finds images.
     */
    public Movie_India_PFG_ImageAdapter JPE_Zone_myCreationAdapter;
    /**
     * The adapter reaches these views through its activity to show the empty state.
     */
    public RelativeLayout as;
    public int countitem = 0;
    public ImageView JPE_Zone_no_Image_list;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.movie_my_creation__activity_);

        JPE_Zone_Image_list = findViewById(R.id.Image_list);
        as = findViewById(R.id.as);
        JPE_Zone_no_Image_list = (ImageView) findViewById(R.id.no_Image_list);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass.
        JPE_Zone_Image_list.setHasFixedSize(true);
        // Two items per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        JPE_Zone_Image_list.setLayoutManager(mGridLayoutManager);



        // Runs before any permission answer; if the grant arrives later, the handler calls it
        // again and the list is rebuilt from scratch.
        getMyCreationImage();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });   }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; the re-request below uses that same code.
        if (requestCode != 1) {
            return;
        }
        // Reads grantResults[0] without a length check; an empty result array throws here.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getMyCreationImage();
        } else {
            // On denial, asks again only while read access is still not granted, with code 1 so
            // the answer returns to this method.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    public final void getMyCreationImage() {
        // Cleared first so that a second call, for example after the grant, does not list the same
        // files twice.
        Movie_India_PFG_Utils.IMAGEALLARY.clear();
        Collections.reverse(Movie_India_PFG_Utils.IMAGEALLARY);
        // The folder is the public Pictures directory plus the app_name string. What the grid
        // shows depends on listAllImages filling IMAGEALLARY from that folder.
        String path = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name);
        File directory = new File(path);
        Movie_India_PFG_Utils.listAllImages(directory);
       // A non-empty list shows the grid; a null or empty list shows the placeholder instead.
       if (Movie_India_PFG_Utils.IMAGEALLARY != null && Movie_India_PFG_Utils.IMAGEALLARY.size() > 0) {
            Log.e("11111111111","1111111");
            // Ads are set up only on this branch, so an empty folder never loads a banner.
            if (ADManageMethods.isOnline(Movie_India_PFG_MyImageCreationActivity.this)) {
                ADModuleManager.Set_Sequence(Movie_India_PFG_MyImageCreationActivity.this);
                BannerAd_Load(Movie_India_PFG_MyImageCreationActivity.this, "100");
            }
           // The as layout is shown and hidden together with the grid.
           as.setVisibility(View.VISIBLE);
            JPE_Zone_no_Image_list.setVisibility(View.GONE);
            JPE_Zone_Image_list.setVisibility(View.VISIBLE);
            // The adapter is built over the shared static list that listAllImages just filled.
            JPE_Zone_myCreationAdapter = new Movie_India_PFG_ImageAdapter(this, Movie_India_PFG_Utils.IMAGEALLARY);
            JPE_Zone_Image_list.setAdapter(JPE_Zone_myCreationAdapter);
        }
        else {
            Log.e("11111111111","1111111");
            JPE_Zone_no_Image_list.setVisibility(View.VISIBLE);
            JPE_Zone_Image_list.setVisibility(View.GONE);
            as.setVisibility(View.GONE);
        }
    }



    @Override
    public void onBackPressed() {
        try {
            // Any Exception or OutOfMemoryError from finish is dropped without a log.
            finish();
        } catch (Exception | OutOfMemoryError unused) {

        }
    }


    public static void BannerAd_Load(Activity act, String bannerSize) {
        try {
            // The stored ad flag must be exactly 1; any other value hides rlay_ad and loads
            // nothing.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                // "1" to "4" each pick a loader, with "4" marking a custom banner. Another
                // non-null value loads nothing, but the background colour is still applied.
                if (ADModuleManager.platformnext_banner != null) {
                    if (ADModuleManager.platformnext_banner.equals("1")) {
                        ADModuleManager.LoadFB_Banner(act, bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("2")) {
                        ADModuleManager.LoadAdmob_Banner(act, PREFPreference_Manager.getAdmobBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("3")) {
                        ADModuleManager.LoadAdmanager_Banner(act, PREFPreference_Manager.getAdmanagerBanner(), bannerSize);
                    } else if (ADModuleManager.platformnext_banner.equals("4")) {
                        Log.e("#1ban_4_pltactt", "" + ADModuleManager.platformnext_banner);
                        ADModuleManager.Iscustom_banner = true;
                        ADModuleManager.BannerAd_Show(act, bannerSize);
                    }
                    // A malformed colour string makes Color.parseColor throw; the catch below logs
                    // the message instead of crashing.
                    act.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                act.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            } else {
                act.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", "" + e.getMessage());
            e.printStackTrace();
        }
    }








    @Override
    public void onPause() {
        // Pauses the static ad views shared through ADModuleManager; either may be null if that ad
        // type never loaded.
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

        // Destroys the shared banner views and native ad when this screen is destroyed.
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
