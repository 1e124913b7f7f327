/*
 * Screen that shows a notification's content in a web view, either as an HTML string or as a web
 * page address, chosen by the LPT intent extra. onCreate binds views, sends a screen view and sets
 * the title before recivedata loads the content. A private WebViewClient keeps link navigation
 * inside the view and shows a loading dialog while pages load, and onDestroy dismisses a dialog
 * left open.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class Notification_Web extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.web_noti)
    WebView web;
    AppCompatActivity activity;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;

    /*
    * Loading Message
    * */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_web);
        ButterKnife.bind(this);

        /* Crete Google Tracking*/
        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            Tracker t = application.getTracker(
                    BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("WebNotification");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        back.setOnClickListener(this);

        activity = this;

        title.setText(R.string.app_name);
        recivedata();

    }

    public void recivedata() {


        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String source = intent.getStringExtra("data");
        // title, data and LPT come from the launching intent; a missing extra is null.
        String type = intent.getStringExtra("LPT");

        Log.e("Notification Web", "" + source);
        Log.e("Notification Webtitle", "" + title);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setAllowContentAccess(false);
        // Only "update" and "url" (any case) load anything; other types, or none, leave the view
        // empty.
        if ("update".equalsIgnoreCase(type)) {
            // The data extra is shown as UTF-8 HTML with an empty base URL and no custom web
            // client.
            web.loadDataWithBaseURL("", source, "text/html", "UTF-8", "");
        } else if ("url".equalsIgnoreCase(type)) {
            // A data extra that is not an http or https address is not loaded, yet the web client
            // is still installed.
            if (isWebUrl(source)) {
                web.loadUrl(source);
            }
            web.setWebViewClient(new MyWebViewClient());
        }

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The back icon opens HomeActivity and then finishes, unlike the hardware back key, which
        // first walks the web history.
        if (v == back) {
            startActivity(new Intent(activity, HomeActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop for Google Analytics activity tracking.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

    @Override
    protected void onDestroy() {
        // A page still loading keeps its dialog up; it goes with the screen.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    //======Web Client
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A dialog is created only when none exists, so redirects and nested loads share one
            // dialog instead of stacking them.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(Notification_Web.this);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every link is loaded in this same web view, and returning true stops the system from
            // also handling it.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Dismissing and nulling lets the next page start create a fresh dialog; if no
                // dialog exists here, the call throws and the catch absorbs it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
