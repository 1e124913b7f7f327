/*
 * Robolectric tests that deliver messages to MyGcmListenerService and check the notifications it
 * posts, the screens their taps open and the Taboola recommendations stored in PassData. push
 * builds the message Intent and starts the service. tap takes the content Intent of the single
 * posted notification, and Run.follow opens it. A title's last digit is compared with the saved
 * language: it decides whether anything is posted and is stripped from the shown text. reset waits
 * out any recommendation fetch a push started, then clears the Taboola list and the service's
 * static activity, so tests share no state.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Notification_Web;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.PostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.TaboolaDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications through the GCM stand-in, and Taboola recommendations in a post. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The stub's recommendations are the data set's items in order. */
    private static final String[] RECS = {"Home Remedies for Acne", "Home Remedies for Cold",
            "Home Remedies for Cough", "Home Remedies for Dandruff"};

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    /**
     * Set by push so reset knows a recommendation fetch may still be running.
     */
    private boolean pushed;

    /** HomeActivity hands the service its activity and the saved language (0 English, 1 Hindi). */
    private void startHome(int lang) {
        // commit writes synchronously, so the language is stored before HomeActivity is built and
        // reads it.
        app.getSharedPreferences(Utility.PREFRENCES, 0).edit().putInt(Utility.SELECTED_LANG, lang).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the Intents the home started, so nextStarted in a test sees only what that test
        // opens.
        while (Run.nextStarted() != null) {
            // nothing the home starts matters here
        }
    }

    @Before
    public void start() {
        Run.server();
        startHome(0);
    }

    @After
    public void reset() {
        if (pushed) {
            recommendationsArrived(); // so no answer lands in a later test
        }
        // Reset to an empty list rather than null, because the tests call size() on it.
        PassData.getInstance().setTaboolaData(new ArrayList<>());
        // The service keeps the activity in a static field; clearing it stops a previous test's
        // activity from being used.
        MyGcmListenerService.activity = null;
    }

    /** Delivers a message as the GCM stand-in does; returns the notifications posted so far. */
    private List<Notification> push(String title, String type, String data) {
        Intent message = new Intent(app, MyGcmListenerService.class).putExtra("from", "gcm")
                .putExtra("title", title).putExtra("type", type).putExtra("data", data);
        pushed = true;
        // Flags 0 and start id 1. The returned list holds every notification posted so far in this
        // test, not only this push's.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The Intent the one posted notification's tap starts. */
    private Intent tap(List<Notification> shown) {
        // Exactly one notification must be showing before its tap Intent is read.
        assertEquals(1, shown.size());
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    private boolean recommendationsArrived() {
        // Four recommendations, as many as RECS holds, mean the fetch has finished; the wait is up
        // to 10 s.
        return Run.idleUntil(() -> PassData.getInstance().getTaboolaList().size() == 4, 10000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void launchInTheSavedLanguageOpensHomeAndFetchesRecommendations() {
        List<Notification> shown = push("Neem tips0", "launch", "");
        // With English saved as 0, "Neem tips0" is shown, and its trailing digit is removed to
        // give "Neem tips".
        assertEquals("Neem tips", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeActivity.class.getName(), tap(shown).getComponent().getClassName());
        assertTrue(recommendationsArrived());
        assertEquals(RECS[1], PassData.getInstance().getTaboolaList().get(1).getName());
    }

    @Test
    public void aDigitOfTheOtherLanguageShowsNothingButStillFetches() {
        // Digit 1 under English posts nothing, yet the recommendation fetch still runs.
        assertTrue(push("Neem tips1", "launch", "").isEmpty());
        assertTrue(recommendationsArrived());

        // After switching to Hindi, digit 0 posts nothing and digit 1 posts one. The list then has
        // size 1 because the two earlier pushes posted nothing.
        startHome(1);
        assertTrue(push("Neem tips0", "launch", "").isEmpty());
        assertEquals(1, push("Neem tips1", "launch", "").size());
    }

    @Test
    public void updateShowsTheHtmlAndBackReturnsHome() {
        // For the update type, the data is HTML that the web screen loads with a base URL.
        Intent target = tap(push("New in the app0", "update", "<p>Now with Hindi</p>"));
        Notification_Web web = Run.follow(target);
        assertEquals("<p>Now with Hindi</p>",
                shadowOf((WebView) web.findViewById(R.id.web_noti)).getLastLoadDataWithBaseURL().data);

        // Back starts HomeActivity and finishes the web screen.
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(HomeActivity.class.getName(), Run.nextStarted().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void urlIdLoadsTheAddress() {
        // The text after the url$ prefix is the address the web screen loads.
        Intent target = tap(push("Read this0", "id", "url$http://www.healthportal.example/neem-tips"));
        Notification_Web web = Run.follow(target);
        assertEquals("http://www.healthportal.example/neem-tips",
                shadowOf((WebView) web.findViewById(R.id.web_noti)).getLastLoadedUrl());

        // A message Intent with no type opens on the app's title and loads nothing.
        Notification_Web bare = Robolectric.buildActivity(Notification_Web.class, new Intent().putExtra("data", "x")).setup().get();
        assertNull(shadowOf((WebView) bare.findViewById(R.id.web_noti)).getLastLoadedUrl());
    }

    @Test
    public void articleIdOpensThatItemWithTheRecommendationsThatOpenTaboolaDetails() {
        // An article$ id opens the post screen with LPT "noti". Recommendations are awaited first
        // so the post can show them.
        Intent target = tap(push("Acne remedies0", "id", "article$1001"));
        assertEquals("noti", target.getStringExtra("LPT"));
        assertTrue(recommendationsArrived());
        MyPostDetails post = Run.follow(target);
        View page = post.findViewById(R.id.myviewpager);
        // The pager builds its page later, so the title view is polled for.
        assertTrue(Run.idleUntil(() -> page.findViewById(R.id.txt_title) != null, 10000));
        assertEquals("Home Remedies for Acne", text(page, R.id.txt_title));

        assertTrue(Run.idleUntil(() -> text(page, R.id.tv_tbl4).equals(RECS[3]), 10000));
        assertEquals(RECS[0], text(page, R.id.tv_tbl1));
        ImageView thumb = page.findViewById(R.id.iv_tbl1);
        // The thumbnail counts as loaded once Picasso's drawable is set, checked by class simple
        // name.
        assertTrue(Run.idleUntil(() -> thumb.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"), 10000));

        // The second recommendation slot opens TaboolaDetails, which loads the URL of the
        // recommendation at index 1.
        page.findViewById(R.id.tv_tbl2).performClick();
        Intent taboola = Run.nextStarted();
        assertEquals(TaboolaDetails.class.getName(), taboola.getComponent().getClassName());
        WebView web = Run.follow(taboola).findViewById(R.id.web_taboola);
        assertEquals(PassData.getInstance().getTaboolaList().get(1).getUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void slideshowIdOpensThatSlideshow() {
        // The slideshow$ prefix opens the slideshow with that id in the post screen.
        MyPostDetails post = Run.follow(tap(push("Cold foods0", "id", "slideshow$1101")));
        View pager = post.findViewById(R.id.myviewpager);
        assertTrue(Run.idleUntil(() -> pager.findViewById(R.id.txt_title) != null, 10000));
        assertEquals("Foods that Fight a Cold", text(pager, R.id.txt_title));
    }

    @Test
    public void anIdTheFeedDoesNotKnowEndsTheLoadingDialog() {
        // Id 9999 is not in the feed, so the loading dialog must close without any post being
        // shown.
        Run.follow(tap(push("Gone0", "id", "article$9999")));
        assertTrue(Run.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
    }

    @Test
    public void anUnknownPrefixPostsANotificationThatOpensNothing() {
        // An unknown video$ prefix still posts a notification, but its tap opens nothing.
        List<Notification> shown = push("Yoga video0", "id", "video$1201");
        assertEquals(1, shown.size());
        assertNull(shown.get(0).contentIntent);
    }

    @Test
    public void slotsShowLoadingUntilRecommendationsArriveAndPostDetailsFetchesItsOwn() {
        TextView firstRemedy = home.findViewById(R.id.tv_acne);
        // Waits for the home's first remedy slot, whose tap below opens a post.
        assertTrue(Run.idleUntil(() -> firstRemedy.getText().length() > 0, 20000));
        PassData.getInstance().setTaboolaData(new ArrayList<>()); // none has arrived in this run
        home.findViewById(R.id.iv_acne).performClick();
        Intent open = Run.nextStarted();
        Activity post = Run.follow(open);
        // With PassData's list empty, MyPostDetails shows "Loading.." in the first slot rather
        // than fetching recommendations.
        assertEquals("Loading..", text(post.findViewById(R.id.myviewpager), R.id.tv_tbl1));

        // PostDetails, opened with the same extras, fetches its own recommendations and shows the
        // first one. PassData's list stays empty, so that fetch is not stored there.
        Activity second = Run.follow(new Intent(open).setClass(app, PostDetails.class));
        View pager = second.findViewById(R.id.myviewpager);
        assertTrue(Run.idleUntil(() -> text(pager, R.id.tv_tbl1).equals(RECS[0]), 10000));
        assertTrue(PassData.getInstance().getTaboolaList().isEmpty());
    }
}
