/*
 * Shows the web page named by the intent's url extra in a WebView with JavaScript on, under a
 * title that holds the app name in the chosen language. onCreate sets up analytics, the title and
 * the back button, and then recivedata loads the page and attaches MyWebViewClient. That client
 * keeps every followed link in the same WebView and shares the progressDialog field with the
 * activity. A page start creates and shows a dialog only when none exists, and a page finish, back
 * press, stop or destroy dismisses it and clears the field.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.HitBuilders;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.Locale;

public class TaboolaDetails extends AppCompatActivity {

    @Bind(R.id.web_taboola)
    WebView web;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    private ProgressDialog progressDialog;
    private String language;
    private Context context;
    AppCompatActivity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taboola_details);
        context = this;
        ButterKnife.bind(this);
        //Google Analytics
        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            com.google.android.gms.analytics.Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("Taboola Details Activity");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        language = Utility.GLOABL_LANG;
        activity = this;
        // For en or hi the app name is read through a Resources object built with that locale, so
        // the title follows the app language rather than the device's. Any other language leaves
        // the title unchanged.
        if (language.equalsIgnoreCase("en")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Resources resources = new Resources(getAssets(), metrics, conf);
            String appName = resources.getString(R.string.app_name);
            title.setText("" + appName);
            Log.e("TaboolaDetails", "Language en");
        } else if (language.equalsIgnoreCase("hi")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Resources resources = new Resources(getAssets(), metrics, conf);
            String appName = resources.getString(R.string.app_name);
            title.setText("" + appName);
            Log.e("TaboolaDetails", "Language hi");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Log.e("HomeAct", "Taboola oncreate");
        recivedata();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The home button goes up to the parent activity within the same task.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    public void recivedata() {
        // With no url extra the WebView stays empty.
        final String source = getIntent().getStringExtra("url");
        Log.e("Notification Webtitle", "" + title);

        Log.e("HomeAct", "Taboola recivedata");
        web.getSettings().setJavaScriptEnabled(true);

        if (source != null) {
            web.loadUrl(source);
            web.setWebViewClient(new MyWebViewClient());
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Log.e("HomeAct", "Taboola backpressed");
        // The try absorbs the case where no dialog exists because no page load is in progress.
        try {
            progressDialog.cancel();
            progressDialog.dismiss();

            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        web.canGoBack();
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("HomeAct", "Taboola finish");
        try {
            progressDialog.cancel();
            progressDialog.dismiss();

            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Unlike onStop and onBackPressed, this method checks for null first, because the field
        // may already be cleared.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            Log.e("HomeAct", "Taboola MyWebViewClient pagestarted");
            // Only one dialog exists at a time; a page start while one already exists reuses it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(TaboolaDetails.this);
                progressDialog.setMessage("Loading...");
                // No dialog is shown on an activity that is already finishing.
                if (!((Activity) context).isFinishing()) {
                    progressDialog.show();
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every link is loaded in this WebView, and returning true keeps the system from
            // handling it elsewhere.
            webView.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("HomeAct", "Taboola MyWebViewClient page finish");
            try {
                // The reference is cleared also when the dialog was cancelled or never shown, so
                // the next page start creates a new one.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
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
