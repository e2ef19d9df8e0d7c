package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app starts as a device starts it: the application class, then the launcher, both from the manifest. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheHomeScreenWithTheServersCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyAppControl);
        assertEquals("https://backend.example/", MyAppControl.stringFromJNI());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is read from the manifest's launch intent rather than named here,
        // so a change of launcher fails the next assertion.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(Movie_India_PFG_SplashActivity.class, launcher);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        AppTests.screenshot(splash, "splash");

        AppTests.waitFor("the splash to finish", splash::isFinishing);
        // follow takes the intent the splash asked to start, and fails if that intent names
        // another activity.
        Movie_India_PFG_MainActivity main = AppTests.follow(Movie_India_PFG_MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.rv_category);
        AppTests.waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        // The condition is true at once, so this runs exactly one more 50 ms pass of the main
        // looper after a measure, giving queued image work time to land before the screenshot.
        AppTests.waitFor("the category images", () -> { categories.measure(0, 0); return true; });
        AppTests.screenshot(main, "home");
        assertEquals(3, categories.getAdapter().getItemCount());
    }
}
