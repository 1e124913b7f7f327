/*
 * Starts an ad SDK when the connectivity flag is set and otherwise closes at once. onCreate fills
 * the SDK's static SeventynineConstants fields and calls init, then onStart calls showAd on the
 * same SDK object. Both steps check the same status value, which is read once in onCreate.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;

import seventynine.sdk.SeventynineAdSDK;
import seventynine.sdk.SeventynineConstants;

public class InitiateAdsActivity extends AppCompatActivity {

    private Context context;
    private boolean status;
    private SeventynineAdSDK seventynineAdSDK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        status = ConnectivityInternet.isConnected;
        Log.e("Ads", " Ads oncreate");
        context = getApplicationContext();
        if (status) {
            SeventynineConstants.strPublisherId = "YOUR_PUBLISHER_ID";
            SeventynineConstants.appContext = InitiateAdsActivity.this.getApplicationContext();
            // The SDK receives HomeActivity as a fully qualified class name in a string, so
            // renaming or moving that class requires changing this text too.
            SeventynineConstants.strFirstActivityPath = "com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity";
            SeventynineConstants.strIsStartZoneActive = "0";
            seventynineAdSDK = new SeventynineAdSDK();
            seventynineAdSDK.init(InitiateAdsActivity.this);

        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The status check keeps showAd from running when onCreate did not create
        // seventynineAdSDK.
        if (status) {
            seventynineAdSDK.showAd(InitiateAdsActivity.this);
        } else {
            finish();
        }
    }

}
