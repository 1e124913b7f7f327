/*
 * Exercises bookmarks end to end. openFirstAilment loads home from the server and returns the
 * Intent that tapping the first ailment starts, and icon finds the bookmark button on the pager
 * page showing a given title. save and saved write and read the bookmark table through
 * DbController directly, so each step can be checked against the stored rows as well as the
 * screen. Tests assert on toasts, the drawable resource an icon shows, the titles
 * Bookmark_Activity lists, and the dialogs its delete button opens.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.Bookmark_adapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local.DbController;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks saved from a post into SQLite, listed, opened and deleted in Bookmark_Activity. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @After
    public void tearDown() {
        // The selection is static, so without clearing it a row checked in one test would still
        // count as selected in the next.
        Bookmark_adapter.selected_checkbox.clear();
    }

    @Test
    public void aPostSavesItsItemAndTappingAgainDeletesIt() {
        Activity post = Run.follow(openFirstAilment());
        // PassData holds the list the home screen handed over, and its first title identifies the
        // page whose icon is tapped.
        String title = PassData.getInstance().getmList().get(0).getTitle();
        ImageView icon = icon(post, title);
        icon.performClick();
        assertEquals("Bookmark Save", ShadowToast.getTextOfLatestToast());
        // getCreatedFromResId tells which resource the icon now shows. ic_bookmark_w means saved
        // and ic_bookmark means not saved, so the icon mirrors the table.
        assertEquals(R.drawable.ic_bookmark_w, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Collections.singletonList(title), saved());

        // A second tap on the same icon toggles: it removes the row rather than adding a
        // duplicate, and the table ends up empty.
        icon.performClick();
        assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Collections.emptyList(), saved());
    }

    /** PostDetails saves too; the list opens it as "book", filled; its icon then deletes rather than saving a duplicate. */
    @Test
    public void postDetailsSavesAndTheListOpensTheBookmarkFilled() {
        // setClass retargets the Intent to PostDetails but keeps the extras HomeFragment put on
        // it, so both details screens get the same input.
        Activity post = Run.follow(openFirstAilment().setClass(RuntimeEnvironment.getApplication(), PostDetails.class));
        String title = PassData.getInstance().getmList().get(0).getTitle();
        icon(post, title).performClick();
        assertEquals("Bookmark Save", ShadowToast.getTextOfLatestToast());

        post.findViewById(R.id.iv_bookmark).performClick();
        Activity list = Run.follow(Run.nextStarted());
        assertTrue(list instanceof Bookmark_Activity);
        assertEquals(Collections.singletonList(title), shownTitles(list));
        rows(list).getChildAt(0).findViewById(R.id.txt_bookmarkedPost).performClick();
        Intent open = Run.nextStarted();
        // The list marks the Intent with LPT "book", and MyPostDetails opened that way titles
        // itself "Bookmarks".
        assertEquals("book", open.getStringExtra("LPT"));
        Activity book = Run.follow(open);
        assertTrue(book instanceof MyPostDetails);
        assertEquals("Bookmarks", ((TextView) book.findViewById(R.id.tv_title)).getText().toString());
        ImageView icon = icon(book, title);
        // Opened from the list, the icon already shows the saved drawable, because the item is in
        // the table.
        assertEquals(R.drawable.ic_bookmark_w, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), saved());
    }

    @Test
    public void checkedRowsAreDeletedAfterConfirmingAndTheListReloads() {
        // Two rows are saved. Checking row 0 and confirming should remove only "Neem for Acne".
        save("Neem for Acne", "Tulsi for Cold");
        Activity list = Robolectric.buildActivity(Bookmark_Activity.class).setup().get();
        ((CheckBox) rows(list).getChildAt(0).findViewById(R.id.img_check)).performClick();
        list.findViewById(R.id.iv_delete).performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure,you want to remove the bookmark?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the list on screen and the table are checked. A deletion that only hid the row, or
        // a list not reloaded after deleting, would each fail one of the two.
        assertEquals(Collections.singletonList("Tulsi for Cold"), shownTitles(list));
        assertEquals(Collections.singletonList("Tulsi for Cold"), saved());
    }

    /** A checked row's item bound again into a recycled unchecked row, then unchecked: nothing stays selected. */
    @Test
    public void aRecycledRowDoesNotSelectItsItemTwice() {
        // Row 0 is checked, then getView rebinds item 0 into row 1's unchecked view, and clicking
        // that checkbox unchecks it. If the item had been recorded once per binding, one uncheck
        // would leave it selected and delete would go ahead. Instead the "select at least one"
        // notice must appear.
        save("Neem for Acne", "Tulsi for Cold");
        Activity list = Robolectric.buildActivity(Bookmark_Activity.class).setup().get();
        ListView rows = rows(list);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.img_check)).performClick();
        View recycled = rows.getAdapter().getView(0, rows.getChildAt(1), rows);
        ((CheckBox) recycled.findViewById(R.id.img_check)).performClick();

        list.findViewById(R.id.iv_delete).performClick();
        assertEquals("Please select atleast single bookmark to delete",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** No bookmarks: header hidden, no-data text; after one is saved the return reloads; delete with none checked. */
    @Test
    public void emptyListThenReloadOnReturnAndDeleteWithNothingChecked() {
        // The controller is kept so the activity can later be sent through stop and restart.
        ActivityController<Bookmark_Activity> controller = Robolectric.buildActivity(Bookmark_Activity.class).setup();
        Activity list = controller.get();
        assertEquals(View.GONE, list.findViewById(R.id.bookmark_head).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
        assertTrue(Run.screenText(list).contains("No bookmarks saved yet"));

        save("Neem for Acne");
        // The row was added while the activity was stopped. Coming back to the foreground must
        // show it, with the header visible and the no-data text gone.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, list.findViewById(R.id.bookmark_head).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
        assertEquals(Collections.singletonList("Neem for Acne"), shownTitles(list));

        // Nothing is checked, so delete shows a notice instead of the confirmation. Its positive
        // button must leave the row both listed and stored.
        list.findViewById(R.id.iv_delete).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select atleast single bookmark to delete", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Collections.singletonList("Neem for Acne"), shownTitles(list));
        assertEquals(Collections.singletonList("Neem for Acne"), saved());
    }

    /** Home's first ailment: the Intent HomeFragment starts for MyPostDetails, with PassData filled. */
    private static Intent openFirstAilment() {
        Run.server();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView first = home.findViewById(R.id.tv_ail_one);
        assertTrue(Run.idleUntil(() -> first.getText().length() > 0, 20000));
        // Empties the queue of activities started during set-up, so the call after the tap returns
        // only the Intent the tap produced.
        while (Run.nextStarted() != null) {
            // drain
        }
        first.performClick();
        return Run.nextStarted();
    }

    /** The bookmark icon of the pager page showing this title. */
    private static ImageView icon(Activity post, String title) {
        ViewPager pager = post.findViewById(R.id.myviewpager);
        // Only pages the ViewPager has built are children. A title whose page was never built ends
        // in the AssertionError below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.txt_title)).getText().toString())) {
                return page.findViewById(R.id.img_boomark);
            }
        }
        throw new AssertionError("no page titled " + title);
    }

    private static ListView rows(Activity list) {
        // Run.idle(0) still idles the looper at least once, because the timeout is checked only
        // after the first 20 ms step. Pending list updates posted to the main looper therefore
        // reach the ListView before it is read.
        Run.idle(0);
        return list.findViewById(R.id.book_list);
    }

    private static List<String> shownTitles(Activity list) {
        return Run.texts(rows(list));
    }

    /** Saves through the call a post's bookmark icon makes. */
    private static void save(String... titles) {
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        for (String title : titles) {
            ITEM item = new ITEM();
            // The id is derived from the title, so equal titles give equal ids. For example, "Neem
            // for Acne" always maps to the same id string.
            item.setId(String.valueOf(title.hashCode()));
            item.setTitle(title);
            item.setType("ARTICLE");
            Bookmark bookmark = new Bookmark();
            bookmark.setItem(item);
            db.feedBookmark(bookmark);
        }
    }

    private static List<String> saved() {
        List<String> titles = new ArrayList<>();
        // A new DbController reads the table itself, not any copy an activity holds.
        for (ITEM item : new DbController(RuntimeEnvironment.getApplication()).getBookmarkList()) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
