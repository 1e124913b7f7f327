/*
 * Plain stand-in for the SeventyNine start-up ad SDK (seventynine.sdk), not the vendor's code.
 * Here: no ad can be had, so showAd starts at once the activity named by
 * SeventynineConstants.strFirstActivityPath and finishes the given activity.
 */
package seventynine.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class SeventynineAdSDK {

    private static final String TAG = "SeventynineAdSDK";

    public void init(Activity activity) {
        Log.d(TAG, "init, publisher " + SeventynineConstants.strPublisherId);
    }

    public void showAd(Activity activity) {
        try {
            Class<?> first = Class.forName(SeventynineConstants.strFirstActivityPath);
            activity.startActivity(new Intent(activity, first));
        } catch (Exception e) {
            Log.e(TAG, "cannot start " + SeventynineConstants.strFirstActivityPath, e);
        }
        activity.finish();
    }
}
