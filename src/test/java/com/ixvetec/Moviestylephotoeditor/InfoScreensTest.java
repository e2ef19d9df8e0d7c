/*
 * Robolectric tests for the screens a user reaches from home and settings: the saved-creations
 * grid, the preview and share screen, settings, about, contact and privacy. Saved images are
 * written as real PNG files into the public Pictures/<app_name> folder before or while a screen is
 * open, and each screen is reached by clicking from StartTest.home, with
 * StartTest.closeCustomInterstitial called after every click. StartTest.next returns the intent of
 * the activity the app just started, or null when it started none. Other apps are simulated by
 * registering activities and intent filters on the package manager shadow. checkActivities(true)
 * makes a start with no matching activity fail, which is how the fallback paths are driven.
 */
package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixvetec.Moviestylephotoeditor.StartTest.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_Utils;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_BF_about_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_BF_contact_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_BF_privacy_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MyImageCreationActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_preview_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_setting_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter.Movie_India_PFG_ImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import javax.imageio.ImageIO;

/** My creations, the preview and share screen, settings, about, contact and privacy, opened as a user opens them. */
@RunWith(AppTestRunner.class)
public class InfoScreensTest {
    /**
     * The application under test, used for the package name, strings, broadcasts and the package
     * manager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With no saved files, the screen starts on its empty view. Granting storage reloads the grid
     * from disk.
     */
    @Test
    public void myCreationsShowsTheSavedImagesAndReloadsWhenStorageIsGranted() throws Exception {
        Movie_India_PFG_MyImageCreationActivity screen = myCreations();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Image_list).getVisibility());

        // Two real 64-pixel images must be listed. A 4-pixel image and a file named .txt are
        // written too, and the list must leave both out.
        String a = save("a.png", 64), b = save("b.jpg", 64);
        save("tiny.png", 4);
        save("notes.txt", 64);
        // The permission callback is called directly with a granted result, as the system would
        // deliver it after the user agrees.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView grid = screen.findViewById(R.id.Image_list);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_Image_list).getVisibility());
        // Compared as sets, since the order in which the folder is listed is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Movie_India_PFG_Utils.IMAGEALLARY));
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void rowsOpenShareRateAndDeleteTheirImages() throws Exception {
        save("a.png", 64);
        save("b.png", 64);
        Movie_India_PFG_MyImageCreationActivity screen = myCreations();
        RecyclerView grid = screen.findViewById(R.id.Image_list);
        // The first row's path, read from IMAGEALLARY, is the one its buttons must act on.
        String first = Movie_India_PFG_Utils.IMAGEALLARY.get(0), second = Movie_India_PFG_Utils.IMAGEALLARY.get(1);
        Movie_India_PFG_ImageAdapter.ViewHolder row = row(grid, 0);

        row.itemofframe.performClick();
        Intent preview = next();
        assertEquals(Movie_preview_activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(first, preview.getStringExtra("parth"));

        // Share starts a chooser, and the ACTION_SEND it wraps carries a content URI from the
        // app's fileprovider with read permission granted.
        row.imgShare.performClick();
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", shared.getAuthority());
        assertEquals(new File(first).getName(), shared.getLastPathSegment());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The rate button on a row opens the store details URI for the app's own package.
        row.imgSetAs.performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), next().getData());

        // Deleting the first row removes only its file and its row, and sends a broadcast whose
        // data is that file's URI.
        delete(row);
        assertFalse(new File(first).exists());
        assertTrue(new File(second).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Uri.fromFile(new File(first)), scan.getData());

        // Deleting the last image shows the empty view, hides R.id.as and shows a toast.
        delete(row(grid, 0));
        assertFalse(new File(second).exists());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.as).getVisibility());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The preview screen shows the image, shares it to a chosen package, falls back to a toast
     * when that package is missing, and opens a general chooser.
     */
    @Test
    public void previewSendsTheImageToTheChosenAppOrSaysItIsMissing() throws Exception {
        save("a.png", 64);
        Movie_India_PFG_MyImageCreationActivity screen = myCreations();
        row(screen.findViewById(R.id.Image_list), 0).itemofframe.performClick();
        Movie_preview_activity preview = AppTests.follow(Movie_preview_activity.class);
        assertNotNull(((ImageView) preview.findViewById(R.id.iv_Show_Image)).getDrawable());

        installApp("com.whatsapp", Intent.ACTION_SEND, "image/*", null);
        shadowOf(app).checkActivities(true);
        preview.findViewById(R.id.iv_Whatsapp).performClick();
        Intent whatsapp = next();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("image/jpeg", whatsapp.getType());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue((whatsapp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertEquals("a.png", stream.getLastPathSegment());

        // No activity is registered for this button's package, so the start fails, no intent is
        // recorded, and the screen shows its not-installed toast.
        preview.findViewById(R.id.iv_Facebook).performClick();
        assertNull(next());
        assertEquals("facebook not installed", ShadowToast.getTextOfLatestToast());

        // A chooser handler is registered under the platform package so the chooser intent
        // resolves while checks are on.
        installApp("android", Intent.ACTION_CHOOSER, null, null);
        preview.findViewById(R.id.tv_more).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", more.getType());
        assertNull(more.getPackage());
        // The general share carries the same fileprovider URI as the direct share, but no target
        // package.
        assertEquals(stream, more.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((more.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        preview.findViewById(R.id.home).performClick();
        assertEquals(Movie_India_PFG_MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    /**
     * Each settings row opens its info screen. Rate and share build store links from the app's
     * package name.
     */
    @Test
    public void settingsOpenTheInfoScreensAndRateOrShareTheApp() throws Exception {
        Movie_setting_activity settings = settings();
        int[] rows = {R.id.about, R.id.privacy, R.id.contact};
        Class<?>[] screens = {Movie_BF_about_activity.class, Movie_BF_privacy_activity.class, Movie_BF_contact_activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        String store = "details?id=" + app.getPackageName();
        // Checks are still off here, so the store-scheme intent is recorded as started.
        settings.findViewById(R.id.ratus).performClick();
        assertEquals("market://" + store, next().getDataString());
        installApp("com.android.browser", Intent.ACTION_VIEW, null, "http");
        shadowOf(app).checkActivities(true);
        // With checks on, only an http viewer is registered, so the store scheme fails and the
        // screen falls back to the web store page.
        settings.findViewById(R.id.ratus).performClick();
        assertEquals("http://play.google.com/store/apps/" + store, next().getDataString());

        // Turned off again so the share chooser starts without a registered handler.
        shadowOf(app).checkActivities(false);
        settings.findViewById(R.id.share).performClick();
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Hey check out " + app.getString(R.string.app_name) + " app at: https://play.google.com/store/apps/" + store,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsItsPageAndGoesBack() {
        click(settings().findViewById(R.id.about));
        Movie_BF_about_activity about = AppTests.follow(Movie_BF_about_activity.class);
        about.findViewById(R.id.layBack).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * The contact button mails the address the settings screen passed on, with the app name as the
     * subject.
     */
    @Test
    public void contactMailsTheAddressTheSettingsGave() {
        click(settings().findViewById(R.id.contact));
        Movie_BF_contact_activity contact = AppTests.follow(Movie_BF_contact_activity.class);
        contact.findViewById(R.id.contact_privacy).performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@backend.example", mail.getDataString());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyLoadsThePageTheSettingsGaveAndShowsItsText() throws Exception {
        click(settings().findViewById(R.id.privacy));
        Movie_BF_privacy_activity privacy = AppTests.follow(Movie_BF_privacy_activity.class);
        WebView web = privacy.findViewById(R.id.webView);
        assertEquals("https://backend.example/privacy.html", shadowOf(web).getLastLoadedUrl());

        // Robolectric runs no page script: the page's end asks the script for the text, and the script
        // hands it to INTERFACE.processContent on the web view's own thread.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // onPageFinished must load a javascript: URL that calls processContent, the way the page
        // text is fetched from the script.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.INTERFACE.processContent("));
        Object page = shadowOf(web).getJavascriptInterface("INTERFACE");
        Method processContent = page.getClass().getMethod("processContent", String.class);
        // Without @JavascriptInterface a WebView would not expose the method to page script, so
        // its presence is asserted.
        assertNotNull(processContent.getAnnotation(JavascriptInterface.class));
        // Made accessible because the interface object's class need not be public.
        processContent.setAccessible(true);
        // Invoked on a separate thread, as script calls arrive off the main thread. The text is
        // then awaited rather than read at once.
        Thread script = new Thread(() -> {
            try {
                processContent.invoke(page, "Privacy Policy");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        script.start();
        script.join();
        TextView content = privacy.findViewById(R.id.contentView);
        AppTests.waitFor("the page text", () -> "Privacy Policy".contentEquals(content.getText()));
    }

    private Movie_India_PFG_MyImageCreationActivity myCreations() {
        // my_draft on home opens the saved-creations screen. click closes any interstitial before
        // follow picks up the started screen.
        click(StartTest.home().findViewById(R.id.my_draft));
        return AppTests.follow(Movie_India_PFG_MyImageCreationActivity.class);
    }

    private Movie_setting_activity settings() {
        Movie_India_PFG_MainActivity main = StartTest.home();
        // Media and notification permissions are granted before ll_privacy is clicked, so settings
        // is reached with both already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        click(main.findViewById(R.id.ll_privacy));
        return AppTests.follow(Movie_setting_activity.class);
    }

    private static void click(View view) {
        // A click here may raise the custom interstitial, which must be closed before the started
        // screen is followed.
        view.performClick();
        StartTest.closeCustomInterstitial();
    }

    /** An image as the save step leaves it in Pictures/<app_name>: side pixels of noise. */
    private String save(String name, int side) throws Exception {
        // Writes a side-by-side PNG into Pictures/<app_name> and returns its path. The content is
        // always PNG, whatever extension the name has.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(pictures, app.getString(R.string.app_name));
        dir.mkdirs();
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with side, so each size gives the same pixels on every run.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) image.setRGB(x, y, random.nextInt());
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static Movie_India_PFG_ImageAdapter.ViewHolder row(RecyclerView grid, int position) {
        // Waits until the grid has laid out the row, since its adapter fills after the screen
        // starts or the list reloads.
        AppTests.waitFor("the row", () -> grid.findViewHolderForAdapterPosition(position) != null);
        return (Movie_India_PFG_ImageAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private static void delete(Movie_India_PFG_ImageAdapter.ViewHolder row) {
        // Delete asks first. The test checks the question, presses the positive button, then idles
        // the main looper so the removal and list update run.
        row.imgDelete.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this photo?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app on the device with one activity taking the action (and the type or scheme). */
    private void installApp(String pkg, String action, String type, String scheme) throws Exception {
        // Adds an activity named <pkg>.Main with one filter for the action in the default
        // category, plus the type or the scheme when one is given, so intents the app builds can
        // resolve to it.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
