/*
 * Plain stand-in for the SeventyNine start-up ad SDK (seventynine.sdk), not the vendor's code.
 * Here: the settings the app assigns before SeventynineAdSDK.init; showAd reads
 * strFirstActivityPath.
 */
package seventynine.sdk;

import android.content.Context;

public final class SeventynineConstants {

    public static String strPublisherId;
    public static Context appContext;
    public static String strFirstActivityPath;
    public static String strIsStartZoneActive;

    private SeventynineConstants() {
    }
}
