package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.MyAppControl;
import com.ixvetec.Moviestylephotoeditor.R;

/**
 * The launcher: waits until MyAppControl has the server settings, offers the app-open ad, then
 * opens the home screen.
 */
public class Movie_India_PFG_SplashActivity extends Activity {
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable waitSettings = new Runnable() {
        @Override
        public void run() {
            if (!MyAppControl.apiDataLoaded) {
                // Polls every 300 ms on the main thread until the settings are in. onDestroy
                // removes a poll still pending.
                handler.postDelayed(this, 300);
                return;
            }
            // With check_net set (network came back) and check_gonext unset, LoadAll_Advertise has
            // opened the home screen itself.
            if (ADManageMethods.check_net && !ADManageMethods.check_gonext) {
                // The splash only closes here, because the home screen was already opened
                // elsewhere.
                finish();
                return;
            }
            // From here on the splash opens the home screen itself, once showAdIfAvailable reports
            // completion. The check above reads this flag together with check_net.
            ADManageMethods.check_gonext = true;
            ((MyAppControl) getApplication()).showAdIfAvailable(Movie_India_PFG_SplashActivity.this, new MyAppControl.OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    startActivity(new Intent(Movie_India_PFG_SplashActivity.this, Movie_India_PFG_MainActivity.class));
                    finish();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_splash);
        handler.post(waitSettings);
    }

    @Override
    public void onDestroy() {
        // Without this, a pending poll could still open the home screen after the splash is gone.
        handler.removeCallbacks(waitSettings);
        super.onDestroy();
    }

    /**
     * Called by ToastFile after an error in release builds; only logs the key.
     */
    public static void loadDownload(String key) {
        Log.e("#loadDownload", key);
    }
}
