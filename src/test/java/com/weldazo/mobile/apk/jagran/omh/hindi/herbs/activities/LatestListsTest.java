/*
 * Drives the latest-lists screens under Robolectric against a local feed server reached through
 * Run. A list screen is opened with items and a type, each tab's content Intent is pulled from the
 * TabHost shadow, and that Intent is followed into ArticleList, SlideList or VideoList. The cards
 * shown are compared with the same feed read directly through Gson. Helpers scroll the
 * RecyclerView and idle the main looper so its scroll listener can ask for the next page, and
 * tests then poll item counts. Each test starts with no pending started Intents and gets the
 * global connectivity flag restored afterwards.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.ArticleList_Adapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The latest lists' tabs, the article and slideshow lists (cards, paging, taps) and the video tab. */
@RunWith(RobolectricTestRunner.class)
public class LatestListsTest {

    /**
     * feed() appends a path and ".html" to this base; the tests read the same paths whose pages
     * the screens show, so items can be compared id by id.
     */
    private static final String FEED = "http://feeds.herbsapp.example/appsFeed/ls/";

    /**
     * ConnectivityInternet.isConnected as it was before the test; kept because
     * offlineTheListsShowTheNoConnectionDialog sets that static flag to false and it would
     * otherwise leak into later tests.
     */
    private boolean connected;

    @Before
    public void setUp() {
        connected = ConnectivityInternet.isConnected;
        // Makes sure the stub server is up, then drains every Intent already recorded as started,
        // so each test's Run.nextStarted() returns only what that test triggers.
        Run.server();
        while (Run.nextStarted() != null) ;
    }

    @After
    public void tearDown() {
        // Puts back the connectivity flag saved in setUp, whatever the test did to it.
        ConnectivityInternet.isConnected = connected;
    }

    /** The feed's items, read as the app's Gson model. */
    private static List<ITEM> feed(String path) throws Exception {
        // Try-with-resources closes the stream even when decoding throws; the body is read as
        // UTF-8.
        try (InputStreamReader in = new InputStreamReader(new URL(FEED + path + ".html").openStream(), StandardCharsets.UTF_8)) {
            // Decodes the whole response as the app's HomeLatestRemedies model and returns its
            // ITEM list, so the test and the screens map fields the same way.
            return new Gson().fromJson(in, HomeLatestRemedies.class).getITEM();
        }
    }

    /** LatestHomeRemedies_List opened as home and search open it ("LPD", "LPT"). */
    private static LatestHomeRemedies_List latest(String type, List<ITEM> items) {
        // Run.follow builds and returns the activity the Intent names; the items travel as a
        // Serializable extra under "LPD" and the type ("remedy", "search" or "ayurveda" in these
        // tests) under "LPT".
        return Run.follow(new Intent(RuntimeEnvironment.getApplication(), LatestHomeRemedies_List.class)
                .putExtra("LPD", (Serializable) items).putExtra("LPT", type));
    }

    /** The Intent of a tab's content, as the TabHost holds it. */
    private static Intent tab(LatestHomeRemedies_List list, String tag) {
        // Tags are case-sensitive: "Article" and "Video" are capitalised, while the slideshow
        // tab's tag is lower case.
        TabHost.TabSpec spec = shadowOf(list.getTabHost()).getSpecByTag(tag);
        return shadowOf(spec).getContentAsIntent();
    }

    private static String label(LatestHomeRemedies_List list, String tag) {
        // Reads the label from the indicator view's R.id.tabLabel TextView; label and tag can
        // differ, e.g. tag "slideshow" is shown as "Slideshow".
        View indicator = shadowOf(shadowOf(list.getTabHost()).getSpecByTag(tag)).getIndicatorAsView();
        return ((TextView) indicator.findViewById(R.id.tabLabel)).getText().toString();
    }

    /**
     * Reduces items to their ids in order, so assertions check order and identity without relying
     * on how ITEM objects compare.
     */
    private static List<String> ids(List<ITEM> items) {
        List<String> out = new ArrayList<>();
        for (ITEM i : items) {
            out.add(i.getId());
        }
        return out;
    }

    /** Scrolls the list to a card and lets the RecyclerView lay out (its scroll listener sees the new range). */
    private static ArticleList_Adapter.MyHolder card(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Idling the main looper 100 ms lets layout run; until then
        // findViewHolderForAdapterPosition returns null and the caller's field access would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ArticleList_Adapter.MyHolder) rv.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls to the last card, waits out the footer's delay and then for the next page to arrive. */
    private static boolean scrollToEndLoads(RecyclerView rv, int total) {
        // Bringing the last card into view is what lets the scroll listener start the next-page
        // request.
        card(rv, rv.getAdapter().getItemCount() - 1);
        // Advances the looper clock 1500 ms so the footer's delayed step runs before the count is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Polls up to 10000 ms for the adapter to hold total items, e.g. 12 after a first page of
        // 10; returns false on timeout, so the caller's assertTrue fails.
        return Run.idleUntil(() -> rv.getAdapter().getItemCount() == total, 10000);
    }

    @Test
    public void remediesFromHomeOpenTitledTabsCarryingTheLists() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Waits up to 20 s for home's remedies progress view to be GONE, i.e. its feed loaded,
        // before tapping View All.
        assertTrue(Run.idleUntil(() -> home.findViewById(R.id.remedies_pregress).getVisibility() == View.GONE, 20000));
        home.findViewById(R.id.tv_viewall).performClick();
        // The Intent the View All tap started is followed to build the list screen it names.
        LatestHomeRemedies_List list = Run.follow(Run.nextStarted());

        assertEquals("Latest in Home Remedies", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Labels are read in tab order Article, slideshow, Video; the middle one's tag is lower
        // case but its label is not.
        assertEquals(Arrays.asList("Article", "Slideshow", "Video"),
                Arrays.asList(label(list, "Article"), label(list, "slideshow"), label(list, "Video")));
        Intent article = tab(list, "Article");
        assertEquals(ArticleList.class.getName(), article.getComponent().getClassName());
        assertEquals("remedy", article.getStringExtra("type"));
        // Home passes its feed items on unchanged: the Article tab's extra matches the first page
        // of 10 read directly, id for id.
        assertEquals(ids(feed("article/1295957388/0/10")), ids((List<ITEM>) article.getSerializableExtra("article")));
        Intent slide = tab(list, "slideshow");
        assertEquals(SlideList.class.getName(), slide.getComponent().getClassName());
        // Home gives no slideshow items, so the slide extra is an empty list; SlideList then has
        // to fetch its own first page, as slideListGivenNoneFetchesTheFirstPageThenTheNext shows.
        assertTrue(((List<ITEM>) slide.getSerializableExtra("slide")).isEmpty());
        assertEquals(VideoList.class.getName(), tab(list, "Video").getComponent().getClassName());
    }

    @Test
    public void searchTitlesItselfAndSplitsTheItemsByType() throws Exception {
        // One slideshow, two articles and one video, deliberately interleaved, to show the screen
        // splits items by their type and not by their position.
        List<ITEM> mixed = new ArrayList<>(feed("slideshow/1295957395/0/1"));
        mixed.addAll(feed("article/1295957395/0/2"));
        mixed.addAll(feed("video/1295957395/0/1"));
        LatestHomeRemedies_List list = latest("search", mixed);

        assertEquals("Search Result", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("2001", "2002"), ids((List<ITEM>) tab(list, "Article").getSerializableExtra("article")));
        assertEquals(Arrays.asList("2101"), ids((List<ITEM>) tab(list, "slideshow").getSerializableExtra("slide")));
        Intent video = tab(list, "Video");
        assertEquals(Arrays.asList("2201"), ids((List<ITEM>) video.getSerializableExtra("video")));
        // The search type reaches the video tab as its "type" extra.
        assertEquals("search", video.getStringExtra("type"));
    }

    @Test
    public void articleListShowsCardsPagesOnAndOpensAPost() throws Exception {
        List<ITEM> first = feed("article/1295957388/0/10");
        ArticleList screen = Run.follow(tab(latest("remedy", first), "Article"));
        RecyclerView rv = screen.findViewById(R.id.rv_articleListing);

        // Position 0 is a plain card: its ad container stays GONE and the view count shows as the
        // number followed by " Views".
        ArticleList_Adapter.MyHolder card = card(rv, 0);
        assertEquals(first.get(0).getTitle(), card.title.getText().toString());
        assertEquals(first.get(0).getShortDesc(), card.content.getText().toString());
        assertEquals(first.get(0).getViewCount() + " Views", card.viewCount.getText().toString());
        assertEquals(View.GONE, card.adsLayout.getVisibility());
        card.share_img.performClick();
        // The share tap starts a chooser; the send Intent is wrapped in its EXTRA_INTENT and
        // carries title, newline, web URL as text.
        Intent share = Run.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first.get(0).getTitle() + "\n" + first.get(0).getWebUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        // One banner at 1, 4 and 7, also in recycled cards and after scrolling back.
        for (int position : new int[]{1, 4, 7, 1}) {
            // Each listed position must hold exactly one PublisherAdView, so recycling a holder
            // must not add a second banner.
            ArticleList_Adapter.MyHolder ad = card(rv, position);
            assertEquals(View.VISIBLE, ad.adsLayout.getVisibility());
            assertEquals(1, ad.adsLayout.getChildCount());
            assertTrue(ad.adsLayout.getChildAt(0) instanceof PublisherAdView);
        }

        // Scrolling past the 10 given articles loads the next page and brings the list to 12.
        assertTrue(scrollToEndLoads(rv, 12));
        List<ITEM> all = feed("article/1295957388/0/12");
        // screen.data is the activity's backing list; after paging it equals the 0/12 feed in
        // order, so new items were appended once and not duplicated.
        assertEquals(ids(all), ids(screen.data));

        card = card(rv, 11);
        assertEquals(all.get(11).getTitle(), card.title.getText().toString());
        // Tapping a card's title opens MyPostDetails at that card's index, 11 here, and forwards
        // the list type as "LPT".
        card.title.performClick();
        Intent open = Run.nextStarted();
        assertEquals(11, open.getIntExtra("pos", -1));
        assertEquals("remedy", open.getStringExtra("LPT"));
        MyPostDetails details = Run.follow(open);
        // The details pager opens on the tapped item rather than on the first one.
        assertEquals(11, ((ViewPager) details.findViewById(R.id.myviewpager)).getCurrentItem());
    }

    @Test
    public void slideListGivenNoneFetchesTheFirstPageThenTheNext() throws Exception {
        // The list screen is opened with articles only, so the slideshow tab receives none and
        // must fetch.
        SlideList screen = Run.follow(tab(latest("remedy", feed("article/1295957388/0/10")), "slideshow"));
        RecyclerView rv = screen.findViewById(R.id.rv_articleListing);
        // The adapter can still be null right after opening, so the wait checks it before counting
        // 10 items.
        assertTrue(Run.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10, 10000));
        assertEquals("Foods that Fight a Cold", card(rv, 0).title.getText().toString());

        assertTrue(scrollToEndLoads(rv, 12));
        assertEquals(ids(feed("slideshow/1295957388/0/12")), ids(screen.data));
        // A tap on a card's text also opens MyPostDetails, as the title tap does.
        card(rv, 11).content.performClick();
        assertEquals(MyPostDetails.class.getName(), Run.nextStarted().getComponent().getClassName());
    }

    /** The next page's request fails (a path the feed server doesn't know); the next drag to the end asks again. */
    @Test
    public void aFailedNextPageIsAskedForAgainAtTheNextDragToTheEnd() throws Exception {
        SlideList screen = Run.follow(tab(latest("remedy", feed("article/1295957388/0/10")), "slideshow"));
        RecyclerView rv = screen.findViewById(R.id.rv_articleListing);
        assertTrue(Run.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10, 10000));
        // feedType is the screen field used to build the next-page request; "slideshow/none" sends
        // that request to a path the server does not serve.
        screen.feedType = "slideshow/none";
        card(rv, 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Waits for the screen's dataStatus flag to be true after the failed page before pointing
        // feedType back at the real feed.
        assertTrue(Run.idleUntil(() -> screen.dataStatus, 10000));

        screen.feedType = "slideshow";
        long t = SystemClock.uptimeMillis();
        // A synthetic drag: down at y 50, moves to 100 and then 400, up at 400, all within 150 ms,
        // so the RecyclerView sees a touch scroll rather than a programmatic scrollToPosition.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 400, 0));
        // After that drag the next page arrives and the list reaches 12.
        assertTrue(scrollToEndLoads(rv, 12));
    }

    /** Opened with no extras it shows an empty list rather than failing. */
    @Test
    public void slideListWithNoExtrasOpensEmpty() {
        // Built with a bare Intent, so neither "LPD" nor a "slide" extra is present.
        SlideList screen = Robolectric.buildActivity(SlideList.class).setup().get();
        assertNull(((RecyclerView) screen.findViewById(R.id.rv_articleListing)).getAdapter());
    }

    @Test
    public void nextPageSkipsItemsAlreadyListed() throws Exception {
        // A search for "ginger" lists one article; the end is in view at once, and the next page of the
        // health feed (from 1) holds it again.
        ArticleList screen = Run.follow(tab(latest("search", feed("search/article/en/ginger")), "Article"));
        // 1600 ms covers the 1500 ms footer delay plus a first layout; no scrolling is needed
        // since the single card already puts the end in view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(Run.idleUntil(() -> screen.data.size() > 1, 10000));
        // 2004 stays first, the next page's copy of it is left out, and the other health items
        // follow in server order.
        assertEquals(Arrays.asList("2004", "2002", "2003", "2005", "2006"), ids(screen.data));
    }

    @Test
    public void videoListOpensOnItsLayout() throws Exception {
        VideoList screen = Run.follow(tab(latest("ayurveda", feed("article/1295957395/0/10")), "Video"));
        // Run.screenText gathers the screen's shown text; no video items are passed, so the empty
        // message must appear.
        assertTrue(Run.screenText(screen).contains("No videos available"));
    }

    /** Restarts the stub server on another data set (null: the default one); the port frees once its accept ends. */
    private static void serve(String data) {
        // Stops the running server first so that the next Run.server() starts a new one on the
        // changed stub.data property.
        Run.server().stop();
        if (data == null) {
            System.clearProperty("stub.data");
        } else {
            System.setProperty("stub.data", data);
        }
        // Run.server() throws UncheckedIOException while the old port is still held; counting that
        // as false keeps polling for up to 5 s.
        assertTrue(Run.idleUntil(() -> {
            try {
                return Run.server() != null;
            } catch (UncheckedIOException e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void withNoItemsAtAllTheNoDataTextShows() throws Exception {
        Path empty = Files.createTempFile("items", ".json");
        // The data file holds an empty items array, so every feed the screen asks for comes back
        // with no items.
        Files.write(empty, "{\"items\":[]}".getBytes(StandardCharsets.UTF_8));
        serve(empty.toString());
        try {
            // An empty given list makes ArticleList fetch; the empty answer turns on the no-data
            // text.
            ArticleList screen = Run.follow(tab(latest("remedy", new ArrayList<ITEM>()), "Article"));
            TextView nodata = screen.findViewById(R.id.txt_nodata);
            assertTrue(Run.idleUntil(() -> nodata.getVisibility() == View.VISIBLE, 10000));
            assertEquals("No articles available", nodata.getText().toString());
        } finally {
            serve(null);
            Files.delete(empty);
        }
    }

    @Test
    public void offlineTheListsShowTheNoConnectionDialog() throws Exception {
        LatestHomeRemedies_List list = latest("remedy", feed("article/1295957388/0/10"));
        // The list screen is built while connected; only the tab screens are opened offline.
        ConnectivityInternet.isConnected = false;
        for (String tag : new String[]{"Article", "slideshow"}) {
            android.app.Activity screen = Run.follow(tab(list, tag));
            // Offline, each tab screen sets no adapter and shows the no-connection dialog instead.
            assertNull(((RecyclerView) screen.findViewById(R.id.rv_articleListing)).getAdapter());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("Internet not connected!", message.getText().toString());
            // Resets ShadowDialog so the next tab's check reads that tab's dialog and not the
            // previous one.
            ShadowDialog.reset();
        }
    }
}
