/*
 * Shows a full-screen About page with a back control. When the device is online, it runs the ad
 * module's sequence setup and shows or hides the top promo strip from a stored preference. When
 * offline, the strip keeps the visibility set by the layout.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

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

public class Movie_BF_about_activity extends AppCompatActivity {

    public LinearLayout layBack;

    public void onCreate(Bundle bundle) {
        // The full-screen flag is set before super.onCreate and setContentView, so the first
        // layout pass is already full-screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.movie_activity_about);
        if (ADManageMethods.isOnline(this)) {
            ADModuleManager.Set_Sequence(Movie_BF_about_activity.this);
            RelativeLayout rel_topque = (RelativeLayout) findViewById(R.id.rel_topque);
            ImageView top_que = (ImageView) findViewById(R.id.top_qureka);

            // Only a value of 1 shows the strip; any other value hides it.
            if (PREFPreference_Manager.Header_Qureka_Ad() ==1) {
                rel_topque.setVisibility(View.VISIBLE);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }
        // Wired outside the online check, so back works without a connection.
        this.layBack = (LinearLayout) findViewById(R.id.layBack);
        this.layBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Movie_BF_about_activity.this.onBackPressed();
            }
        });
    }
}
