/*
 * Robolectric tests drive the photo editor end to end and check what it shows pixel by pixel.
 * openEditor goes from the home screen through the frame list of category 1 into the editor.
 * pickAndCrop answers the gallery pick with a generated four-colour PNG, confirms the crop screen
 * and builds the flip screen, and pickPhoto then finishes that flip with done. The helpers
 * synthesise touches, render views to bitmaps and compare colours channel by channel with a
 * tolerance. The editor keeps its photo and the bitmap it hands on in static fields, so setUp
 * clears them before each test.
 */
package com.ixvetec.Moviestylephotoeditor;

import static com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity.gallry_bm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.PREFPreference_Manager;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_FlipImageActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoFrame_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_frame_activity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

/** The photo editor, opened from the frame screen of category 1 by its first frame. */
@RunWith(AppTestRunner.class)
@Config(shadows = EditorTest.MediaBitmap.class)
public class EditorTest {
    /**
     * ARGB colours of the photo's four quarters; a flip or filter is judged by which of these
     * lands at a quarter's centre.
     */
    static final int RED = 0xffff0000, BLUE = 0xff0000ff, GREEN = 0xff00ff00, YELLOW = 0xffffff00;
    /**
     * Colours expected 3% in from the left edge and half way down the first and second frames of
     * category 1; they tell which frame is showing.
     */
    static final int FRAME_1 = 0xffd8bd41, FRAME_2 = 0xff77d841;

    /** Robolectric's MediaStore gives a blank bitmap for any Uri; a device decodes what the resolver opens, as this does. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed by try-with-resources; BitmapFactory returns null for
            // undecodable data, so a bad pick shows up as a null bitmap rather than a blank one.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * These statics outlive a single test, so without clearing them a photo from an earlier test
     * would leak in; withoutAPhotoTheToolsAskForOne relies on bitmap staying null.
     */
    @Before
    public void setUp() {
        // A new process: the editor's statics start empty.
        gallry_bm = null;
        Movie_India_PFG_PhotoEdit_Activity.bitmap = null;
        Movie_India_PFG_FlipImageActivity.flipbitmap = null;
    }

    /** Launcher, home (ads off), the frame screen of category 1; its first frame opens the editor. */
    static Movie_India_PFG_PhotoEdit_Activity openEditor() {
        AppTests.home();
        // Written before the frame screen is built, so that screen starts with IsAdShow at 0.
        PREFPreference_Manager.editor("IsAdShow", 0);
        // The expected frame colours and the strip counts of 12 and 13 in the tests are for
        // category 1's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movie_frame_activity.class)
                .putExtra("quotesid", "").putExtra("catid", "1").putExtra("catname", "Movie Poster");
        // Row 0 of the frame list starts the editor, and AppTests.follow builds that started
        // activity.
        tapItem(Robolectric.buildActivity(Movie_frame_activity.class, intent).setup().get().findViewById(R.id.recyclerview), 0);
        Movie_India_PFG_PhotoEdit_Activity editor = AppTests.follow(Movie_India_PFG_PhotoEdit_Activity.class);
        // The frame loads asynchronously; pixel returns 0 while there is no drawable or no width,
        // so early polls simply fail until FRAME_1 appears.
        AppTests.waitFor("the frame", () -> pixel(editor.JPE_Zone_frm_image, 0.03f, 0.5f) == FRAME_1);
        return editor;
    }

    /** Picks a 60x90 photo of four coloured quarters (red blue / green yellow), crops it; returns the flip screen. */
    static Movie_India_PFG_FlipImageActivity pickAndCrop(Movie_India_PFG_PhotoEdit_Activity editor) throws Exception {
        // The click must start a pick for result (code 101) on MediaStore's external images and
        // dim the frame to alpha 0.4 meanwhile.
        editor.findViewById(R.id.bgallary).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(101, pick.requestCode);
        assertEquals(0.4f, editor.JPE_Zone_frm_image.getAlpha(), 0f);
        // The result carries a file Uri, which the MediaBitmap shadow decodes so the real quarter
        // colours reach the editor.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile())));

        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The cropper's own result code and intent are passed back, so the editor sees exactly
        // what the crop screen set.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // After the crop the editor asks for the flip screen (code 122); building it from that
        // intent gives it the same extras.
        IntentForResult flip = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(122, flip.requestCode);
        return Robolectric.buildActivity(Movie_India_PFG_FlipImageActivity.class, flip.intent).setup().get();
    }

    /** Pick, crop, and the flip screen's done. */
    static void pickPhoto(Movie_India_PFG_PhotoEdit_Activity editor) throws Exception {
        Movie_India_PFG_FlipImageActivity flip = pickAndCrop(editor);
        flip.findViewById(R.id.doneflp).performClick();
        assertTrue(flip.isFinishing());
        // receiveResult matches the pending request by an intent equal in filter terms, so a bare
        // intent for the flip class stands for the one started.
        shadowOf(editor).receiveResult(new Intent(editor, Movie_India_PFG_FlipImageActivity.class), shadowOf(flip).getResultCode(), shadowOf(flip).getResultIntent());
    }

    static File photoFile() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        int[] colors = {RED, BLUE, GREEN, YELLOW};
        for (int i = 0; i < 4; i++) {
            canvas.save();
            // Each pass clips one 30x45 quarter: i=0 gives (0,0)-(30,45) red, i=1 (30,0)-(60,45)
            // blue, i=2 (0,45)-(30,90) green, i=3 (30,45)-(60,90) yellow. save and restore drop
            // the clip before the next pass.
            canvas.clipRect(i % 2 * 30, i / 2 * 45, i % 2 * 30 + 30, i / 2 * 45 + 45);
            canvas.drawColor(colors[i]);
            canvas.restore();
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded colours are exact; the quality argument has no
            // effect for PNG.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger's tap on the row at position (not soon after another tap: that would be a double tap). */
    static void tapItem(RecyclerView list, int position) {
        // Idling past the double-tap timeout plus 100 ms keeps a gesture detector from pairing
        // this tap with the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        // Rows are laid out after the adapter fills, so this polls until the layout manager has a
        // view at the position.
        AppTests.waitFor("row " + position, () -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Down and up go to the list at the row's centre in the list's coordinates, so the list
        // routes them to the row as a real tap.
        touch(list, MotionEvent.ACTION_DOWN, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Dispatches a touch event with one pointer per (x, y) pair. */
    static void touch(View view, int action, float... xy) {
        // Any odd trailing value is ignored; pointer ids run 0 to n-1 in argument order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; callers encode a pointer index into action for
        // POINTER_DOWN and POINTER_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static Bitmap render(View view) {
        // The view must already be laid out: createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The drawn pixel of an image view at the fraction (fx, fy) of its drawable. */
    static int pixel(ImageView view, float fx, float fy) {
        if (view.getDrawable() == null || view.getWidth() == 0) return 0;
        RectF r = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
        // Mapping the drawable's intrinsic bounds through the image matrix gives where it is
        // drawn; for example 100x150 scaled by 2 at offset 10 maps to left 10, width 200, so fx
        // 0.03 lands at x 16.
        view.getImageMatrix().mapRect(r);
        return render(view).getPixel((int) (r.left + fx * r.width()), (int) (r.top + fy * r.height()));
    }

    static int at(Bitmap bitmap, float fx, float fy) {
        // Fractions are truncated; on the 60x90 photo (0.25, 0.25) gives (15, 22), inside the red
        // quarter.
        return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight()));
    }

    static Bitmap shown(ImageView view) {
        // Returns the bitmap object itself, so assertSame can test identity; the drawable must be
        // a BitmapDrawable or the cast throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void assertColor(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 take blue, green, red and alpha, each allowed to differ by 8, so
        // 0xff80ff80 still matches 0xff7fff7f.
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(String.format("%08x vs %08x", expected, actual), (expected >> shift) & 0xff, (actual >> shift) & 0xff, 8);
        }
    }

    @Test
    public void pickCropsThePhotoIntoTheCropFolderForTheFlipScreen() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        Movie_India_PFG_FlipImageActivity flip = pickAndCrop(editor);
        File cropped = new File(Movie_India_PFG_PhotoEdit_Activity.cropPath);
        // The crop is written to a hidden ".Crop Folder" under the app's name in the public
        // Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name) + "/.Crop Folder"), cropped.getParentFile());
        Bitmap file = BitmapFactory.decodeFile(cropped.getPath());
        // With no area changed the crop keeps the 60x90 size and red in the top-left quarter.
        assertEquals(60, file.getWidth());
        assertEquals(90, file.getHeight());
        assertColor(RED, at(file, 0.25f, 0.25f));
        assertSame(gallry_bm, shown(flip.findViewById(R.id.flpimage)));
        assertColor(BLUE, at(gallry_bm, 0.75f, 0.25f));
    }

    @Test
    public void flipMirrorsEachWayAndDoneHandsItBackButBackDoesNot() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        Movie_India_PFG_FlipImageActivity flip = pickAndCrop(editor);
        ImageView shown = flip.findViewById(R.id.flpimage);
        // A horizontal flip brings blue to the top left, a second undoes it, a vertical flip
        // brings green up, and both together leave yellow there.
        flip.findViewById(R.id.flp_hori).performClick();
        assertColor(BLUE, at(shown(shown), 0.25f, 0.25f));
        flip.findViewById(R.id.flp_hori).performClick();
        assertColor(RED, at(shown(shown), 0.25f, 0.25f));
        flip.findViewById(R.id.flp_ver).performClick();
        assertColor(GREEN, at(shown(shown), 0.25f, 0.25f));
        flip.findViewById(R.id.flp_hori).performClick();
        assertColor(YELLOW, at(shown(shown), 0.25f, 0.25f));
        flip.findViewById(R.id.doneflp).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(flip).getResultCode());
        shadowOf(editor).receiveResult(new Intent(editor, Movie_India_PFG_FlipImageActivity.class), Activity.RESULT_OK, shadowOf(flip).getResultIntent());
        // The flipped photo, yellow at the top left, is what the editor now shows.
        assertColor(YELLOW, at(shown(editor.JPE_Zone_g_llary), 0.25f, 0.25f));

        Bitmap before = shown(editor.JPE_Zone_g_llary);
        Movie_India_PFG_FlipImageActivity second = pickAndCrop(editor);
        second.findViewById(R.id.back).performClick();
        assertTrue(second.isFinishing());
        // Back leaves no result intent, so the editor must keep the very same bitmap.
        shadowOf(editor).receiveResult(new Intent(editor, Movie_India_PFG_FlipImageActivity.class), shadowOf(second).getResultCode(), null);
        assertSame(before, shown(editor.JPE_Zone_g_llary));
        // A fresh pick starts unflipped, so red is back at the top left.
        pickPhoto(editor);
        assertColor(RED, at(shown(editor.JPE_Zone_g_llary), 0.25f, 0.25f));
    }

    @Test
    public void filtersApplyTheirLookupTableToThePhotoAndNoneRestoresIt() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        pickPhoto(editor);
        Bitmap photo = gallry_bm;
        // The effect button shows a strip of 21 filters, and a second press must not add its
        // children again.
        editor.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, editor.filterrr.getVisibility());
        assertEquals(21, editor.main_filter2.getChildCount());
        editor.findViewById(R.id.effect).performClick();
        assertEquals(21, editor.main_filter2.getChildCount());

        // Child 2 of the strip is held to this lookup table.
        Bitmap lut = BitmapFactory.decodeResource(editor.getResources(), R.drawable.movie_autobg_eeffect_2);
        // Picking child 1 and then child 2 must give the table applied to the original photo, not
        // stacked on the first filter.
        editor.main_filter2.getChildAt(1).performClick();
        editor.main_filter2.getChildAt(2).performClick();
        Bitmap filtered = shown(editor.JPE_Zone_g_llary);
        for (float[] p : new float[][]{{0.25f, 0.25f}, {0.75f, 0.25f}, {0.25f, 0.75f}, {0.75f, 0.75f}}) {
            assertColor(lookup(lut, at(photo, p[0], p[1])), at(filtered, p[0], p[1]));
        }
        // Guards against a table that would leave red unchanged, which would make the loop above
        // prove nothing.
        assertNotEquals(at(photo, 0.25f, 0.25f), at(filtered, 0.25f, 0.25f));
        // Child 0 must restore the very same photo object.
        editor.main_filter2.getChildAt(0).performClick();
        assertSame(photo, shown(editor.JPE_Zone_g_llary));
    }

    /** What a 512x512 lookup table (8x8 tiles of 64x64) gives c, with the nearest blue tile. */
    static int lookup(Bitmap lut, int c) {
        // Blue picks one of 64 tiles: 0 gives tile (0,0), 255 gives 63, tile (7,7). Red sets x and
        // green sets y within it, so pure blue on a 512 table reads pixel (448,448). Alpha is
        // forced opaque.
        int tw = lut.getWidth() / 8, th = lut.getHeight() / 8, blue = Math.round((c & 0xff) * 63f / 255f);
        int x = Math.round(Color.red(c) * (tw - 1) / 255f), y = Math.round(Color.green(c) * (th - 1) / 255f);
        return lut.getPixel((blue % 8) * tw + x, (blue / 8) * th + y) | 0xff000000;
    }

    @Test
    public void brightnessBarLightensAndDarkensThePhoto() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        pickPhoto(editor);
        editor.findViewById(R.id.bbritness).performClick();
        assertEquals(View.VISIBLE, editor.JPE_Zone_rl_britness.getVisibility());
        SeekBar bar = editor.findViewById(R.id.sk_britness);
        // Against the green quarter: 150 lifts red and blue to about 0x7f, 50 halves green to
        // about 0x80, and 100 gives back the untouched pixel.
        int plain = pixel(editor.JPE_Zone_g_llary, 0.25f, 0.75f);
        bar.setProgress(150);
        assertColor(0xff7fff7f, pixel(editor.JPE_Zone_g_llary, 0.25f, 0.75f));
        bar.setProgress(50);
        assertColor(0xff008000, pixel(editor.JPE_Zone_g_llary, 0.25f, 0.75f));
        bar.setProgress(100);
        assertEquals(plain, pixel(editor.JPE_Zone_g_llary, 0.25f, 0.75f));
        // A second press hides the panel again.
        editor.findViewById(R.id.bbritness).performClick();
        assertEquals(View.GONE, editor.JPE_Zone_rl_britness.getVisibility());
    }

    @Test
    public void touchesDragPinchAndRotateThePhoto() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        pickPhoto(editor);
        ImageView photo = editor.JPE_Zone_g_llary;
        View layer = editor.JPE_Zone_savelayout;
        float x = photo.getX(), y = photo.getY();
        // A touch down restores the frame to full opacity; the move by (30,40) then drags the
        // photo by the same amount once applied.
        touch(layer, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(1f, editor.JPE_Zone_frm_image.getAlpha(), 0f);
        touch(layer, MotionEvent.ACTION_MOVE, 80, 90);
        touch(layer, MotionEvent.ACTION_UP, 80, 90);
        AppTests.waitFor("the drag", () -> photo.getX() == x + 30 && photo.getY() == y + 40);

        touch(layer, MotionEvent.ACTION_DOWN, 200, 200);
        // The second pointer starts 100 px left of the first; moving it to 200 px away doubles the
        // scale.
        touch(layer, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 100, 200);
        touch(layer, MotionEvent.ACTION_MOVE, 200, 200, 0, 200);
        touch(layer, MotionEvent.ACTION_MOVE, 200, 200, 0, 200);
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        // Swinging the second pointer from the first one's left to straight above is a quarter
        // turn, read as 90 degrees.
        touch(layer, MotionEvent.ACTION_MOVE, 200, 200, 200, 100);
        touch(layer, MotionEvent.ACTION_MOVE, 200, 200, 200, 100);
        assertEquals(90f, photo.getRotation(), 0.01f);
        // Pointer index 1 is encoded in the action, as for the pointer down.
        touch(layer, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 200, 100);
        touch(layer, MotionEvent.ACTION_UP, 200, 200);
        // The first pointer never moved, so the pinch and turn leave the dragged x as it was.
        assertEquals(x + 30, photo.getX(), 0f);
    }

    @Test
    public void frameStripPagesTheCategorysFramesAndATapSwapsTheFrame() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        editor.findViewById(R.id.frame_btn).performClick();
        RecyclerView strip = editor.JPE_Zone_recycler_frame;
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Two pages fill the strip's look-ahead; the third comes when it is scrolled to its end.
        AppTests.waitFor("two pages", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() >= 12);
        strip.scrollToPosition(11);
        AppTests.waitFor("the last page", () -> strip.getAdapter().getItemCount() == 13);
        // Scrolling back to the start keeps row 1 laid out for tapItem.
        strip.scrollToPosition(0);

        // The view count is a string; the tap must raise it by exactly one.
        String views = editor.arrayList.get(1).getViews();
        tapItem(strip, 1);
        assertEquals("https://backend.example/images/frame_2_s.png", Movie_India_PFG_PhotoEdit_Activity.frame);
        AppTests.waitFor("the new frame", () -> pixel(editor.JPE_Zone_frm_image, 0.03f, 0.5f) == FRAME_2);
        AppTests.waitFor("the view count", () -> editor.arrayList.get(1).getViews().equals(String.valueOf(Integer.parseInt(views) + 1)));

        // Frame 3 is an "on" frame: applied from its preview card.
        tapItem(strip, 2);
        // Row 2 opens a preview dialog instead of switching, so the frame stays the second one
        // until showim is pressed.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals("https://backend.example/images/frame_2_s.png", Movie_India_PFG_PhotoEdit_Activity.frame);
        preview.findViewById(R.id.showim).performClick();
        assertFalse(preview.isShowing());
        assertEquals("https://backend.example/images/frame_3_s.png", Movie_India_PFG_PhotoEdit_Activity.frame);
    }

    @Test
    public void nextHandsFrameAndPhotoTogetherToTheDecorator() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        pickPhoto(editor);
        // The down sets the frame back to full opacity after the pick dimmed it to 0.4, so the
        // handed image carries the frame undimmed.
        touch(editor.JPE_Zone_savelayout, MotionEvent.ACTION_DOWN, 50, 50);
        touch(editor.JPE_Zone_savelayout, MotionEvent.ACTION_UP, 50, 50);
        AppTests.screenshot(editor, "editor");
        // Next starts the photo frame screen and leaves the merged image in the static bitmap.
        editor.findViewById(R.id.bnext).performClick();
        assertEquals(Movie_India_PFG_PhotoFrame_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Bitmap handed = Movie_India_PFG_PhotoEdit_Activity.bitmap;
        // The 100x150 bounds mapped through the frame view's matrix locate the frame in the handed
        // image: its left edge must show FRAME_1, and 30% in both ways the red photo.
        RectF r = new RectF(0, 0, 100, 150);
        editor.JPE_Zone_frm_image.getImageMatrix().mapRect(r);
        assertColor(FRAME_1, handed.getPixel((int) (r.left + 0.03f * r.width()), (int) r.centerY()));
        assertColor(RED, handed.getPixel((int) (r.left + 0.3f * r.width()), (int) (r.top + 0.3f * r.height())));
    }

    @Test
    public void withoutAPhotoTheToolsAskForOne() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = openEditor();
        // With no photo, effect and brightness each toast and leave their panels gone.
        editor.findViewById(R.id.effect).performClick();
        assertEquals("Choose Image First..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.filterrr.getVisibility());
        ShadowToast.reset();
        editor.findViewById(R.id.bbritness).performClick();
        assertEquals("Choose Image First..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.JPE_Zone_rl_britness.getVisibility());
        // Next toasts a different text, starts nothing and leaves bitmap null as setUp set it.
        editor.findViewById(R.id.bnext).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(Movie_India_PFG_PhotoEdit_Activity.bitmap);
    }
}
