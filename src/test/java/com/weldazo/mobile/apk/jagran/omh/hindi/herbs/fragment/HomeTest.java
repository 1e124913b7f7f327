/*
 * Robolectric tests that build HomeActivity against the local feed server and check what its home
 * fragment shows and what each tap starts. They also cover the fallback to cached feeds when the
 * server is stopped or the device is offline, and the search box and contact buttons. Most tests
 * start from homeWithFeeds, which waits until all three feeds have filled their slots. They then
 * use tap and assertPost to check that a click starts exactly one Intent and, for posts, that the
 * LPT and pos extras agree with PassData's shared list. setUp and tearDown drain started Intents
 * and reset static state so one test's leftovers never reach the next.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Category_listing;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.LatestHomeRemedies_List;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Other_AppActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.CacheHelper;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feeds and taps, search and the contact buttons: HomeFragment in HomeActivity on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both offline dialogs show exactly this text, compared with the dialog's android.R.id.message
     * view.
     */
    private static final String OFFLINE = "No Internet Connection found!";

    @Before
    public void setUp() {
        Run.server();
        // Empties the queue of started Intents, so nextStarted inside a test only returns what
        // that test's own taps start.
        while (Run.nextStarted() != null) {
        }
    }

    @After
    public void tearDown() {
        // ConnectivityInternet.isConnected and Utility.GLOABL_LANG are static, and PassData is a
        // singleton, so without these resets an offline or Hindi test would change the next test's
        // home screen.
        ConnectivityInternet.isConnected = true;
        Utility.GLOABL_LANG = "en";
        PassData.getInstance().setData(null);
        Run.server();
    }

    @Test
    public void homeShowsTheFeedsAndEachTapOpensItsScreen() {
        HomeActivity home = homeWithFeeds();
        assertTrue(shown(home).containsAll(Arrays.asList("Acne", "Insomnia", "Aloe Vera", "Turmeric",
                "Home Remedies for Acne", "Home Remedies for Dandruff", "Health Benefits of Ashwagandha")));
        // Picasso hands its results on after a 200 ms batch delay on the (paused) clock.
        assertTrue(Run.idleUntil(() -> {
            // The main looper clock is advanced by hand in 250 ms steps, past Picasso's 200 ms
            // batch, until every listed ImageView holds the server's 16-pixel image, for up to 10
            // s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return Arrays.stream(new int[]{R.id.iv_acne, R.id.iv_video, R.id.iv_acne1, R.id.iv_video1,
                    R.id.iv_acne_ayur, R.id.iv_video_ayur}).allMatch(id -> stubImage(home, id));
        }, 10000));
        // Each assertPost taps a slot and expects MyPostDetails with the feed type in LPT and the
        // slot index in pos. For example, tv_h_three is the third herb slot, so pos is 2 and
        // PassData's list at 2 is "Health Benefits of Basil".
        assertPost(home, R.id.tv_ail_two, "ail", 1, "Home Remedies for Cold");
        assertPost(home, R.id.tv_h_three, "herb", 2, "Health Benefits of Basil");
        assertPost(home, R.id.iv_acne1, "latestremedy", 2, "Home Remedies for Cough");
        assertPost(home, R.id.iv_video_ayur, "latestayur", 1, "Health Benefits of Ashwagandha");

        // The ailment and herb "view all" links open Category_listing with a type extra. The
        // remedy link instead passes the loaded remedy list itself under LPD, which holds 10 items
        // from the server's feed.
        assertEquals("ail", tap(home, R.id.tv_viewelement, Category_listing.class).getStringExtra("type"));
        assertEquals("herb", tap(home, R.id.tv_viewhearbs, Category_listing.class).getStringExtra("type"));
        Intent remedies = tap(home, R.id.tv_viewall, LatestHomeRemedies_List.class);
        assertEquals("remedy", remedies.getStringExtra("LPT"));
        assertEquals(10, ((List<?>) remedies.getSerializableExtra("LPD")).size());
        assertEquals("ayurveda", tap(home, R.id.tv_ayur_viewall, LatestHomeRemedies_List.class).getStringExtra("LPT"));
    }

    @Test
    public void hindiHomeShowsTheHindiFeedsAndPage() {
        // Set before the activity is built so the Hindi feeds are requested; tearDown puts "en"
        // back.
        Utility.GLOABL_LANG = "hi";
        HomeActivity home = homeWithFeeds();
        assertTrue(shown(home).toString(), shown(home).containsAll(Arrays.asList("मुंहासे", "तुलसी",
                "मुंहासे के घरेलू उपाय", "सिरदर्द के घरेलू उपाय", "तुलसी के फायदे", "नीम के फायदे")));
        // The Hindi page's like button opens a different page address than the English one checked
        // in the contact test.
        assertEquals("https://www.facebook.com/wellnessfeed",
                tap(home, R.id.iv_like, null).getDataString());
    }

    @Test
    public void laterStartsReadTheCacheEvenWithTheServerDownAndOffline() {
        // The first start fills the cache under the keys herbs, remedy and ayur, and each saved
        // feed contains an "ITEM" key.
        HomeActivity first = homeWithFeeds();
        for (String key : new String[]{"herbs", "remedy", "ayur"}) {
            assertTrue(key, CacheHelper.retrieve(first, key).contains("\"ITEM\""));
        }
        // With the server stopped, homeWithFeeds still asserts that every slot fills, so the
        // second start can only have read the cache.
        Run.server().stop();
        homeWithFeeds();

        // Offline with a cache, the slots still fill and the offline warning appears on top. Its
        // negative button dismisses it, which is polled because the dismissal may not happen at
        // once.
        ConnectivityInternet.isConnected = false;
        homeWithFeeds();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(OFFLINE, ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Run.idleUntil(() -> !warning.isShowing(), 2000));
    }

    @Test
    public void offlineWithoutCacheShowsTheExitDialogAndLoadsNothing() {
        ConnectivityInternet.isConnected = false;
        // Built directly rather than through homeWithFeeds, because here no slot ever fills and
        // that wait would fail.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(OFFLINE, ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // idleUntil returning false after 1.5 s shows that the first ailment slot stays empty.
        assertFalse(Run.idleUntil(() -> filled(home, R.id.tv_ail_one), 1500));
        // The cache is still empty, so nothing was fetched and saved while offline.
        assertEquals("", CacheHelper.retrieve(home, "herbs"));
    }

    @Test
    public void eachSlotOpensTheFirstItemOfItsOwnEntry() {
        // Two ailments and two herbs, each with two items. entry("Acne", "A1", "A2") builds
        // {"NAME":"Acne","ITEM":[{"title":"A1"},{"title":"A2"}]}.
        HomeActivity home = homeFromCache("{\"ROOT\":{\"AILMENTS\":{\"AILMENT\":[" + entry("Acne", "A1", "A2") + ","
                + entry("Cold", "C1", "C2") + "]},\"HERBS\":{\"HERB\":[" + entry("Basil", "B1", "B2") + ","
                + entry("Neem", "N1", "N2") + "]}}}");
        assertTrue(Run.idleUntil(() -> filled(home, R.id.tv_h_two), 20000));
        // The second ailment slot opens C1, the first item of Cold, and not A2, the second item of
        // Acne. PassData's list therefore holds one first item per entry, and pos 1 finds C1.
        assertPost(home, R.id.tv_ail_two, "ail", 1, "C1");
        assertPost(home, R.id.tv_h_one, "herb", 0, "B1");
        assertPost(home, R.id.tv_h_two, "herb", 1, "N1");
    }

    @Test
    public void homeFeedWithoutHerbsStillLoadsTheLatestFeeds() {
        // The cached home feed has an empty ailment array and no HERBS key. The remedy and
        // ayurveda slots must still fill, so a short home feed does not stop the later loads.
        HomeActivity home = homeFromCache("{\"ROOT\":{\"AILMENTS\":{\"AILMENT\":[]}}}");
        assertTrue(Run.idleUntil(() -> filled(home, R.id.tv_video1) && filled(home, R.id.tv_video_ayur), 10000));
    }

    @Test
    public void leavingHomeWhileItsFeedIsSlowDoesNotCrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread are collected here instead of ending the run; the previous
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        Run.server().stop();
        // A feed server that takes each request and answers only when told; the port frees once
        // the stub's accept ends.
        List<Socket> waiting = new CopyOnWriteArrayList<>();
        ServerSocket[] bound = {null};
        // Binding is retried for up to 5 s, because the stopped server's port only frees once its
        // accept ends.
        assertTrue(Run.idleUntil(() -> {
            try {
                bound[0] = new ServerSocket(Integer.getInteger("stub.port", 80), 50,
                        InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")));
                return true;
            } catch (IOException inUse) {
                return false;
            }
        }, 5000));
        ServerSocket slow = bound[0];
        // The thread holds each accepted connection without answering. It ends when slow.close()
        // makes accept throw.
        new Thread(() -> {
            try {
                while (true) {
                    waiting.add(slow.accept());
                }
            } catch (IOException closed) {
            }
        }).start();
        try {
            // The user leaves, and the home feed arrives afterwards.
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
            // Only one request is expected: the destroyed activity's home feed, still waiting on
            // this socket.
            assertTrue(Run.idleUntil(() -> waiting.size() == 1, 5000));
            // The empty 200 answer arrives after the activity is gone, which is the case under
            // test.
            waiting.get(0).getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
            // Tasks run one at a time, so one queued now ends after the home task.
            AsyncTask<Void, Void, Void> after = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... none) {
                    return null;
                }
            }.execute();
            assertTrue(Run.idleUntil(() -> after.getStatus() == AsyncTask.Status.FINISHED, 5000));
            // The user leaves, and the home task still runs at the 10 s timeout.
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
            // Real time, not the paused clock, must pass the 10 s timeout so the second home task
            // fails after its activity was destroyed.
            Thread.sleep(11000);
            // No throwable may have reached the handler from any thread during either late answer
            // or the timeout.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Closing in finally frees the port and ends the accept thread even when an assertion
            // fails.
            slow.close();
            for (Socket s : waiting) {
                s.close();
            }
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void searchIconSendsTheWordsAndOpensTheResults() {
        HomeActivity home = homeWithFeeds();
        EditText box = home.findViewById(R.id.et_search);
        // The surrounding spaces belong to the input; the result must still be the acne remedy.
        box.setText(" remedies for acne ");
        long now = SystemClock.uptimeMillis();
        // A touch-up two pixels inside the box's top right corner, where the test expects the
        // search icon to sit.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getWidth() - 2, 2, 0));
        Intent[] next = new Intent[1];
        // The results Intent is started only after the server answers, so the test polls for it.
        assertTrue(Run.idleUntil(() -> (next[0] = Run.nextStarted()) != null, 10000));
        assertEquals("search", next[0].getStringExtra("LPT"));
        List<ITEM> found = (List<ITEM>) next[0].getSerializableExtra("LPD");
        // Only one item of the feed matches the words.
        assertEquals(Arrays.asList("Home Remedies for Acne"),
                found.stream().map(ITEM::getTitle).collect(Collectors.toList()));
        Activity list = Run.follow(next[0]);
        assertEquals("Search Result", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void searchKeyWithoutTextOrAnswerShowsItsNotice() {
        HomeActivity home = homeWithFeeds();
        EditText box = home.findViewById(R.id.et_search);
        // With an empty box, the search key gives a toast whose text begins with a space.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(" Search not complete", ShadowToast.getTextOfLatestToast());

        Run.server().stop();
        box.setText("acne");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Run.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Result not found"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000));
        assertEquals(null, Run.nextStarted());
    }

    @Test
    public void contactButtonsStartMailBrowserStoreAndOtherApps() {
        HomeActivity home = homeWithFeeds();
        // All three buttons compose the same ACTION_SEND mail to one address.
        for (int id : new int[]{R.id.btn_remedy, R.id.btn_ask_question, R.id.iv_mail}) {
            Intent mail = tap(home, id, null);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[]{"feedback@healthportal.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
        assertEquals("https://www.facebook.com/WellnessFeed.Eng/?fref=ts&ref=br_t", tap(home, R.id.iv_like, null).getDataString());
        Intent store = tap(home, R.id.iv_rate, null);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the store prefix is checked; the app id that follows is not.
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        tap(home, R.id.iv_android, Other_AppActivity.class);
    }

    /**
     * Waits up to 20 s until the sixth herb slot and the remedy and ayurveda slots have text,
     * taken as the sign that all three feeds have loaded.
     */
    private static HomeActivity homeWithFeeds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(Run.idleUntil(() -> filled(home, R.id.tv_h_six) && filled(home, R.id.tv_video1)
                && filled(home, R.id.tv_video_ayur), 20000));
        return home;
    }

    /** Home started with this home feed in the cache, as a later start reads it. */
    private static HomeActivity homeFromCache(String feed) {
        // Saved before the activity is built, under the herbs key the home reads, so its first
        // read already finds the feed.
        CacheHelper.save(RuntimeEnvironment.getApplication(), "herbs", feed);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String entry(String name, String... titles) {
        return "{\"NAME\":\"" + name + "\",\"ITEM\":[{\"title\":\"" + String.join("\"},{\"title\":\"", titles) + "\"}]}";
    }

    private static boolean filled(Activity a, int id) {
        // True once the TextView has any text, which makes it usable as an idleUntil condition.
        return ((TextView) a.findViewById(id)).getText().length() > 0;
    }

    /** Whether an ImageView shows the stub server's 16-pixel image rather than the 48-pixel ic_default. */
    private static boolean stubImage(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // The instanceof check makes an empty ImageView or a non-bitmap drawable count as not
        // loaded.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 16;
    }

    private static List<String> shown(Activity a) {
        // Used with containsAll, so the order of texts and any extra texts on screen do not
        // matter.
        return Run.texts(a.findViewById(R.id.scrollView));
    }

    /** Taps a view; returns the one Intent it started, checked against the screen when one is given. */
    private static Intent tap(Activity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        Intent started = Run.nextStarted();
        if (screen != null) {
            assertEquals(screen.getName(), started.getComponent().getClassName());
        }
        // A second nextStarted returning null proves the click started exactly one Intent.
        assertEquals(null, Run.nextStarted());
        return started;
    }

    private static void assertPost(Activity a, int id, String lpt, int pos, String title) {
        Intent post = tap(a, id, MyPostDetails.class);
        assertEquals(lpt, post.getStringExtra("LPT"));
        assertEquals(pos, post.getIntExtra("pos", -1));
        // PassData's list is the one the tapped slot handed over, so pos must index the expected
        // title in it.
        assertEquals(title, PassData.getInstance().getmList().get(pos).getTitle());
    }
}
