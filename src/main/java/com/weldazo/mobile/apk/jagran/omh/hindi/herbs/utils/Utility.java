/*
 * Static helpers and constants for an Android app: feed URLs in English and Hindi pairs,
 * preference keys, and methods that show progress and alert dialogs, launch share and email
 * intents, store the chosen language position, load ad banners, set a Volley retry policy and step
 * text sizes. State lives in static fields that every caller shares. showProgressDialog writes
 * progressDialog, and dismissDialog and finishDialog read it. Each alert helper overwrites
 * alertDialog, and their button handlers read it. count holds the zoom step that zoomIn and
 * zoomOut move together.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class Utility {

    /**
     * Starts empty and is never assigned in this class, so any other value comes from outside
     * callers.
     */
    public static String deviceId = "";
    public static final String BASE_URL = "http://feeds.healthportal.example/";
    public static final String BASE_IMAGE_URL = "http://images.healthportal.example/";
    /**
     * Holds the alert most recently built by showDialogBox, showDialogBox2 or CustomToast. Each
     * call replaces it, and the button listeners dismiss whatever it refers to when clicked.
     */
    static AlertDialog alertDialog;
    /**
     * Set only by showProgressDialog. dismissDialog and finishDialog dereference it, so they need
     * an earlier show call.
     */
    public static ProgressDialog progressDialog;
    /**
     * Mutable lists shared through static access, so any screen that adds or clears items changes
     * what every other reader sees.
     */
    public static List<ITEM> itemListRemedy = new ArrayList<>();
    public static List<ITEM> itemListAyur = new ArrayList<>();

    /**
     * Each feed comes in an English and a Hindi form built on BASE_URL, differing only in the
     * en_US or hi_IN suffix. Callers pick the one for the current language.
     */
    public static final String HOME_AtoZ_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/homepage-en_US.json";
    public static final String HINDI_HOME_AtoZ_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/homepage-hi_IN.json";
    public static final String VIEW_HERB_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/herb-en_US.json";
    public static final String HINDI_VIEW_HERB_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/herb-hi_IN.json";
    public static final String VIEW_AIL_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/ailment-en_US.json";
    public static final String HINDI_VIEW_AIL_URL = BASE_URL + "appsFeed/Resources/health/json/hrapp/ailment-hi_IN.json";

    public static final String LATEST_REMEDIES_URL = BASE_URL + "appsFeed/ls/article/1295957388/0/10.html";
    public static final String LATEST_AYURVEDA_URL = BASE_URL + "appsFeed/ls/article/1295957395/0/10.html";
    public static final String HINDI_LATEST_REMEDIES_URL = BASE_URL + "appsFeed/ls/article/1305537326/0/10.html";
    public static final String HINDI_LATEST_AYURVEDA_URL = BASE_URL + "appsFeed/ls/article/1296115161/0/10.html";
    public static final String TABOOLA_ADS = "http://api.taboola.com/1.1/json/YOUR_TABOOLA_PUBLISHER_ID/recommendations.get?app.type=mobile" +
            "&app.apikey=YOUR_TABOOLA_API_KEY" +
            "&rec.count=4" +
            "&rec.type=text" +
            "&user.session=init" +
            "&source.type=text" +
            "&source.placement=BelowArticleThumbnails" +
            "&source.id=%20does-wearing-helmets-cause-hair-loss-1444978923" +
            "&source.url=http://www.healthportal.example/does-wearing-helmets-cause-hair-loss-1444978923";

    public static final String TAG = "tag";
    public static final String LATEST_POST_TYPE = "LPT";
    public static final String CATEGORY_TYPE = "type";

    public static final String LATEST__POST_DATA = "LPD";
    public static final String IS_CHECK = "check";
    public static final String DATA_TYPE_ARTICLE = "ARTICLE";
    public static final String DATA_TYPE_SLIDESHOW = "SLIDESHOW";

    public static final String CAT_TYPE_HERB = "herb";
    public static final String CAT_TYPE_AIL = "ail";

    /**
     * Zoom counter that zoomIn and zoomOut move in steps of 0.01 between a floor of 0.01 and a cap
     * of 0.05. Because it is static, the level carries across screens for the life of the process.
     */
    public static float count = 0.01f;
    public static final String FACEBOOK_LIKE_HINDI_URL = "https://www.facebook.com/healthportal";
    public static final String FACEBOOK_LIKE_ENG_URL = "https://www.facebook.com/Healthportal.Eng/?fref=ts&ref=br_t";
    public static final String PREGNANCY_HINDI_URL = "https://play.google.com/store/apps/details?id=com.omh.preghindijagran.android.activity&hl=en";
    public static final String HEALTH_URL = "https://play.google.com/store/apps/details?id=com.jagran.onlymyhealth&hl=en";
    public static final String FITNESS_EN_URL = "https://play.google.com/store/apps/details?id=com.omh.fitness.android.activity&hl=en";
    public static final String FITNESS_HINDI_URL = "https://play.google.com/store/apps/details?id=com.omh.fitness.hindi.android.activity&hl=en";
    public static String LATEST_IMAGE_DOMAIN = "LID";
    /**
     * File name used by setPrefrences and getPrefrences. The language position is stored in it
     * under SELECTED_LANG.
     */
    public static String PREFRENCES = "pref";
    public static String SELECTED_LANG = "lang";
    public static boolean STATUS = false;
    public static String GLOABL_LANG = "en";
    public static final String HINDI_SLIDE_SHOW_URL = BASE_URL + "--------------------------------------";
    public static final String NOTIFICATION_DETAIL_PAGE = "http://feeds.healthportal.example/appsFeed/notf/";
    public static final String NOTI_PREF = "pref";
    public static final String GCM_REG = "http://www.pushnotification.newsgroup.example/NotificationSender/saveHomeRemediesDevice?";
    public static final String GCM_REG_TEST = "http://www.pushnotification.newsgroup.example/NotificationSender/saveTestingDevice?";

    public static void showProgressDialog(Activity ctx, String msg) {

        // Builds the dialog on the window's context rather than the activity reference itself. It
        // replaces any earlier dialog in the field without dismissing it.
        progressDialog = new ProgressDialog(ctx.getWindow().getContext());
        progressDialog.getLayoutInflater();

        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public static void dismissDialog() {
        progressDialog.dismiss();
    }

    public static void finishDialog() {

        progressDialog.dismiss();
    }

    public static void showDialogBox(Context ctx, String sms) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

        builder.setMessage(sms);
        builder.setCancelable(false);

        builder.setNegativeButton("Try it!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Dismisses through the static field, not the dialog parameter, so it closes
                // whichever alert is stored there at click time.
                Utility.alertDialog.dismiss();

            }
        });

        // create and show the alert dialog
        alertDialog = builder.create();

        // Because setCancelable(false) was set above, back presses and outside taps do not close
        // it; only the button does.
        alertDialog.show();
    }


    public static void showDialogBox2(Context ctx, String sms) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

        builder.setMessage(sms);
        builder.setCancelable(false);

        builder.setNegativeButton("Try it!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Utility.alertDialog.dismiss();
                // After dismissing, the whole process ends through killApp.
                Utility.killApp();

            }
        });

        // create and show the alert dialog
        alertDialog = builder.create();

        alertDialog.show();
    }

    public static void killApp() {

        // runFinalizersOnExit asks the runtime to run pending finalizers before System.exit ends
        // the process with status 0. Activity callbacks such as onDestroy do not run.
        System.runFinalizersOnExit(true);
        System.exit(0);
    }

    public static void CustomToast(Context ctx, String sms) {


        // Unlike showDialogBox, this alert has no buttons and stays cancelable, so the user closes
        // it by back press or an outside tap. It also overwrites the shared alertDialog field.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle);

        builder.setMessage(sms);


        alertDialog = builder.create();

        alertDialog.show();

    }

    public static void shareApp_Article(Context context, String body) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
        // The chooser makes the app picker appear every time instead of letting a remembered
        // default handle the share. The subject is always the literal "Subject".
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    public static void sendMail(Context context) {
        boolean HTML = false;
        Uri URI = null;
        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_REFERRER_NAME, "HomeRemedies");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@healthportal.example"});

            if (HTML) {
                emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, URI);
            }

            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

            // Prefer the Gmail client when one is installed
            PackageManager pm = context.getPackageManager();
            // Lists every activity that can handle the plain-text send intent. Flags 0 applies no
            // extra filtering such as default-only.
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            // When several activities match, the last one in the list wins, because best is
            // overwritten on each hit.
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;

            // With no match the intent stays implicit, so Android picks a handler or shows its own
            // chooser.
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            context.startActivity(emailIntent);

        } catch (Throwable t) {
            // Any failure, for example ActivityNotFoundException when no app can send, is shown to
            // the user in a long toast with the exception text.
            Toast.makeText(context, "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
        }
    }


    public static void setPrefrences(AppCompatActivity act, int pos) {

        SharedPreferences sp = act.getSharedPreferences(PREFRENCES,Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SELECTED_LANG, pos);

        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();

    }

    public static int getPrefrences(AppCompatActivity act) {

        SharedPreferences sp = act.getSharedPreferences(PREFRENCES,Activity.MODE_PRIVATE);
        // Returns 0 when no language has been saved yet, so position 0 is the default choice.
        return sp.getInt(SELECTED_LANG, 0);

    }


    public static boolean isValidEmail(String email) {
        // Null or empty input returns false before the pattern runs, so the matcher never receives
        // null.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    public static void handleVolleyError(VolleyError error) {

        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {

        } else if (error instanceof ParseError) {

        }
    }


    public static void addbannerAds(PublisherAdView mAdView) {

        // The request registers one test device id, so that device receives test ads.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().
                addTestDevice("c379d91s7").
                build();

        mAdView.loadAd(adRequest);

    }

    public static void addbannerAdsList(Context ctx, String id, RelativeLayout layout) {
        final PublisherAdView adView = new PublisherAdView(ctx);
        adView.setAdUnitId(id);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        // The view is attached to the layout before loading, so it is in the hierarchy even if no
        // ad arrives.
        layout.addView(adView);


        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .build();
        adView.loadAd(request);

    }

    public static synchronized void retryVolleyrequest(GsonRequest jsonrequest) {

        // A 6000 ms timeout with 0 retries means the request is sent once and fails after about
        // six seconds with no reply. The backoff multiplier has no effect when there are no
        // retries.
        jsonrequest.setRetryPolicy(new DefaultRetryPolicy(6000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    public static void zoomIn(ArrayList<TextView> textview) {


        // Example: with count at 0.01, each view grows by 3 px and count becomes about 0.02. Once
        // count reaches the cap, further calls only pin it to 0.05 and leave sizes unchanged.
        if (count < 0.05) {
            for (int i = 0; i < textview.size(); i++) {
                // getTextSize returns pixels, so the size is set in COMPLEX_UNIT_PX to add exactly
                // 3 px whatever the scaled-density setting.
                textview.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, textview.get(i).getTextSize() + 3);
            }
            count = (float) (count + 0.01);
        } else {
            count = 0.05f;
        }

    }

    public static void zoomOut(ArrayList<TextView> textview) {
        Log.e("zoomOut", " ooooo" + count);
        // Mirrors zoomIn: each step above the floor shrinks every view by 3 px. A zoomIn step
        // followed by a zoomOut step therefore returns the views to their earlier sizes.
        if (count > 0.01) {
            for (int i = 0; i < textview.size(); i++) {
                textview.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, textview.get(i).getTextSize() - 3);
            }
            count = count - 0.01f;
        } else {
            count = 0.01f;
        }


    }

    public static void getAdmobAdsHome(Activity ctx, ViewGroup ll) {

        // The ad unit id comes from a string resource, so it can change through resources without
        // code changes.
        String AD_UNIT_STANDARD_BANNER = ctx.getResources().getString(R.string.ad_article_list);


            PublisherAdView adView = new PublisherAdView(ctx);
            adView.setAdUnitId(AD_UNIT_STANDARD_BANNER);
            // Uses the standard banner size, unlike the medium rectangle in addbannerAdsList.
            adView.setAdSizes(AdSize.BANNER);
            ll.addView(adView);
            PublisherAdRequest request = new PublisherAdRequest.Builder()
                    .build();
            adView.loadAd(request);

    }


}
