/*
 * Exercises two screens under Robolectric: the other-apps list, whose rows and header buttons
 * start Intents checked through Run.nextStarted, and the ask-a-question form, whose picture comes
 * from a camera or gallery result and is mailed through a chooser. submit fills the three fields,
 * clicks submit, idles and unwraps the chooser, returning null when nothing started; the
 * form-check test relies on that null. MediaScanner, registered under the media authority, answers
 * the scan call the camera path makes and records the scanned path, which lets the test find the
 * picture file.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other apps and their store pages; the ask-a-question form and its attachment. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsAndAskTest {

    /**
     * Rows cycle through these names, so row i shows NAMES[i % 3]; e.g. row 4 shows "Pregnancy
     * Care App".
     */
    private static final String[] NAMES = {"Health A-Z App", "Pregnancy Care App", "Fitness Tips App"};

    @Test
    public void homeOpensOtherAppsWhoseDownloadOpensTheRowsStorePage() {
        // Home loads its feeds from the stub server; the Intents it starts on launch are drained
        // so the next one is the tap's.
        Run.server();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (Run.nextStarted() != null) {
            // drain
        }
        home.findViewById(R.id.iv_android).performClick();
        Other_AppActivity other = Run.follow(Run.nextStarted());
        assertEquals("Other Apps", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());

        ListView list = other.findViewById(R.id.other_applist);
        ListAdapter rows = list.getAdapter();
        // Six rows, the three apps twice, matching the i % 3 check.
        assertEquals(6, rows.getCount());
        for (int i = 0; i < 6; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so each
            // row's click is bound to its own position.
            View row = rows.getView(i, null, list);
            assertEquals(NAMES[i % 3], Run.texts(row).get(0));
            assertTrue(Run.texts(row).get(1).length() > 0);
            assertTrue(((ImageView) row.findViewById(R.id.othericon)).getDrawable() != null);
            row.findViewById(R.id.btn_download).performClick();
            Intent store = Run.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // Row i's download opens other.url[i] with ACTION_VIEW, so the row must map to its own
            // url index and not to its name's index.
            assertEquals(Uri.parse(other.url[i]), store.getData());
        }
        // Only the first url is checked to be a store details page.
        assertTrue(other.url[0].startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void otherAppsHeaderButtonsNavigate() {
        Other_AppActivity other = Robolectric.buildActivity(Other_AppActivity.class).setup().get();
        int[] ids = {R.id.iv_home, R.id.iv_bookmark, R.id.iv_talk, R.id.iv_setting};
        // Parallel to ids: header button i must start screens[i].
        Class<?>[] screens = {HomeActivity.class, Bookmark_Activity.class, Category_listing.class, Settings.class};
        for (int i = 0; i < ids.length; i++) {
            other.findViewById(ids[i]).performClick();
            Intent next = Run.nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The talk button opens Category_listing with type "ail"; the other buttons' extras
            // are not checked.
            if (ids[i] == R.id.iv_talk) {
                assertEquals("ail", next.getStringExtra("type"));
            }
        }
        other.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen instead of starting another.
        assertTrue(other.isFinishing());
    }

    /** A camera picture (a file under external storage, scanned for the camera) is mailed once, then forgotten. */
    @Test
    public void validFormMailsTheCameraPictureToTheTypedAddressOnce() {
        // Registered before the activity is built, so the camera click's scan call reaches
        // MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        AskQuestions_Activity ask = Robolectric.buildActivity(AskQuestions_Activity.class).setup().get();
        ask.findViewById(R.id.iv_camera).performClick();
        // The camera starts for a result, and its EXTRA_OUTPUT is the content Uri
        // MediaScanner.call returned, not the file's own Uri.
        ShadowActivity.IntentForResult camera = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(MediaScanner.SCANNED, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // MediaScanner.path holds the path the screen asked to scan; that file already exists
        // before any camera runs and lies under getTempFile()'s Camera folder.
        File file = new File(MediaScanner.path);
        assertTrue(file.exists());
        assertTrue(file.getPath().startsWith(new File(AskQuestions_Activity.getTempFile(), "Camera").getPath()));
        // RESULT_OK with null data, so the screen must fall back on the file it prepared before
        // starting the camera.
        shadowOf(ask).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Intent mail = submit(ask, "Asha", "asha@example.com", "Is neem safe?");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"asha@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Asha", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Is neem safe?", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(file), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // A second submit with no new picture carries no EXTRA_STREAM.
        assertNull(submit(ask, "Asha", "asha@example.com", "Again").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A gallery pick: its content Uri comes back through onActivityResult and the resolver maps it to a path. */
    @Test
    public void galleryPictureIsAttachedByItsPath() {
        AskQuestions_Activity ask = Robolectric.buildActivity(AskQuestions_Activity.class).setup().get();
        ask.findViewById(R.id.iv_gallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(ask).getNextStartedActivityForResult();
        // The gallery click starts a chooser for a result; the actual pick Intent is wrapped in
        // its EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "neem.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts an image row into Robolectric's media store to get a content Uri the resolver
        // can query.
        Uri content = ask.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        shadowOf(ask).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(content));

        Intent mail = submit(ask, "Asha", "asha@example.com", "Is this neem?");
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", attached.getScheme());
        // A media-store Uri ends up as a file Uri whose name starts with "neem"; the path doubles
        // as the failure message.
        assertTrue(attached.getPath(), new File(attached.getPath()).getName().startsWith("neem"));

        // A document provider's pick has no file path: its content Uri goes as it is.
        Uri document = Uri.parse("content://com.example.documents/document/image%3A7");
        ask.findViewById(R.id.iv_gallery).performClick();
        // Each gallery click starts its own chooser, so the new one is read before sending the
        // result.
        chooser = shadowOf(ask).getNextStartedActivityForResult();
        shadowOf(ask).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals(document, submit(ask, "Asha", "asha@example.com", "And this?").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The picture's folder can't be made (a file holds its name): no camera starts and the failure shows. */
    @Test
    public void cameraWithNoFolderForThePictureStartsNothing() throws Exception {
        File folder = new File(AskQuestions_Activity.getTempFile());
        // Parent directories are made first so that createNewFile can put a plain file at the
        // folder's own path; it returns false if anything already exists there.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        AskQuestions_Activity ask = Robolectric.buildActivity(AskQuestions_Activity.class).setup().get();
        ask.findViewById(R.id.iv_camera).performClick();
        // No activity is started for a result, and the latest toast carries the failure text.
        assertNull(shadowOf(ask).getNextStartedActivityForResult());
        assertEquals("Sorry! Failed to capture image", ShadowToast.getTextOfLatestToast());
    }

    /** The checks run in order and only the first failure shows; nothing is sent. */
    @Test
    public void formChecksFailInOrder() {
        AskQuestions_Activity ask = Robolectric.buildActivity(AskQuestions_Activity.class).setup().get();
        // Each row is name, email, message, expected dialog text, and fills only what the earlier
        // checks need; e.g. row 3 has the message "Q" so only the email format fails.
        String[][] cases = {
                {"", "", "", "Name field is empty"},
                {"Asha", "", "", "Email field is empty"},
                {"Asha", "asha.example.com", "Q", "Email field is not valid"},
                {"Asha", "asha@example.com", "", "Message field is empty"}};
        for (String[] c : cases) {
            // A failed check starts no chooser, so submit returns null.
            assertNull(submit(ask, c[0], c[1], c[2]));
            Dialog shown = ShadowDialog.getLatestDialog();
            // The dialog's text is compared after trim().
            assertEquals(c[3], ((TextView) shown.findViewById(android.R.id.message)).getText().toString().trim());
            shown.dismiss();
        }
    }

    /** Fills the form and presses submit; returns the mail the chooser carries, or null when none started. */
    private static Intent submit(AskQuestions_Activity ask, String name, String email, String message) {
        ((EditText) ask.findViewById(R.id.et_name)).setText(name);
        ((EditText) ask.findViewById(R.id.et_emailid)).setText(email);
        ((EditText) ask.findViewById(R.id.et_query)).setText(message);
        // Run.idle(0) runs posted work; a submit stopped by a check starts nothing, so
        // nextStarted() is then null.
        ask.findViewById(R.id.btn_submit).performClick();
        Run.idle(0);
        Intent chooser = Run.nextStarted();
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the send Intent wrapped in the chooser rather than the chooser itself.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Plain stand-in for the platform's media scanner: for an app targeting API 23 the platform has
     * a camera's file:// output scanned before the camera starts, and Robolectric's media provider
     * answers no scan call. This one keeps the path it is asked to scan and answers one content Uri.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * The one content Uri every call answers; the camera test compares EXTRA_OUTPUT with it.
         */
        static final Uri SCANNED = Uri.parse("content://media/external/images/media/1");
        /**
         * Static so the test can read it after the screen's call; only the latest argument is
         * kept.
         */
        static String path;

        /**
         * Ignores method and extras, keeps arg as the path, and answers a Bundle holding SCANNED
         * under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            path = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
            return out;
        }
        /**
         * onCreate returns true so the provider counts as loaded; the remaining operations answer
         * null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
