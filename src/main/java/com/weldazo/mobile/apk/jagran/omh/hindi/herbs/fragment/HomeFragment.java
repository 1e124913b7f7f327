/*
 * Shows a home screen with six ailment names, six herb names, four latest home remedies and two
 * latest Ayurveda entries, plus links, mail buttons and a search field. Loading runs in two
 * stages, chosen by the language in Utility.GLOABL_LANG. Ailments_Herbs reads the home feed, fills
 * the name slots, and then calls checkLanguage(true), which queues LatestRemediesTask and
 * LatestAyurvedaTask. Each task uses the copy stored in CacheHelper under its own key when that
 * copy is not empty, and downloads and stores the feed otherwise. The parsed lists live in shared
 * fields that onClick reads to choose what a tapped slot opens.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Category_listing;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.LatestHomeRemedies_List;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Other_AppActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.AILMENT;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.AILMENTS;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HERB;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HERBS;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeAtoZResponce;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ROOT;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.MyCustomConnection;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.CacheHelper;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The fields from here to mAdView are filled by HomeFragment$$ViewBinder when ButterKnife.bind
     * runs in onCreateView, and they are null before that call.
     */
    @Bind(R.id.tv_ailment)
    TextView ailment_heading;


    /**
     * The search field has no binding annotation. onCreateView looks it up by hand, and
     * searchOpration needs it already set.
     */
    EditText search;
    @Bind(R.id.tv_hearbs)
    TextView hearbs_heading;

    @Bind(R.id.tv_ail_one)
    TextView tv_ail_one;
    @Bind(R.id.tv_ail_two)
    TextView tv_ail_two;
    @Bind(R.id.tv_ail_three)
    TextView tv_ail_three;
    @Bind(R.id.tv_ail_four)
    TextView tv_ail_four;
    @Bind(R.id.tv_ail_fifth)
    TextView tv_ail_fifth;
    @Bind(R.id.tv_ail_six)
    TextView tv_ail_six;

    @Bind(R.id.tv_h_one)
    TextView tv_h_one;
    @Bind(R.id.tv_h_two)
    TextView tv_h_two;
    @Bind(R.id.tv_h_three)
    TextView tv_h_three;
    @Bind(R.id.tv_h_four)
    TextView tv_h_four;
    @Bind(R.id.tv_h_fifth)
    TextView tv_h_fifth;
    @Bind(R.id.tv_h_six)
    TextView tv_h_six;

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_viewelement)
    TextView tv_viewelement;
    @Bind(R.id.iv_viewelement)
    ImageView iv_viewelement;
    @Bind(R.id.tv_viewhearbs)
    TextView tv_viewhearbs;
    @Bind(R.id.iv_viewhearbs)
    ImageView iv_viewhearbs;
    @Bind(R.id.btn_remedy)
    Button btn_remedy;
    @Bind(R.id.btn_ask_question)
    Button btn_ask_question;

    @Bind(R.id.tv_acne)
    TextView tv_acne;
    @Bind(R.id.iv_acne)
    ImageView iv_acne;
    @Bind(R.id.tv_video)
    TextView tv_video;
    @Bind(R.id.iv_video)
    ImageView iv_video;

    @Bind(R.id.tv_acne1)
    TextView tv_acne1;
    @Bind(R.id.iv_acne1)
    ImageView iv_acne1;
    @Bind(R.id.tv_video1)
    TextView tv_video1;
    @Bind(R.id.iv_video1)
    ImageView iv_video1;

    @Bind(R.id.tv_acne_ayur)
    TextView tv_acne_ayur;
    @Bind(R.id.iv_acne_ayur)
    ImageView iv_acne_ayur;
    @Bind(R.id.tv_video_ayur)
    TextView tv_video_ayur;
    @Bind(R.id.iv_video_ayur)
    ImageView iv_video_ayur;


    @Bind(R.id.tv_viewall)
    TextView view_all_remedies;
    @Bind(R.id.tv_ayur_viewall)
    TextView view_all_ayur;

    @Bind(R.id.tv_header_remedy)
    TextView latest_header_Remedies;
    @Bind(R.id.tv_header_ayurveda)
    TextView latest_header_Ayurveda;

    @Bind(R.id.remedies_pregress)
    ProgressBar progress_remedies;
    @Bind(R.id.ayurveda_pregress)
    ProgressBar progress_ayurveda;

    @Bind(R.id.iv_rate)
    ImageView rate;
    @Bind(R.id.iv_like)
    ImageView like;
    @Bind(R.id.iv_mail)
    ImageView mail;
    @Bind(R.id.iv_android)
    ImageView androidImage;

    @Bind(R.id.home_ads)
    PublisherAdView mAdView;



    /**
     * These lists hold the slot views that have received data and a click listener, in slot order.
     * onClick compares the tapped view against them and uses the matching index as the position.
     * Each list stays null until its fill method first runs.
     */
    ArrayList<TextView> herbsCurrent;
    ArrayList<TextView> ailmentCurrent;
    ArrayList<ImageView> latest_remediesCurrent;
    ArrayList<ImageView> latest_ayurCurrent;

    ConnectivityInternet receiver;
    private static final String TAG = HomeFragment.class.getName();
    /**
     * The parsed latest remedies and latest Ayurveda items. The background tasks assign them, and
     * the dataSet methods, onClick and onSaveInstanceState read them.
     */
    List<ITEM> item;
    List<ITEM> itemAyur;
    /**
     * The slot views in display order, filled once per view creation by initilizeTextview. Entry i
     * of the parsed data is shown in element i of the matching list.
     */
    ArrayList<TextView> herbsTextV = new ArrayList<>();
    ArrayList<TextView> ailmentsTextV = new ArrayList<>();
    ArrayList<TextView> latestRemedies = new ArrayList<>();
    ArrayList<TextView> latestAyurveda = new ArrayList<>();
    /**
     * The image views that run parallel to latestRemedies and latestAyurveda, so a title and its
     * picture share the same index.
     */
    ArrayList<ImageView> latestRemedies_iv = new ArrayList<>();
    ArrayList<ImageView> latestAyurveda_iv = new ArrayList<>();
    /**
     * The full ailment and herb entries from the home feed, kept for onSaveInstanceState.
     */
    List<HERB> herbsList;
    List<AILMENT> ailmentList;
    /**
     * The containers that setDataHeader reads. A null container means that group is skipped.
     */
    HERBS herbs;
    AILMENTS ailments;
    /**
     * The inflated root view. The search editor action uses its window token to hide the keyboard.
     */
    View view;
    /**
     * imageDomain and imageDomainAyur hold each feed's IMAGE-DOMAIN, which is prepended to item image paths.
     */
    String imageDomain, imageDomainAyur, FB_LIKE_URL = "", language;
    /**
     * Holds the dialog most recently created by showProgressDialog. Each call replaces the
     * reference, so dismissDialog acts only on the newest dialog.
     */
    public ProgressDialog progressDialog;
    ArrayList<ITEM> ailmentData, herbsData;

    /**
     * A copy of ConnectivityInternet.isConnected, taken in onCreateView. Ailments_Herbs shows and
     * dismisses its progress dialog only when this was true.
     */
    boolean status = false;

    /**
     * Holds the most recently created instance; it is set in onCreateView and cleared in
     * onDestroy.
     */
    public static HomeFragment fragmentinstance;

    /**
     * The order of steps matters here: the layout must be inflated and bound before
     * initilizeTextview, searchOpration and checkLanguage run, because all three use the bound
     * fields. The global language must also be set before checkLanguage is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the host activity's window awake while it shows this screen.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        view = inflater.inflate(R.layout.fragment_home, container, false);

        search = (EditText) view.findViewById(R.id.et_search);

        ButterKnife.bind(this, view);
        Utility.addbannerAds(mAdView);
        // Each creation of the view sends one screen-view hit named HomeFragment to the app
        // tracker.
        BaseApplication application = (BaseApplication) getActivity().getApplication();
        fragmentinstance = this;
        if (application != null) {
            Tracker t = application.getTracker(
                    BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("HomeFragment");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        initilizeTextview();
        searchOpration();
        // There are three cases. Offline with an empty "herbs" cache, only a dialog appears and
        // nothing loads. Offline with cached data, a dialog appears and loading still runs,
        // reading the cache. Online, loading starts directly.
        status = ConnectivityInternet.isConnected;
        if (!status) {
            if (CacheHelper.retrieve(getContext(), "herbs").isEmpty()) {
                Utility.showDialogBox2(getActivity(), "No Internet Connection found!");
            } else {
                Utility.showDialogBox(getActivity(), "No Internet Connection found!");
                checkLanguage(false);
            }
        } else {
            checkLanguage(false);
        }
        return view;
    }
 /**
  * Sets up two ways to search: releasing a touch on the icon at the right end of the field, and
  * the keyboard's search action. Both paths call performSearch only when there is text and a
  * connection.
  */
 private void searchOpration()
 {
     search.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
             String Searchconent;
             // Every touch, including the initial press, requests focus, shows the keyboard and
             // makes the cursor visible.
             showkeybord();
             search.setCursorVisible(true);
             if (event.getAction() == MotionEvent.ACTION_UP) {
                 Searchconent = search.getText().toString();
                 // Element 2 of the compound drawables is the right-hand icon; without it, touches
                 // never trigger a search. Example: for a field 600 px wide with a 48 px icon, a
                 // release at x of 552 or more counts as an icon tap. event.getX() is relative to
                 // the view, so the width is used rather than the screen position.
                 if (search.getCompoundDrawables()[2] != null) {
                     // Touch landed on the search icon at the right end of the field
                     if (event.getX() >= (search.getRight() - search.getLeft() - search.getCompoundDrawables()[2].getBounds().width())) {
                         // Text made only of spaces passes this check; performSearch then trims
                         // it.
                         if (!Searchconent.equalsIgnoreCase("") && !Searchconent.isEmpty()) {
                             if (ConnectivityInternet.isConnected) {
                                 performSearch(Searchconent);
                                 // Once the request is sent, the event is marked as cancelled.
                                 event.setAction(MotionEvent.ACTION_CANCEL);
                             } else {
                                 Toast.makeText(getActivity(), " No internet", Toast.LENGTH_SHORT).show();
                             }
                         } else {
                             hidekeybord();
                         }

                        // Returning false lets the EditText still handle the touch itself, for
                        // example to place the cursor.
                        return false;
                     }
                 }
             }
             return false;
         }
     });

     search.setOnEditorActionListener(new TextView.OnEditorActionListener() {


         @Override
         public boolean onEditorAction(TextView v, int actionId,
                                       KeyEvent event) {
             if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                 String Searchconent = search.getText().toString();
                 // Puts the search icon back into the right-hand slot, which is what the touch
                 // listener tests for icon taps.
                 search.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search), null);

                 // Unlike the icon tap, an empty submission here shows a toast instead of only
                 // hiding the keyboard.
                 if (!Searchconent.equalsIgnoreCase("") && !Searchconent.isEmpty()) {
                     if (ConnectivityInternet.isConnected) {
                         performSearch(Searchconent);
                     } else {
                         Toast.makeText(getActivity(), " No internet", Toast.LENGTH_SHORT).show();
                     }
                 } else {
                     Toast.makeText(getActivity(), " Search not complete", Toast.LENGTH_SHORT).show();
                 }

                 // The keyboard is hidden after every search action, whatever the outcome.
                 InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                 imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

             }
             // Returning false leaves the default editor action handling in place.
             return false;
         }
     });
 }

    /**
     * The keyboard is requested only when the field actually takes focus.
     */
    private void showkeybord() {
        if (search.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    private void hidekeybord() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }
    /**
     * Stores the four parsed lists under fixed keys, which must match those read in
     * onActivityCreated. A list that was never loaded is stored as null.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("ailments", (Serializable) ailmentList);
        outState.putSerializable("hearb", (Serializable) herbsList);
        outState.putSerializable("item", (Serializable) item);
        outState.putSerializable("itemayur", (Serializable) itemAyur);
    }

    /**
     * Reads back the lists saved by onSaveInstanceState. This runs after onCreateView, which has
     * already started new loads that assign the same fields.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            ailmentList = (List<AILMENT>) savedInstanceState.getSerializable("ailments");
            herbsList = (List<HERB>) savedInstanceState.getSerializable("hearb");
            item = (List<ITEM>) savedInstanceState.getSerializable("item");
            itemAyur = (List<ITEM>) savedInstanceState.getSerializable("itemayur");
        }

    }


    /**
     * Closes the current progress dialog whenever the screen is paused; dismissDialog itself
     * checks that it is still showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null) {
            dismissDialog();
        }
        Log.e("HomeFrag", " onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("HomeFrag", " onStart");
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }

    @Override
    public void onStop() {
        // A dialog still showing at this point is cancelled, which matches what onDestroy does.
        super.onStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Only "en" or "hi", in any letter case, loads anything; any other value leaves the screen
     * empty and FB_LIKE_URL as "". With isLoading false the home feed is loaded, and with true the
     * two latest feeds are loaded. Both stages also set the click listeners and headings again and
     * choose the like-page address. Because the home task calls this a second time, listeners and
     * headings are set twice per load, and the second call just replaces them.
     */
    private void checkLanguage(boolean isLoading) {
        language = Utility.GLOABL_LANG;
        if (language.equalsIgnoreCase("en")) {
            // conf is the configuration object returned by the fragment's resources, changed in
            // place. The Resources built from it is not kept anywhere.
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            new Resources(getActivity().getAssets(),
                    getResources().getDisplayMetrics(), conf);
            doProcessData_ENG(isLoading);
            actionListener();
            setHeadings();
            FB_LIKE_URL = "https://www.facebook.com/WellnessFeed.Eng/?fref=ts&ref=br_t";
            Log.e("Gome", " Languge en  " + language);
        } else if (language.equalsIgnoreCase("hi")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            new Resources(getActivity().getAssets(),
                    getResources().getDisplayMetrics(), conf);

            doProcessData_HINDI(isLoading);
            actionListener();
            setHeadings();
            FB_LIKE_URL = "https://www.facebook.com/wellnessfeed";
            Log.e("Gome", " Languge  hi... " + language);
        }
    }

    /**
     * Reads every label from string resources, so it runs after checkLanguage has chosen the
     * locale.
     */
    private void setHeadings() {
        ailment_heading.setText(getString(R.string.nav_item_Ailments));
        hearbs_heading.setText(getString(R.string.nav_item_Herbs));
        tv_viewelement.setText(getString(R.string.view_all_ailment));
        tv_viewhearbs.setText(getString(R.string.view_all_herbs));
        btn_remedy.setText(getString(R.string.submit_yr_remedies));
        btn_ask_question.setText(getString(R.string.ask_yr_question));
        latest_header_Remedies.setText(getString(R.string.latest_in_home_remedy));
        latest_header_Ayurveda.setText(getString(R.string.latest_in_ayurveda));

    }




    /**
     * The order of these calls defines the slot index. Ailment and herb slots are 0 to 5. Remedy
     * slots 0 to 3 are tv_acne, tv_video, tv_acne1 and tv_video1. Ayurveda slots are 0 and 1. Data
     * index j fills slot j, and onClick passes that index as pos. The lists are only ever appended
     * to here.
     */
    private void initilizeTextview() {
        ailmentsTextV.add(tv_ail_one);
        ailmentsTextV.add(tv_ail_two);
        ailmentsTextV.add(tv_ail_three);
        ailmentsTextV.add(tv_ail_four);
        ailmentsTextV.add(tv_ail_fifth);
        ailmentsTextV.add(tv_ail_six);

        herbsTextV.add(tv_h_one);
        herbsTextV.add(tv_h_two);
        herbsTextV.add(tv_h_three);
        herbsTextV.add(tv_h_four);
        herbsTextV.add(tv_h_fifth);
        herbsTextV.add(tv_h_six);

        latestRemedies.add(tv_acne);
        latestRemedies.add(tv_video);
        latestRemedies.add(tv_acne1);
        latestRemedies.add(tv_video1);

        latestRemedies_iv.add(iv_acne);
        latestRemedies_iv.add(iv_video);
        latestRemedies_iv.add(iv_acne1);
        latestRemedies_iv.add(iv_video1);

        latestAyurveda.add(tv_acne_ayur);
        latestAyurveda.add(tv_video_ayur);

        latestAyurveda_iv.add(iv_acne_ayur);
        latestAyurveda_iv.add(iv_video_ayur);
    }

    /**
     * Turns the typed text into a feed path. Example: "  dry skin " is trimmed to "dry skin",
     * which becomes "dry-skin", giving a path ending in /dry-skin.html. The language set by
     * checkLanguage selects the en or hi folder.
     */
    private void performSearch(String content) {
        String searchUrl = null;
        String query = content.trim().replace(" ", "-");

        if (language.equalsIgnoreCase("en"))
        {
            searchUrl = "http://feeds.wellnessfeed.example/appsFeed/ls/search/article/en/" + query + ".html";
        }
        else if (language.equalsIgnoreCase("hi"))
        {
            searchUrl = "http://feeds.wellnessfeed.example/appsFeed/ls/search/article/hi/" + query + ".html";
        }
        GsonRequest<HomeLatestRemedies> gsonRequest = new GsonRequest<>(
                Request.Method.GET,
                searchUrl,
                HomeLatestRemedies.class,
                successListenerSearch(),
                errorListenerSearch());
        // The dialog opens before the request is queued, and both the success and error listeners
        // close it.
        showProgressDialog(getActivity(), getResources().getString(R.string.loading));
        Utility.retryVolleyrequest(gsonRequest);
        // The request is queued under the tag searchData.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(gsonRequest, "searchData");

    }

    /**
     * With isCallSecondApi false, it starts the home feed task and a watchdog thread. With true,
     * it queues the two latest feeds. doProcessData_ENG works the same way, differing only in its
     * addresses and a shorter watchdog.
     */
    public void doProcessData_HINDI(boolean isCallSecondApi) {
        Log.e("Gome", " isCallSecondApi  hi... " + isCallSecondApi);
        if (!isCallSecondApi) {
            final Ailments_Herbs tsk = new Ailments_Herbs();

            tsk.execute("http://feeds.wellnessfeed.example/appsFeed/Resources/health/json/hrapp/homepage-hi_IN.json");
            // Cancel the home feed task and warn the user if it is still running after the timeout
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Example: if the task is still RUNNING 20000 ms after the watchdog
                        // starts, it is cancelled and the no-connection dialog appears. If it
                        // finished earlier, the watchdog only logs.
                        Thread.sleep(20000);
                        Log.e("Gome", " thread  0... ");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // cancel(true) interrupts the background thread, and a cancelled AsyncTask
                    // skips onPostExecute. The second stage, checkLanguage(true), is therefore
                    // never reached.
                    if (tsk.getStatus() == AsyncTask.Status.RUNNING) {
                        tsk.cancel(true);
                        // Null once the user has left the screen; then there is no one to warn.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // isAdded is checked again on the UI thread, because the
                                    // fragment can be removed between posting this runnable and
                                    // running it.
                                    if (isAdded()) {
                                        Utility.showDialogBox2(activity, "No Internet Connection found!");
                                    }
                                }
                            });
                        }
                        Log.e("Gome", " thread  AsyncTask.Status.RUNNING... ");
                    } else {
                        Log.e("Gome", " thread not AsyncTask.Status.RUNNING... ");
                    }
                }
            }); //Start the thread
            thread.start();

        } else {
            // Both tasks use AsyncTask's default serial executor, so the Ayurveda task starts only
            // after the remedies task ends. When the Ayurveda task finds items,
            // Utility.LATEST_IMAGE_DOMAIN therefore ends up holding imageDomainAyur. Both are queued
            // only from Ailments_Herbs.onPostExecute, via checkLanguage(true).
            new LatestRemediesTask().execute("http://feeds.wellnessfeed.example/appsFeed/ls/article/1305537326/0/10.html");
            new LatestAyurvedaTask().execute("http://feeds.wellnessfeed.example/appsFeed/ls/article/1296115161/0/10.html");
        }

    }

    /**
     * English counterpart of doProcessData_HINDI; here the watchdog waits 10000 ms instead of
     * 20000 ms.
     */
    public void doProcessData_ENG(boolean isCallSecondApi) {
        if (!isCallSecondApi) {
            final Ailments_Herbs tsk = new Ailments_Herbs();

            tsk.execute("http://feeds.wellnessfeed.example/appsFeed/Resources/health/json/hrapp/homepage-en_US.json");
            // Cancel the home feed task and warn the user if it is still running after the timeout
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10000);
                        Log.e("Gome", " thread  0... ");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (tsk.getStatus() == AsyncTask.Status.RUNNING) {
                        tsk.cancel(true);
                        // Null once the user has left the screen; then there is no one to warn.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        Utility.showDialogBox2(activity, "No Internet Connection found!");
                                    }
                                }
                            });
                        }
                        Log.e("Gome", " thread  AsyncTask.Status.RUNNING... ");
                    } else {
                        Log.e("Gome", " thread not AsyncTask.Status.RUNNING... ");
                    }
                }
            }); //Start the thread
            thread.start();
        } else {
            // The same serial ordering as in the Hindi branch applies: the Ayurveda task starts
            // only after the remedies task ends.
            new LatestRemediesTask().execute("http://feeds.wellnessfeed.example/appsFeed/ls/article/1295957388/0/10.html");
            new LatestAyurvedaTask().execute("http://feeds.wellnessfeed.example/appsFeed/ls/article/1295957395/0/10.html");
        }


    }


    /**
     * On a non-null result, it passes the ITEM list under LPD and the type "search" under LPT to
     * LatestHomeRemedies_List. onClick uses the same keys with "remedy" and "ayurveda".
     */
    public Response.Listener successListenerSearch() {
        return new Response.Listener<HomeLatestRemedies>() {
            @Override
            public void onResponse(HomeLatestRemedies response) {

                dismissDialog();

                if (response != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LPD", (Serializable) response.getITEM());
                    bundle.putSerializable("LPT", "search");
                    startActivity(new Intent(getActivity(), LatestHomeRemedies_List.class).putExtras(bundle));
                }
            }
        };
    }

    /**
     * Every Volley error, whatever its cause, shows the same non-cancelable "Result not found"
     * dialog, and its OK button only closes it. Utility.handleVolleyError is called after the
     * dialog is shown.
     */
    public Response.ErrorListener errorListenerSearch() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                alertDialogBuilder
                        .setMessage("Result not found")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });

                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                Utility.handleVolleyError(error);
            }
        };
    }


    /**
     * Called from Ailments_Herbs.onPostExecute. It posts one UI runnable per group. Each runnable
     * writes entry i's NAME into slot i and registers that slot for clicks, so only slots that
     * hold data respond to taps. Each group has six slot views.
     */
    public void setDataHeader() {
        if (ailments != null) {
            // When the fragment is detached, the method returns here, so the herb group is skipped
            // as well.
            if (getActivity() == null)
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<AILMENT> ail = ailments.getAILMENT();
                    // Rebuilt for each result, so that each list index matches this result's entry
                    // index.
                    ailmentCurrent = new ArrayList<>();
                    for (int i = 0; i < ail.size(); i++) {
                        ailmentsTextV.get(i).setText(ail.get(i).getNAME() + "");
                        dynamicListenerset_Ailments(i);
                    }
                }
            });
        }

        if (herbs != null) {
            if (getActivity() == null)
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<HERB> herb = herbs.getHERB();
                    herbsCurrent = new ArrayList<>();
                    for (int i = 0; i < herb.size(); i++) {
                        herbsTextV.get(i).setText(herb.get(i).getNAME() + "");
                        dynamicListenerset_Herbs(i);
                    }
                }
            });

        }
    }


    /**
     * The fixed buttons and links all route to this fragment's onClick. The data slots receive
     * listeners only when they are filled, through the dynamicListenerset methods.
     */
    public void actionListener() {
        androidImage.setOnClickListener(this);
        mail.setOnClickListener(this);
        like.setOnClickListener(this);
        rate.setOnClickListener(this);

        tv_viewelement.setOnClickListener(this);
        tv_viewhearbs.setOnClickListener(this);
        btn_remedy.setOnClickListener(this);
        btn_ask_question.setOnClickListener(this);

        view_all_ayur.setOnClickListener(this);
        view_all_remedies.setOnClickListener(this);
    }

    /**
     * Starts Ailments_Herbs with no arguments and checks 1 * 1000 = 1000 ms later whether it is
     * still running. If it is, the task is cancelled, the dialog closed, and an alert offers
     * Retry, which calls loadData again, or Exit, which ends the process.
     */
    public void loadData() {
        final Ailments_Herbs task = new HomeFragment.Ailments_Herbs();
        task.execute();
        // new Handler() binds to the calling thread's looper, so loadData must be called from a
        // thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                    task.cancel(true);
                    dismissDialog();

                    new android.support.v7.app.AlertDialog.Builder(getActivity().getWindow().getContext())
                            .setTitle("Error..!")
                            .setMessage("Sorry you dont have proper net connectivity..!\nCheck your internet settings or retry.")
                            .setCancelable(false)
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    loadData();
                                }
                            })
                            .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    System.exit(0);
                                }
                            }).show();
                }
            }
        }, 1 * 1000);
    }

    /**
     * First-stage loader. It reads the home feed from the "herbs" cache, or from params[0] when
     * the cache is empty. It parses the feed with home_A_Z, and onPostExecute stores the result
     * and starts the second stage.
     */
    class Ailments_Herbs extends AsyncTask<String, Void, HomeAtoZResponce> {
        String jsonStr = "";
        // Taken while the fragment is attached: the user may leave before the background work
        // ends, and getContext() is null from then on.
        final Context context = getActivity().getApplicationContext();

        public Ailments_Herbs() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown only if the fragment was online when its view was created.
            if (status)
                showProgressDialog(getActivity(), getResources().getString(R.string.loading));
        }

        @Override
        protected HomeAtoZResponce doInBackground(String... params) {
            HomeAtoZResponce responce=null;
            if (CacheHelper.retrieve(context, "herbs").isEmpty()) {
                // If the task is cancelled before downloading, jsonStr stays "". home_A_Z then
                // fails to parse it and returns a response whose ROOT was never set.
                if (!isCancelled()) {
                    MyCustomConnection myCustomConnection = new MyCustomConnection();
                    jsonStr = myCustomConnection.makeServiceCall(params[0], MyCustomConnection.GET);
                    // Whatever makeServiceCall returns is saved, and later runs read that copy
                    // instead of downloading again.
                    CacheHelper.save(context, "herbs", jsonStr);
                } else {
                    Log.e("Gome", "isCancelled");
                }
            } else {
                jsonStr = CacheHelper.retrieve(context, "herbs");
                Log.e("Gome", "herbs");
            }

             responce = home_A_Z(jsonStr);
            if (status) {
                dismissDialog();
                if (responce.getROOT() != null) {
                    Log.e("Gome", " doInBackground  data... " + responce.getROOT().getHERBS().getHERB().size());
                }
            }


            return responce;
        }


        @Override
        protected void onPostExecute(HomeAtoZResponce responce) {
            super.onPostExecute(responce);
            Log.e("HomeFrag", " onPostExecute " + responce);
            if (responce != null) {
                 if (responce != null && isAdded()) {
                    // If ROOT, HERBS or AILMENTS is absent, the result is a NullPointerException
                    // that is caught here. The slots then stay empty, but the second stage below
                    // still starts.
                    try {
                        herbs = responce.getROOT().getHERBS();
                        ailments = responce.getROOT().getAILMENTS();
                        herbsList = responce.getROOT().getHERBS().getHERB();
                        ailmentList = responce.getROOT().getAILMENTS().getAILMENT();

                        // Rebuilt on every result, with the first item of each entry. onClick hands
                        // these lists to PassData when an ailment or herb slot is tapped.
                        ailmentData = new ArrayList<>();
                        herbsData = new ArrayList<>();

                        // Example: ailments A with items a1 and a2, and B with item b1, give
                        // ailmentData [a1, b1]. Slot i then maps to the first item of entry i.
                        if (ailmentList != null && ailmentList.size() > 0) {
                            for (int k = 0; k < ailmentList.size(); k++) {
                                ailmentData.add(ailmentList.get(k).getITEM().get(0));
                            }

                        }
                        if (herbsList != null && herbsList.size() > 0) {
                            for (int k = 0; k < herbsList.size(); k++) {
                                herbsData.add(herbsList.get(k).getITEM().get(0));
                            }
                        }
                        setDataHeader();
                        Log.e("Gome", " set data response ");
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }

                }
                // Runs for every non-null result while the fragment is added and starts the second
                // stage: the latest remedies and Ayurveda feeds.
                if (isAdded()) {
                    checkLanguage(true);
                }
            }
        }
    }

    /**
     * Second-stage loader for the latest remedies, cached under "remedy". Both parsing and the
     * call to dataSetRemedies happen in doInBackground. dataSetRemedies then posts its view work
     * to the UI thread.
     */
    class LatestRemediesTask extends AsyncTask<String, Void, Void> {
        String jsonStr = null;
        final Context context = getActivity().getApplicationContext();

        public LatestRemediesTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            if (CacheHelper.retrieve(context, "remedy").isEmpty()) {
                MyCustomConnection myCustomConnection = new MyCustomConnection();
                jsonStr = myCustomConnection.makeServiceCall(params[0], MyCustomConnection.GET);
                CacheHelper.save(context, "remedy", jsonStr);
            } else {
                jsonStr = CacheHelper.retrieve(context, "remedy");
                Log.e("From Cache", "remedy");
            }
            // This publishes the list to Utility.itemListRemedy whatever its size, including an
            // empty list.
            item = LatestRemedies_Call(jsonStr);
            Utility.itemListRemedy = item;
            // Must follow LatestRemedies_Call, which is where imageDomain is set.
            Utility.LATEST_IMAGE_DOMAIN = imageDomain;

            // dataSetRemedies runs only for a non-empty list while the fragment is added. An empty
            // feed therefore leaves progress_remedies visible.
            if (item != null && item.size() > 0 && isAdded())
                dataSetRemedies();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Parses the home feed by hand. ROOT holds AILMENTS.AILMENT and HERBS.HERB arrays, and each
     * entry has a NAME and an ITEM array. Any exception, such as a missing key or text that is not
     * JSON, is caught. ROOT is attached only after both arrays parse, so any failure leaves the
     * response without ROOT. The method never returns null.
     */
    public HomeAtoZResponce home_A_Z(String serverdata) {

        HomeAtoZResponce homeAtoZResponce = new HomeAtoZResponce();

        ROOT root = new ROOT();
        try {
            JSONObject response = new JSONObject(serverdata);
            JSONObject feedList = response.getJSONObject("ROOT");
            JSONObject ail = feedList.getJSONObject("AILMENTS");
            JSONArray ailmentArray = ail.getJSONArray("AILMENT");

            JSONObject herbsfeed = feedList.getJSONObject("HERBS");
            JSONArray hearbArray = herbsfeed.getJSONArray("HERB");
            List<AILMENT> ailmentList = new ArrayList<AILMENT>();
            List<HERB> herbList = new ArrayList<HERB>();
            AILMENTS ailments = new AILMENTS();
            HERBS herbs = new HERBS();
            // An empty AILMENT array leaves AILMENTS without a list; onPostExecute then finds no
            // ailment entries.
            if (ailmentArray.length() > 0) {
                for (int i = 0; i < ailmentArray.length(); i++) {
                    JSONObject nameJson = ailmentArray.getJSONObject(i);
                    AILMENT ailment = new AILMENT();
                    List<ITEM> itemListAil = new ArrayList<ITEM>();
                    ailment.setNAME(nameJson.getString("NAME"));
                    JSONArray itemarray = nameJson.getJSONArray("ITEM");
                    for (int j = 0; j < itemarray.length(); j++) {
                        ITEM item = new ITEM();
                        JSONObject itemJson = itemarray.getJSONObject(j);

                        // optString returns "" for an absent key, so only NAME and ITEM are
                        // required; a missing one of those aborts the whole parse.
                        item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        // Spaces in image paths are encoded, so "dry skin.jpg" becomes
                        // "dry%20skin.jpg". Other characters are kept unchanged.
                        imagePath = imagePath.replace(" ", "%20");
                        item.setImage(imagePath);
                        item.setShortDesc(itemJson.optString("short_desc"));
                        item.setType(itemJson.optString("type"));
                        item.setTitle(itemJson.optString("title"));
                        item.setUrl(itemJson.optString("url"));
                        item.setViewCount(itemJson.optString("view_count"));
                        item.setVoteCount(itemJson.optString("vote_count"));
                        item.setQuickBite(itemJson.optString("quick_bite"));
                        item.setWebUrl(itemJson.optString("web_url"));
                        // Only id is trimmed; every other field keeps its text as given.
                        item.setId(itemJson.optString("id").trim());
                        itemListAil.add(item);
                    }
                    ailment.setITEM(itemListAil);
                    ailmentList.add(ailment);

                }
                ailments.setAILMENT(ailmentList);

            }
            // Herbs are parsed with the same rules as ailments, into their own list.
            if (hearbArray.length() > 0) {
                for (int i = 0; i < hearbArray.length(); i++) {
                    JSONObject nameJson = hearbArray.getJSONObject(i);
                    HERB herb = new HERB();
                    List<ITEM> itemListHerb = new ArrayList<ITEM>();
                    herb.setNAME(nameJson.getString("NAME"));
                    JSONArray itemarray = nameJson.getJSONArray("ITEM");
                    for (int j = 0; j < itemarray.length(); j++) {
                        ITEM item = new ITEM();
                        JSONObject itemJson = itemarray.getJSONObject(j);

                        item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        imagePath = imagePath.replace(" ", "%20");
                        item.setImage(imagePath);
                        item.setShortDesc(itemJson.optString("short_desc"));
                        item.setType(itemJson.optString("type"));
                        item.setTitle(itemJson.optString("title"));
                        item.setUrl(itemJson.optString("url"));
                        item.setViewCount(itemJson.optString("view_count"));
                        item.setVoteCount(itemJson.optString("vote_count"));
                        item.setQuickBite(itemJson.optString("quick_bite"));
                        item.setWebUrl(itemJson.optString("web_url"));
                        item.setId(itemJson.optString("id").trim());
                        itemListHerb.add(item);
                    }
                    herb.setITEM(itemListHerb);
                    herbList.add(herb);

                }
                herbs.setHERB(herbList);
            }

            root.setAILMENTS(ailments);
            root.setHERBS(herbs);
            homeAtoZResponce.setROOT(root);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return homeAtoZResponce;
    }

    /**
     * Never returns null. Malformed input gives an empty list, and a bad entry is skipped without
     * losing the rest. imageDomain is set before ITEM is read, so it changes even when ITEM is missing.
     * A missing IMAGE-DOMAIN gives "".
     */
    public ArrayList<ITEM> LatestRemedies_Call(String serverdata) {
        ArrayList<ITEM> allData = new ArrayList<ITEM>();
        HomeLatestRemedies bean = new HomeLatestRemedies();

        try {
            JSONObject response = new JSONObject(serverdata);
            bean.setDOMAINNAME(response.optString("IMAGE-DOMAIN"));
            imageDomain = response.optString("IMAGE-DOMAIN");
            JSONArray feedList = response.getJSONArray("ITEM");

            if (feedList.length() > 0) {
                for (int i = 0; i < feedList.length(); i++) {
                    JSONObject itemJson = feedList.getJSONObject(i);
                    ITEM Item = new ITEM();
                    try {
                        Item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        imagePath = imagePath.replace(" ", "%20");
                        Item.setImage(imagePath);

                        Item.setShortDesc(itemJson.optString("short_desc"));
                        Item.setType(itemJson.optString("type"));
                        Item.setTitle(itemJson.optString("title"));
                        Item.setUrl(itemJson.optString("url"));
                        Item.setViewCount(itemJson.optString("view_count"));
                        Item.setVoteCount(itemJson.optString("vote_count"));
                        Item.setQuickBite(itemJson.optString("quick_bite"));
                        Item.setWebUrl(itemJson.optString("web_url"));
                        Item.setId(itemJson.optString("id").trim());
                        allData.add(Item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return allData;
    }


    /**
     * Shows at most four entries, one per slot. Each image URL is the domain prefix plus the
     * item's path. Example: imageDomain "img/" with image "a%20b.jpg" gives "img/a%20b.jpg". On a load
     * failure, or while loading, Picasso shows ic_default.
     */
    public void dataSetRemedies() {
        if (item != null) {
            // Reset on every call, so the remedy click list holds only the slots filled this time.
            latest_remediesCurrent = new ArrayList<>();
            // Runs on the background thread, so all view work is posted to the UI thread. The
            // method returns early if the fragment is already detached.
            if (getActivity() == null) {
                return;
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (item != null) {
                            // Example: with 7 items, slots 0 to 3 are filled by the first loop.
                            // With 3 items, slots 0 to 2 are filled by the second loop, and slot 3
                            // keeps its previous content.
                            if (item.size() >= 4) {
                                for (int j = 0; j <= 3; j++) {
                                    String strimageUrl = imageDomain + item.get(j).getImage();
                                    latestRemedies.get(j).setText(item.get(j).getTitle() + "");
                                    dynamicListenerset_Remedies(j);
                                    BaseApplication.picasso
                                            .load(strimageUrl)
                                            .error(R.drawable.ic_default)
                                            .placeholder(R.drawable.ic_default)
                                            .into(latestRemedies_iv.get(j));
                                    // The progress bar is hidden on each pass, so it disappears as
                                    // soon as one slot is filled.
                                    progress_remedies.setVisibility(View.GONE);
                                }

                            } else {

                                for (int j = 0; j < item.size(); j++) {
                                    String strimageUrl = imageDomain + item.get(j).getImage();
                                    latestRemedies.get(j).setText(item.get(j).getTitle() + "");
                                    dynamicListenerset_Remedies(j);
                                    BaseApplication.picasso
                                            .load(strimageUrl)
                                            .error(R.drawable.ic_default)
                                            .placeholder(R.drawable.ic_default)
                                            .into(latestRemedies_iv.get(j));
                                    progress_remedies.setVisibility(View.GONE);
                                }
                            }


                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, " Latest Data is null");
        }

    }

    /**
     * Second-stage loader for Ayurveda, cached under "ayur", and run after LatestRemediesTask on
     * the serial executor.
     */
    class LatestAyurvedaTask extends AsyncTask<String, Void, Void> {
        String jsonStr = null;
        final Context context = getActivity().getApplicationContext();

        public LatestAyurvedaTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            if (CacheHelper.retrieve(context, "ayur").equals("")) {
                MyCustomConnection myCustomConnection = new MyCustomConnection();
                jsonStr = myCustomConnection.makeServiceCall(params[0], MyCustomConnection.GET);
                CacheHelper.save(context, "ayur", jsonStr);
            } else {
                jsonStr = CacheHelper.retrieve(context, "ayur");
                Log.e("From Cache", "ayur");
            }
            // LatestAyurveda_Call never returns null, so size() can be called directly.
            itemAyur = LatestAyurveda_Call(jsonStr);

            // Unlike the remedies task, the Utility fields change here only when the list is
            // non-empty and the fragment is added.
            if (itemAyur.size() != 0 && isAdded()) {
                dataSetAyurveda();
                Utility.itemListAyur = itemAyur;
                Utility.LATEST_IMAGE_DOMAIN = imageDomainAyur;
            }
            Log.e(" LAtestAyur", " Ayurdata" + itemAyur.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Same parsing rules as LatestRemedies_Call, but it writes imageDomainAyur instead of imageDomain.
     */
    public ArrayList<ITEM> LatestAyurveda_Call(String serverdata) {
        ArrayList<ITEM> allData = new ArrayList<ITEM>();
        HomeLatestRemedies bean = new HomeLatestRemedies();

        try {
            JSONObject response = new JSONObject(serverdata);
            bean.setDOMAINNAME(response.optString("IMAGE-DOMAIN"));
            imageDomainAyur = response.optString("IMAGE-DOMAIN");
            JSONArray feedList = response.getJSONArray("ITEM");

            if (feedList.length() > 0) {
                for (int i = 0; i < feedList.length(); i++) {
                    JSONObject itemJson = feedList.getJSONObject(i);
                    ITEM Item = new ITEM();
                    try {
                        Item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        imagePath = imagePath.replace(" ", "%20");
                        Item.setImage(imagePath);
                        Item.setShortDesc(itemJson.optString("short_desc"));
                        Item.setType(itemJson.optString("type"));
                        Item.setTitle(itemJson.optString("title"));
                        Item.setUrl(itemJson.optString("url"));
                        Item.setViewCount(itemJson.optString("view_count"));
                        Item.setVoteCount(itemJson.optString("vote_count"));
                        Item.setQuickBite(itemJson.optString("quick_bite"));
                        Item.setWebUrl(itemJson.optString("web_url"));
                        Item.setId(itemJson.optString("id").trim());
                        allData.add(Item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return allData;
    }


    /**
     * Shows at most two entries in the two Ayurveda slots. Image URLs are imageDomainAyur plus the
     * item's path.
     */
    public void dataSetAyurveda() {
     if (itemAyur != null) {
            // Reset on every call, so the Ayurveda click list holds only the slots filled this
            // time.
            latest_ayurCurrent = new ArrayList<>();
            if (getActivity() == null) {
                return;
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {

                        // Example: with 3 items, slots 0 and 1 are filled. With 1 item, only slot
                        // 0 is filled and slot 1 keeps its previous content.
                        if (itemAyur.size() >= 2) {
                            for (int j = 0; j <= 1; j++) {
                                String strimageUrl = imageDomainAyur + itemAyur.get(j).getImage();
                                latestAyurveda.get(j).setText(itemAyur.get(j).getTitle() + "");
                                dynamicListenerset_Ayur(j);
                                BaseApplication.picasso
                                        .load(strimageUrl)
                                        .error(R.drawable.ic_default)
                                        .placeholder(R.drawable.ic_default)
                                        .into(latestAyurveda_iv.get(j));
                                progress_ayurveda.setVisibility(View.GONE);
                            }

                        } else {

                            for (int j = 0; j < itemAyur.size(); j++) {
                                String strimageUrl = imageDomainAyur + itemAyur.get(j).getImage();
                                latestAyurveda.get(j).setText(itemAyur.get(j).getTitle() + "");
                                dynamicListenerset_Ayur(j);
                                BaseApplication.picasso
                                        .load(strimageUrl)
                                        .error(R.drawable.ic_default)
                                        .placeholder(R.drawable.ic_default)
                                        .into(latestAyurveda_iv.get(j));
                                progress_ayurveda.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, " Latest Data is null");
        }

    }


    /**
     * Appends slot pos to the click list, then sets the listener again on every slot collected so
     * far. The callers go in order 0, 1, 2 and so on, so the list index equals the slot index,
     * which onClick sends as pos. Example: after pos 2 the list holds slots 0, 1 and 2, and
     * listeners have been set 1 + 2 + 3 = 6 times.
     */
    private void dynamicListenerset_Ailments(int pos) {

        ailmentCurrent.add(ailmentsTextV.get(pos));
        for (int i = 0; i < ailmentCurrent.size(); i++) {
            ailmentCurrent.get(i).setOnClickListener(this);
        }
    }


    /**
     * Same behaviour as dynamicListenerset_Ailments, applied to the herb slots.
     */
    private void dynamicListenerset_Herbs(int pos) {

        herbsCurrent.add(herbsTextV.get(pos));
        for (int i = 0; i < herbsCurrent.size(); i++) {
            herbsCurrent.get(i).setOnClickListener(this);
        }
    }

    /**
     * Same behaviour for the Ayurveda slots, but it registers the image views, so only the
     * pictures respond to taps, not the titles.
     */
    private void dynamicListenerset_Ayur(int pos) {
        latest_ayurCurrent.add(latestAyurveda_iv.get(pos));
        for (int i = 0; i < latest_ayurCurrent.size(); i++) {
            latest_ayurCurrent.get(i).setOnClickListener(this);
        }


    }

    /**
     * Same behaviour for the remedy slots: it registers the image views, not the titles.
     */
    private void dynamicListenerset_Remedies(int pos) {

        latest_remediesCurrent.add(latestRemedies_iv.get(pos));
        for (int i = 0; i < latest_remediesCurrent.size(); i++) {
            latest_remediesCurrent.get(i).setOnClickListener(this);
        }
    }


    /**
     * The fixed views are matched first. The four slot lists are then scanned independently, and a
     * tapped slot matches only its own list. For a slot, PassData receives the whole list, pos
     * carries the index, and LPT tells MyPostDetails which list was sent.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (v == btn_remedy) {
            Utility.sendMail(getActivity());
        } else if (v == btn_ask_question) {
            Utility.sendMail(getActivity());
        } else if (v == view_all_remedies) {
            if (item != null && !(item.size() == 0)) {
                bundle.putSerializable("LPD", (Serializable) item);
                bundle.putSerializable("LPT", "remedy");
                startActivity(new Intent(getActivity(), LatestHomeRemedies_List.class).putExtras(bundle));
            }

        } else if (v == view_all_ayur) {
            if (itemAyur != null && !(itemAyur.size() == 0)) {
                // The key of this extra is whatever Utility.LATEST_IMAGE_DOMAIN holds at tap time,
                // and its value is imageDomainAyur.
                bundle.putSerializable(Utility.LATEST_IMAGE_DOMAIN, imageDomainAyur);
                bundle.putSerializable("LPD", (Serializable) itemAyur);
                bundle.putSerializable("LPT", "ayurveda");
                startActivity(new Intent(getActivity(), LatestHomeRemedies_List.class).putExtras(bundle));
            }
        } else if (v == tv_viewelement) {
            startActivity(new Intent(getActivity(), Category_listing.class).putExtra("type", "ail"));
        } else if (v == tv_viewhearbs) {
            startActivity(new Intent(getActivity(), Category_listing.class).putExtra("type", "herb"));
        } else if (v == like) {
            try {
                // FB_LIKE_URL stays "" until checkLanguage sets it. Any failure to open the
                // address is caught and only its stack trace is printed.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FB_LIKE_URL));
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == rate) {
            rateApp_withoutDialog();
        } else if (v == mail) {
            Utility.sendMail(getActivity());
        } else if (v == androidImage) {
            startActivity(new Intent(getActivity(), Other_AppActivity.class));
        }
        // This list is non-null only after setDataHeader has run for a result that has ailments.
        if (ailmentCurrent != null && ailmentCurrent.size() > 0) {
            if (ailmentCurrent != null) {
                for (int i = 0; i < ailmentCurrent.size(); i++) {
                    if (v == ailmentCurrent.get(i)) {
                        // ailmentData holds the first item of each ailment entry, as built in
                        // Ailments_Herbs.onPostExecute.
                        PassData.getInstance().setData(ailmentData);
                        startActivity(new Intent(getActivity(), MyPostDetails.class).putExtra("pos", i).putExtra("LPT", "ail"));

                    }
                }
            }
        }
        if (herbsCurrent != null && herbsCurrent.size() > 0) {
            for (int i = 0; i < herbsCurrent.size(); i++) {
                if (v == herbsCurrent.get(i)) {
                    PassData.getInstance().setData(herbsData);
                    startActivity(new Intent(getActivity(), MyPostDetails.class).putExtra("pos", i).putExtra("LPT", "herb"));

                }
            }
        }

        if (latest_remediesCurrent != null && latest_remediesCurrent.size() > 0) {
            for (int position = 0; position < latest_remediesCurrent.size(); position++) {

                if (v == latest_remediesCurrent.get(position)) {
                    // The full remedies list is passed, and position is 0 to 3.
                    PassData.getInstance().setData(item);
                    startActivity(new Intent(getActivity(), MyPostDetails.class).putExtra("pos", position).putExtra("LPT", "latestremedy"));

                }
            }
        }
        if (latest_ayurCurrent != null && latest_ayurCurrent.size() > 0) {
            for (int position = 0; position < latest_ayurCurrent.size(); position++) {

                if (v == latest_ayurCurrent.get(position)) {
                    PassData.getInstance().setData(itemAyur);
                    startActivity(new Intent(getActivity(), MyPostDetails.class).putExtra("pos", position).putExtra("LPT", "latestayur"));

                }
            }
        }

    }

    /**
     * Creates a new dialog on each call and replaces progressDialog, using the activity window's
     * context.
     */
    public void showProgressDialog(Activity ctx, String msg) {
        progressDialog = new ProgressDialog(ctx.getWindow().getContext());
        progressDialog.getLayoutInflater();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }


    /**
     * Acts only while the dialog is showing, so a second call in a row only logs.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
        Log.e("Gome", "Progressbar finish");
    }

    /**
     * Opens the app's store listing in whichever activity handles the URL. A toast appears only
     * when neither attempt finds a handler.
     */
    public void rateApp_withoutDialog() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en"));
        if (!MyStartActivity(intent)) {

            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en"));
            if (!MyStartActivity(intent)) {

                Toast.makeText(getActivity(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false only for ActivityNotFoundException; any other exception propagates to the
     * caller.
     */
    private boolean MyStartActivity(Intent aIntent) {
        boolean started = false;
        try {
            startActivity(aIntent);
            started = true;
        } catch (ActivityNotFoundException e) {

        }
        return started;
    }


    /**
     * The static reference is cleared only while it still points to this instance, so destroying
     * an older instance leaves a newer one registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (fragmentinstance == this) {
            fragmentinstance = null;
        }
    }
}
