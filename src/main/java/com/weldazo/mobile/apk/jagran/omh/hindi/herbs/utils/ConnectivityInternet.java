package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Keeps isConnected current. BaseApplication sets the first value at start-up and the manifest
 * declares this receiver for android.net.conn.CONNECTIVITY_CHANGE, so screens only read the flag.
 */
public class ConnectivityInternet extends BroadcastReceiver {

    public static boolean isConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        update(context);
    }

    /**
     * True when the system has an active network that is connected.
     */
    public static void update(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnected();
        Log.e("ConnectivityInternet", " isConnected " + isConnected);
    }
}
