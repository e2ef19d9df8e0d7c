/*
 * Shows a full-screen Contact page. When online, it runs the ad sequence setup and toggles the top
 * promo strip by preference, the same way as the other info screens. Tapping the contact image
 * starts a mail intent to the stored address. The back control returns to the previous screen.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.R;

public class Movie_BF_contact_activity extends AppCompatActivity {

    public LinearLayout layBack;
    public ImageView privacy;

    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.movie_activity_contact);

        // Offline, the ad setup is skipped and the strip keeps its layout visibility.
        if (ADManageMethods.isOnline(Movie_BF_contact_activity.this)) {
            ADModuleManager.Set_Sequence(Movie_BF_contact_activity.this);
            RelativeLayout rel_topque = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView top_que = (ImageView) findViewById(R.id.top_qureka);

            if (PREFPreference_Manager.Header_Qureka_Ad() ==1) {
                rel_topque.setVisibility(View.VISIBLE);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }
        this.layBack = (LinearLayout) findViewById(R.id.layBack);

        // This view and layBack are looked up whether or not the device is online.
        this.privacy = findViewById(R.id.contact_privacy);
        this.privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException when no app handles the intent.
                // The catch logs it and the screen stays open.
                try {
                    // A mailto URI with a VIEW action addresses the stored email ID. The subject
                    // is set to the app name, and the body holds a store link built from this
                    // package name.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + PREFPreference_Manager.getEmailID()));
                    intent.putExtra("android.intent.extra.SUBJECT", Movie_BF_contact_activity.this.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "Share it :https://play.google.com/store/apps/details?id=" + Movie_BF_contact_activity.this.getPackageName());
                    Movie_BF_contact_activity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.layBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Movie_BF_contact_activity.this.onBackPressed();
            }
        });
    }
}
