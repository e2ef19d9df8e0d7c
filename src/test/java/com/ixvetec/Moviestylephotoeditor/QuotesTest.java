/*
 * Robolectric tests for the quote screens: language tabs of text categories, a category's quote
 * list, a quote shown alone, and a quote handed back to the decorator's text dialog. They reuse
 * FramesTest's click, next, tap and waitFor. page finds the tab fragment for a language key once
 * it has loaded. Movie_AppConstants.quoteMode is set by the screen that opens the tabs: "start"
 * from home and "restart" from the decorator. That is the case in which a tapped quote is passed
 * back as an activity result. Server failure, refused users and no network are driven as in
 * FramesTest.
 */
package com.ixvetec.Moviestylephotoeditor;

import static com.ixvetec.Moviestylephotoeditor.FramesTest.click;
import static com.ixvetec.Moviestylephotoeditor.FramesTest.next;
import static com.ixvetec.Moviestylephotoeditor.FramesTest.tap;
import static com.ixvetec.Moviestylephotoeditor.FramesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoEdit_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_PhotoFrame_Activity;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_QuotesShowActivity;
import com.ixvetec.Moviestylephotoeditor.Movie_fragment.Movie_Page1;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_cat_Quets_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_activity.Movie_quotes_activity;
import com.ixvetec.Moviestylephotoeditor.Movie_server_adapter.Movie_AdapterTextQuotes;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemQuotes;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Quotes: language tabs, text categories, quote lists, a quote shown alone or handed to the decorator. */
@RunWith(AppTestRunner.class)
public class QuotesTest {

    @Test
    public void eachLanguageTabListsItsTextCategories() throws Exception {
        click(AppTests.home(), "btquote");
        // Opening quotes from home sets quoteMode to "start" before the tabs screen is even
        // followed.
        assertEquals("start", Movie_AppConstants.quoteMode);
        Movie_cat_Quets_activity tabs = next(Movie_cat_Quets_activity.class);
        assertEquals(11, tabs.tabLayout.getTabCount());
        // The tab with key "1" lists its categories in server order, joined by names as
        // "Love,Life,Motivation,".
        assertEquals("Love,Life,Motivation,", names(page(tabs, "1")));
        // Tab position 3 is labelled Bengali and loads the page with key "9", so tab positions and
        // language keys differ.
        tabs.tabLayout.getTabAt(3).select();
        assertEquals("Bengali", tabs.tabLayout.getTabAt(3).getText().toString());
        assertEquals("Bhalobasa,", names(page(tabs, "9")));
        AppTests.screenshot(tabs, "quotes_tabs");
    }

    @Test
    public void aCategoryOpensItsQuotesAndATapCountsAView() throws Exception {
        click(AppTests.home(), "btquote");
        Movie_cat_Quets_activity tabs = next(Movie_cat_Quets_activity.class);
        // Position 1 of key "1" is "Life", whose quote screen must get catid "32".
        tap(page(tabs, "1").recyclerView_category, 1);
        Movie_quotes_activity quotes = next(Movie_quotes_activity.class);
        assertEquals("32", quotes.getIntent().getStringExtra("catid"));
        assertEquals("Life", quotes.title.getText().toString());
        waitFor(quotes.recyclerView, 3);
        assertEquals(3, quotes.arrayList.size());
        Movie_AdapterTextQuotes.MyViewHolder row = (Movie_AdapterTextQuotes.MyViewHolder) quotes.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Life is a film with no rehearsal.", row.textView_quote.getText().toString());
        // The quote text takes its colour from the record, here #FFD700.
        assertEquals(Color.parseColor("#FFD700"), row.textView_quote.getCurrentTextColor());
        assertEquals("388", row.textView_likes.getText().toString());
        assertEquals("1.6K", row.textView_views.getText().toString());
        AppTests.screenshot(quotes, "quotes_list");
        // An ad slot (a null entry) and a quote whose font file is not in the assets.
        quotes.arrayList.add(null);
        // A quote whose font file is not in the assets must still bind its text and views. The
        // null before it takes position 3, so the new quote sits at position 4.
        quotes.arrayList.add(new Movie_ItemQuotes("90", "32", "Life", "", "", "", "", "Cut, print.", "5", false, false, "7", "0", "", "none.ttf", "#000000"));
        quotes.adapterTextQuotes.notifyDataSetChanged();
        quotes.recyclerView.scrollToPosition(4);
        AppTests.waitFor("the added rows", () -> quotes.recyclerView.findViewHolderForAdapterPosition(4) != null);
        row = (Movie_AdapterTextQuotes.MyViewHolder) quotes.recyclerView.findViewHolderForAdapterPosition(4);
        assertEquals("Cut, print.", row.textView_quote.getText().toString());
        assertEquals("7", row.textView_views.getText().toString());
        // Tapping the first quote counts a view. The item's views field is awaited until it is one
        // more than before.
        String raised = String.valueOf(Integer.parseInt(quotes.arrayList.get(0).getViews()) + 1);
        tap(quotes.recyclerView, 0);
        AppTests.waitFor("the view counted", () -> raised.equals(quotes.arrayList.get(0).getViews()));
    }

    /**
     * With quoteMode "start", tapping a quote opens the show screen with that quote's text.
     */
    @Test
    public void fromTheHomeScreenATappedQuoteIsShownAlone() throws Exception {
        click(AppTests.home(), "btquote");
        Movie_cat_Quets_activity tabs = next(Movie_cat_Quets_activity.class);
        tap(page(tabs, "1").recyclerView_category, 0);
        Movie_quotes_activity quotes = next(Movie_quotes_activity.class);
        waitFor(quotes.recyclerView, 3);
        tap(quotes.recyclerView, 1);
        Movie_India_PFG_QuotesShowActivity show = next(Movie_India_PFG_QuotesShowActivity.class);
        assertEquals("Two hearts, one story.", ((TextView) show.findViewById(R.id.tv_quote_show)).getText().toString());
        AppTests.screenshot(show, "quotes_show");
    }

    @Test
    public void fromTheDecoratorTheTappedQuoteComesBackToItsQuoteDialog() throws Exception {
        AppTests.home();
        // The decorator as the editor's "next" opens it: with the editor's picture in its static bitmap.
        Movie_India_PFG_PhotoEdit_Activity.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Movie_India_PFG_PhotoFrame_Activity decorator = Robolectric.buildActivity(Movie_India_PFG_PhotoFrame_Activity.class).setup().get();
        decorator.findViewById(R.id.bquote).performClick();
        // The quote button of the decorator sets quoteMode to "restart", so a tapped quote is
        // returned instead of shown.
        assertEquals("restart", Movie_AppConstants.quoteMode);
        Movie_cat_Quets_activity tabs = next(Movie_cat_Quets_activity.class);
        tap(page(tabs, "1").recyclerView_category, 2);
        Movie_quotes_activity quotes = next(Movie_quotes_activity.class);
        waitFor(quotes.recyclerView, 3);
        tap(quotes.recyclerView, 0);
        // The quote screen finishes with RESULT_OK and leaves the chosen text in the static
        // selquote.
        AppTests.waitFor("the quote handed back", quotes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(quotes).getResultCode());
        assertEquals("Write your own script.", Movie_AppConstants.selquote);

        // Robolectric does not pass results between activities on its own, so each result is
        // delivered by hand: quotes to tabs, then tabs to the decorator.
        shadowOf(tabs).receiveResult(quotes.getIntent(), Activity.RESULT_OK, shadowOf(quotes).getResultIntent());
        assertTrue(tabs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        shadowOf(decorator).receiveResult(tabs.getIntent(), Activity.RESULT_OK, shadowOf(tabs).getResultIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Write your own script.", ((EditText) dialog.findViewById(R.id.etForEnterText)).getText().toString());
        // Done adds the whole quote as a sticker: every line of the preview shows, and the sticker is as wide as the longest.
        shadowOf(Looper.getMainLooper()).idle();
        TextView preview = dialog.findViewById(R.id.Quotes);
        Layout lines = preview.getLayout();
        assertTrue(lines.getLineBottom(lines.getLineCount() - 1) <= preview.getHeight());
        float longest = 0;
        for (int i = 0; i < lines.getLineCount(); i++) longest = Math.max(longest, lines.getLineWidth(i));
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertEquals(1, decorator.stickerview1.getStickerCount());
        // The text sticker bitmap must be as wide as the longest laid-out line, within 4 pixels.
        assertEquals(longest, Movie_India_PFG_PhotoFrame_Activity.finalBitmapText.getWidth(), 4);
    }

    @Test
    public void serverErrorOfflineAndRefusedUsers() throws Exception {
        Activity main = AppTests.home();
        StandInServer.stop();
        click(main, "btquote");
        Movie_cat_Quets_activity tabs = next(Movie_cat_Quets_activity.class);
        Movie_Page1 english = page(tabs, "1");
        // With the server down, the English tab shows the server-error text in its empty view and
        // as a toast.
        assertEquals(tabs.getString(R.string.err_server), english.tv_empty.getText().toString());
        assertEquals(tabs.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
        StandInServer.start();

        // The quote list of a user the server refuses: its verify or invalid-user dialog.
        click(main, "btquote");
        tabs = next(Movie_cat_Quets_activity.class);
        RecyclerView categories = page(tabs, "1").recyclerView_category;
        String[][] cases = {{"102", "Request limit exceeded"}, {"999", "Invalid user"}};
        for (String[] c : cases) {
            // The quote list is opened as each refused user. "102" must get the
            // unauthorised-access title and "999" must not.
            Movie_AppConstants.itemUser = new Movie_ItemUser(c[0]);
            tap(categories, 0);
            Movie_quotes_activity quotes = next(Movie_quotes_activity.class);
            AppTests.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(c[1], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals(c[0].equals("102"), tabs.getString(R.string.error_unauth_access).equals(String.valueOf(shadowOf(dialog).getTitle())));
            assertTrue(quotes.arrayList.isEmpty());
            dialog.dismiss();
        }

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The network is set to none, and the quote screen shows its no-connection empty view as
        // soon as it is followed, with no waiting.
        tap(categories, 0);
        Movie_quotes_activity quotes = next(Movie_quotes_activity.class);
        assertEquals(View.VISIBLE, quotes.ll_empty.getVisibility());
        assertEquals(tabs.getString(R.string.err_internet_not_conn), quotes.tv_empty.getText().toString());
    }

    /** The tab page of the language key, once its categories (or its empty view) are in. */
    static Movie_Page1 page(Movie_cat_Quets_activity tabs, String key) {
        // A one-element array so the lambda can set the result. Fragments are searched again on
        // each poll, because the tab pages are created and attached after the screen starts.
        Movie_Page1[] page = new Movie_Page1[1];
        AppTests.waitFor("the tab " + key, () -> {
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof Movie_Page1 && key.equals(((Movie_Page1) f).key) && f.getView() != null) page[0] = (Movie_Page1) f;
            }
            // A page counts as ready when its empty view shows or its first category row is laid
            // out, so failed loads return too.
            return page[0] != null && (page[0].tv_empty.getVisibility() == View.VISIBLE
                    || page[0].recyclerView_category.findViewHolderForAdapterPosition(0) != null);
        });
        return page[0];
    }

    /**
     * Joins the category names of the page in order, each followed by a comma, for example
     * "Bhalobasa,".
     */
    static String names(Movie_Page1 page) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < page.arrayList_text_cat.size(); i++) s.append(page.arrayList_text_cat.get(i).getName()).append(',');
        return s.toString();
    }
}
