package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting on the main looper, following started activities, screenshots. */
public final class AppTests {

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds (server
     * answers and background tasks arrive there).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 s of real time, not looper time, because server answers arrive on real
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before the first check, so even a condition that already holds
            // runs one 50 ms step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep lets background threads progress between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The home screen as the launcher opens it, with the permissions that its gate asks for granted. */
    public static Movie_India_PFG_MainActivity home() {
        // Permissions are granted before the splash starts, so its gate lets it finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(Movie_India_PFG_SplashActivity.class).setup().get();
        waitFor("the splash to finish", splash::isFinishing);
        return follow(Movie_India_PFG_MainActivity.class);
    }

    /** Starts (created, started, resumed, visible) the activity that the app last asked to start. */
    public static <T extends Activity> T follow(Class<T> type) {
        // This takes the intent off the shared queue, so a second call sees the next start, or
        // null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Writes what the activity shows to target/screens/NAME.png, so a person can look. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder can be moved with the app.screens system property.
        File dir = new File(System.getProperty("app.screens", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
