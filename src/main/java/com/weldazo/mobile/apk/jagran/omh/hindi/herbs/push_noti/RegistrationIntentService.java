package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Gets this install's GCM token and registers it, with the device id, on the push server.
 * Whether that worked is kept under QuickstartPreferences.SENT_TOKEN_TO_SERVER in the default
 * preferences, and REGISTRATION_COMPLETE is broadcast locally either way.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final int TIMEOUT = 10000;

    /**
     * Editor of the notification preferences (Utility.NOTI_PREF). "pref" there says whether this
     * device is registered for pushes. Set by init, which BaseApplication calls at start-up, so it
     * is there before any screen can use it.
     */
    public static SharedPreferences.Editor editor;
    static Context context;

    public RegistrationIntentService() {
        super(TAG);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        editor = context.getSharedPreferences(Utility.NOTI_PREF, Context.MODE_PRIVATE).edit();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.e(TAG, "GCM Registration Token: " + token);

            sendRegistrationToServer(token);

            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            editor.putBoolean("pref", true);
            editor.commit();
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh " + e.toString());
            // Registration is tried again the next time the service is started.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * GET on Utility.GCM_REG with the token and the device id as query parameters. Throws when
     * the server does not answer 200.
     */
    private void sendRegistrationToServer(String token) throws IOException {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            Utility.deviceId = androidId;
        }
        String url = Utility.GCM_REG
                + "regId=" + URLEncoder.encode(token, "UTF-8")
                + "&deviceId=" + URLEncoder.encode(Utility.deviceId, "UTF-8");
        Log.e(TAG, " Register " + url);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Push server answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Deletes this install's GCM token, so the push server's copy no longer reaches the device.
     * Uses the context init kept.
     */
    public static void unRegister() {
        try {
            InstanceID.getInstance(context).deleteToken(context.getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            Log.e(TAG, " Token deleted");
        } catch (IOException e) {
            Log.e(TAG, " Token not deleted " + e.toString());
        }
    }
}
