/*
 * Handles incoming push messages and turns them into a system notification whose tap target
 * depends on the message. Each message first starts a Volley GET for recommendations, whose parsed
 * list is stored in PassData. It then reads the data, type and title fields and takes a
 * one-character language tag from the end of the title. The message is shown only when that tag
 * matches the language position saved in the "mypref" preferences. The strType field carries the
 * type from onMessageReceived to sendNotification, and context must be set before getLang runs.
 * The static activity, set through setPrefrences, is the context handed to VolleySingleton.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.gcm.GcmListenerService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Notification_Web;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.PushNotification_Model;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.TaboolaBean;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    private static final String KEY = "";
    private static final String LAN = "";
    private static final String URL_READMORE_TABOOLA_ADD = "http://api.taboola.com/1.1/json/YOUR_PUBLISHER_ID/recommendations.get?app.type=mobile&app.apikey=YOUR_API_KEY&rec.count=4&rec.type=text&user.session=init&source.type=text&source.placement=BelowArticleThumbnails&source.id=%20does-wearing-helmets-cause-hair-loss-1444978923&source.url=http://www.health-site.example/does-wearing-helmets-cause-hair-loss-1444978923";
    Context context;
    /**
     * Lists the three type values that sendNotification branches on.
     */
    private static final String TYPE[] = {"id", "update", "launch"};
    /**
     * Written for each message in onMessageReceived before sendNotification reads it, so both must
     * run in that order for the same message.
     */
    String strType = "";
    /**
     * Static, so it is shared across instances; it holds whatever setPrefrences last received and
     * is the context for the Volley queue.
     */
    static AppCompatActivity activity;

    /**
     * Records the activity and saves the language position under "lang". Position 0 later maps to
     * "en" and 1 to "hi". commit writes synchronously before returning.
     */
    public static void setPrefrences(AppCompatActivity act, int pos) {
        activity = act;
        SharedPreferences sp = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("lang", pos);
        edit.commit();
    }

    /**
     * Returns 0, which means "en", when no language has been saved; needs context to be assigned
     * first.
     */
    public int getLang() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("lang", 0);
    }


    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.d(TAG, "From: " + from);
        // The result goes only to PassData and does not affect the notification built below.
        doinbackground_taboola();
        // Must come before getLang, which reads preferences through this field.
        context = getApplicationContext();
        String strData = data.getString("data");
        strType = data.getString("type");
        String strTitle = data.getString("title");
        String strCollapse_Key = data.getString("collapse_key");
        // the last character of the title carries the language code
        String strLang = strTitle.substring(strTitle.length() - 1, strTitle.length());
        // Stays empty when the saved position is neither 0 nor 1, so neither branch below matches
        // and nothing is shown.
        String language = "";
        int saveLang = getLang();
        if (saveLang == 0)
            language = "en";
        else if (saveLang == 1)
            language = "hi";

        PushNotification_Model model = new PushNotification_Model();
        model.setStrCollapse_Key(strCollapse_Key);
        model.setStrData(strData);
        // The tag character is stripped from the shown title; for example "Neem benefits1" gives
        // strLang "1" and title "Neem benefits".
        model.setStrTitle(strTitle.substring(0, strTitle.length() - 1));
        model.setStrType(strType);
        Log.e("GCM Return", "data : " + strData +
                "  Type " + strType +
                " --> Title " + strTitle +
                " ---> Lang" + strLang);

        // The tag is the saved language's position: a message tagged "0" is shown only when the
        // saved language is "en", and one tagged "1" only when it is "hi". Any other tag is
        // dropped silently.
        if (strLang.equals("0") && language.equalsIgnoreCase("en")) {
            sendNotification(model);
        } else if (strLang.equals("1") && language.equalsIgnoreCase("hi")) {
            sendNotification(model);
        }
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(PushNotification_Model message) {
        // Stays null when the type matches no branch or the id prefix is video or unrecognised;
        // the notification is still posted, just without a tap action.
        PendingIntent pendingIntent = null;
        Log.e("GCM ", "Type : " + strType);
        Log.e("GCM ", "Total Data : " + message.getStrData());

        if (strType.equalsIgnoreCase("launch")) {
            Log.e("GCM ", "Type launch: " + strType);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and every branch uses
            // request code 0.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else if (strType.equalsIgnoreCase("update")) {
            Log.e("GCM ", "Type update: " + strType);
            Log.e("GCM update", "Update : " + message.getStrData());
            Intent intent = new Intent(this, Notification_Web.class);
            intent.putExtra("title", message.getStrTitle());
            intent.putExtra("data", message.getStrData());
            // LPT marks which kind of notification opened the screen; the url branch below sets
            // "url" instead.
            intent.putExtra("LPT", "update");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else if (strType.equalsIgnoreCase("id")) {
            Log.e("GCM ", "Type id: " + strType);
            //article$1447150565271
            String strData = message.getStrData();
            // The data is split at the first "$": "article$1447150565271" gives prefix "article"
            // and id "1447150565271".
            int separatorIndex = strData.indexOf("$");
            String strPrefix = strData.substring(0, separatorIndex);
            String strId = strData.substring(separatorIndex + 1, strData.length());
            System.out.println("prefix" + strPrefix + " --> " + strId);
            // Article and slideshow open the same detail screen with identical extras, except that
            // "data" carries the prefix.
            if (strPrefix.equalsIgnoreCase("article")) {
                Log.e("GCM ", "Type id Art: " + strType);
                Intent intent = new Intent(this, MyPostDetails.class);
                intent.putExtra("data", strPrefix);
                intent.putExtra("id", strId);
                intent.putExtra("LPT", "noti");
                intent.putExtra("pos", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            } else if (strPrefix.equalsIgnoreCase("slideshow")) {
                Log.e("GCM ", "Type id Slide: " + strType);
                Intent intent = new Intent(this, MyPostDetails.class);
                intent.putExtra("data", strPrefix);
                intent.putExtra("id", strId);
                intent.putExtra("LPT", "noti");
                intent.putExtra("pos", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            } else if (strPrefix.equalsIgnoreCase("video")) {
                // Video ids are only logged, so pendingIntent stays null for them.
                Log.e(" video Detail", " --> " + strId);
            } else if (strPrefix.equalsIgnoreCase("url")) {
                Log.e("GCM ", "Type Url: " + strType);
                Intent intent = new Intent(this, Notification_Web.class);
                // For url messages the part after "$" is passed as the data to load.
                intent.putExtra("data", strId);
                intent.putExtra("title", message.getStrTitle());
                intent.putExtra("LPT", "url");
                intent.putExtra("pos", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            }
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle("Home Remedies")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getStrTitle()))
                .setContentText(message.getStrTitle())
                .setLights(Color.GREEN, 300, 300)
                .setVibrate(new long[]{100, 250})
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private int getNotificationIcon() {
        // Both outcomes are the same drawable, so the icon is ic_notification on every API level.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification : R.drawable.ic_notification;
    }

    private void doinbackground_taboola() {
        GsonRequest<TaboolaBean> jsonRequest = new GsonRequest<>(Request.Method.GET,
                URL_READMORE_TABOOLA_ADD, TaboolaBean.class, successListener_You(), errorListener());

        // Queued under the tag "PostData_Readmore"; the context is the static activity, not this
        // service.
        VolleySingleton.getInstance(activity).addToRequestQueue(jsonRequest, "PostData_Readmore");
        // Six-second timeout with zero retries, applied to the request after it has been queued.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public Response.Listener successListener_You() {
        return new Response.Listener<TaboolaBean>() {
            @Override
            public void onResponse(TaboolaBean response) {
                // Only a non-null list replaces the data held in PassData; an empty response
                // leaves it unchanged.
                if (response != null && response.getList() != null) {
                    PassData.getInstance().setTaboolaData(response.getList());
                    Log.e("Inin", " listdata 1 " + response.getList().size());
                }
            }
        };
    }

    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only passed to Utility, so no notification depends on this request.
                Utility.handleVolleyError(error);
            }
        };
    }
}
