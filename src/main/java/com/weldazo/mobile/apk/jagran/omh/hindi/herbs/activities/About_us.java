/*
 * Shows either the about text or the privacy policy in one layout, with a matching title. The
 * "source" extra picks which, and the same choice names the screen view sent once in onCreate
 * through the application's shared tracker. Tapping the back arrow or the title closes the screen.
 * The lifecycle methods pair up: onStart and onStop report to Google Analytics, and onResume and
 * onPause mark the comScore foreground.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

/**
 * Shows the about text ("source" extra "about") or the privacy policy ("policy").
 */
public class About_us extends AppCompatActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        back = (ImageView) findViewById(R.id.iv_back);
        title = (TextView) findViewById(R.id.tv_title);
        text = (TextView) findViewById(R.id.txt_about);

        // Any value other than "policy" shows the about text.
        String source = getIntent().getStringExtra("source");
        String screen;
        // The call is made on the literal, so a missing extra (null) picks the about text without
        // failing, and "POLICY" in any case still matches.
        if ("policy".equalsIgnoreCase(source)) {
            title.setText(R.string.privacy_policy);
            text.setText(R.string.policy_text);
            screen = "Policy";
        } else {
            title.setText(R.string.about_us);
            text.setText(R.string.about_us_text);
            screen = "About Us";
        }

        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
            // The screen name is set before send, so this hit is recorded under the chosen screen.
            t.setScreenName(screen);
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        back.setOnClickListener(this);
        title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these two views have this listener, so the check covers every click that can reach
        // here.
        if (v == back || v == title) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics sees when this screen starts and
        // stops.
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
        // Paired with onExitForeground in onPause, so comScore counts only the time the screen is
        // in front.
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
