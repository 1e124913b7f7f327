/*
 * Tests the A-to-Z category list, both post-detail screens, read more, related posts and sharing,
 * against the server Run.server() starts. feed parses a feed with Gson into the app's ITEM model,
 * so tests can hand real items to a screen. open puts the list in PassData and sets the "pos" and
 * "LPT" extras before building the activity, as the list screens do. Asynchronous results are
 * awaited with Run.idleUntil, with a 20-second cap each time.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.URLBitmap_imagedownloader;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The A-to-Z list, the post pager (MyPostDetails and PostDetails), read more, related posts, share. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * %s takes the feed type, such as "article", "slideshow" or "ail". The rest of the path is the
     * same for every feed.
     */
    private static final String REMEDIES = "http://feeds.healthportal.example/appsFeed/ls/%s/1295957388/0/10.html";

    @Before
    public void setUp() {
        Run.server();
    }

    @After
    public void tearDown() {
        // These are static and shared by every screen. Restoring online, English and no list keeps
        // one test's offline or Hindi setting out of the next.
        ConnectivityInternet.isConnected = true;
        Utility.GLOABL_LANG = "en";
        PassData.getInstance().setData(null);
    }

    /** The items of a stub feed, read with the app's model. */
    private static List<ITEM> feed(String type, int count) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(String.format(REMEDIES, type)).openStream(),
                StandardCharsets.UTF_8)) {
            // subList(0, count) keeps the first count items, and a feed shorter than count throws
            // IndexOutOfBoundsException. The ArrayList copy can be grown, as when an article and a
            // slideshow are joined into one list.
            return new ArrayList<>(new Gson().fromJson(in, HomeLatestRemedies.class).getITEM().subList(0, count));
        }
    }

    /** Opens a details screen as the lists do: the list in PassData, "pos" and "LPT" in the Intent. */
    private static <T extends Activity> T open(Class<T> screen, List<ITEM> list, int pos, String lpt) {
        PassData.getInstance().setData(list);
        // pos picks the page shown first. LPT selects the header title: "latestremedy" gives
        // "Latest in Home Remedies", and "listing" gives "Home Remedies A-Z".
        return Robolectric.buildActivity(screen, new Intent().putExtra("pos", pos).putExtra("LPT", lpt)).setup().get();
    }

    /** Category_listing as the header's A-to-Z button starts it: its rows once the feed is in; then taps row 2. */
    private static List<String> aToZ(String type) {
        ListView list = Robolectric.buildActivity(Category_listing.class, new Intent().putExtra("type", type))
                .setup().get().findViewById(R.id.list);
        // The test takes a non-null adapter as the sign that the feed has arrived.
        assertTrue(Run.idleUntil(() -> list.getAdapter() != null, 20000));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with getView and its visible texts collected, so section letters
            // and names come out in adapter order, for example "A", "Acne", "C", "Cold".
            rows.addAll(Run.texts(list.getAdapter().getView(i, null, list)));
        }
        // Clicks adapter position 2 without a view. The caller reads the Intent this starts
        // through Run.nextStarted.
        list.performItemClick(null, 2, 0);
        return rows;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The page of a pager whose view id shows the text. */
    private static View page(ViewPager pager, int id, String text) {
        // Searches only the pages the pager has built, by the text of the given view id. Both the
        // post pager and the related pager use it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + text);
    }

    @Test
    public void aToZListOpensTheTappedAilment() {
        assertEquals(Arrays.asList("A", "Acne", "C", "Cold", "Cough", "D", "Dandruff", "H", "Headache", "I", "Insomnia"),
                aToZ("ail"));
        Intent details = Run.nextStarted();
        assertEquals("listing", details.getStringExtra("LPT"));
        MyPostDetails post = Run.follow(details);
        assertEquals("Home Remedies A-Z", title(post));
        assertTrue(Run.screenText(post).contains("Home Remedies for Cough"));
    }

    @Test
    public void aToZListReadsTheHindiHerbFeed() {
        Utility.GLOABL_LANG = "hi";
        assertEquals(Arrays.asList("अ", "अदरक", "अश्वगंधा", "आ", "आंवला", "त", "तुलसी", "न", "नीम", "ह", "हल्दी"),
                aToZ("herb"));
    }

    /** A zoom-in tap draws every row one step (3 px) larger, however many rows there are. */
    @Test
    public void aToZZoomInEnlargesEveryRowOneStep() {
        // Utility.count is set before the screen is built, so every run starts from the same
        // value.
        Utility.count = 0.01f;
        Activity screen = Robolectric.buildActivity(Category_listing.class, new Intent().putExtra("type", "ail"))
                .setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertTrue(Run.idleUntil(() -> list.getAdapter() != null, 20000));
        // Row 0's size before the tap is the baseline. After the tap every row, built afresh, must
        // be exactly 3 px larger, within 0.01.
        float size = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_catlisting)).getTextSize();
        screen.findViewById(R.id.iv_max).performClick();
        Run.idle(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(size + 3, ((TextView) row.findViewById(R.id.tv_catlisting)).getTextSize(), 0.01);
        }
    }

    @Test
    public void aToZListOfflineShowsTheDialogAndSendsNothing() {
        // The flag is cleared before the activity is created. The screen must then show exactly
        // one dialog, with the no-connection message, and queue no request.
        ConnectivityInternet.isConnected = false;
        Activity screen = Robolectric.buildActivity(Category_listing.class, new Intent().putExtra("type", "ail"))
                .setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No Internet Connection found!", message.getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        boolean[] queued = {false};
        // cancelAll with a filter visits every queued request. The filter records whether any
        // carries the Alphabetlisting tag, and any match would be cancelled, so the check leaves
        // nothing behind.
        VolleySingleton.getInstance(screen).getRequestQueue().cancelAll(r -> queued[0] |= "Alphabetlisting".equals(r.getTag()));
        assertFalse(queued[0]);
    }

    @Test
    public void detailsPagesShowPostsSwipeAndHeaderButtonsNavigate() throws Exception {
        List<ITEM> list = feed("article", 1);
        // One article, then one slideshow. Opening at pos 1 starts on the slideshow, and the
        // article page is built beside it.
        list.addAll(feed("slideshow", 1));
        MyPostDetails post = open(MyPostDetails.class, list, 1, "latestremedy");
        assertEquals("Latest in Home Remedies", title(post));
        ViewPager pager = post.findViewById(R.id.myviewpager);
        assertEquals(1, pager.getCurrentItem());
        View article = page(pager, R.id.txt_title, "Home Remedies for Acne");
        assertTrue(Run.texts(article).containsAll(Arrays.asList("503 Views", "12 Votes",
                "Simple kitchen remedies that ease acne.", "Quick Bites")));
        ImageView image = article.findViewById(R.id.img_post);
        // Done once Picasso has replaced the image's drawable. It is recognised by class name,
        // since that class is not referenced here.
        assertTrue(Run.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso batches 200 ms apart
            return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        }, 20000));
        View slideshow = page(pager, R.id.txt_title, "Foods that Fight a Cold");
        // A slideshow page hides the Quick Bites section that the article page shows.
        assertEquals(View.GONE, slideshow.findViewById(R.id.layout_quickBites).getVisibility());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        header(post);
    }

    /** Home, bookmarks, A-to-Z and settings start their screens and close this one; back and title close it. */
    private static void header(Activity post) {
        // screens and ids are parallel arrays, so the i-th button must start the i-th screen. Only
        // the A-to-Z button, at i == 2, adds a type extra, "ail".
        Class<?>[] screens = {HomeActivity.class, Bookmark_Activity.class, Category_listing.class, Settings.class};
        int[] ids = {R.id.iv_home, R.id.iv_bookmark, R.id.iv_talk, R.id.iv_setting};
        for (int i = 0; i < ids.length; i++) {
            post.findViewById(ids[i]).performClick();
            Intent started = Run.nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(i == 2 ? "ail" : null, started.getStringExtra("type"));
        }
        // The buttons above must leave the activity finishing. Back and title are then each tried
        // on a fresh copy built from the same Intent, since the original is already finishing.
        assertTrue(post.isFinishing());
        for (int id : new int[]{R.id.iv_back, R.id.tv_title}) {
            Activity again = Run.follow(post.getIntent());
            again.findViewById(id).performClick();
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void postDetailsStartedDirectlyRunsTheSameWay() throws Exception {
        // Two articles are opened at position 0 with LPT "listing", so the header reads "Home
        // Remedies A-Z" and the pager starts on page 0.
        PostDetails post = open(PostDetails.class, feed("article", 2), 0, "listing");
        assertEquals("Home Remedies A-Z", title(post));
        assertEquals(0, ((ViewPager) post.findViewById(R.id.myviewpager)).getCurrentItem());
        String shown = Run.screenText(post);
        assertTrue(shown, shown.contains("Home Remedies for Acne") && shown.contains("503 Views"));
        readMoreArticle(post);
        header(post);
    }

    @Test
    public void postDetailsStaysOpenWhileTheUserIsInAnotherApp() throws Exception {
        PassData.getInstance().setData(feed("article", 1));
        ActivityController<PostDetails> post = Robolectric.buildActivity(PostDetails.class,
                new Intent().putExtra("pos", 0).putExtra("LPT", "listing")).setup();
        // Pausing and stopping stand for the user switching apps. The screen must not finish
        // itself when that happens.
        post.pause().stop();
        assertFalse(post.get().isFinishing());
    }

    @Test
    public void readMoreShowsTheArticleBodyWithImagesAndCollapses() throws Exception {
        readMoreArticle(open(MyPostDetails.class, feed("article", 1), 0, "listing"));
    }

    private static void readMoreArticle(Activity post) {
        TextView readMore = post.findViewById(R.id.txt_collapse);
        TextView body = post.findViewById(R.id.txt_body);
        View layout = post.findViewById(R.id.readmore_layout);
        readMore.performClick();
        assertEquals("Collapse", readMore.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());
        // The body text arrives later. A phrase from the article body shows that it has been set.
        assertTrue(Run.idleUntil(() -> body.getText().toString().contains("Dab tea tree oil"), 20000));
        ImageSpan[] images = ((Spanned) body.getText()).getSpans(0, body.getText().length(), ImageSpan.class);
        // The article body has one inline image, and its drawable is the placeholder that is
        // filled in once the download finishes.
        assertEquals(1, images.length);
        URLBitmap_imagedownloader image = (URLBitmap_imagedownloader) images[0].getDrawable();
        // The download sets the placeholder's drawable field later, so the test waits for it
        // before comparing bounds.
        assertTrue(Run.idleUntil(() -> image.drawable != null, 20000));
        // the placeholder is as large as the scaled image it draws
        assertEquals(image.drawable.getBounds().right, image.getBounds().right);
        assertEquals(image.drawable.getBounds().bottom, image.getBounds().bottom);

        readMore.performClick();
        assertEquals("Read More", readMore.getText().toString());
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void readMoreOnASecondPageExpandsItWhileTheFirstIsExpanded() throws Exception {
        ViewPager pager = open(MyPostDetails.class, feed("article", 2), 0, "listing").findViewById(R.id.myviewpager);
        // The first page is expanded, then the second. The open first page must not stop the
        // second from expanding.
        page(pager, R.id.txt_title, "Home Remedies for Acne").findViewById(R.id.txt_collapse).performClick();
        pager.setCurrentItem(1);
        View second = page(pager, R.id.txt_title, "Home Remedies for Cold");
        TextView readMore = second.findViewById(R.id.txt_collapse);
        readMore.performClick();
        assertEquals("Collapse", readMore.getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.readmore_layout).getVisibility());
    }

    @Test
    public void readMoreAddsASlideshowsSlidesAndCollapses() throws Exception {
        MyPostDetails post = open(MyPostDetails.class, feed("slideshow", 1), 0, "listing");
        TextView readMore = post.findViewById(R.id.txt_collapse);
        ViewGroup slides = post.findViewById(R.id.expandslide);
        readMore.performClick();
        assertEquals("Collapse", readMore.getText().toString());
        // The two slides are added as child views once loaded. Each contributes its number,
        // heading and text, in order.
        assertTrue(Run.idleUntil(() -> slides.getChildCount() == 2, 20000));
        assertEquals(View.VISIBLE, slides.getVisibility());
        assertEquals(Arrays.asList("1", "Step one", "The first of the foods that fight a cold.",
                "2", "Step two", "The second of the foods that fight a cold."), Run.texts(slides));

        readMore.performClick();
        assertEquals("Read More", readMore.getText().toString());
        assertEquals(View.GONE, slides.getVisibility());
        readMore.performClick(); // expanding again shows the slides once
        // Waits for the shared progress dialog to close, so any second load has finished. Then two
        // children means the slides were not appended again.
        assertTrue(Run.idleUntil(() -> !Utility.progressDialog.isShowing(), 20000));
        assertEquals(2, slides.getChildCount());
    }

    @Test
    public void relatedSliderShowsTwoPerScreenMovesAndOpensTheTappedPost() throws Exception {
        // the middle of three posts: the pager also builds the pages on either side
        MyPostDetails post = open(MyPostDetails.class, feed("article", 3), 1, "listing");
        ViewPager pager = post.findViewById(R.id.myviewpager);
        View shown = page(pager, R.id.txt_title, "Home Remedies for Cold");
        // scrollX equals the shown page's left edge, so the pager sits on page 1, the middle of
        // the three.
        assertEquals(shown.getLeft(), pager.getScrollX());
        ViewPager related = shown.findViewById(R.id.v_morepager);
        assertTrue(Run.idleUntil(() -> related.getAdapter() != null, 20000));
        assertEquals(View.GONE, shown.findViewById(R.id.progressBar3).getVisibility());
        // Keyed by left edge, so the TreeMap orders related items left to right. Only items whose
        // whole width lies inside the visible window are counted, and two must be.
        TreeMap<Integer, String> onScreen = new TreeMap<>();
        for (int i = 0; i < related.getChildCount(); i++) {
            View v = related.getChildAt(i);
            if (v.getLeft() >= related.getScrollX() && v.getRight() <= related.getScrollX() + related.getWidth()) {
                onScreen.put(v.getLeft(), ((TextView) v.findViewById(R.id.txt_more_item1)).getText().toString());
            }
        }
        // the related feed: the other English items, newest first
        assertEquals(Arrays.asList("Home Remedies for Acne", "Home Remedies for Cough"), new ArrayList<>(onScreen.values()));
        // The right and left arrows each move the related pager by one item.
        shown.findViewById(R.id.iv_right).performClick();
        assertEquals(1, related.getCurrentItem());
        shown.findViewById(R.id.iv_left).performClick();
        assertEquals(0, related.getCurrentItem());

        // Tapping a related item starts a details Intent with LPT "Related". The screen it opens
        // is titled "Related Article" and shows that post.
        page(related, R.id.txt_more_item1, "Home Remedies for Cough").findViewById(R.id.txt_more_item1).performClick();
        Intent opened = Run.nextStarted();
        assertEquals("Related", opened.getStringExtra("LPT"));
        MyPostDetails next = Run.follow(opened);
        assertEquals("Related Article", title(next));
        assertTrue(Run.screenText(next).contains("Home Remedies for Cough"));
    }

    @Test
    public void shareOnAPageAndOnAListCardSendsTitleAndWebUrl() throws Exception {
        List<ITEM> articles = feed("article", 10);
        open(MyPostDetails.class, articles, 0, "listing").findViewById(R.id.img_share).performClick();
        assertShared(articles.get(0));

        // The cast makes putExtra store the list as a Serializable extra. ArticleList builds its
        // cards from that list.
        ArticleList list = Robolectric.buildActivity(ArticleList.class, new Intent().putExtra("type", "remedy")
                .putExtra("article", (Serializable) articles)).setup().get();
        RecyclerView cards = list.findViewById(R.id.rv_articleListing);
        assertTrue(Run.idleUntil(() -> cards.getChildCount() > 0, 20000));
        cards.getChildAt(0).findViewById(R.id.img_share).performClick();
        assertShared(articles.get(0));
    }

    private static void assertShared(ITEM item) {
        Intent chooser = Run.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a newline, then the web URL. The chooser wraps an
        // ACTION_SEND Intent carrying it.
        assertEquals(item.getTitle() + "\n" + item.getWebUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
