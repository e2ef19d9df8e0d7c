package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The app starts as a device starts it: the application class, then the launcher, both from the manifest. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationAndLauncherStartFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyAppControl);
        assertEquals("https://backend.example/", MyAppControl.stringFromJNI());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(Movie_India_PFG_SplashActivity.class, launcher);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        screenshot(splash, "splash");
        assertTrue(splash.getWindow().getDecorView().isShown());
    }

    /** Writes what the activity shows to target/screens/NAME.png, so a person can look. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("app.screens", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
