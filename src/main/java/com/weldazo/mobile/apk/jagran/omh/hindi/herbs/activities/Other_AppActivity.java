/*
 * Screen that lists other apps through Other_AppAdapter, where tapping row N opens the Nth store
 * link, plus toolbar icons for back, home, bookmarks, the ail category and settings. onCreate
 * inflates the layout, binds the views, reports a screen view and hooks up listeners. The adapter
 * then calls back into OnItemClick with the row position. onResume and onPause tell comScore when
 * the screen enters and leaves the foreground.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.Other_AppAdapter;

public class Other_AppActivity extends AppCompatActivity implements View.OnClickListener, OnItemListener {

  @Bind(R.id.other_applist)
  ListView list;

  String TAG = "Other_AppActivity";
  @Bind(R.id.tv_title)
  TextView title;
  @Bind(R.id.iv_back)
  ImageView back;
  @Bind(R.id.iv_home)
  ImageView home;
  @Bind(R.id.iv_bookmark)
  ImageView bookmarklist;
  @Bind(R.id.iv_talk)
  ImageView talk;
  @Bind(R.id.iv_setting)
  ImageView setting;

  AppCompatActivity activity;
  Other_AppAdapter other_appAdapter;

  /**
   * Indexed directly by the position the adapter reports, so its order must match the adapter's
   * rows; a position of 6 or more throws ArrayIndexOutOfBoundsException.
   */
  String url[] = {"https://play.google.com/store/apps/details?id=com.jagran.onlymyhealth",
      "https://play.google.com/store/apps/details?id=com.omh.preghindijagran.android.activity&hl=en",
      "https://play.google.com/store/apps/details?id=com.omh.fitness.android.activity&hl=en",
      "https://play.google.com/store/apps/details?id=com.jagran.onlymyhealth",
      "https://play.google.com/store/apps/details?id=com.omh.preghindijagran.android.activity&hl=en",
      "https://play.google.com/store/apps/details?id=com.omh.fitness.hindi.android.activity&hl=en "};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other__app);

    // Runs after setContentView so the bound ids exist; any use of the fields before this sees
    // null.
    ButterKnife.bind(this);

    BaseApplication application = (BaseApplication) getApplication();
    if (application != null) {
      Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
      t.setScreenName("Other Applications Activity");
      t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    activity = this;

    title.setText(R.string.otherapp);
    back.setOnClickListener(this);
    home.setOnClickListener(this);
    bookmarklist.setOnClickListener(this);
    setting.setOnClickListener(this);
    talk.setOnClickListener(this);


    other_appAdapter = new Other_AppAdapter(this);
    // Registering this activity as the listener is what routes row taps to OnItemClick below.
    other_appAdapter.setListener(this);
    list.setAdapter(other_appAdapter);


  }

  @Override
  public void onClick(View v) {
    // Matches by reference against the bound views; only back finishes this screen, and the other
    // targets start on top of it.
    if (v == back) {
      finish();
    } else if (v == home) {
      startActivity(new Intent(activity, HomeActivity.class));
    } else if (v == bookmarklist) {
      startActivity(new Intent(activity, Bookmark_Activity.class));
    } else if (v == talk) {
      startActivity(new Intent(activity, Category_listing.class).putExtra("type", "ail"));
    } else if (v == setting) {
      startActivity(new Intent(activity, Settings.class));
    }
  }

  @Override
  public void OnItemClick(View view, int position) {
    Log.e("OtherApp", " Position " + position);
    // Opens the link with ACTION_VIEW; for example, position 2 opens the third entry, the fitness
    // app page.
    Intent storeIntent = new Intent(
        "android.intent.action.VIEW", Uri.parse(url[position]
    ));
    startActivity(storeIntent);
  }

  /**
   * The two other listener overloads do nothing on this screen.
   */
  @Override
  public void OnItemClick(View view, int position, String type) {

  }

  @Override
  public void OnItemClick(View view, int position, boolean status) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with onExitForeground in onPause, so comScore sees each foreground span open and
    // close.
    comScore.onEnterForeground();
  }

  @Override
  protected void onPause() {
    super.onPause();
    comScore.onExitForeground();
  }
}
