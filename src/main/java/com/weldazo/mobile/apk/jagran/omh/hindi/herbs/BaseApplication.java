package com.weldazo.mobile.apk.jagran.omh.hindi.herbs;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.RegistrationIntentService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;

import java.util.HashMap;

/**
 * The app's Application: the shared Picasso, the analytics trackers, and the start-up state that
 * the screens read (connectivity flag, push registration preferences).
 */
public class BaseApplication extends Application {

    private static final String PROPERTY_ID = "YOUR_TRACKING_ID";

    /**
     * Built in onCreate, before any screen loads an image.
     */
    public static Picasso picasso;

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    public enum TrackerName {
        APP_TRACKER
    }

    @Override
    public void onCreate() {
        super.onCreate();
        picasso = new Picasso.Builder(this).build();

        // Settings may turn notifications off before the registration service has ever run.
        RegistrationIntentService.init(this);

        // The manifest's receiver keeps it current from here on.
        ConnectivityInternet.update(this);
    }

    /**
     * One tracker per name, made on first use and kept for the life of the process.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = analytics.newTracker(PROPERTY_ID);
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }
}
