/*
 * Shows an image read from a file path passed in the launching intent, and offers buttons that
 * share that file through ACTION_SEND intents. The path is stored in the static imagePath field.
 * Each share listener reads it when tapped and turns it into a content URI through the
 * FileProvider authority built from the package name plus ".fileprovider". When the device is
 * online, onCreate calls ADModuleManager.Set_Sequence and then BannerAd_Load. The lifecycle
 * overrides pause, resume and destroy the ad views that ADModuleManager holds in static fields. A
 * home button opens the main activity and finishes this one.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.R;

import java.io.File;

public class Movie_preview_activity extends AppCompatActivity {

    public ImageView JPE_Zone_iv_Show_Image, home;
    /**
     * Static, so every instance shares one value; each onCreate overwrites it, and the listeners
     * read whatever value is current at click time.
     */
    public static String imagePath;
    public Drawable JPE_Zone_image;
    public ImageView JPE_Zone_iv_Facebook, JPE_Zone_iv_Instagram, iv_Hike, JPE_Zone_iv_Whatsapp, JPE_Zone_iv_more;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_preview_creation);

        // Ad setup runs only when isOnline returns true; offline, the rlay_ad container keeps the
        // state set by the layout.
        if (ADManageMethods.isOnline(Movie_preview_activity.this)) {
            // Set_Sequence is called before BannerAd_Load, which reads
            // ADModuleManager.platformnext_banner to choose a banner loader.
            ADModuleManager.Set_Sequence(Movie_preview_activity.this);
            BannerAd_Load(Movie_preview_activity.this,"100");
        }

        // The caller must put the image's file path under the extra key "parth"; no other source
        // for the path exists here.
        imagePath = getIntent().getStringExtra("parth");

        JPE_Zone_iv_Show_Image = (ImageView) findViewById(R.id.iv_Show_Image);
        home=(ImageView)findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the main activity removes this preview from the back
                // stack, so Back does not return to it.
                Intent homeIntent =new Intent(Movie_preview_activity.this,Movie_India_PFG_MainActivity.class);
                startActivity(homeIntent);
                finish();

            }
        });

        // Decodes the whole file into a drawable on the main thread when the activity is created.
        JPE_Zone_image = Drawable.createFromPath(imagePath);
        JPE_Zone_iv_Show_Image.setImageDrawable(JPE_Zone_image);
        JPE_Zone_iv_Instagram = (ImageView) findViewById(R.id.iv_Instagram);
        JPE_Zone_iv_Facebook = (ImageView) findViewById(R.id.iv_Facebook);
        iv_Hike = (ImageView) findViewById(R.id.iv_Hike);
        JPE_Zone_iv_Whatsapp = (ImageView) findViewById(R.id.iv_Whatsapp);
        JPE_Zone_iv_more = (ImageView) findViewById(R.id.tv_more);



        JPE_Zone_iv_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File fileWithinMyDir = new File(imagePath);
                // The path must lie inside a directory exposed by the FileProvider registered
                // under this authority; otherwise getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(Movie_preview_activity.this,  getPackageName() + ".fileprovider", fileWithinMyDir);

                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                // The later setType call replaces this one, so the intent is sent with type
                // image/jpeg.
                whatsappIntent.setType("text/plain");
                // setPackage limits resolution to that one package; if it is not installed,
                // startActivity throws ActivityNotFoundException and the catch shows a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created by : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatsappIntent.setType("image/jpeg");
                // Without this flag, the receiving app cannot open the content URI passed in
                // EXTRA_STREAM.
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Movie_preview_activity.this, "Whatapp not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        JPE_Zone_iv_Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File fileWithinMyDir = new File(imagePath);
                // Same URI building, intent and error handling as the listener above, with a
                // different target package and toast text.
                Uri uri = FileProvider.getUriForFile(Movie_preview_activity.this,  getPackageName() + ".fileprovider", fileWithinMyDir);

                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                facebookIntent.setPackage("com.facebook.katana");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created by : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                facebookIntent.putExtra(Intent.EXTRA_STREAM, uri);
                facebookIntent.setType("image/jpeg");
                facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(facebookIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Movie_preview_activity.this, "facebook not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        JPE_Zone_iv_Instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File fileWithinMyDir = new File(imagePath);
                // Same steps again for a third target package.
                Uri uri = FileProvider.getUriForFile(Movie_preview_activity.this,  getPackageName() + ".fileprovider", fileWithinMyDir);

                Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                instagramIntent.setType("text/plain");
                instagramIntent.setPackage("com.instagram.android");
                instagramIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created by : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                instagramIntent.putExtra(Intent.EXTRA_STREAM, uri);
                instagramIntent.setType("image/jpeg");
                instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Movie_preview_activity.this, "instagram not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        JPE_Zone_iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final File imageFile  = new File(imagePath);
                Log.println(Log.ASSERT,"fileeee",imageFile+"--");

                // Builds the URI the same way as the targeted share buttons, so the same
                // FileProvider path rule applies.
                final Uri uri = FileProvider.getUriForFile(Movie_preview_activity.this,  getPackageName() + ".fileprovider", imageFile);

                // No package is set here, so any app that accepts an image/jpeg ACTION_SEND can be
                // chosen.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created by : https://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName());
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setType("image/jpeg");

                // The chooser always resolves, so the user picks the target under "Share via".
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sendIntent,"Share via"));

            }
        });

    }

    /**
     * Public and static so any activity whose layout has an rlay_ad view can call it. When
     * getIsAdShow() returns 1, it resets both banner counters and then dispatches on
     * platformnext_banner: "1" calls LoadFB_Banner, "2" and "3" pass the stored banner ids to
     * their loaders, and "4" sets Iscustom_banner before calling BannerAd_Show. A null or
     * unmatched value loads nothing, but the container is still colored.
     */
    public static void BannerAd_Load(Activity activity, String bannerSize) {
        try {

            if (PREFPreference_Manager.getIsAdShow() == 1) {


                // Both counters are zeroed before every load, so each screen starts its banner
                // attempts from 0.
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

                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a malformed
                    // string throws IllegalArgumentException, which the catch below logs.
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(PREFPreference_Manager.getNativeadbgColor()));
            }else{
                // GONE removes the container from layout, so no empty space is left where the
                // banner would be.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so this log call
            // always gets a non-null string.
            Log.e("#1bancatch_ban", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The ad views are static in ADModuleManager; each one is null-checked because it may not
        // have been created for the chosen platform.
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
        // Resumes the shared ad views before super.onResume.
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
        // These objects are static, so destroy acts on whichever instance ADModuleManager last
        // stored, not on one created by this activity alone.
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
