/*
 * Settings screen for the app's language, push notifications, info pages, rating, sharing, problem
 * reports and toolbar navigation. onCreate reads the saved language index and applies its locale,
 * which re-inflates the layout, and only then binds views. Notification opt-in is stored under the
 * key check in the prefrence file. It is mirrored into SplashScreen.IS_Status and shown on the
 * switch, and toggling the switch writes it back while starting or unregistering
 * RegistrationIntentService. Picking a different language stores the index, applies the locale and
 * restarts at HomeActivity with the cache cleared.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.toolbar_spinneradapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.RegistrationIntentService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.CacheHelper;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class Settings extends AppCompatActivity implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
  @Bind(R.id.iv_back)
  ImageView back;
  @Bind(R.id.tv_title)
  TextView title;
  @Bind(R.id.txt_aboutomh)
  TextView about;
  @Bind(R.id.txt_policy)
  TextView policy;
  @Bind(R.id.sett_rateapp)
  TextView rate;
  @Bind(R.id.sett_report)
  TextView report;
  @Bind(R.id.sett_share)
  TextView share;
  @Bind(R.id.switch_fav)
  SwitchCompat noti_toggle;
  @Bind(R.id.iv_talk)
  ImageView talk;

  @Bind(R.id.iv_setting)
  ImageView setting;

  @Bind(R.id.iv_home)
  ImageView home;
  @Bind(R.id.iv_bookmark)
  ImageView bookmarklist;
  boolean flag = false;
  AppCompatActivity activity;
  @Bind(R.id.iv_max)
  ImageView zoom_in;
  @Bind(R.id.iv_min)
  ImageView zoom_out;
  @Bind(R.id.setting_ads)
  PublisherAdView mAdView;
  @Bind(R.id.managenotification)
  TextView managenote;
  @Bind(R.id.noti)
  TextView note;
  @Bind(R.id.setting_spinner)
  Spinner lang;
  @Bind(R.id.defaultl)
  TextView default_lang;
  public static String PREFRENCES = "prefrence";
  private toolbar_spinneradapter adapter;
  int posLanguage = 0;
  String language;
  SharedPreferences force_pref;
  SharedPreferences.Editor editor;
  ArrayList<TextView> textviews;
  AlertDialog alertDialog;
  SharedPreferences preferences;
  /**
   * Spinner labels: index 0 is English and 1 is Hindi, matching the indexes setLocale understands.
   * setSpinner appends to this list, so calling it twice would duplicate the entries.
   */
  ArrayList<String> list = new ArrayList<>();
  int saveLang;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);

    // The saved index is applied before binding because setLocale calls setContentView again;
    // binding afterwards keeps the fields on the views actually shown.
    saveLang = Utility.getPrefrences(this);
    setLocale(saveLang);
    ButterKnife.bind(this);

    // Needs the bound ad view, so it must stay after ButterKnife.bind.
    Utility.addbannerAds(mAdView);

    force_pref = getSharedPreferences(PREFRENCES, MODE_PRIVATE);
    editor = force_pref.edit();
    // Defaults to true when the key has never been written, so a first visit counts as opted in
    // and starts registration.
    boolean note_status = getSharedPreferences(PREFRENCES, MODE_PRIVATE).getBoolean("check", true);

    if (note_status) {
      SplashScreen.IS_Status = true;
      Intent intent = new Intent(this, RegistrationIntentService.class);
      startService(intent);
    } else {
      SplashScreen.IS_Status = false;
    }
    // Both zoom icons are hidden here, though their click handlers stay wired.
    zoom_out.setVisibility(View.GONE);
    zoom_in.setVisibility(View.GONE);
    back.setOnClickListener(this);
    title.setOnClickListener(this);
    about.setOnClickListener(this);
    policy.setOnClickListener(this);
    rate.setOnClickListener(this);
    share.setOnClickListener(this);
    report.setOnClickListener(this);
    zoom_in.setOnClickListener(this);
    zoom_out.setOnClickListener(this);
    // The listener is attached before the setChecked calls below. If the saved state differs from
    // the switch's layout state, the initial setChecked already fires onCheckedChanged and
    // rewrites the check key.
    noti_toggle.setOnCheckedChangeListener(this);
    activity = this;
    home.setOnClickListener(this);
    bookmarklist.setOnClickListener(this);
    talk.setOnClickListener(this);

    Log.e("Flag", " Toggle " + SplashScreen.IS_Status);

    if (SplashScreen.IS_Status) {
      noti_toggle.setChecked(true);
    } else {
      noti_toggle.setChecked(false);
    }

    BaseApplication application = (BaseApplication) getApplication();
    if (application != null) {
      Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
      t.setScreenName("Settings");
      t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // Both language branches set the same string resource, and the text differs only through the
    // locale applied earlier. Any other language code leaves the title untouched.
    validateLanguage();
    setSpinner();
  }

  @Override
  protected void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  public void validateLanguage() {
    language = Utility.GLOABL_LANG;
    if (language.equalsIgnoreCase("en")) {
      title.setText(getString(R.string.settings));
    } else if (language.equalsIgnoreCase("hi")) {
      title.setText(getString(R.string.settings));
    }
  }

  public void setSpinner() {
    list.add("English");
    list.add("Hindi");
    adapter = new toolbar_spinneradapter(getApplicationContext(), list, "setting");
    lang.setAdapter(adapter);
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    // The listener is set before setSelection, and a spinner reports its initial selection too.
    // onItemSelected ignores that report when it equals the stored index: stored 1 leads to
    // setSelection(1), and the callback sees 1 equal to 1 and does nothing. A stored index other
    // than 0 or 1 leaves position 0 selected, so the callback stores 0 and relaunches in English.
    lang.setOnItemSelectedListener(this);

    if (saveLang == 0) {
      lang.setSelection(0);
      Log.e("Setting", " 0");
    } else if (saveLang == 1) {
      lang.setSelection(1);
      Log.e("Setting", " 1");
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Reads the persisted index rather than the field, so a selection that was already saved is
    // not applied twice.
    int saveLang = Utility.getPrefrences(this);
    Log.e("MainActivity", " onItemSelected");
    // Example: stored 0 and the user picks Hindi at position 1. Since 1 differs, 1 is saved, the
    // Hindi locale is applied and the app restarts from HomeActivity.
    if (saveLang != position) {
      Utility.setPrefrences(this, position);
      setLocale(position);
      reLaunch();
      Log.e("MainActivity", " not match");
    } else {
      Log.e("MainActivity", " match");
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Maps 0 to en and 1 to hi and updates Utility.GLOABL_LANG to match; any other index leaves
   * GLOABL_LANG unchanged. The locale is set on this activity's Resources configuration, and the
   * layout is then inflated again so its strings resolve in the new language.
   */
  public void setLocale(int pos) {
    Log.e("MainActivity", " setLocale");
    String lang = "";

    if (pos == 0) {
      lang = "en";
      Utility.GLOABL_LANG = "en";
      Log.e("MainActivity", " En");
    } else if (pos == 1) {
      lang = "hi";
      Utility.GLOABL_LANG = "hi";
      Log.e("MainActivity", " Hi");
    }

    Locale myLocale = new Locale(lang);
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    conf.locale = myLocale;
    res.updateConfiguration(conf, dm);
    // Re-inflating replaces the whole content view; in onCreate this happens before binding, so
    // the bound fields belong to this inflation.
    setContentView(R.layout.activity_settings);
  }

  /**
   * CLEAR_TOP with NEW_TASK brings HomeActivity forward and removes any activities stacked above
   * an existing HomeActivity, so the app restarts in the new locale. Settings then finishes
   * itself.
   */
  public void reLaunch() {
    Intent i = new Intent(this, HomeActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(i);
    System.gc();
    Runtime.getRuntime().gc();


    // A failure to clear the cache is only printed, so finish below still runs.
    try {
      // clear the cache
      CacheHelper.clearCache(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    finish();
  }

  @Override
  protected void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }

  /**
   * Builds a fresh list on every call of the eight text views handed to the zoom helpers.
   */
  public ArrayList<TextView> addTextview() {
    textviews = new ArrayList<>();
    textviews.add(managenote);
    textviews.add(note);
    textviews.add(default_lang);
    textviews.add(report);
    textviews.add(rate);
    textviews.add(share);
    textviews.add(about);
    textviews.add(policy);
    return textviews;
  }

  @Override
  public void onClick(View v) {
    // back is tested apart from the chain and matches none of the later branches, so both back and
    // title simply finish.
    if (v == back) {
      finish();
    }
    if (v == title) {
      finish();
    } else if (v == about) {
      startActivity(new Intent(this, About_us.class).putExtra("source", "about"));
    } else if (v == policy) {
      startActivity(new Intent(this, About_us.class).putExtra("source", "policy"));
    } else if (v == share) {
      shareApp();
    } else if (v == report) {
      Utility.sendMail(this);
    } else if (v == rate) {
      rateApp_withoutDialog();
    } else if (v == home) {
      // Home finishes Settings after starting HomeActivity, while bookmarks and the ail category
      // open on top of it.
      startActivity(new Intent(activity, HomeActivity.class));
      finish();
    } else if (v == bookmarklist) {
      startActivity(new Intent(activity, Bookmark_Activity.class));
    } else if (v == talk) {
      startActivity(new Intent(activity, Category_listing.class).putExtra("type", "ail"));
    } else if (v == zoom_in) {
      Utility.zoomIn(addTextview());
    } else if (v == zoom_out) {
      Utility.zoomOut(addTextview());
    }
  }

  /**
   * Opens the store page with ACTION_VIEW. If the first start finds no handler, it tries again
   * with the same address, and it shows a toast only when both attempts fail.
   */
  public void rateApp_withoutDialog() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(
        "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en"));
    if (!MyStartActivity(intent)) {
      intent.setData(Uri.parse(
          "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en"));
      if (!MyStartActivity(intent)) {
        Toast.makeText(this, "Could not open Android market, please install the market app.",
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Turns only ActivityNotFoundException into false; any other exception from startActivity
   * propagates.
   */
  private boolean MyStartActivity(Intent aIntent) {
    try {
      startActivity(aIntent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    flag = false;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // When switched on, it starts registration and saves check as true. When switched off, it
    // unregisters, sets pref to false through RegistrationIntentService's shared editor, and saves
    // check as false. commit writes synchronously, so the value is stored before the next read in
    // onCreate.
    if (isChecked) {
      Intent intent = new Intent(this, RegistrationIntentService.class);
      startService(intent);
      editor.putBoolean("check", true);
      editor.commit();
    } else {
      RegistrationIntentService.unRegister();
      RegistrationIntentService.editor.putBoolean("pref", false);
      RegistrationIntentService.editor.commit();
      editor.putBoolean("check", false);
      editor.commit();
    }
  }

  /**
   * Shares a fixed message with the store link as plain text through a chooser, with an empty
   * subject.
   */
  public void shareApp() {
    final String url =
        "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en";
    Intent sharingIntent =
        new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_TEXT,
        "Hey !! Find Easy Home Remedies for all your Common Health problems. Download the app now "
            + "\n"
            + url);
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
    startActivity(Intent.createChooser(sharingIntent, "Share via"));
  }

  public class SpinnerAdapter extends ArrayAdapter<String> {

    public Resources res;
    LayoutInflater inflater;
    private Context context1;
    private ArrayList<String> data;

    public SpinnerAdapter(Context context, ArrayList<String> objects) {
      super(context, R.layout.toolbar_spinner_item_actionbar, objects);
      this.context1 = context;
      this.data = objects;

      inflater = (LayoutInflater) context1.getSystemService(LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled dropdown row when one is given and inflates only otherwise; the root of
      // spinner_dropdown_item must be a TextView because of the cast below.
      if (convertView == null) {
        LayoutInflater inflater =
            (LayoutInflater) context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
      }
      ((TextView) convertView).setText(data.get(position).toString());
      return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
      // Inflates a new row on every call, ignoring convertView, and writes the label into its
      // text1 view.
      View row = inflater.inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
      TextView tvCategory = (TextView) row.findViewById(R.id.text1);

      tvCategory.setText(String.valueOf(data.get(position).toString()));

      return row;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with onExitForeground in onPause to mark foreground entry and exit for comScore.
    comScore.onEnterForeground();
  }

  @Override
  protected void onPause() {
    super.onPause();
    comScore.onExitForeground();
  }
}
