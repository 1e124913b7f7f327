/*
 * Shows a pager of posts whose pages come from PostDetailsAdapter, fed from a list in the intent,
 * from the PassData singleton, or from a notification feed fetched by id. recievePosition reads
 * the "LPT" extra to pick the source. It then either builds the pager at once through setAdapter,
 * or waits until the notification response arrives. Pages call back through the listener
 * interfaces to toggle bookmarks and to expand an article body or a slideshow, which this activity
 * fetches with Volley and draws into the page view last passed in (customView). Two interstitial
 * ads are preloaded at creation and shown when the pager lands on index 1 or 3, each load
 * restarting a 2-second countdown whose remaining time carries across pause and resume.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonParseException;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.BookmarkListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.PostDetailsAdapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local.DbController;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.PostDetailsReadmore;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.notification.Noti_Items;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.MyJsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.HtmlImage_Downloader;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPostDetails extends FragmentActivity implements BookmarkListener,OnItemListener,ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = MyPostDetails.class.getName();
    TextView title;
    ImageView home;
    Activity activity;
    DbController dbController;
    BookmarkListener bookmarkListener;
    List<ITEM> data;
    ViewPager viewPager;
    PostDetailsAdapter postDetailsAdapter;
    /**
     * Index of the page to open first, read from the "pos" extra and applied in setAdapter;
     * defaults to 0.
     */
    int position=0;
    ImageView bookmarklist,max,min,talk,setting;
    PublisherAdView mAdView;
    PassData passData;
    ImageView back;
    boolean internetstatus;
    View customView;
    View slideview;
    TextView txt_body;
    /**
     * List passed directly in the intent's "data" extra; when null, setAdapter falls back to the
     * PassData list.
     */
    List<ITEM> datafromArticle=null;
    /**
     * Value of the "LPT" extra; it decides where the posts come from, which title is shown and
     * what back navigation does ("noti" returns to HomeActivity).
     */
    String newtitle;
    /**
     * Number of slides in the last slideshow response, stored by successListener_slideshow.
     */
    int count;
    /**
     * Secondary list from PassData that setAdapter hands to the adapter through getList.
     */
    List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> datalist=null;
    String language;
    private ProgressDialog progressDialog;

//admob second
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * True from resumeApps until the countdown finishes; onResume uses it to restart the countdown
     * with the time that was left.
     */
    private boolean mAppIsInProgress;
    private static final long APP_LENGTH_MILLISECONDS =2000;
    private CountDownTimer mCountDownTimer;
    /**
     * Guards against a second load request for the first interstitial while one is pending;
     * cleared when the ad loads or fails.
     */
    private boolean mAdIsLoading;
    private boolean mAdIsLoading2;
    /**
     * Remaining countdown time, updated every 50 ms by the timer so a paused activity can resume
     * from the same point.
     */
    private long mTimerMilliseconds;

    //admob fifth
    private PublisherInterstitialAd mInterstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post_details);

        // Only "en" and "hi" (case-insensitive) change the locale field of the current resources
        // configuration; any other value leaves it as it is.
        language = Utility.GLOABL_LANG;
        if (language.equalsIgnoreCase("en")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
            Log.e(TAG, "Language en");
        } else if (language.equalsIgnoreCase("hi")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
            Log.e(TAG, "Language hi");

        }

        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            // One screen-view hit named "PostDetails" is sent each time the activity is created.
            Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("PostDetails");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        activity = this;
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        title = (TextView) findViewById(R.id.tv_title);
        home = (ImageView)findViewById(R.id.iv_home);

        mAdView = (PublisherAdView) findViewById(R.id.details_ads);
        bookmarklist = (ImageView) findViewById(R.id.iv_bookmark);
        max = (ImageView) findViewById(R.id.iv_max);
        min = (ImageView) findViewById(R.id.iv_min);
        talk = (ImageView) findViewById(R.id.iv_talk);
        setting =(ImageView) findViewById(R.id.iv_setting);
        home.setOnClickListener(this);
        bookmarklist.setOnClickListener(this);
        talk.setOnClickListener(this);
        setting.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.iv_back);

        // Snapshot of the shared connectivity flag; OnItemClick reads the flag again before each
        // expand, because this one can be stale by then.
        internetstatus = ConnectivityInternet.isConnected;
        // for add

        Utility.addbannerAds(mAdView);
        // recievePosition must run after the views above are bound, because it calls setTitle and
        // setAdapter, which write to title and viewPager.
        recievePosition();

        // Both ad loaders also start the countdown, so after these two calls mAppIsInProgress is
        // true and a 2000 ms timer is running.
        secondAd();
        fifthAd();

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty or missing LPT value makes the tap do nothing; every other value
                    // finishes the activity, and "noti" first opens HomeActivity because a
                    // notification launch may have no screen beneath it.
                    if (newtitle !=null && !newtitle.equalsIgnoreCase("")) {
                        if (newtitle.equalsIgnoreCase("noti")) {
                            startActivity(new Intent(activity, HomeActivity.class));

                            finish();
                        } else if (newtitle.equalsIgnoreCase("art") || newtitle.equalsIgnoreCase("listing") || newtitle.equalsIgnoreCase("remedy") ) {
                            finish();


                        } else if ( newtitle.equalsIgnoreCase("book"))
                        {
                            finish();
                        } else
                        {
                            finish();
                        }


                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same routing as the title tap: "noti" goes to HomeActivity before finishing;
                    // every other non-empty value only finishes.
                    if (newtitle !=null && !newtitle.equalsIgnoreCase("")) {
                        if (newtitle.equalsIgnoreCase("noti")) {
                            startActivity(new Intent(activity, HomeActivity.class));

                            finish();
                        } else if (newtitle.equalsIgnoreCase("art") || newtitle.equalsIgnoreCase("listing") || newtitle.equalsIgnoreCase("remedy") ) {
                            finish();


                        } else if ( newtitle.equalsIgnoreCase("book"))
                        {
                            finish();
                        } else
                        {
                            finish();
                        }


                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop reports let the analytics library measure how long this screen stays
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


    /**
     * Replaces whatever fragment sits in detailsContainer; commit is asynchronous, so the new
     * fragment is attached on a later pass of the main loop.
     */
    public void switchContent(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.detailsContainer, fragment);
        transaction.commit();
    }

    /**
     * Reads "pos" and "LPT" from the launching intent and chooses the data source; for "noti" the
     * pager is built later by the network response, for any other LPT value it is built here, and
     * without LPT only the app-name title is set.
     */
    public void recievePosition()
    {
        Intent intent = this.getIntent();
        position = intent.getIntExtra("pos", 0);
        newtitle = intent.getStringExtra("LPT");
        if(newtitle !=null) {
            if (newtitle.equalsIgnoreCase("noti")) {
                datalist = PassData.getInstance().getTaboolaList();
                String strData = intent.getStringExtra("data");
                String strId = intent.getStringExtra("id");
                // An "url" data value skips the fetch, so the pager stays empty; otherwise both
                // "data" and "id" must be non-empty to build the feed path, e.g. data "herb" and
                // id "42" request "notf/herb/42.html".
                if (!strData.equalsIgnoreCase("url")) {
                    if (!strData.isEmpty() && !strId.isEmpty()) {
                        pushNotification(strData, strId);
                        Log.e("Inin", " listdata post  1 " + datalist.size());
                    }
                }

                if (newtitle != null && !newtitle.isEmpty()) {
                    setTitle(newtitle);
                } else {
                    setTitle(getResources().getString(R.string.app_name));
                }
            } else {
                // The serializable "data" extra is expected to hold a List of ITEM; the cast is
                // unchecked, so a different element type would only fail when a page reads it.
                datafromArticle = (List<ITEM>) getIntent().getExtras().getSerializable("data");

                if (datafromArticle != null) {
                    data = datafromArticle;
                    datalist = PassData.getInstance().getTaboolaList();
                } else {

                    datalist = PassData.getInstance().getTaboolaList();
                    // Fallback to the list kept in the PassData singleton when the intent carried
                    // none.
                    data = PassData.getInstance().getmList();
                }
                setAdapter();

                if (newtitle != null && !newtitle.isEmpty()) {
                    setTitle(newtitle);
                } else {
                    setTitle(getResources().getString(R.string.app_name));
                }
            }
        }
        else
        {
            setTitle(getResources().getString(R.string.app_name));
        }

    }
    /**
     * Builds the pager only when data is set; it is called once from recievePosition, or from the
     * notification response, which replaces data first.
     */
    private void setAdapter()
    {
        Log.e("PostDetails"," Step 1 ");
        // The activity itself is the bookmark listener, so setBookmarkData here receives the
        // pages' bookmark saves.
        bookmarkListener = this;
        if(data!=null) {
            Log.e("Inin", " listdata post 2 "+ datalist.size());
            postDetailsAdapter = new PostDetailsAdapter(getSupportFragmentManager(),this, data, bookmarkListener,newtitle);
            Log.e("PostDetails"," Step 3 ");
            // Keeps two pages on each side of the current one alive, so neighbouring pages keep
            // their expanded state while swiping.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(postDetailsAdapter);
            Log.e("PostDetails"," Step 4 ");
            // Jumps to the requested page before the page-change listener is attached, so landing
            // on index 1 or 3 at start does not trigger an interstitial.
            viewPager.setCurrentItem(position);
            postDetailsAdapter.setListener(this);
            this.viewPager.setOnPageChangeListener(this);
            if(datalist !=null) {
                // The secondary list is handed over after the adapter exists, and
                // notifyDataSetChanged makes the pager rebuild its pages with it.
                postDetailsAdapter.getList(datalist);
                postDetailsAdapter.notifyDataSetChanged();
            }
        }
    }

   // while getting push Notification

    public void pushNotification(String strData,String strId)
    {
        // The bundle check only guards the fetch; the path parts come from the caller, not from
        // this bundle.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null)
        {
            Log.e("PostDetails"," CAll API http://feeds.healthsite.example/appsFeed/notf/"+strData+"/"+strId+".html");
            GsonRequest<Noti_Items>  gsonRequest = new GsonRequest<Noti_Items>(Request.Method.GET,"http://feeds.healthsite.example/appsFeed/notf/"+strData+"/"+strId+".html",Noti_Items.class,successListenerNoti(),errorListener());
            // This uses the activity's own progressDialog field, which successListenerNoti or
            // errorListener dismisses; the read-more requests use Utility's shared dialog.
            showProgressDialog(getResources().getString(R.string.loading));
            // 2700 ms timeout with zero retries, and no cache, so each notification tap fetches
            // fresh content.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(2700,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            gsonRequest.setShouldCache(false);
            // The "notification" tag lets onDestroy cancel the request if the activity closes
            // before the reply.
            VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest,"notification");
            Log.e("PostDetails"," CAll API 2"+gsonRequest);

        }
    }

    public Response.Listener successListenerNoti()
    {
        return new Response.Listener<Noti_Items>()
        {
            @Override
            public void onResponse(Noti_Items response1) {

                // A null response or one without an ITEM list leaves data as it was and the pager
                // unbuilt; the dialog is dismissed in every case.
                if(response1 !=null) {

                    if(response1.getITEM() !=null) {

                        Log.e("PostDetails"," Responce Success noti" + response1.getITEM());
                        // The feed's items become the pager data, and setAdapter then builds the
                        // pager with the saved position.
                        data = response1.getITEM();
                        setAdapter();

                    }
                    else
                    {
                        Log.e("PostDetails"," Responce null noti" );
                    }
                }
                dismissDialog();
            }
        };
    }
    @Override
    public void setBookmarkData(Bookmark bookmarkData)
    {
        // A new DbController is created for each bookmark and the record is stored through
        // feedBookmark; the adapter refresh then redraws pages so their bookmark icons match.
        dbController = new DbController(this);
        dbController.feedBookmark(bookmarkData);
        postDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the full article body for a relative feed path; the response is drawn into the view
     * saved in customView by OnItemClick.
     */
    public void expandableTextProcess_article(String strData)
    {
        GsonRequest<PostDetailsReadmore> jsonRequest = new GsonRequest<PostDetailsReadmore>(Request.Method.GET,"http://feeds.healthsite.example/"+strData,PostDetailsReadmore.class,successListener(),errorListener());

        // Retry settings are delegated to Utility before queueing; the "PostData_Readmore" tag
        // lets onDestroy cancel it.
        Utility.retryVolleyrequest(jsonRequest);
        VolleySingleton.getInstance(activity).addToRequestQueue(jsonRequest,"PostData_Readmore");
        Utility.showProgressDialog(activity,"Loading..");
    }

    // expand textview listeners
    public Response.Listener successListener()
    {
        return new Response.Listener<PostDetailsReadmore>()
        {
            @Override
            public void onResponse(PostDetailsReadmore response1) {

                // A null body leaves the shared dialog showing; only a non-null response dismisses
                // it and fills the text.
                if(response1 !=null) {

                    Utility.dismissDialog();
                    article_ReadMoreData(response1);
                }
            }
        };
    }

    private void article_ReadMoreData(PostDetailsReadmore responce) {

        // txt_body is looked up in customView, which is the page that requested the expand; if
        // another page has been expanded since, the text goes to that page.
        txt_body = (TextView) customView.findViewById(R.id.txt_body);

        String html = responce.getBody().toString();
        // Square brackets become spaces before HTML parsing, e.g. "a[b]c" becomes "a b c".
        html = html.replaceAll("\\[|\\]", " ");

        HtmlImage_Downloader downloader = new HtmlImage_Downloader(txt_body, activity);
        // HtmlImage_Downloader serves as the image getter, so img tags in the body are fetched and
        // drawn inside txt_body.
        Spanned spanned = Html.fromHtml(html, downloader, null);

        txt_body.setText(spanned);

        postDetailsAdapter.notifyDataSetChanged();
    }




    //to expand view (slideshow)
    public void expandableTextProcess_slideshow(String strData) throws JsonParseException {

        // An empty JSON array is passed as the request body argument; the request itself is a GET
        // whose reply is a JSON array of slides.
        JSONArray jsonArray = new JSONArray();


        MyJsonRequest gsonRequest = new MyJsonRequest(Request.Method.GET,"http://feeds.healthsite.example/"+strData,jsonArray,successListener_slideshow(), errorListener());

        Utility.showProgressDialog(activity, activity.getString(R.string.pleasewait));
        // Slideshows get a longer 6000 ms timeout than the notification feed, still with zero
        // retries.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(6000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest,"slidedata");


    }

    public Response.Listener successListener_slideshow()
    {
        return new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response) {
                if(response !=null) {
                    // Each array element becomes one slide row appended to the page's expandslide
                    // container, in array order.
                    count = response.length();
                    for (int i = 0; i < count; i++) {

                        JSONObject object = null;
                        try {
                            object = response.getJSONObject(i);

                            // getString throws JSONException when any of the five keys is missing;
                            // the catch below then skips only that slide, and the loop goes on
                            // with the next one.
                            String img_dscription = object.getString("image_description");
                            String sub_title = object.getString("sub_title");
                            String img_path = object.getString("image_path");
                            String slide_no = object.getString("slide_no");
                            object.getString("id");

                            // add ui
                            LayoutInflater inflater = LayoutInflater.from(activity);

                            // Inflated without a parent, so the row's layout params are applied
                            // only when addView attaches it below.
                            View view = inflater.inflate(R.layout.slide_title_row, null);
                            slideview = view;
                            TextView slide_count = (TextView) view.findViewById(R.id.slide_count);
                            TextView description = (TextView) view.findViewById(R.id.slide_descr);
                            description.setText("");
                            TextView title = (TextView) view.findViewById(R.id.slide_title);
                            ImageView post_image = (ImageView) view.findViewById(R.id.slide_img);
                            // image_path is appended to a fixed image host, and Picasso loads the
                            // picture into the row asynchronously.
                            BaseApplication.picasso.load("http://images.healthsite.example/" + img_path).into(post_image);

                            title.setText(sub_title);
                            slide_count.setText(slide_no);
                            title.setTypeface(Typeface.DEFAULT_BOLD);

                            // The description is parsed as HTML and then turned back into a plain
                            // string, so markup is dropped and no styling survives.
                            description.setText(Html.fromHtml(img_dscription).toString());

                            // Rows go into the container of customView, the page that asked for
                            // the slideshow; collapsing clears it with removeAllViews, so a second
                            // expand does not stack duplicates.
                            LinearLayout expandfull = (LinearLayout) customView.findViewById(R.id.expandslide);
                            expandfull.addView(view);

                            postDetailsAdapter.notifyDataSetChanged();

                        } catch (JSONException w) {
                            w.printStackTrace();
                        }
                    }
                }
                // Dismissed after the loop, including when the response is null.
                Utility.dismissDialog();


            }
        };
    }

    /**
     * Shared by all three requests; the notification fetch uses the activity's progressDialog,
     * while the read-more and slideshow fetches use Utility's, so each one is checked before it is
     * dismissed.
     */
    public Response.ErrorListener errorListener()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.handleVolleyError(error);
                // the loading dialog of a failed request goes too
                if (progressDialog != null) {
                    dismissDialog();
                }
                if (Utility.progressDialog != null) {
                    Utility.dismissDialog();
                }
            }
        };
    }




    /**
     * Maps a source key to a localized heading, e.g. "ail" shows R.string.ailment; "latestayur"
     * and "ayurveda" share one heading, as do "latestremedy" and "remedy", and an unknown key
     * leaves the title text as it was.
     */
    public void setTitle(String str)
    {
        if (str.equalsIgnoreCase("ail")) {
            title.setText(getString(R.string.ailment));
        }  else if (str.equalsIgnoreCase("herb")) {
            title.setText(getString(R.string.herb));
        }  else if (str.equalsIgnoreCase("latestremedy")) {
            title.setText(getString(R.string.latest_in_home_remedy));
        } else if (str.equalsIgnoreCase("latestayur")) {
            title.setText(getString(R.string.latest_in_ayurveda));
        }  else if (str.equalsIgnoreCase("ayurveda")) {
            title.setText(getString(R.string.latest_in_ayurveda));
        } else if (str.equalsIgnoreCase("listing")){
            title.setText(getString(R.string.home_remedies_a2z));
        } else if (str.equalsIgnoreCase("book")){
            title.setText(getString(R.string.nav_item_Bookmarks));
        } else if(str.equalsIgnoreCase("remedy")){
            title.setText(getString(R.string.latest_in_home_remedy));
        }
        else if(str.equalsIgnoreCase("Related")){
            title.setText("Related Article");
        }
        else if(str.equalsIgnoreCase("search")){
            title.setText("Search Result");
        }
        else if(str.equalsIgnoreCase("noti")){
            title.setText(R.string.app_name);
        }

    }

    @Override
    public void OnItemClick(View view, int position) {

    }

    /**
     * status is the bookmark state before the tap: true shows the ic_bookmark icon with a delete
     * toast, and false shows the ic_bookmark_w icon with a save toast.
     */
    @Override
    public void OnItemClick(View view, int position, boolean status) {
        ImageView book = (ImageView) view.findViewById(R.id.img_boomark);
        if(status)
        {
            book.setImageResource(R.drawable.ic_bookmark);

            Toast.makeText(this, "Bookmark Deleted", Toast.LENGTH_SHORT).show();
        }
        else
        {
            book.setImageResource(R.drawable.ic_bookmark_w);
            Toast.makeText(this, "Bookmark Save", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void OnItemClick(View view, int position,String type) {

        // Saved so the asynchronous read-more and slideshow responses know which page view to
        // fill.
        customView = view;
        internetstatus = ConnectivityInternet.isConnected;

        // Without a connection no expand or collapse happens, so a page already expanded stays
        // expanded until the connection returns.
        if(internetstatus) {
            LinearLayout postdetails_layout = (LinearLayout) view.findViewById(R.id.readmore_layout);
            ImageView img_post = (ImageView) view.findViewById(R.id.img_post);
            TextView txt_shortdescript = (TextView) view.findViewById(R.id.txt_shortdescript);


            if (type.equalsIgnoreCase("ARTICLE")) {
                TextView readmore = (TextView) view.findViewById(R.id.txt_collapse);
                // The button's own text holds the toggle state: "Read More" means expand and
                // fetch, and anything else collapses.
                if (readmore.getText().toString().equalsIgnoreCase("Read More")) {

                    postdetails_layout.setVisibility(View.VISIBLE);
                    readmore.setText("Collapse");
                    // position is the tapped page's index into data; its URL is the relative path
                    // passed to the article fetch.
                    expandableTextProcess_article(data.get(position).getUrl());

                } else {
                    postdetails_layout.setVisibility(View.GONE);
                    img_post.setVisibility(View.VISIBLE);
                    txt_shortdescript.setVisibility(View.VISIBLE);

                    readmore.setText("Read More");
                }
            } else if (type.equalsIgnoreCase("SLIDESHOW")) {


                TextView readmore = (TextView) view.findViewById(R.id.txt_collapse);
                LinearLayout expandfull = (LinearLayout) view.findViewById(R.id.expandslide);


                if (readmore.getText().toString().equalsIgnoreCase("Read More")) {

                    // For a slideshow the article read-more area is hidden and the slide container
                    // is shown instead, and successListener_slideshow fills that container.
                    postdetails_layout.setVisibility(View.GONE);
                    expandfull.setVisibility(View.VISIBLE);

                    readmore.setText("Collapse");
                    expandableTextProcess_slideshow(data.get(position).getUrl());
                    Log.e("MYPOSTDETAILS", " COLLAPSE ");
                } else if (readmore.getText().toString().equalsIgnoreCase("Collapse")) {

                    img_post.setVisibility(View.VISIBLE);
                    txt_shortdescript.setVisibility(View.VISIBLE);
                    postdetails_layout.setVisibility(View.VISIBLE);
                    expandfull.setVisibility(View.GONE);
                    // Dropping the inflated slide rows means the next expand starts from an empty
                    // container.
                    expandfull.removeAllViews();

                    readmore.setText("Read More");
                    Log.e("MYPOSTDETAILS", " READ MORE ");
                }
            }
        }
        else
        {
            Utility.showDialogBox(this,"No Internet Connection found!");
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume notify the comScore library that the app left or entered the
        // foreground.
        comScore.onExitForeground();

        Log.e("MyDetails"," onPause");
    }
    @Override
    protected void onResume()
    {
        super.onResume();

        comScore.onEnterForeground();
        // Refreshing the adapter redraws the pages, e.g. so bookmark icons match changes made on
        // the bookmark screen.
        if(postDetailsAdapter !=null) {
            postDetailsAdapter.notifyDataSetChanged();
        }
        if (mAppIsInProgress) {
            // Restarts the countdown with the time left, e.g. a pause at 1200 ms left resumes a
            // 1200 ms countdown rather than the full 2000.
            resumeApps(mTimerMilliseconds);
        }
        Log.e("MyDetails"," onResume");
    }




    /**
     * Creates the first interstitial and requests its first load; after the ad is closed,
     * startApps preloads the next one.
     */
    private void secondAd() {


        mInterstitialAd = new PublisherInterstitialAd( activity);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_details_second));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startApps();
            }

            @Override
            public void onAdLoaded() {
                mAdIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }
        });
        startApps();
    }


    /**
     * Same setup as secondAd for the second interstitial, with its own ad unit and loading flag.
     */
    private void fifthAd() {
        mInterstitialAd2 = new PublisherInterstitialAd( activity);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_details_fifth));
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startApps2();
            }

            @Override
            public void onAdLoaded() {
                mAdIsLoading2 = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading2 = false;
            }
        });
        startApps2();
    }

    /**
     * A loaded ad is shown; otherwise a load is requested for the next visit to page index 3.
     */
    private void showInterstitial2() {
        // Show the ad if it's ready, otherwise request another one.
        if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        } else
        {
            startApps2();
        }
    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise request another one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else
        {
            startApps();
        }
    }


    /**
     * Any previous timer is cancelled first, so only one countdown runs at a time; ticks every 50
     * ms record the remaining time in mTimerMilliseconds.
     */
    private void createTimer(long milliseconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUnitFinished) {
                mTimerMilliseconds = millisUnitFinished;
            }

            @Override
            public void onFinish() {
                mAppIsInProgress = false;

            }
        };
    }

    /**
     * Loads only when no request is pending and no ad is already loaded, so repeated calls do not
     * queue duplicate loads; the 2000 ms countdown restarts on every call.
     */
    private void startApps() {
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        resumeApps(APP_LENGTH_MILLISECONDS);
    }

    private void startApps2() {
        if (!mAdIsLoading2 && !mInterstitialAd2.isLoaded()) {
            mAdIsLoading2 = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd2.loadAd(adRequest);
        }

        resumeApps(APP_LENGTH_MILLISECONDS);
    }

    private void resumeApps(long milliseconds) {
        // The flag is set before the timer starts, so onResume sees the countdown as running even
        // before the first tick.
        mAppIsInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        viewPager.setCurrentItem(position);

        // Page index 1 shows the first interstitial and index 3 the second; every other page shows
        // none, and each swipe back to those pages tries again.
        if(position ==1) {
            showInterstitial();
        }
         else if(position ==3)
        {
           showInterstitial2();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

        // Each navigation icon opens its screen and finishes this one, so back from there does not
        // return to this post.
        if (v == home) {
            startActivity(new Intent(activity, HomeActivity.class));

            finish();
        }
        else if (v == bookmarklist) {
            startActivity(new Intent(activity, Bookmark_Activity.class));

            finish();

        }
        else if (v == talk) {
            // The "ail" type makes Category_listing open the ailment list.
            startActivity(new Intent(activity, Category_listing.class).putExtra("type", "ail"));

            finish();

        }
        else if (v == setting) {
            startActivity(new Intent(activity, Settings.class));

            finish();

        }


    }

    public void showProgressDialog(String msg) {
        // A new dialog replaces the field on every call, so dismissDialog closes only the most
        // recent one.
        progressDialog =  new ProgressDialog(getWindow().getContext());
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissDialog(){
        progressDialog.dismiss();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling by the three request tags stops pending responses from being delivered
            // into views of a destroyed activity.
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("PostData_Readmore");
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("notification");
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("slidedata");


        }
        catch (Exception e){
            e.printStackTrace();

        }


    }

    @Override
    public void onBackPressed()
    {
        // The default back action runs first; a "noti" launch then also opens HomeActivity, so
        // leaving a post opened from a notification lands on the home screen.
        super.onBackPressed();
        try {
            if (newtitle !=null && !newtitle.equalsIgnoreCase("")) {
                if (newtitle.equalsIgnoreCase("noti")) {
                    startActivity(new Intent(activity, HomeActivity.class));

                    finish();
                } else {
                    finish();
                    Log.e("List", "FINISH ART");


                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }




}
