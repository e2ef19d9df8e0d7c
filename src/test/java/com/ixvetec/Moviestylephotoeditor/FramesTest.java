/*
 * Robolectric tests that move through the frame-browsing screens the way a user does, and check
 * what each screen loads against the frames.json records the server hands out. Each test clicks a
 * home button by its resource name, calls next to reach the activity that started, waits until the
 * list has laid out rows, and compares the loaded items with the records by id. Server failures
 * come from StandInServer.stop and start, and loss of network from the ConnectivityManager shadow.
 * The static helpers click, next, tap and waitFor are also imported by QuotesTest, so a change to
 * them affects both test classes.
 */
package com.ixvetec.Moviestylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_MainActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_catframe_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_frame_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_tre_pre_all_frame_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Frame browsing: sub-categories, frames of a category, all / trending / premium, taps, errors. */
@RunWith(AppTestRunner.class)
public class FramesTest {

    /**
     * Four home buttons open the same category screen. Each pair holds a button's resource name
     * and the title its screen must show, and expected holds that screen's category names in
     * order.
     */
    @Test
    public void homeButtonsListTheServersSubCategoriesAndATapOpensItsFrames() throws Exception {
        Movie_India_PFG_MainActivity main = AppTests.home();
        String[][] buttons = {{"see_all", "Upcoming Festival"}, {"btn_start", "All Category"},
                {"festival_btn", "All Festival"}, {"ll_share", "All category"}};
        // see_all lists the categories marked for release, the others those of catt "1" or "2".
        String[][] expected = {{"Diwali", "Holi", "Independence Day"}, {"Movie Poster", "Film Reel", "Cinema Ticket", "Clapperboard"},
                {"Diwali", "Holi", "Independence Day", "New Year"}, {"Movie Poster", "Film Reel", "Cinema Ticket", "Clapperboard"}};
        // Declared outside the loop so the last category screen opened (from ll_share) can be
        // photographed and tapped after the loop.
        Movie_catframe_activity screen = null;
        for (int b = 0; b < buttons.length; b++) {
            click(main, buttons[b][0]);
            screen = next(Movie_catframe_activity.class);
            RecyclerView list = screen.findViewById(R.id.rv_category);
            // Waits before reading arrayList_image_cat, because the categories arrive from the
            // server after the screen starts.
            waitFor(list, expected[b].length);
            assertEquals(buttons[b][1], ((TextView) screen.findViewById(R.id.titel)).getText().toString());
            for (int i = 0; i < expected[b].length; i++) {
                assertEquals(expected[b][i], screen.arrayList_image_cat.get(i).getName());
            }
        }
        AppTests.screenshot(screen, "frames_categories");
        // Position 1 of the ll_share list is "Film Reel", so the frame screen must open with catid
        // "2" and only that category's frames.
        tap(screen.findViewById(R.id.rv_category), 1);
        Movie_frame_activity frames = next(Movie_frame_activity.class);
        assertEquals("2", Movie_frame_activity.catid);
        assertEquals("Film Reel", ((TextView) frames.findViewById(R.id.title)).getText().toString());
        waitFor(frames.recyclerView, 4);
        // ids joins the ids in order, so this checks both which frames loaded and their order.
        assertEquals(ids(frames("2")), ids(frames.arrayList));
    }

    /**
     * ivstart opens the frames of category "1". The server sends them six to a page, and the
     * screen keeps asking for pages until one comes back empty.
     */
    @Test
    public void framesOfACategoryArePagedUntilAnEmptyPage() throws Exception {
        click(AppTests.home(), "ivstart");
        Movie_frame_activity frames = next(Movie_frame_activity.class);
        RecyclerView list = frames.recyclerView;
        waitFor(list, 6);
        List<JSONObject> sent = frames("1");
        assertEquals(ids(sent.subList(0, 6)), ids(frames.arrayList));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The counters are shown abbreviated, so the first record's views must read "2.9K" while
        // its downloads stay a plain "131".
        assertEquals("2.9K", ((TextView) row.itemView.findViewById(R.id.tv_img_views)).getText().toString());
        assertEquals("131", ((TextView) row.itemView.findViewById(R.id.tv_img_downloads)).getText().toString());
        // Each poll scrolls to the last loaded row, which makes the screen request the next page,
        // until it sets isOver.
        AppTests.waitFor("the last page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return frames.isOver;
        });
        assertEquals(ids(sent), ids(frames.arrayList));
        // After paging stops, the screen's page counter must stand at 4.
        assertEquals(4, frames.page);
        AppTests.screenshot(frames, "frames_of_category");
    }

    /**
     * The All, Trending and Premium buttons open the same two-column grid screen. Only the title
     * and the order or filter of the server's full frame list differ.
     */
    @Test
    public void allTrendingAndPremiumShowTheServersFramesInTwoColumns() throws Exception {
        Movie_India_PFG_MainActivity main = AppTests.home();
        List<JSONObject> all = frames(null);
        List<JSONObject> trending = new ArrayList<>(all);
        // Expected trending order is views descending. List.sort is stable, so records with equal
        // total_views keep their file order.
        trending.sort((a, b) -> Integer.parseInt(b.optString("total_views")) - Integer.parseInt(a.optString("total_views")));
        List<JSONObject> premium = new ArrayList<>();
        for (JSONObject r : all) if ("on".equals(r.optString("ad_on_off"))) premium.add(r);
        // Each case holds a button's resource name, the grid title it must show, and the records
        // the grid must end with after paging.
        Object[][] cases = {{"ivalbum", "All Frames", all}, {"ll_rate", "Tranding Frame", trending}, {"ll_about", "All Premium", premium}};
        for (Object[] c : cases) {
            click(main, (String) c[0]);
            Movie_tre_pre_all_frame_activity grid = next(Movie_tre_pre_all_frame_activity.class);
            assertEquals(c[1], grid.title.getText().toString());
            assertEquals(2, ((StaggeredGridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
            waitFor(grid.recyclerView, 6);
            TextView views = grid.recyclerView.getChildAt(0).findViewById(R.id.tv_img_views);
            assertFalse(views.getText().toString().isEmpty());
            // The first cell's view count must fit its TextView without clipping: the laid-out
            // width must be at least the measured width of the text.
            assertTrue(views.getWidth() >= views.getPaint().measureText(views.getText().toString()));
            AppTests.waitFor("the last page", () -> {
                grid.recyclerView.scrollToPosition(grid.recyclerView.getAdapter().getItemCount() - 1);
                return grid.isOver;
            });
            assertEquals(ids((List<JSONObject>) c[2]), ids(grid.arrayList));
            AppTests.screenshot(grid, "frames_" + c[0]);
        }
    }

    /**
     * Tapping a free frame sends a view to the server and starts the editor with the frame's small
     * image and its request details as extras.
     */
    @Test
    public void aTappedFrameCountsAViewAndOpensTheEditorWithItsSmallImage() throws Exception {
        click(AppTests.home(), "ivstart");
        Movie_frame_activity frames = next(Movie_frame_activity.class);
        waitFor(frames.recyclerView, 6);
        Movie_ItemImages first = frames.arrayList.get(0);
        // first is the same object held in arrayList, so the test waits for its views field to
        // become one more than before the tap.
        String raised = String.valueOf(Integer.parseInt(first.getViews()) + 1);
        tap(frames.recyclerView, 0);
        Movie_India_PFG_PhotoEdit_Activity editor = next(Movie_India_PFG_PhotoEdit_Activity.class);
        Intent intent = editor.getIntent();
        assertEquals("https://backend.example/images/frame_1_s.png", intent.getStringExtra("frame"));
        assertEquals("1", intent.getStringExtra("catid"));
        assertEquals("2", intent.getStringExtra("quotesid"));
        assertEquals("get_image_photo_frame", intent.getStringExtra("method"));
        assertEquals(frames.getString(R.string.titile), intent.getStringExtra("catname"));
        // The count is raised after the editor has started, so it is awaited rather than asserted
        // at once.
        AppTests.waitFor("the view counted", () -> raised.equals(first.getViews()));
    }

    /**
     * A frame whose ad_on_off is "on" opens a preview dialog instead of the editor. Cancel only
     * closes the dialog, and the dialog's card opens the editor.
     */
    @Test
    public void anOnFrameOpensThePreviewWhoseCardLeadsToTheEditor() throws Exception {
        click(AppTests.home(), "ivstart");
        Movie_frame_activity frames = next(Movie_frame_activity.class);
        waitFor(frames.recyclerView, 6);
        assertEquals("on", frames.arrayList.get(2).getAd_on_off());
        tap(frames.recyclerView, 2);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.cancle_dialog).performClick();
        assertFalse(preview.isShowing());
        // Cancelling must not start any activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The second tap on the same row is not read as a double tap, because tap first idles past
        // the double-tap timeout.
        tap(frames.recyclerView, 2);
        Dialog again = ShadowDialog.getLatestDialog();
        AppTests.screenshot(frames, "frames_preview");
        again.findViewById(R.id.showim).performClick();
        assertFalse(again.isShowing());
        Movie_India_PFG_PhotoEdit_Activity editor = next(Movie_India_PFG_PhotoEdit_Activity.class);
        // Position 2 is the third record of category "1", so the editor gets that frame's small
        // image.
        assertEquals("https://backend.example/images/frame_3_s.png", editor.getIntent().getStringExtra("frame"));
    }

    /**
     * Three failure paths: the first load with the server down, a later page failing after rows
     * are loaded, and no network at all.
     */
    @Test
    public void offlineAndServerErrorShowTheEmptyViewWithTheirMessageAndTryAgainReloads() throws Exception {
        Movie_India_PFG_MainActivity main = AppTests.home();
        // The server is stopped before the click, so the very first request of the frame screen
        // fails.
        StandInServer.stop();
        click(main, "ivstart");
        Movie_frame_activity frames = next(Movie_frame_activity.class);
        AppTests.waitFor("the server error", () -> frames.ll_empty.getVisibility() == View.VISIBLE);
        assertEquals(frames.getString(R.string.err_server), frames.tv_empty.getText().toString());
        StandInServer.start();
        // Try again loads the list; a later page that then fails leaves the loaded frames on screen.
        frames.button_empty.performClick();
        waitFor(frames.recyclerView, 6);
        click(main, "ivalbum");
        Movie_tre_pre_all_frame_activity all = next(Movie_tre_pre_all_frame_activity.class);
        waitFor(all.recyclerView, 6);
        StandInServer.stop();
        // isScroll set with the progress bar gone shows that the failed page request has finished.
        AppTests.waitFor("the next page to fail", () -> all.isScroll && all.pb_quote_by_cat1.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, all.recyclerView.getVisibility());
        assertEquals(View.GONE, all.ll_empty.getVisibility());
        StandInServer.start();

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the device reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(main, "ll_about");
        Movie_tre_pre_all_frame_activity grid = next(Movie_tre_pre_all_frame_activity.class);
        // Asserted right after next returns, with no waiting, so the grid shows the no-connection
        // message without waiting on any request.
        assertEquals(View.VISIBLE, grid.ll_empty.getVisibility());
        assertEquals(grid.getString(R.string.err_internet_not_conn), grid.tv_empty.getText().toString());
    }

    /**
     * Users the server refuses see a dialog and get no frames. For code "102" the dialog title
     * must be the unauthorised-access string, and for "999" it must not.
     */
    @Test
    public void refusedUsersGetTheVerifyOrInvalidUserDialog() throws Exception {
        Movie_India_PFG_MainActivity main = AppTests.home();
        String[][] cases = {{"102", "Request limit exceeded"}, {"999", "Invalid user"}};
        for (String[] c : cases) {
            // itemUser is replaced before each click, so the next frame request is made as that
            // user.
            Movie_AppConstants.itemUser = new Movie_ItemUser(c[0]);
            click(main, "ivstart");
            Movie_frame_activity frames = next(Movie_frame_activity.class);
            AppTests.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(c[1], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals(c[0].equals("102"), shadowOf(dialog).getTitle().toString().equals(frames.getString(R.string.error_unauth_access)));
            assertTrue(frames.arrayList.isEmpty());
            dialog.dismiss();
        }
    }

    // --- helpers ---

    static void click(Activity activity, String id) {
        // Turns the resource name into its id with getIdentifier, which lets the tests name
        // buttons by the strings used in the layouts.
        activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
    }

    /** Closes the custom interstitial the click may raise (its close icon), then opens the started screen. */
    static <T extends Activity> T next(Class<T> type) {
        // Each poll closes a dialog that has an imgClose view, which is the custom interstitial,
        // then checks whether an activity start was recorded. peekNextStartedActivity does not
        // consume the intent, so AppTests.follow can still read it.
        AppTests.waitFor("the next screen", () -> {
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing() && ad.findViewById(R.id.imgClose) != null) {
                ad.findViewById(R.id.imgClose).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return AppTests.follow(type);
    }

    static void waitFor(RecyclerView list, int count) {
        // Also requires a view holder at position 0, so the rows are laid out and not only counted
        // by the adapter.
        AppTests.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    /** A finger's tap on the row at position (not so soon after the last one as to make a double tap). */
    static void tap(RecyclerView list, int position) {
        // Scrolling first makes sure the row at position has a view that findViewByPosition can
        // return.
        list.scrollToPosition(position);
        // Idling one millisecond past the double-tap timeout keeps two taps in a row, as in
        // anOnFrameOpensThePreviewWhoseCardLeadsToTheEditor, from being taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the row, in the list's own coordinates, since the events go to the
        // list.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, a short press and not a long press
        // or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main-looper tasks the tap posted, such as the click handler and any activity
        // start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server's frame records of category catId (all when null), in order. */
    static List<JSONObject> frames(String catId) throws Exception {
        // Reads frames.json from the directory in the standin.data system property, the same data
        // the server serves, so the expected lists follow any change to it.
        JSONArray records = new JSONArray(Files.readString(Path.of(System.getProperty("standin.data"), "frames.json")));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject r = records.getJSONObject(i);
            // A null catId keeps every record, which is what the All, Trending and Premium grids
            // show.
            if (catId == null || catId.equals(r.getString("cat_id"))) list.add(r);
        }
        return list;
    }

    /**
     * Builds one comparable string from either the server records (JSONObject) or the loaded items
     * (Movie_ItemImages). For ids 3 and 7 it gives "3,7,", so assertEquals checks both membership
     * and order.
     */
    static String ids(List<?> items) {
        StringBuilder s = new StringBuilder();
        for (Object o : items) {
            s.append(o instanceof JSONObject ? ((JSONObject) o).optString("id") : ((Movie_ItemImages) o).getId()).append(',');
        }
        return s.toString();
    }
}
