/*
 * Shows a vertical, paged list of slideshow items and opens the tapped one in MyPostDetails. When
 * connected, onCreate reads the intent extras, and recievedata either shows a list passed under
 * listKey or fetches the first page, items 0 to 10, through doBackgroundProcess, whose listener
 * replaces data and builds the adapter. A scroll listener then watches for the end of the list
 * and, after a 1500 ms delay, requests the next ten through doBackgroundProcessLoadmore. Its
 * listener appends only items whose ids are not yet loaded. The fields dataStatus and userScrolled
 * together decide when the next page may be requested.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.ArticleList_Adapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SlideList extends AppCompatActivity implements OnItemListener {
    @Bind(R.id.txt_nodata)
    TextView nodata;
    @Bind(R.id.rv_articleListing)
    RecyclerView recyclerView;

    Bundle bundle;
    /**
     * The list behind the adapter: the first-page response replaces it wholesale, and load-more
     * pages grow it in place.
     */
    List<ITEM> data = new LinkedList<>();
    ArticleList_Adapter adapter;
    String language;
    LinearLayoutManager layoutManager;
    String strtype;
    /**
     * Snapshot values written in onScrolled; LastItem is the list size at that moment and becomes
     * the start index of the next page.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount,LastItem;
    AppCompatActivity activity;
    String TAG="SlideList";
    // ArticleList is this screen on the article feeds, with the "article" list.
    String feedType = "slideshow", listKey = "slide";
    /**
     * String resource for the empty-list message, set on nodata in onCreate whatever the outcome
     * of loading.
     */
    int noDataText = R.string.no_available_slideshow;
    @Bind(R.id.loadItemsLayout_recyclerView)
    RelativeLayout bottomLayout;
    boolean click;
    Set tempSet=new HashSet();

    /**
     * Gates load-more. It is set false once a load-more request is queued and true again after
     * that page is merged or fails.
     */
    boolean dataStatus=false;
    Set<ITEM> it;
    Handler handler;
    /**
     * Set true on each touch scroll and false when a load-more fires. Because it starts true, the
     * first end-of-list check after setup needs no touch.
     */
    private boolean userScrolled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_listing);
        ButterKnife.bind(this);
        activity = SlideList.this;
        // Load-more is allowed from the start; it becomes false only after a page request is
        // queued.
        dataStatus=true;
        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            com.google.android.gms.analytics.Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("SlideActivity");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
        language = Utility.GLOABL_LANG;

        handler = new Handler();
        bundle = getIntent().getExtras();
        // strtype picks the feed in both URL builders; it stays null when the intent carries no
        // extras.
        strtype = bundle == null ? null : bundle.getString("type");
        // Without connectivity only a dialog is shown and no list is loaded.
        boolean status = ConnectivityInternet.isConnected;
        if (status) {
            recievedata();
            activity=this;

        } else {
            Utility.showDialogBox(SlideList.this, "Internet not connected!");
        }
        nodata.setText(getResources().getString(noDataText));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so Google Analytics sees when the screen is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    public void recievedata() {
        // A non-empty list under listKey is shown as is; otherwise the first page, items 0 to 10,
        // is fetched. Without extras nothing loads.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (List<ITEM>) bundle.getSerializable(listKey);
            if (data != null && data.size() > 0) {
                strtype = bundle.getString("type");
                setRecyclerview();
                implementScrollListener();
                Log.e("Slideshow", "slide data is " + data.size());


            } else if (data == null || data.size() == 0) {

                doBackgroundProcess(0,10);
                Log.e("Slideshow", "call api data is " + (data == null ? 0 : data.size()));


            }
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter over the current data, and shows either
     * the list or the no-data text depending on whether data is empty. successListener calls it
     * again after data is replaced.
     */
    private void setRecyclerview() {

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleList_Adapter(SlideList.this, data);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Item taps come back to OnItemClick in this activity.
        adapter.setListner(this);
        if (data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();

        // Optionally log a screen exit with Google Analytics.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Registers the end-of-list check that drives paging.
     */
    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Here get the child count, item count and visibleitems
                // from layout manager

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                LastItem = data.size();
                // Now check if userScrolled is true and also check if
                // the item is end then update recycler view and set
                // userScrolled to false
                if (userScrolled
                        && (visibleItemCount
                        + pastVisiblesItems) == totalItemCount&&dataStatus) {
                    userScrolled = false;
                    updateRecyclerView();

                }
            }

        });
    }

    // Method for repopulating recycler view

    private void updateRecyclerView() {
        bottomLayout.setVisibility(View.VISIBLE);
        // The 1500 ms delay leaves the footer visible before the request is queued. The footer is
        // hidden again right after queueing, not when the page arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The next page asks for LastItem to LastItem + 10, for example 20 to 30 when 20
                // items are loaded.
                int end=LastItem+10;
                doBackgroundProcessLoadmore(LastItem,end);
                // No further load-more fires until the page arrives or fails, which sets this back to true.
                dataStatus=false;
                Log.e("List", " Count LastItem"+data.size()+" End "+end);

                bottomLayout.setVisibility(View.GONE);
            }

        }, 1500);
    }

    public void doBackgroundProcessLoadmore(int start,int end) {
        String newapi=null;
        // The feed URL is chosen by language (en or hi) and by whether strtype equals remedy,
        // ignoring case. Start and end form the last two path segments.
        if (language.equalsIgnoreCase("en")) {
            if (strtype.equalsIgnoreCase("remedy")) { //eng remedies
                newapi = "http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1295957388/"+start+"/"+end+".html";
            } else { //eng health
                newapi = "http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1295957395/"+start+"/"+end+".html";
            }

        } else if (language.equalsIgnoreCase("hi")) {
            if (strtype.equalsIgnoreCase("remedy")) { //hindi remedial
                newapi= "http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1305537326/"+start+"/"+end+".html";

            } else { //hindi health
                newapi="http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1296115161/"+start+"/"+end+".html";
            }

        }

        Log.e("List", " new api call " + newapi);

        GsonRequest<HomeLatestRemedies> gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, newapi,
                HomeLatestRemedies.class, successListenerMore(), errorListener());
        // Utility applies the retry policy before queueing. The tag lets onDestroy cancel this
        // request.
        Utility.retryVolleyrequest(gsonRequest);
        // Adding request to request queue
        VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest, "slidedataLoadmore");

    }


    public Response.Listener<HomeLatestRemedies> successListenerMore() {

        return new Response.Listener<HomeLatestRemedies>() {
            @Override
            public void onResponse(HomeLatestRemedies response) {
                if (response != null) {

                    List<ITEM> fData = response.getITEM();

                    // The set orders and compares items through ItemComp, so an incoming item
                    // counts as known when its id equals the id of any loaded item, whatever its
                    // other fields.
                    TreeSet<ITEM> knownItems = new TreeSet<ITEM>(new ItemComp());
                    knownItems.addAll(data);
                    // knownItems is not updated inside the loop, so repeats within one page are all
                    // added.
                    for (ITEM l : fData) {
                        if (!knownItems.contains(l))
                            data.add(l);
                    }


                    // Re-enables load-more only after the page has been merged.
                    dataStatus=true;

                    adapter.notifyDataSetChanged();
                    Log.e("ArticleList", " Data Total "+data.size());
                }

            }
        };

    }

    /**
     * Uses the same URL choice as the load-more builder, but it shows a progress dialog and its
     * listener replaces the list instead of appending.
     */
    public void doBackgroundProcess(int start,int end) {
        String newapi=null;
        if (language.equalsIgnoreCase("en")) {
            if (strtype.equalsIgnoreCase("remedy")) { //eng remedies
                newapi = "http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1295957388/"+start+"/"+end+".html";
            } else { //eng health
                newapi = "http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1295957395/"+start+"/"+end+".html";
            }

        } else if (language.equalsIgnoreCase("hi")) {
            if (strtype.equalsIgnoreCase("remedy")) { //hindi remedial
                newapi="http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1305537326/"+start+"/"+end+".html";

            } else { //hindi health
                newapi ="http://feeds.herbsapp.example/appsFeed/ls/"+feedType+"/1296115161/"+start+"/"+end+".html";
            }


        }

        GsonRequest<HomeLatestRemedies> gsonRequest = new GsonRequest<HomeLatestRemedies>(Request.Method.GET, newapi,
                HomeLatestRemedies.class, successListener(), errorListener());
        Utility.showProgressDialog(this, "Loading..");
        Utility.retryVolleyrequest(gsonRequest);
        // Adding request to request queue
        VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest, "slidedata");

    }



    public Response.Listener<HomeLatestRemedies> successListener() {

        return new Response.Listener<HomeLatestRemedies>() {
            @Override
            public void onResponse(HomeLatestRemedies response) {
                if (response != null) {

                    // The response list replaces data, so the adapter and scroll listener are set
                    // up again around the new list; the progress dialog is dismissed only on this
                    // path.
                    data = response.getITEM();
                    setRecyclerview();
                    implementScrollListener();
                    Utility.dismissDialog();
                }

            }
        };

    }

    /**
     * Shared by both requests. It logs the error, re-enables load-more so the failed page is asked
     * for again at the next scroll to the end, and leaves handling to Utility.
     */
    public Response.ErrorListener errorListener() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("articleList", " Responce Error data " + error.toString());
                dataStatus=true;
                Utility.handleVolleyError(error);
            }
        };
    }

    @Override
    public void OnItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The whole list goes to MyPostDetails with the tapped position, and strtype is passed
        // under LPT; the list is cast to Serializable so it fits in the bundle.
        bundle.putSerializable("data", (Serializable) data);
        startActivity(new Intent(activity, MyPostDetails.class).putExtras(bundle)
                .putExtra("pos", position).putExtra("LPT",strtype));
    }

    /**
     * The other two click overloads of OnItemListener do nothing here.
     */
    @Override
    public void OnItemClick(View view, int position, boolean status) {


    }

    @Override
    public void OnItemClick(View view, int position, String type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping a pending load-more and cancelling both tags keeps late responses from touching
        // this activity's views. Failures are only logged.
        handler.removeCallbacksAndMessages(null);
        try {
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("slidedata");
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("slidedataLoadmore");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Orders items by the natural order of their ids; successListenerMore uses it so its TreeSet
     * treats equal ids as the same item.
     */
    class ItemComp implements Comparator<ITEM> {
        @Override
        public int compare(ITEM p1, ITEM p2) {
            return p1.getId().compareTo(p2.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // comScore foreground state follows onResume and onPause.
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
