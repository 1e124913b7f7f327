/*
 * Screen that shows a list of content items split into Article, Slideshow and Video tabs, each tab
 * running its own list activity. On creation it binds views, sends a screen view to the app
 * tracker, loads a banner ad and wires the header icons to onClick. checkLanguage then runs
 * recieveData, which reads the item list and list type from the intent extras, sets the title and
 * sorts items by type, before setupTab builds the three tabs. The extras bundle is shared state:
 * setupTab adds each tab's list to it and hands it to each tab's intent.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LatestHomeRemedies_List extends TabActivity implements View.OnClickListener {

    @Bind(R.id.tabs_ads)
    PublisherAdView mAdView;

    Activity activity;

    /*
   * Taking Data Model
   * */
    List<ITEM> data;

    /**
     * Filled by validateData from data; each list is later passed whole to its tab, and may be
     * empty if no item has that type.
     */
    List<ITEM> article = new ArrayList<>();
    List<ITEM> video = new ArrayList<>();
    List<ITEM> slideshow = new ArrayList<>();

    /**
     * Replaced by the intent extras in recieveData and then reused by setupTab for all three tab
     * intents.
     */
    Bundle bundle = new Bundle();
    @Bind(R.id.iv_home)
    ImageView home;
    @Bind(R.id.iv_bookmark)
    ImageView bookmarklist;
    @Bind(R.id.iv_talk)
    ImageView talk;
    @Bind(R.id.iv_setting)
    ImageView setting;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView title;

    // Each tab indicator takes the full width with equal weight
    private static final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
    private LayoutInflater inflater;
    private TabHost tabHost;
    private TabHost.TabSpec spec;

    String strType;
    private Intent intent;
    private View tab;
    private TextView label;
    String strImageDomain;

    String lang;

    private TextView divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latest_home_remedies__list);

        // Binding must come before the listeners below, since the bound fields are null until
        // then.
        ButterKnife.bind(this);

        /* Crete Google Tracking*/
        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            Tracker t = application.getTracker(
                    BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("Latest HomeRemedies_List Activity");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        activity = this;

        // set ADS
        Utility.addbannerAds(mAdView);

        iv_back.setOnClickListener(this);
        home.setOnClickListener(this);
        bookmarklist.setOnClickListener(this);
        setting.setOnClickListener(this);
        talk.setOnClickListener(this);
        title.setOnClickListener(this);

        checkLanguage();

    }

    /**
     * Only "en" and "hi" (any case) lead on to recieveData and setupTab; for any other value of
     * Utility.GLOABL_LANG the title, item lists and tabs stay unset.
     */
    private void checkLanguage() {
        lang = Utility.GLOABL_LANG;
        if (lang.equalsIgnoreCase("en")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            new Resources(
                    getAssets(),
                    getResources().getDisplayMetrics(),
                    conf);
            // Data is read before the tabs are built, because setupTab puts the sorted lists into
            // each tab's intent.
            recieveData();
            setupTab();
        } else if (lang.equalsIgnoreCase("hi")) {

            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            new Resources(
                    getAssets(),
                    getResources().getDisplayMetrics(),
                    conf);

            recieveData();
            setupTab();
        }
    }

    public void recieveData() {
        // getExtras returns null when the intent carries no extras, and then bundle itself becomes
        // null and nothing is read.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (List<ITEM>) bundle.getSerializable("LPD");
            strType = bundle.getString("LPT");

            // The LPT type chooses the title: "remedy" and "search" (any case) have their own
            // strings, and every other value falls back to the Ayurveda title.
            if (strType.equalsIgnoreCase("remedy")) {
                // set Title
                title.setText(getString(R.string.latest_in_home_remedy));
            } else if (strType.equalsIgnoreCase("search")) {
                // set Title
                title.setText(getString(R.string.search_result));
            } else {
                title.setText(getString(R.string.latest_in_ayurveda));
            }
            validateData();
        }
    }


    /*
   *  Taking the List Data From "Bundle" object and validate the object according to the list type i.e Article, Video, Slide Show
   */

    private void validateData() {
        // Matching on type is case-insensitive, so "video" and "VIDEO" both go to video; items
        // with any other type, including an empty one, are left out of all three lists. Order
        // within each list follows data.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType().equalsIgnoreCase("ARTICLE")) {
                article.add(data.get(i));
            } else if (data.get(i).getType().equalsIgnoreCase("VIDEO")) {
                video.add(data.get(i));
            } else if (data.get(i).getType().equalsIgnoreCase("SLIDESHOW")) {
                slideshow.add(data.get(i));
            }
        }
    }

    /*
    * Build the Article, Slide Show and Video tabs and pass the list data to each
    * */
    private void setupTab() {

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tabHost = getTabHost();

     /* Create Article Tab
     * Create Layout Configuration
     * */
        tab = inflater.inflate(R.layout.tab, getTabWidget(), false);
        tab.setLayoutParams(params);
        label = (TextView) tab.findViewById(R.id.tabLabel);
        label.setText(getString(R.string.article));

        intent = new Intent(activity, ArticleList.class);
        // The bundle is never cleared between tabs, so at each putExtras call the Article intent
        // gets the original extras plus type and article, the Slideshow intent also gets slide,
        // and the Video intent gets all three lists.
        bundle.putString("type", strType);
        bundle.putSerializable("article", (Serializable) article);
        intent.putExtras(bundle);

        // Tab order follows the addTab calls: Article first, then Slideshow, then Video; the tag
        // strings passed to newTabSpec identify each tab in the host.
        spec = tabHost.newTabSpec("Article").setIndicator(tab).setContent(intent);

        tabHost.addTab(spec);

  /*Create Slide
  * Create Layout Configuration
  * */

        tab = inflater.inflate(R.layout.tab, getTabWidget(), false);
        tab.setLayoutParams(params);
        label = (TextView) tab.findViewById(R.id.tabLabel);
        label.setText(getString(R.string.slideshow));

        bundle.putSerializable("slide", (Serializable) slideshow);

        intent = new Intent(activity, SlideList.class);
        bundle.putString("type", strType);
        intent.putExtras(bundle);
        spec = tabHost.newTabSpec("slideshow").setIndicator(tab).setContent(intent);
        tabHost.addTab(spec);


 /* Create Video Tab
     * Create Layout Configuration
     * */
        tab = inflater.inflate(R.layout.tab, getTabWidget(), false);
        tab.setLayoutParams(params);

        label = (TextView) tab.findViewById(R.id.tabLabel);
        label.setText(getString(R.string.video));


        bundle.putSerializable("video", (Serializable) video);
        intent = new Intent(activity, VideoList.class);
        bundle.putString("type", strType);
        intent.putExtras(bundle);

        spec = tabHost.newTabSpec("Video").setIndicator(tab).setContent(intent);

        tabHost.addTab(spec);


    }

    @Override
    public void onClick(View v) {
        // Home, bookmarks, the talk icon and settings each open a new screen on top of this one,
        // with talk opening Category_listing with type "ail"; the back icon and the title both
        // close this screen.
        if (v == home) {
            startActivity(new Intent(activity, HomeActivity.class));
        } else if (v == bookmarklist) {
            startActivity(new Intent(activity, Bookmark_Activity.class));
        } else if (v == talk) {
            startActivity(new Intent(activity, Category_listing.class).putExtra("type","ail"));
        } else if (v == setting) {
            startActivity(new Intent(activity, Settings.class));
        } else if (v == iv_back) {
            finish();
        } else if (v == title) {
            finish();
        }
    }

    /*
    * finish the activity when the back key is pressed
    * */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onExitForeground in onPause so comScore counts only the time this screen is
        // in front.
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

}
