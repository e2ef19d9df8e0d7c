package com.ixvetec.Moviestylephotoeditor;

import static com.ixvetec.Moviestylephotoeditor.EditorTest.FRAME_1;
import static com.ixvetec.Moviestylephotoeditor.EditorTest.assertColor;
import static com.ixvetec.Moviestylephotoeditor.EditorTest.render;
import static com.ixvetec.Moviestylephotoeditor.EditorTest.tapItem;
import static com.ixvetec.Moviestylephotoeditor.EditorTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Color_adpter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoFrame_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_preview_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_sticker_cat;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_JSONParser;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Pattern;

/** The decorator, opened by the editor's next with a picked photo behind frame 1. */
@RunWith(AppTestRunner.class)
@Config(shadows = EditorTest.MediaBitmap.class)
public class DecoratorTest {
    /**
     * STICKER is the opaque colour searched for in renderings. OVERLAY_1 carries alpha 0x6e, which
     * the overlay tests scale by the image alpha.
     */
    static final int STICKER = 0xffbff230, OVERLAY_1 = 0x6e3069f2;

    @Before
    public void setUp() {
        // EditorTest's own setup runs first. After it, two static fields are cleared, because
        // statics on activity classes carry over from one test to the next.
        new EditorTest().setUp();
        Movie_sticker_activity.string_sticker = null;
        Movie_India_PFG_PhotoFrame_Activity.finalBitmapText = null;
    }

    /**
     * Returns the controller rather than the activity so that
     * backLeavesAndResumeUnlocksTheStickers can drive the lifecycle.
     */
    static ActivityController<Movie_India_PFG_PhotoFrame_Activity> openDecorator() throws Exception {
        Movie_India_PFG_PhotoEdit_Activity editor = EditorTest.openEditor();
        EditorTest.pickPhoto(editor);
        // A down and an up at the same point make one tap on the editor's save layout before next
        // is pressed.
        touch(editor.JPE_Zone_savelayout, MotionEvent.ACTION_DOWN, 50, 50);
        touch(editor.JPE_Zone_savelayout, MotionEvent.ACTION_UP, 50, 50);
        editor.findViewById(R.id.bnext).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        // The decorator is built from the exact intent the editor sent, so it receives the extras
        // next put there.
        ActivityController<Movie_India_PFG_PhotoFrame_Activity> decorator = Robolectric.buildActivity(Movie_India_PFG_PhotoFrame_Activity.class, next).setup();
        // frameRect, the drag test and the saved-image width check all need a laid-out save
        // layout, so this waits until it has a width.
        AppTests.waitFor("the layout", () -> decorator.get().JPE_Zone_savelayout.getWidth() > 0);
        return decorator;
    }

    /** bsticker → the sticker categories → Emoji → its first sticker, back into the decorator. */
    static void addServerSticker(Movie_India_PFG_PhotoFrame_Activity pf) {
        pf.findViewById(R.id.bsticker).performClick();
        ShadowActivity.IntentForResult toCategories = shadowOf(pf).getNextStartedActivityForResult();
        // 155 is the request code that the decorator uses for the categories screen. The result
        // later goes back to it through this same IntentForResult.
        assertEquals(155, toCategories.requestCode);
        Movie_sticker_cat categories = Robolectric.buildActivity(Movie_sticker_cat.class, toCategories.intent).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.rv_category);
        AppTests.waitFor("the sticker categories", () -> categoryList.getAdapter() != null && categoryList.getAdapter().getItemCount() == 3);
        tapItem(categoryList, 0);

        ShadowActivity.IntentForResult toStickers = shadowOf(categories).getNextStartedActivityForResult();
        assertEquals("21", toStickers.intent.getStringExtra("catid"));
        Movie_sticker_activity stickers = Robolectric.buildActivity(Movie_sticker_activity.class, toStickers.intent).setup().get();
        RecyclerView list = stickers.findViewById(R.id.recyclerview);
        // Eight stickers appear only after both pages of the Emoji category have arrived, so
        // waiting for fewer could tap an incomplete list.
        AppTests.waitFor("both pages of Emoji stickers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        tapItem(list, 0);
        assertTrue(stickers.isFinishing());
        // Tapping a sticker stores its URL in the static string_sticker and finishes the list,
        // which is why setUp clears that field.
        assertEquals("https://backend.example/images/sticker_1.png", Movie_sticker_activity.string_sticker);

        // Results are handed back by hand along the chain. The sticker list's result code goes to
        // the categories screen with no data, which makes it finish. The categories screen's code
        // and intent then go to the decorator.
        shadowOf(categories).receiveResult(toStickers.intent, shadowOf(stickers).getResultCode(), null);
        assertTrue(categories.isFinishing());
        // The empty-bodied while loop after this drains every recorded started activity, so a
        // later getNextStartedActivity, as in saved, sees only what the decorator starts next.
        shadowOf(pf).receiveResult(toCategories.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The first column of the view's rendering that holds the colour, or -1. */
    static int firstColumnWith(Bitmap bitmap, int color) {
        // The scan runs column by column, so the first hit is the leftmost column. Only exact
        // colour matches count, so blended edge pixels are ignored.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) return x;
            }
        }
        return -1;
    }

    /** The frame's rectangle in the decorator's save layout (the editor's capture shown fitCenter). */
    static RectF frameRect(Movie_India_PFG_PhotoFrame_Activity pf) {
        // The bitmap the editor handed over is mapped through the image view's matrix to get where
        // it is drawn. A 100 × 150 frame is then fitted, centred, inside that area. For example,
        // if it is drawn at 300 × 300, scale = min(3, 2) = 2, giving a 200 × 300 rectangle whose
        // sides lie 50 px in from each edge.
        Bitmap handed = Movie_India_PFG_PhotoEdit_Activity.bitmap;
        RectF shown = new RectF(0, 0, handed.getWidth(), handed.getHeight());
        pf.JPE_Zone_image.getImageMatrix().mapRect(shown);
        float scale = Math.min(shown.width() / 100f, shown.height() / 150f);
        float w = 100 * scale, h = 150 * scale;
        return new RectF(shown.centerX() - w / 2, shown.centerY() - h / 2, shown.centerX() + w / 2, shown.centerY() + h / 2);
    }

    /** The total_download the server holds for frame 1. */
    static int downloads(Movie_India_PFG_PhotoFrame_Activity pf) {
        // This asks the server for frame 1 through the same request builder the app uses, and
        // reads total_download from the first entry of QUOTES_DIARY. Unreadable JSON fails the
        // test as an AssertionError.
        String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", new Movie_Methods(pf).getAPIRequest(
                "get_image_photo_frame", 0, "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "", null));
        try {
            return new JSONObject(json).getJSONArray("QUOTES_DIARY").getJSONObject(0).getInt("total_download");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Blends src over dst channel by channel (red, green, blue) with integer division, and returns
     * an opaque colour. For example, blue 0xf2 = 242 over 0 at alpha 107 gives 242 × 107 / 255 =
     * 101.
     */
    static int over(int src, int alpha, int dst) {
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            int s = (src >> (16 - 8 * i)) & 0xff, d = (dst >> (16 - 8 * i)) & 0xff;
            out[i] = (s * alpha + d * (255 - alpha)) / 255;
        }
        return Color.rgb(out[0], out[1], out[2]);
    }

    @Test
    public void overlayLaysOverThePictureAndItsBarSetsTheAlpha() throws Exception {
        Movie_India_PFG_PhotoFrame_Activity pf = openDecorator().get();
        pf.findViewById(R.id.ovarlay_btn).performClick();
        assertEquals(View.VISIBLE, pf.JPE_Zone_ovarlay_recycle.getVisibility());
        // The overlay list holds 30 items. The bar is moved to 60 before an overlay is picked to
        // show that picking one resets it to 15.
        assertEquals(30, pf.JPE_Zone_ovarlay_recycle.getAdapter().getItemCount());
        pf.seek_overlay.setProgress(60);
        tapItem(pf.JPE_Zone_ovarlay_recycle, 1);
        assertEquals(15, pf.seek_overlay.getProgress());
        // Both pairs, 15 → 37 and 100 → 250, fit an image alpha of progress × 2.5 rounded down.
        assertEquals(37, pf.JPE_Zone_overlay_img.getImageAlpha());
        pf.seek_overlay.setProgress(100);
        assertEquals(250, pf.JPE_Zone_overlay_img.getImageAlpha());
        int corner = render(pf.JPE_Zone_overlay_img).getPixel(2, 2);
        // The overlay's own alpha 0x6e times image alpha 250 gives 110 × 250 / 255 = 107, allowed
        // to differ by 3. The colour is then compared with both alphas forced opaque.
        assertEquals(0x6e * 250 / 255, Color.alpha(corner), 3);
        assertColor(OVERLAY_1 | 0xff000000, corner | 0xff000000);
    }

    @Test
    public void textDialogStylesThePreviewAndDoneAddsItAsASticker() throws Exception {
        Movie_India_PFG_PhotoFrame_Activity pf = openDecorator().get();
        pf.findViewById(R.id.btext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText edit = dialog.findViewById(R.id.etForEnterText);
        TextView preview = dialog.findViewById(R.id.tvEnterText);
        edit.setText("Hi");
        // The preview follows the edit text as it is typed.
        assertEquals("Hi", preview.getText().toString());

        tapItem(dialog.findViewById(R.id.color_recycler1), 3);
        // The colour lists index into the adapter's color_arr, so the expected colours are
        // resolved from the same resources: entry 3 for the text and entry 2 for the background.
        int textColor = ContextCompat.getColor(pf, Movie_India_PFG_Color_adpter.color_arr[3]);
        assertEquals(textColor, preview.getCurrentTextColor());
        tapItem(dialog.findViewById(R.id.bg_color_recycler1), 2);
        int background = ContextCompat.getColor(pf, Movie_India_PFG_Color_adpter.color_arr[2]);
        assertEquals(background, ((ColorDrawable) preview.getBackground()).getColor());
        tapItem(dialog.findViewById(R.id.gvFontList), 0);
        assertNotEquals(Typeface.DEFAULT, preview.getTypeface());
        dialog.findViewById(R.id.t50).performClick();
        // The size button t50 gives 26 sp and is itself coloured #FF6B23 to mark it as chosen.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, pf.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#FF6B23"), ((TextView) dialog.findViewById(R.id.t50)).getCurrentTextColor());

        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, pf.stickerview1.getStickerCount());
        Bitmap text = Movie_India_PFG_PhotoFrame_Activity.finalBitmapText;
        // The sticker's bitmap must be within 1 px of one pixel narrower than the preview, and
        // must contain the chosen text colour. The sticker view's rendering is checked for that
        // colour too.
        assertEquals(preview.getWidth() - 1, text.getWidth(), 1);
        assertTrue(firstColumnWith(text, textColor) >= 0);
        assertTrue(firstColumnWith(render(pf.stickerview1), textColor) >= 0);

        // Done with no text, or close, adds nothing.
        pf.findViewById(R.id.btext).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        // Done with an empty field dismisses the dialog without adding anything. Close dismisses
        // it even with text typed. The sticker count stays 1 through both.
        empty.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(empty.isShowing());
        pf.findViewById(R.id.btext).performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        ((EditText) closed.findViewById(R.id.etForEnterText)).setText("Yo");
        closed.findViewById(R.id.close).performClick();
        assertFalse(closed.isShowing());
        assertEquals(1, pf.stickerview1.getStickerCount());
    }

    @Test
    public void stickerFromTheServerLandsInTheStickerViewAndMoves() throws Exception {
        Movie_India_PFG_PhotoFrame_Activity pf = openDecorator().get();
        addServerSticker(pf);
        assertEquals(1, pf.stickerview1.getStickerCount());
        int left = firstColumnWith(render(pf.stickerview1), STICKER);
        assertTrue(left >= 0);

        // The drag starts at the view's centre and moves 40 px right, so the sticker's leftmost
        // column should move 40 px, give or take 1.
        float cx = pf.stickerview1.getWidth() / 2f, cy = pf.stickerview1.getHeight() / 2f;
        touch(pf.stickerview1, MotionEvent.ACTION_DOWN, cx, cy);
        touch(pf.stickerview1, MotionEvent.ACTION_MOVE, cx + 40, cy);
        touch(pf.stickerview1, MotionEvent.ACTION_UP, cx + 40, cy);
        assertEquals(left + 40, firstColumnWith(render(pf.stickerview1), STICKER), 1);
    }

    @Test
    public void saveWritesThePictureWithOrWithoutWatermarkAndOpensTheShareScreen() throws Exception {
        Movie_India_PFG_PhotoFrame_Activity pf = openDecorator().get();
        pf.findViewById(R.id.ovarlay_btn).performClick();
        tapItem(pf.JPE_Zone_ovarlay_recycle, 1);
        // This save test uses overlay 1 at full bar (image alpha 250) and the server sticker, and
        // reads the download count before any save.
        pf.seek_overlay.setProgress(100);
        addServerSticker(pf);
        int downloads = downloads(pf);

        pf.findViewById(R.id.bsave).performClick();
        // Pressing save locks the stickers and shows a dialog with two preview images. Closing it
        // must start no activity.
        assertTrue(pf.stickerview1.isLocked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_1)).getDrawable());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_2)).getDrawable());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(pf).getNextStartedActivity());

        pf.findViewById(R.id.bsave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_btn).performClick();
        assertEquals(View.GONE, Movie_India_PFG_PhotoFrame_Activity.JPE_Zone_addwatermark.getVisibility());
        // remove_btn hides the watermark and with_btn shows it, and each then saves and opens the
        // share screen.
        File plain = saved(pf);

        pf.findViewById(R.id.bsave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.with_btn).performClick();
        assertEquals(View.VISIBLE, Movie_India_PFG_PhotoFrame_Activity.JPE_Zone_addwatermark.getVisibility());
        File marked = saved(pf);
        // Each save adds 1 to frame 1's count on the server, so both together make the count from
        // before plus 2.
        AppTests.waitFor("both download counts", () -> downloads(pf) == downloads + 2);

        RectF frame = frameRect(pf);
        int overlayAlpha = 0x6e * 250 / 255;
        AppTests.screenshot(pf, "decorator");
        for (File file : new File[]{plain, marked}) {
            Bitmap image = BitmapFactory.decodeFile(file.getPath());
            assertEquals(pf.JPE_Zone_savelayout.getWidth(), image.getWidth());
            // A point 3% across the frame at its vertical centre must be overlay 1 at alpha 107
            // over FRAME_1. The centre must be the sticker's exact colour, and the top-left corner
            // must keep the overlay's alpha.
            assertColor(over(OVERLAY_1, overlayAlpha, FRAME_1), image.getPixel((int) (frame.left + 0.03f * frame.width()), (int) frame.centerY()));
            assertColor(STICKER, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
            assertEquals(overlayAlpha, Color.alpha(image.getPixel(2, 2)), 3);
        }
        Bitmap withMark = BitmapFactory.decodeFile(marked.getPath()), without = BitmapFactory.decodeFile(plain.getPath());
        // The pixel 3 px in from the bottom-right corner has only the overlay in the plain file.
        // In the marked file its alpha is over 40 higher and its blue over 40 lower, which places
        // the watermark there.
        int w = without.getWidth() - 3, h = without.getHeight() - 3;
        assertEquals(overlayAlpha, Color.alpha(without.getPixel(w, h)), 3);
        assertTrue(Color.alpha(withMark.getPixel(w, h)) > overlayAlpha + 40);
        assertTrue(Color.blue(withMark.getPixel(w, h)) < Color.blue(without.getPixel(w, h)) - 40);
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNoShareScreen() throws Exception {
        Movie_India_PFG_PhotoFrame_Activity pf = openDecorator().get();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A file where the pictures' folder should be: no picture can be written.
        File folder = new File(pictures, pf.getString(R.string.app_name));
        // renameTo fails if the app's folder under Pictures does not exist, so this also checks
        // that it exists. A plain file with the same name then takes its place.
        assertTrue(folder.renameTo(new File(pictures, "elsewhere")) && folder.createNewFile());
        // Clearing what was started earlier lets the null check below see only what each failed
        // save starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int button : new int[]{R.id.with_btn, R.id.remove_btn}) {
            ShadowToast.reset();
            pf.findViewById(R.id.bsave).performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            // Both buttons must end with this toast, with no share screen opened and no media-scan
            // broadcast sent.
            AppTests.waitFor("the failed save", () -> "Image not saved".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(pf).getNextStartedActivity());
        }
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.getAction());
        }
    }

    /** Waits for the share screen the save opens; returns the file it is given. */
    static File saved(Movie_India_PFG_PhotoFrame_Activity pf) {
        // peekNextStartedActivity waits without taking the intent, so the activity's own
        // getNextStartedActivity can take it next.
        AppTests.waitFor("the share screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(pf).getNextStartedActivity();
        assertEquals(Movie_preview_activity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the path in the "parth" extra. The file must exist in
        // Pictures/<app name>, named after the app followed by digits and ".jpg". Pattern.quote
        // keeps regex characters in the app name literal.
        File file = new File(share.getStringExtra("parth"));
        String app = pf.getString(R.string.app_name);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app), file.getParentFile());
        assertTrue(file.getName().matches(Pattern.quote(app) + "\\d+\\.jpg"));
        assertTrue(file.isFile());
        return file;
    }

    @Test
    public void backLeavesAndResumeUnlocksTheStickers() throws Exception {
        ActivityController<Movie_India_PFG_PhotoFrame_Activity> decorator = openDecorator();
        Movie_India_PFG_PhotoFrame_Activity pf = decorator.get();
        pf.findViewById(R.id.bsave).performClick();
        assertTrue(pf.stickerview1.isLocked());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // Saving locks the stickers. A full pause-to-resume cycle must unlock them, and back then
        // finishes the decorator.
        decorator.pause().stop().restart().start().resume();
        assertFalse(pf.stickerview1.isLocked());
        pf.onBackPressed();
        assertTrue(pf.isFinishing());
    }
}
