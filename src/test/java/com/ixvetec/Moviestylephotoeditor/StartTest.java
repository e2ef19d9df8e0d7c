/*
 * Drives the splash and home screens under AppTestRunner against StandInServer and checks the
 * later start paths. These are the cached start, the home list and its error and retry, the
 * permission gate, back-to-exit, the splash's failure and offline dialogs, and the daily update
 * check. The tests share static state on MyAppControl and ADManageMethods. newProcess resets that
 * state and, when asked, the stored preferences, so each test can launch as if the process were
 * new. Tests that stop the server start it again in a finally block, so later tests find it
 * running. The helpers home, next, dialogWith and closeCustomInterstitial are shared by the tests.
 */
package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_frame_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_tre_pre_all_frame_activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import standin.StandInServer;

/** The start's later paths: the next start, the home screen's list, gate and back, and the start's dialogs. */
@RunWith(AppTestRunner.class)
public class StartTest {
    /**
     * The one application under Robolectric; shadowOf(app) grants and denies permissions for every
     * activity the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextStartTakesTheCachedPath() {
        // Keeping the stored settings is what makes this relaunch take the cached path instead of
        // a full download.
        newProcess(true);
        Activity splash = launch();
        // The test sends onCreate's request itself, as newProcess requires of its caller.
        MyAppControl.GET_DATA();
        AppTests.waitFor("the splash to finish", splash::isFinishing);
        showsCategories(AppTests.follow(Movie_India_PFG_MainActivity.class));
        // Only the cached path fetches the link lists, and it builds the app-open manager itself.
        AppTests.waitFor("the link lists", () -> ADManageMethods.linklist_Qureka.size() == 2 && ADManageMethods.linklist_Quiz.size() == 2);
        // The app-open manager was set to null by newProcess, so a non-null value here was built
        // during this start.
        assertNotNull(MyAppControl.appOpenAdManager);
    }

    @Test
    public void categoryTapOpensItsFrames() {
        Movie_India_PFG_MainActivity main = home();
        RecyclerView categories = main.findViewById(R.id.rv_category);
        // The touch coordinates come from the row's bounds, so the row must be laid out with a
        // non-zero width before they are read.
        AppTests.waitFor("the first row", () -> categories.getChildCount() > 0 && categories.getChildAt(0).getWidth() > 0);
        View row = categories.getLayoutManager().findViewByPosition(0);
        // The centre of the first row in the list's own coordinates; for example, a row with left
        // 0 and width 400 gives x = 200.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 20 ms apart, with no move between, are read as a tap
        // on that row.
        categories.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        categories.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // next() takes the first intent started since home() drained the queue, so this is the
        // intent the tap caused.
        Intent frames = next();
        assertEquals(Movie_frame_activity.class.getName(), frames.getComponent().getClassName());
        assertEquals("2", frames.getStringExtra("quotesid"));
        assertEquals("5", frames.getStringExtra("catid"));
        assertEquals("Diwali", frames.getStringExtra("catname"));
    }

    @Test
    public void categoriesThatFailShowTheServerErrorAndTryAgainLoadsThem() throws Exception {
        // A normal start finishes first, with its settings stored, so only the second home screen
        // meets the stopped server.
        home();
        Movie_India_PFG_MainActivity main;
        // The server is restarted in finally even if an assertion fails, so later tests do not
        // inherit a dead server.
        StandInServer.stop();
        try {
            main = Robolectric.buildActivity(Movie_India_PFG_MainActivity.class).setup().get();
            Movie_India_PFG_MainActivity failed = main;
            AppTests.waitFor("the server error", () -> failed.ll_empty.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.err_server), main.tv_empty.getText().toString());
        } finally {
            StandInServer.start();
        }
        // By now finally has restarted the server, so the try-again button can load the three
        // categories.
        main.button_empty.performClick();
        showsCategories(main);
    }

    @Test
    public void permissionGateHoldsTheButtonsUntilGranted() {
        Movie_India_PFG_MainActivity main = home();
        // The two permissions the home screen requests at its start, in the order the request
        // lists them.
        String[] asked = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS};
        ShadowActivity.PermissionsRequest atStart = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(asked, atStart.requestedPermissions);
        // With only image reading granted, the album button must not open the frames screen, and
        // must request both permissions again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.ivalbum).performClick();
        Intent none = next();
        // Robolectric may record the system's permission screen as a started intent; either that
        // or nothing is acceptable.
        assertTrue(none == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(none.getAction()));
        assertNotSame(atStart, shadowOf(main).getLastRequestedPermission());
        assertArrayEquals(asked, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(asked);
        main.findViewById(R.id.ivalbum).performClick();
        // With both permissions granted, the click may first show the app's own full-screen ad,
        // which has to be closed before the frames intent appears.
        closeCustomInterstitial();
        Intent all = next();
        assertEquals(Movie_tre_pre_all_frame_activity.class.getName(), all.getComponent().getClassName());
        assertEquals("get_all_image_photo_frame", all.getStringExtra("method"));
        assertEquals("All Frames", all.getStringExtra("catname"));

        // Android 11 and 12 never grant write to an app that targets them: reading opens the gate there.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        shadowOf(app).denyPermissions(asked);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.ivalbum).performClick();
        closeCustomInterstitial();
        assertEquals(Movie_tre_pre_all_frame_activity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Movie_India_PFG_MainActivity main = home();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next back press starts the count over and
        // shows the toast again instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press falls within two seconds of the one before, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadFailureDialogAsksAgainOnOk() throws Exception {
        // Clearing the stored settings makes this start a fresh install that has to download them
        // while the server is down.
        newProcess(false);
        StandInServer.stop();
        try {
            Activity splash = launch();
            MyAppControl.GET_DATA();
            AlertDialog failed = dialogWith(R.id.btappOk, null);
            // The server comes back before OK is pressed, so the retry it triggers can succeed.
            StandInServer.start();
            failed.findViewById(R.id.btappOk).performClick();
            assertFalse(failed.isShowing());
            // The retry is the full download: the settings come in and the splash goes on.
            AppTests.waitFor("the splash to finish", splash::isFinishing);
            AppTests.follow(Movie_India_PFG_MainActivity.class);
            // The interstitial sequence is stored only once the download succeeds, so this value
            // shows the retry reached the server.
            assertEquals("2,1,4", PREFPreference_Manager.getInterstitial_sequence());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void secondOkGivesUpAndTheSplashOffersTheSlowNetworkRetry() throws Exception {
        newProcess(false);
        StandInServer.stop();
        try {
            Activity splash = launch();
            MyAppControl.GET_DATA();
            AlertDialog first = dialogWith(R.id.btappOk, null);
            first.findViewById(R.id.btappOk).performClick();
            AlertDialog second = dialogWith(R.id.btappOk, first);
            // The second OK gives up: the load counts as finished and the OK counter goes back to
            // zero.
            second.findViewById(R.id.btappOk).performClick();
            assertTrue(MyAppControl.apiDataLoaded);
            assertEquals(0, MyAppControl.serverErrorOkCount);
            // No settings are stored, so the splash's showAdIfAvailable offers the slow-network retry.
            AlertDialog slow = dialogWith(R.id.rebtn, second);
            assertFalse(second.isShowing());
            // The current client is kept so the test can check that the slow-network retry makes a
            // new one.
            Object client = MyAppControl.apiInterface;
            StandInServer.start();
            slow.findViewById(R.id.rebtn).performClick();
            assertFalse(slow.isShowing());
            // The failed check is over: the retry sends another, and the splash goes on.
            assertNotSame(client, MyAppControl.apiInterface);
            assertTrue(splash.isFinishing());
            AppTests.waitFor("the settings", () -> "2,1,4".equals(PREFPreference_Manager.getInterstitial_sequence()));
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void debuggableBuildGoesOnWhenTheSettingsAnswerHoldsNone() throws Exception {
        // The given data directory is mirrored file by file with symbolic links, so only
        // settings.json differs from the normal data.
        Path given = Path.of(System.getProperty("standin.data")), data = Files.createTempDirectory("standin");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(given)) {
            for (Path file : files) Files.createSymbolicLink(data.resolve(file.getFileName()), file.toAbsolutePath());
        }
        JSONObject settings = new JSONObject(Files.readString(given.resolve("settings.json")));
        // The answer loses its GetResponse member, which leaves the settings response with no ad
        // settings.
        settings.remove("GetResponse");
        // The link is deleted first; writing through it would overwrite the shared original file
        // instead of the copy.
        Files.delete(data.resolve("settings.json"));
        Files.writeString(data.resolve("settings.json"), settings.toString());
        newProcess(false);
        // The debuggable flag sends the app down the branch that stores its own ad settings when
        // the answer holds none.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        System.setProperty("standin.data", data.toString());
        StandInServer.stop();
        try {
            // The server starts again after the property points at the new directory, so it is
            // started with the changed data in place.
            StandInServer.start();
            Activity splash = launch();
            MyAppControl.GET_DATA();
            // The debuggable build stores its own ad settings and goes on.
            AppTests.waitFor("the splash to finish", splash::isFinishing);
            // "2,3,4" differs from the server's usual "2,1,4", which shows the settings came from
            // the debuggable branch and not from the answer.
            assertEquals("2,3,4", PREFPreference_Manager.getInterstitial_sequence());
        } finally {
            // The flag, the data property and the server are all restored, so later tests see the
            // normal settings again.
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            System.setProperty("standin.data", given.toString());
            StandInServer.stop();
            StandInServer.start();
        }
    }

    @Test
    public void networkLostShowsItsDialogAndBackOnlineFetchesTheSettings() {
        newProcess(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network and each network with its info are saved first, so they can be put
        // back after going offline.
        NetworkInfo active = cm.getActiveNetworkInfo();
        Network[] networks = cm.getAllNetworks();
        NetworkInfo[] infos = new NetworkInfo[networks.length];
        for (int i = 0; i < networks.length; i++) infos[i] = cm.getNetworkInfo(networks[i]);
        shadowOf(cm).clearAllNetworks();
        // With no networks and no active info, the app sees itself as offline from the launch on.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch();
        MyAppControl.GET_DATA();
        assertTrue("offline, no check goes out", MyAppControl.Api_call);
        // The broadcast has to be sent by hand; clearing networks in the shadow does not by itself
        // notify the app's receiver.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog lost = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(lost.isShowing());
        assertTrue(hasText(lost.getWindow().getDecorView(), app.getString(R.string.err_internet_not_conn)));

        // Restoring the saved networks and sending the broadcast again is what triggers the
        // settings fetch and closes the lost-network dialog.
        for (int i = 0; i < networks.length; i++) shadowOf(cm).addNetwork(networks[i], infos[i]);
        shadowOf(cm).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTests.waitFor("the splash to finish", splash::isFinishing);
        assertFalse(lost.isShowing());
        assertTrue(ADManageMethods.check_net);
        showsCategories(AppTests.follow(Movie_India_PFG_MainActivity.class));
    }

    @Test
    public void dailyUpdateCheckOffersNothingWithoutAStoreAndRunsOncePerDay() {
        Movie_India_PFG_MainActivity main = home();
        // Day, short month name and four-digit year, the format the home screen stores under the
        // "date" key in the "Update" preferences.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        assertEquals(today, main.getSharedPreferences("Update", Context.MODE_PRIVATE).getString("date", null));
        assertNotNull(main.appUpdateManager);
        com.google.android.gms.tasks.Task<?> info = main.appUpdateManager.getAppUpdateInfo();
        AppTests.waitFor("the update check to end", info::isComplete);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a store, the update check completes but starts no update flow and shows no ready
        // prompt.
        assertNull(next());
        assertFalse(hasText(main.getWindow().getDecorView(), "New app is ready!"));

        // A second home screen on the same day finds today's date already stored, so it creates no
        // update manager.
        Movie_India_PFG_MainActivity again = Robolectric.buildActivity(Movie_India_PFG_MainActivity.class).setup().get();
        assertNull(again.appUpdateManager);
        // The update flow fails back into a screen made again the same day: the check runs once more.
        again.onActivityResult(123, Activity.RESULT_FIRST_USER, null);
        assertNotNull(again.appUpdateManager);
    }

    /** The home screen as the launcher opens it, with its categories in. */
    static Movie_India_PFG_MainActivity home() {
        Activity splash = launch();
        AppTests.waitFor("the splash to finish", splash::isFinishing);
        Movie_India_PFG_MainActivity main = showsCategories(AppTests.follow(Movie_India_PFG_MainActivity.class));
        // The permission request the home screen makes at its start (the system's screen for it).
        while (next() != null) ;
        return main;
    }

    private static Movie_India_PFG_MainActivity showsCategories(Movie_India_PFG_MainActivity main) {
        RecyclerView categories = main.findViewById(R.id.rv_category);
        // Exactly three categories count as loaded; an adapter that is set but still empty does
        // not.
        AppTests.waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        return main;
    }

    /**
     * A new process: the runner's start runs behind the launcher until its settings and custom ads are in,
     * then the process goes and its statics start over (as in AppTestRunner); without keepSettings the stored
     * settings go too (a fresh install). The caller launches again and sends onCreate's request (GET_DATA).
     */
    private void newProcess(boolean keepSettings) {
        // The count before launching, so the wait below ends only once this start has added custom
        // ads.
        int ads = ADManageMethods.listCustomAds.size();
        ActivityController<Movie_India_PFG_SplashActivity> first = Robolectric.buildActivity(Movie_India_PFG_SplashActivity.class, launchIntent()).setup();
        AppTests.waitFor("the first start", () -> MyAppControl.apiDataLoaded && ADManageMethods.listCustomAds.size() > ads);
        first.pause().stop().destroy();
        // Idling for a second runs any posts left over from the destroyed splash before the
        // statics are reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (next() != null) ;
        // These statics go back to the values a new process starts with; otherwise the earlier
        // start would mark the next one as already loaded.
        MyAppControl.Api_call = true;
        MyAppControl.apiDataLoaded = false;
        MyAppControl.serverErrorOkCount = 0;
        MyAppControl.appOpenAdManager = null;
        ADManageMethods.check_net = false;
        ADManageMethods.check_gonext = false;
        ADManageMethods.linklist_Qureka.clear();
        ADManageMethods.linklist_Quiz.clear();
        if (!keepSettings) {
            // commit writes at once, so the next launch finds the preferences empty.
            PREFPreference_Manager.sharedPreferences.edit().clear().commit();
            app.getSharedPreferences("IDDetails", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Activity launch() {
        return Robolectric.buildActivity(Movie_India_PFG_SplashActivity.class, launchIntent()).setup().get();
    }

    /** Waits for an AlertDialog other than the one before, showing the view id. */
    private static AlertDialog dialogWith(int id, AlertDialog before) {
        AppTests.waitFor("a dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog that differs from the previous one and holds the view counts,
            // so a test cannot pick up a dialog it already handled.
            return d != null && d != before && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The first click may bring the app's own full-screen ad: close it as a user would. */
    static void closeCustomInterstitial() {
        // Idling lets a pending ad dialog appear before the check.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ad = ShadowDialog.getLatestDialog();
        // Only a showing dialog with the imgClose view is treated as the ad; with no such dialog
        // nothing is clicked.
        if (ad != null && ad.isShowing() && ad.findViewById(R.id.imgClose) != null) {
            ad.findViewById(R.id.imgClose).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent next() {
        // Each call removes one intent from the queue and returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean hasText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, so a
        // partial match also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
