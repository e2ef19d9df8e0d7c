/*
 * Shows one photo and lets the user mirror it horizontally, vertically or both, then returns
 * RESULT_OK after an interstitial ad step. The photo comes from the editor screen's static
 * gallry_bm and is kept in sourceBitmap. Each button tap rebuilds the view from that source
 * through flipImage and flipImageVertical, whose two flags record which flips are on and toggle on
 * every call. The result is left in the static flipbitmap, not in the result intent. When online,
 * a banner is loaded into rlay_ad, and the shared ad views are paused, resumed and destroyed with
 * this activity's lifecycle.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_India_PFG_FlipImageActivity extends AppCompatActivity {
    /**
     * Static, so the images outlive this activity: flipbitmap holds what is on screen, and
     * sourceBitmap holds the unflipped photo that every tap starts from.
     */
    public static Bitmap flipbitmap, sourceBitmap;
    public ImageView JPE_Zone_flpimage;
    /**
     * Last bitmap returned by either flip method; both methods write it, so it only holds the most
     * recent result.
     */
    public Bitmap flbitmap;
    /**
     * true means the horizontal flip is off, so the next flipImage call applies it; false means it
     * is on.
     */
    public boolean flagForFlip = true;
    /**
     * Same meaning for the vertical flip and flipImageVertical.
     */
    public boolean flagForFlipvrt = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.movie_jan_26_activity_flipimage);

        // The ad sequence and banner are set up only with a network connection; offline,
        // BannerAd_Load is not called, so rlay_ad is neither filled nor hidden.
        if (ADManageMethods.isOnline(Movie_India_PFG_FlipImageActivity.this)) {
            ADModuleManager.Set_Sequence(Movie_India_PFG_FlipImageActivity.this);
            BannerAd_Load(Movie_India_PFG_FlipImageActivity.this, "100");
        }

        JPE_Zone_flpimage = findViewById(R.id.flpimage);
        // Both flip buttons start from sourceBitmap and then apply the other way's flip again when
        // it is on, so flips combine. flipbitmap starts as the source, so done without a flip hands
        // back this photo, not the last screen's result.
        JPE_Zone_flpimage.setImageBitmap(flipbitmap = sourceBitmap = Movie_India_PFG_PhotoEdit_Activity.gallry_bm);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.flp_hori).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flipImage alternates on each tap, so a second tap takes the horizontal flip off
                // again; a vertical flip that is on stays.
                flipbitmap = flipImage(sourceBitmap);
                // flipImageVertical only mirrors while its flag is true, so the flag is set back
                // first and the call then sets it false again. Example: with vertical on, a
                // horizontal tap mirrors the source sideways, then turns that upside down, and
                // flagForFlipvrt ends false.
                if (!flagForFlipvrt) {
                    flagForFlipvrt = true;
                    flipbitmap = flipImageVertical(flipbitmap);
                }
                JPE_Zone_flpimage.setImageBitmap(flipbitmap);

            }
        });

        findViewById(R.id.flp_ver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses its own flag; a horizontal flip that is on stays.
                flipbitmap = flipImageVertical(sourceBitmap);
                // Same reapply step as in the horizontal handler, with the two flips swapped.
                if (!flagForFlip) {
                    flagForFlip = true;
                    flipbitmap = flipImage(flipbitmap);
                }
                JPE_Zone_flpimage.setImageBitmap(flipbitmap);
            }
        });
        findViewById(R.id.doneflp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResult and finish run only from onAdDismissed, so leaving through done
                // depends on the ad module invoking that callback; the intent carries no extras.
                ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Movie_India_PFG_FlipImageActivity.this, new ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }


    // Toggles: one call mirrors horizontally, the next returns the source unchanged.
    public final Bitmap flipImage(Bitmap src) {
        if (flagForFlip) {
            Matrix matrix = new Matrix();
            // preScale(-1, 1) negates x only. createBitmap with this matrix returns a new bitmap
            // of the same size, so a 400x300 input gives a 400x300 mirror image. filter true
            // smooths the sampling.
            matrix.preScale(-1.0f, 1.0f);
            flbitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            flagForFlip = false;
        } else {
            flagForFlip = true;
            // Turning the flip off returns the input bitmap itself, not a copy.
            flbitmap = src;
        }
        return flbitmap;
    }

    // Toggles: one call mirrors vertically, the next returns the source unchanged.
    public final Bitmap flipImageVertical(Bitmap src) {
        if (flagForFlipvrt) {
            Matrix matrix = new Matrix();
            // Negates y only, turning the image upside down.
            matrix.preScale(1.0f, -1.0f);
            flbitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            flagForFlipvrt = false;
        } else {
            flagForFlipvrt = true;
            flbitmap = src;
        }

        return flbitmap;
    }


    @Override
    public void onBackPressed() {
        // Any Exception or OutOfMemoryError from finish is dropped without a log.
        try {
            finish();
        } catch (Exception | OutOfMemoryError unused) {

        }
    }

    public static void BannerAd_Load(Activity act, String bannerSize) {
        try {
            // Ads show only when the stored flag is exactly 1; any other value hides the ad
            // container.
            if (PREFPreference_Manager.getIsAdShow() == 1) {
                // Both banner counters are reset to 0 before each load.
                ADModuleManager.banner_cnt = 0;
                ADModuleManager.admbanner_cnt = 0;
                if (ADModuleManager.platformnext_banner != null) {
                    // platformnext_banner picks the loader. "1" to "3" each call a different
                    // loader, with unit ids from preferences for 2 and 3. "4" marks a custom
                    // banner and shows it. Any other value loads nothing, but the background is
                    // still set.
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
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string; the catch below logs it instead of crashing.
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
        // These ad views are static fields of ADModuleManager, shared across screens; each may be
        // null when that ad type was never loaded, hence the checks.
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

        // Destroys the shared banner views and the native ad when this screen is destroyed.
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
