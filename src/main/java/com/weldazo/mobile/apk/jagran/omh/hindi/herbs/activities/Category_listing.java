/*
 * Shows a list of ailments or herbs loaded from a JSON feed and opens the detail screen for a
 * tapped row. onCreate binds views, reports the screen to analytics and adds a banner. Only when
 * the connectivity flag is set does it go on to checkLanguage, which sets the title through
 * checkType and then starts the Volley request for the chosen language and type. The success
 * listener stores the parsed HomeLatestRemedies and builds the adapter from it, and both listeners
 * close the progress dialog. Row taps hand the loaded items to MyPostDetails through the PassData
 * singleton, and the other icons navigate or finish.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.AlphabetListAdapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Category_listing extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Copied once from ConnectivityInternet.isConnected in onCreate and not read again from there,
     * so a later change of connection does not affect this screen.
     */
    boolean status = false;

    /**
     * Starts as an empty HomeLatestRemedies and is replaced by the parsed response; the adapter is
     * built from the object held here and the zoom taps set its zoom type.
     */
    HomeLatestRemedies remedies;
    GsonRequest<HomeLatestRemedies> gsonRequest;
    /**
     * Entries of the last response; onItemClick passes this list on, so a row's position is an
     * index into it.
     */
    List<ITEM> item;
    /**
     * Value of the "type" intent extra; "ail" and "herb", compared ignoring case, are the only
     * values that set a title or start a request.
     */
    String type;
    /**
     * Copy of Utility.GLOABL_LANG; only "en" and "hi", compared ignoring case, lead to a request.
     */
    String language;
    String remedy;
    String hearb;

    @Bind(R.id.cat_ads)
    PublisherAdView mAdView;

    private AlphabetListAdapter adapter;
    @Bind(R.id.iv_talk)
    ImageView talk;
    @Bind(R.id.iv_home)
    ImageView home;
    @Bind(R.id.iv_bookmark)
    ImageView bookmarklist;
    @Bind(R.id.iv_setting)
    ImageView setting;
    TextView title;
    ListView listView;
    ImageView back;
    ImageView iv_max;
    ImageView iv_min;

    static float count = 0.01f;
    Activity activity;
    private String TAG = "HomeFragment";
    /**
     * Tag put on both feed requests, so onDestroy can cancel whichever one is pending with a
     * single call.
     */
    private String GSON_TAG = "Alphabetlisting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorylisting);
        // ButterKnife.bind must run before init(), because init() registers listeners on home,
        // bookmarklist and setting, which stay null until bound.
        ButterKnife.bind(this);
        activity = this;

        // Obtain the shared Tracker instance.
        BaseApplication application = (BaseApplication) getApplication();
        // The screen view is reported under the name "A-ZActivity" once per onCreate, before any
        // loading starts.
        if (application != null) {

            Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);

            t.setScreenName("A-ZActivity");

            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
        init();

        /**for adding banner ads call this method*/
        Utility.addbannerAds(mAdView);

        remedies = new HomeLatestRemedies();

        status = ConnectivityInternet.isConnected;
        // With no connection a dialog is shown and no request is made, so the list gets no adapter
        // and the title keeps its layout text.
        if (!status) {
            Utility.showDialogBox(this, "No Internet Connection found!");

        } else {
            checkLanguage();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Analytics start and stop reports are paired across onStart and onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    private void checkLanguage() {
        language = Utility.GLOABL_LANG;
        // In both branches checkType runs before the request, so the title is set while the
        // progress dialog is up; any other language value sets no title and makes no request.
        if (language.equalsIgnoreCase("en")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
            checkType();
            doNetworkProcess_ENG();
            Log.e(TAG, "Language en");
        } else if (language.equalsIgnoreCase("hi")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
            checkType();
            doNetworkProcess_HINDI();
            Log.e(TAG, "Language hi");
        }
    }

    public void init() {
        iv_max = (ImageView) findViewById(R.id.iv_max);
        // Both zoom icons are hidden here, so the click listeners set on them below fire only if
        // something makes them visible.
        iv_max.setVisibility(View.GONE);
        iv_min = (ImageView) findViewById(R.id.iv_min);
        iv_min.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.list);
        back = (ImageView) findViewById(R.id.iv_back);
        title = (TextView) findViewById(R.id.tv_title);
        listView.setOnItemClickListener(this);
        back.setOnClickListener(this);
        title.setOnClickListener(this);
        //for adding the click listener
        home.setOnClickListener(this);
        iv_min.setOnClickListener(this);
        iv_max.setOnClickListener(this);
        bookmarklist.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    public void setList() {
        // The adapter reads from remedies, so this must run after remedies holds the response,
        // which the success listener ensures by assigning it first.
        adapter = new AlphabetListAdapter(this, remedies);

        // Bind to our new adapter.
        listView.setAdapter(adapter);
    }

    //sets the title from the type passed in the intent
    public void checkType() {
        type = getIntent().getStringExtra("type");
        Log.e(TAG, "Data  Size " + type);
        // A missing "type" extra leaves type null and equalsIgnoreCase then throws; any value
        // other than "ail" or "herb" leaves the title as the layout sets it.
        if (type.equalsIgnoreCase("ail")) {
            title.setText(getString(R.string.nav_item_Ailments));
        } else if (type.equalsIgnoreCase("herb")) {
            title.setText(getString(R.string.nav_item_Herbs));
        }
    }

    /**
     * this method is for getting the resonce in the hindi method
     **/
    public void doNetworkProcess_HINDI() {
        // Picks the Hindi feed for the type, and doNetworkProcess_ENG mirrors this with the
        // English feeds. Each request shows the progress dialog first, and only the listeners
        // dismiss it.
        if (type.equalsIgnoreCase("ail")) {
            // Volley's json object request API
            gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/ailment-hi_IN.json", HomeLatestRemedies.class, successListener(), errorListener());

            Log.e(TAG, " Request URL  " + "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/ailment-en_US.json");
            Utility.showProgressDialog(activity, getString(R.string.loading));
            // DefaultRetryPolicy takes a timeout in milliseconds and a retry count: 500000 ms is
            // 500 seconds for the one attempt, and 0 retries means the error listener runs after
            // the first failure.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(gsonRequest, GSON_TAG);
            Log.e(TAG, " Request gson URL  " + gsonRequest);

        } else if (type.equalsIgnoreCase("herb")) {
            //End point for herb
            gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/herb-hi_IN.json", HomeLatestRemedies.class, successListener(), errorListener());

            Log.e(TAG, " Request URL  " + "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/herb-en_US.json");
            Utility.showProgressDialog(activity, getString(R.string.loading));
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(gsonRequest, GSON_TAG);
            Log.e(TAG, " Request gson URL  " + gsonRequest);
        }
    }

    /**
     * this method is for getting the resonce in the english method
     **/
    public void doNetworkProcess_ENG() {
        if (type.equalsIgnoreCase("ail")) {
            // Volley's json object request API
            gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/ailment-en_US.json", HomeLatestRemedies.class, successListener(), errorListener());

            Log.e(TAG, " Request URL  " + "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/ailment-en_US.json");
            Utility.showProgressDialog(activity, getResources().getString(R.string.loading));
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(gsonRequest, GSON_TAG);
            Log.e(TAG, " Request gson URL  " + gsonRequest);

        } else if (type.equalsIgnoreCase("herb")) {
            //End point for herb
            gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/herb-en_US.json", HomeLatestRemedies.class, successListener(), errorListener());

            Log.e(TAG, " Request URL  " + "http://feeds.herbsource.example/appsFeed/Resources/health/json/hrapp/herb-en_US.json");
            Utility.showProgressDialog(activity, getResources().getString(R.string.loading));
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(gsonRequest, GSON_TAG);
            Log.e(TAG, " Request gson URL  " + gsonRequest);
        }
    }


    //getting the gson methods
    public Response.Listener successListener() {
        return new Response.Listener<HomeLatestRemedies>() {
            @Override
            public void onResponse(HomeLatestRemedies response) {
                if (response != null) {
                    // Each fresh response gets zoom type "zoom" before the adapter is built from
                    // it.
                    remedies = response;
                    remedies.setZoomType("zoom");
                    item = remedies.getITEM();
                    Log.e(TAG, " Responce Success data " + item.size());
                    setList();
                } else {
                    Log.e(TAG, "Listing No Data ");
                }
                // Runs for null and non-null responses alike, so the dialog shown before the
                // request closes on every success callback.
                Utility.dismissDialog();
            }

        };
    }

    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, " Responce Error data " + error.toString());
                // setList is not called on error, so the list view keeps no adapter and remedies
                // stays the empty object from onCreate.
                Utility.handleVolleyError(error);
                Utility.dismissDialog();
            }
        };
    }


    private List<String> populateItems() {
        List<String> listing = new ArrayList<String>();
        if (item != null) {
            for (int i = 0; i < item.size(); i++) {

                listing.add(item.get(i).getTitle());
            }
        } else {
            Log.e(TAG, " Item is null");
        }
        return listing;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in init and by ButterKnife. Back
        // and title both close the screen, while home, bookmarks and settings start new activities
        // without finishing this one.
        if (v == back) {
            finish();
        } else if (v == title) {
            finish();
        } else if (v == home) {
            startActivity(new Intent(activity, HomeActivity.class));
        } else if (v == bookmarklist) {
            startActivity(new Intent(activity, Bookmark_Activity.class));
        } else if (v == setting) {
            startActivity(new Intent(activity, Settings.class));
        } else if (v == iv_max) {
            // The zoom type lives on remedies, which the adapter was built from; the tap steps the
            // shared level once and notifyDataSetChanged redraws the rows at it. iv_max and iv_min
            // are hidden in init().
            remedies.setZoomType("zoomin");
            AlphabetListAdapter.zoomIn();
            adapter.notifyDataSetChanged();
            Log.e("Zooming", " count large+ ");
        } else if (v == iv_min) {
            // Mirrors iv_max: zoom type "zoomout", one step down of the shared level, then a
            // redraw.
            remedies.setZoomType("zoomout");
            AlphabetListAdapter.zoomOut();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    //destroying the extra request
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by GSON_TAG stops any feed request still queued or in flight, and Volley
        // delivers no response to a cancelled request, so the listeners do not touch this
        // destroyed activity.
        VolleySingleton.getInstance(activity).getRequestQueue().cancelAll(GSON_TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole item list goes through the PassData singleton rather than the intent; "pos"
        // tells MyPostDetails which entry was tapped and "LPT" marks that it came from this
        // listing.
        PassData.getInstance().setData(item);
        startActivity(new Intent(this, MyPostDetails.class).putExtra("pos", position).putExtra("LPT", "listing"));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // comScore foreground and background calls are paired across onResume and onPause.
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
