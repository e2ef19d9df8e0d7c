/*
 * Robolectric tests that drive the real splash and home screens. They check the ad module through
 * its public static state (ADManageMethods, ADModuleManager, MyAppControl) and through the
 * activity starts the application shadow records. Every test except
 * appOpenAdShowsOnTheScreenInFrontEachTimeTheAppComesBack begins with startHome. startHome grants
 * the media and notification permissions, runs the splash until it finishes, builds the home
 * screen from the intent the splash started, and waits for the custom-ad list. Expected titles,
 * texts and links come from custom.json through entry, so the tests follow whatever that file
 * lists. shownAd, assertStarted and assertLinkForm are the shared checks for dialogs, started
 * activities and opened links.
 */
package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MyImageCreationActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_setting_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_tre_pre_all_frame_activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** Ads with no ad network answering: the waterfall ends at the app's own custom ads from the custom-ad server. */
@RunWith(AppTestRunner.class)
public class AdsTest {
    /**
     * shadowOf(app) records each started activity intent and grants permissions for the whole
     * test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both screens are kept as fields so the lifecycle tests can pause, stop, restart and resume
     * the screens startHome built.
     */
    ActivityController<Movie_India_PFG_SplashActivity> splash;
    ActivityController<Movie_India_PFG_MainActivity> home;

    @Test
    public void homeButtonShowsTheCustomInterstitialFromTheServerAndCloseOpensTheTarget() throws Exception {
        // true also waits for ADModuleManager.Iscustom_intershow before the first click.
        Movie_India_PFG_MainActivity main = startHome(true);
        // The first my_draft click is one on which the counted interstitial shows.
        main.findViewById(R.id.my_draft).performClick();
        Dialog ad = shownAd();
        // peek leaves the recorded start in place, so assertStarted below still finds the target.
        assertNull("the target waits for the ad", shadowOf(app).peekNextStartedActivity());

        String title = text(ad, R.id.tvTitle);
        // The dialog's title tells which server entry came up, and every other field is checked
        // against that entry.
        JSONObject entry = entry("CustomApps", "title", title);
        assertEquals(title, text(ad, R.id.tvTitle1));
        assertEquals(entry.getString("description"), text(ad, R.id.tvDescription));
        assertEquals(entry.getString("btn_name"), text(ad, R.id.button));
        String badge = entry.getString("btn_name");
        // The badge follows btn_name: "Play Now" shows "Play Game", "Visit" shows "Visit", and
        // anything else shows "Google Play".
        assertEquals(badge.equals("Play Now") ? "Play Game" : badge.equals("Visit") ? "Visit" : "Google Play", text(ad, R.id.adtype_name));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.googleplay).getVisibility());
        for (int id : new int[]{R.id.imgLogo, R.id.imgBanner}) {
            View image = ad.findViewById(id);
            // An image counts as loaded once the Glide request stored in the view's tag is
            // complete; an empty tag or a running request keeps the test waiting.
            AppTests.waitFor("the ad's image from the server", () -> {
                Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                return request instanceof Request && ((Request) request).isComplete();
            });
        }

        ad.findViewById(R.id.imgClose).performClick();
        assertFalse(ad.isShowing());
        assertStarted(Movie_India_PFG_MyImageCreationActivity.class);
        // Nothing was started after the target, so closing the ad opens no link.
        assertNull("close opens no link", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customInterstitialClicksOpenTheTargetAndTheEntrysLink() throws Exception {
        Movie_India_PFG_MainActivity main = startHome(true);
        // AdCount 1 makes every click count for an ad, so each pass of the loop shows the
        // interstitial.
        PREFPreference_Manager.editor("AdCount", 1);
        // Each of these four parts of the ad is tried on a fresh click.
        for (int id : new int[]{R.id.button, R.id.googleplay, R.id.imgBanner, R.id.imgLogo}) {
            main.findViewById(R.id.my_draft).performClick();
            Dialog ad = shownAd();
            String link = entry("CustomApps", "title", text(ad, R.id.tvTitle)).getString("link");
            ad.findViewById(id).performClick();
            assertFalse(ad.isShowing());
            Intent opened = shadowOf(app).getNextStartedActivity(); // the last started comes first
            // The link was started after the target, so it is popped first, and the target follows
            // in assertStarted.
            assertEquals(link, opened.getDataString());
            assertLinkForm("CustomApps", opened);
            assertStarted(Movie_India_PFG_MyImageCreationActivity.class);
        }
    }

    @Test
    public void settingsScreenShowsTheCustomSmallBannerAndItsTapOpensTheLink() throws Exception {
        Movie_setting_activity settings = openSettings(startHome(true));
        ViewGroup banner = settings.findViewById(R.id.relAd_banner);
        // The container gets exactly one child once the custom small banner is inflated into it.
        AppTests.waitFor("the custom banner", () -> banner.getChildCount() == 1);
        View ad = banner.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        JSONObject entry = entry("CustomApps", "title", text(ad, R.id.tvTitlesml));
        assertEquals(entry.getString("description"), text(ad, R.id.tvDescriptionsml));
        assertEquals(entry.getString("btn_name"), text(ad, R.id.button));
        // The title is opaque black, and both the ad and its container have opaque white
        // backgrounds.
        assertEquals(0xFF000000, ((TextView) ad.findViewById(R.id.tvTitlesml)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) ad.findViewById(R.id.native_bg).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) settings.findViewById(R.id.rlay_ad).getBackground()).getColor());

        // The next custom banner is picked at once (another screen's shows a different entry): this tap opens the shown entry's link.
        while (ADManageMethods.listCustomAds.get(ADModuleManager.posCustomSmallNative).getTitle().equals(entry.getString("title"))) {
            // The loop relies on each CustomSmallNativeAd_Load call moving posCustomSmallNative.
            // It ends only when the entry there has another title, so the list needs at least two
            // distinct titles.
            ADModuleManager.CustomSmallNativeAd_Load(settings);
        }
        // The tapped view still shows the first entry, so its link is the one expected even though
        // the next pick has moved on.
        ad.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getString("link"), opened.getDataString());
        assertLinkForm("CustomApps", opened);
    }

    @Test
    public void premiumFrameWithNoRewardedAdLoadedOpensTheEditorAtOnce() throws Exception {
        // ll_about shows the interstitial first; closing it lets the premium frame list open.
        startHome(true).findViewById(R.id.ll_about).performClick();
        shownAd().findViewById(R.id.imgClose).performClick();
        Movie_tre_pre_all_frame_activity premium = AppTests.follow(Movie_tre_pre_all_frame_activity.class);
        RecyclerView list = premium.findViewById(R.id.recyclerview);
        AppTests.waitFor("the premium frames", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        // This is the centre of the first row in the list's own coordinates, which is what
        // dispatchTouchEvent expects.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time form a tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());

        preview.findViewById(R.id.showim).performClick();
        // No rewarded ad was ever loaded, so the editor must open without one.
        assertNull(ADModuleManager.mRewardedAd);
        Intent editor = assertStarted(Movie_India_PFG_PhotoEdit_Activity.class);
        assertNotNull(editor.getStringExtra("frame"));
    }

    @Test
    public void appOpenAdFailsReleasesTheLauncherAndTheForegroundTriesAgain() {
        // false skips the wait for the custom interstitial; this test needs only the custom-ad
        // list.
        startHome(false);
        MyAppControl.AppOpenAdManager manager = MyAppControl.appOpenAdManager;
        assertNotNull(manager);
        // isLoadingAd turning false with no ad available means the load has ended in failure.
        AppTests.waitFor("the app-open load to fail", () -> !manager.isLoadingAd);
        assertFalse(manager.isAdAvailable());

        // ProcessLifecycleOwner reports the app's stop only after a short delay, hence the wait
        // for CREATED below.
        splash.pause().stop().destroy();
        home.pause().stop();
        AppTests.waitFor("the app in the background", () -> ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.CREATED);
        // Each app-open load writes one log line under "#APpID", so counting the lines counts the
        // loads.
        int loads = ShadowLog.getLogsForTag("#APpID").size();
        home.start().resume();
        // Exactly one new load starts on coming back, and no failed ad is shown.
        assertEquals("the foreground tries another load", loads + 1, ShadowLog.getLogsForTag("#APpID").size());
        AppTests.waitFor("that load to fail", () -> !manager.isLoadingAd);
        // No dialog was ever shown, so nothing covers the screen.
        assertTrue("nothing blocks the screen", ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void appOpenAdShowsOnTheScreenInFrontEachTimeTheAppComesBack() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        splash = Robolectric.buildActivity(Movie_India_PFG_SplashActivity.class).setup();
        AppTests.waitFor("the splash to finish", splash.get()::isFinishing);
        // As on a device: the splash pauses, the home screen comes up, then the splash stops and goes.
        splash.pause();
        // The home screen is built from the intent the splash started, so it gets the same extras
        // as a real launch.
        home = Robolectric.buildActivity(Movie_India_PFG_MainActivity.class, assertStarted(Movie_India_PFG_MainActivity.class)).setup();
        splash.stop().destroy();
        // currentActivity must follow the resumed home screen, not the destroyed splash, because
        // that is where the ad is expected to show.
        assertSame(home.get(), MyAppControl.currentActivity);

        MyAppControl.AppOpenAdManager manager = MyAppControl.appOpenAdManager;
        AppTests.waitFor("the app-open load to fail", () -> !manager.isLoadingAd);
        // The second pass checks that a dismissed ad does not stop the next return from showing
        // one.
        for (int comeBack = 0; comeBack < 2; comeBack++) {
            Object[] shown = new Object[2];
            // This fake records the callback and the activity passed to show instead of displaying
            // anything.
            manager.appOpenAd = new AppOpenAd() {
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    shown[0] = callback;
                }

                public void show(Activity activity) {
                    shown[1] = activity;
                }
            };
            // The fake is marked as loaded just now.
            manager.loadTime = System.currentTimeMillis();
            home.pause().stop();
            AppTests.waitFor("the app in the background", () -> ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.CREATED);
            home.restart().resume();
            // Dismissing through the recorded callback ends the showing state before the next
            // pass.
            assertSame("the ad shows on the home screen", home.get(), shown[1]);
            ((FullScreenContentCallback) shown[0]).onAdDismissedFullScreenContent();
        }
    }

    @Test
    public void gameAndQuizLinksOpenAnEntryTheServerListedOnTheCachedStart() throws Exception {
        PREFPreference_Manager.editor("checkupdate", "1"); // a former run stored this settings version
        Movie_India_PFG_MainActivity main = startHome(false);
        // Both link lists must be filled before the taps, or pl1 and pl2 would have no entry to
        // open.
        AppTests.waitFor("the link lists", () -> !ADManageMethods.linklist_Qureka.isEmpty() && !ADManageMethods.linklist_Quiz.isEmpty());
        main.findViewById(R.id.pl1).performClick();
        // pl1 opens an entry of CustomQureka, and pl2 opens an entry of CustomQuiz.
        assertLinkForm("CustomQureka", shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.pl2).performClick();
        assertLinkForm("CustomQuiz", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstClickShowsTheAdThenEveryAdCountThClick() throws Exception {
        Movie_India_PFG_MainActivity main = startHome(true);
        // The ad shows on clicks 0 and 3, the first and then every third with the default count;
        // clicks 1 and 2 go straight to the target.
        for (int click = 0; click < 4; click++) {
            main.findViewById(R.id.my_draft).performClick();
            if (click % 3 == 0) {
                assertNull(shadowOf(app).peekNextStartedActivity());
                shownAd().findViewById(R.id.imgClose).performClick();
            } else {
                // The latest dialog is the ad closed on an earlier click, so it must not be
                // showing.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            assertStarted(Movie_India_PFG_MyImageCreationActivity.class);
        }
    }

    @Test
    public void waterfallFallsThroughEveryNetworkToTheCustomAds() throws Exception {
        Movie_India_PFG_MainActivity main = startHome(true);
        // Networks 1 to 3 come before the custom ads, and none of them answers here, so each one
        // has to be passed over.
        PREFPreference_Manager.editor("Banner_sequence", "1,2,3,4");
        PREFPreference_Manager.editor("Interstitial_sequence", "1,2,3,4");
        Movie_setting_activity settings = openSettings(main);
        ViewGroup banner = settings.findViewById(R.id.relAd_banner);
        AppTests.waitFor("the custom banner", () -> banner.getChildCount() == 1);
        assertNotNull(banner.getChildAt(0).findViewById(R.id.tvTitlesml));
        // Only "4" is left in each sequence, since the networks that failed have been removed and
        // the custom ads remain.
        assertEquals(Arrays.asList("4"), ADModuleManager.banner_sequence);
        assertEquals("4", ADModuleManager.platformnext_interstitial);
        assertEquals(Arrays.asList("4"), ADModuleManager.interstitial_sequence);
    }

    @Test
    public void interstitialThatCannotShowLetsTheClickGoOn() {
        Movie_India_PFG_MainActivity main = startHome(true);
        PREFPreference_Manager.editor("AdCount", 1);
        PREFPreference_Manager.editor("NativeButtonColor", "0C65FF"); // a colour the custom ad can't read
        main.findViewById(R.id.my_draft).performClick();
        // Even though the custom ad cannot show, the click still reaches its target.
        assertStarted(Movie_India_PFG_MyImageCreationActivity.class);

        // A network interstitial loads, then fails to show.
        ADModuleManager.interstitialAdLoadCallback.onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback callback;

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity) {
                // show fails at once, through the callback the module set.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        });
        // After that failure, a second click must still open the target.
        main.findViewById(R.id.my_draft).performClick();
        assertStarted(Movie_India_PFG_MyImageCreationActivity.class);
    }

    @Test
    public void loadedFacebookInterstitialShowsAfterTheLoader() {
        Movie_India_PFG_MainActivity main = startHome(true);
        // InterstitialLoader 1 shows the loading dialog before the ad. The sequence starts with
        // "1", the network of the FBinterstitialAd replaced below.
        PREFPreference_Manager.editor("InterstitialLoader", 1);
        PREFPreference_Manager.editor("Interstitial_sequence", "1,4");
        boolean[] shown = {false};
        // This fake reports itself loaded and records show instead of displaying anything.
        ADModuleManager.FBinterstitialAd = new com.facebook.ads.InterstitialAd(main, "fb") {
            public boolean isAdLoaded() {
                return true;
            }

            public boolean show() {
                return shown[0] = true;
            }
        };
        main.findViewById(R.id.my_draft).performClick();
        // The loader dialog is up straight after the click, and the ad comes only after it.
        assertTrue(ADManageMethods.progressDialog_AD.isShowing());
        AppTests.waitFor("the ad after the loader", () -> shown[0]);
    }

    @Test
    public void isAdShow0OpensTheTargetAtOnceAndHidesTheBanner() {
        Movie_India_PFG_MainActivity main = startHome(true);
        // IsAdShow 0 switches ads off: no dialog appears, no click is counted, and the banner area
        // is hidden.
        PREFPreference_Manager.editor("IsAdShow", 0);
        main.findViewById(R.id.ll_privacy).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("the click counter stays", 0, ADModuleManager.count);
        Movie_setting_activity settings = AppTests.follow(Movie_setting_activity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.rlay_ad).getVisibility());
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.relAd_banner)).getChildCount());
    }

    /** The launcher, as a user who granted the storage permissions opens the app, then the home screen, once the custom ads are in. */
    Movie_India_PFG_MainActivity startHome(boolean waterfall) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        splash = Robolectric.buildActivity(Movie_India_PFG_SplashActivity.class).setup();
        // The splash finishes by itself once the settings are in and its app-open step is done.
        AppTests.waitFor("the splash to finish", splash.get()::isFinishing);
        home = Robolectric.buildActivity(Movie_India_PFG_MainActivity.class, assertStarted(Movie_India_PFG_MainActivity.class)).setup();
        // With waterfall true, the wait also covers Iscustom_intershow, so the first click can
        // show the custom interstitial.
        AppTests.waitFor("the custom ads", () -> !ADManageMethods.listCustomAds.isEmpty() && (ADModuleManager.Iscustom_intershow || !waterfall));
        return home.get();
    }

    Movie_setting_activity openSettings(Movie_India_PFG_MainActivity main) {
        main.findViewById(R.id.ll_privacy).performClick();
        // ll_privacy shows the interstitial first, and closing it lets the settings screen open.
        shownAd().findViewById(R.id.imgClose).performClick();
        return AppTests.follow(Movie_setting_activity.class);
    }

    static Dialog shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // imgClose tells the custom interstitial's layout apart from any other dialog.
        assertTrue("the custom interstitial shows", ad != null && ad.isShowing() && ad.findViewById(R.id.imgClose) != null);
        return ad;
    }

    Intent assertStarted(Class<? extends Activity> type) {
        // Each call pops one recorded start, so consecutive calls see consecutive intents.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Object parent, int id) {
        // Dialogs and views look up child ids through different methods, so the parent's type
        // decides which one is used.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The entry of the custom-ad server's list whose key has this value. */
    static JSONObject entry(String list, String key, String value) throws Exception {
        // custom.json is read from the directory a system property names, falling back to
        // stubs/server/data.
        Path data = Path.of(System.getProperty("standin.data", "stubs/server/data"), "custom.json");
        JSONArray entries = new JSONObject(Files.readString(data)).getJSONArray(list);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString(key).equals(value)) return entries.getJSONObject(i);
        }
        // fail throws, so null is never returned to the caller.
        fail("no " + list + " entry with " + key + " " + value);
        return null;
    }

    /** An entry's link opens with ACTION_VIEW when its Qureka_browser is "1", else in a (Chrome) custom tab. */
    static void assertLinkForm(String list, Intent opened) throws Exception {
        assertNotNull("no link opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        JSONObject entry = entry(list, "link", opened.getDataString());
        assertEquals("1".equals(entry.getString("Qureka_browser")) ? null : "com.android.chrome", opened.getPackage());
    }
}
