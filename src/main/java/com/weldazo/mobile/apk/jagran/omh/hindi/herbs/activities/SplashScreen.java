package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.RegistrationIntentService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.Locale;

/**
 * Launcher. Applies the saved language, reads the notification setting, registers for pushes
 * when they are on, then goes on to the start-up ad (online) or straight to home (offline).
 */
public class SplashScreen extends AppCompatActivity {

    private static final String TAG = "SplashScreen";

    /**
     * Whether push notifications are on, as last read from the settings.
     */
    public static boolean IS_Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLocale(Utility.getPrefrences(this));

        // Same preference Settings keeps: notifications count as on until the user turns them off.
        IS_Status = getSharedPreferences(Settings.PREFRENCES, MODE_PRIVATE).getBoolean("check", true);
        Log.e(TAG, " Notification " + IS_Status);
        if (IS_Status) {
            startService(new Intent(this, RegistrationIntentService.class));
        }

        // The ad SDK hands on to HomeActivity once its ad is done.
        if (ConnectivityInternet.isConnected) {
            startActivity(new Intent(this, InitiateAdsActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    /**
     * As Settings does: pos 0 selects "en", pos 1 "hi", and the app's Resources are updated in
     * place so every later screen resolves strings in that language.
     */
    public void setLocale(int pos) {
        String lang = "";
        if (pos == 0) {
            lang = "en";
            Utility.GLOABL_LANG = "en";
        } else if (pos == 1) {
            lang = "hi";
            Utility.GLOABL_LANG = "hi";
        }
        Log.e(TAG, " Language " + lang);

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
