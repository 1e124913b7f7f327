package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.fragment.HomeFragment;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.MyGcmListenerService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

/**
 * Home screen: hosts HomeFragment, which builds the whole page.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Pushes are matched against the saved language, and their Taboola request runs on this
        // activity.
        MyGcmListenerService.setPrefrences(this, Utility.getPrefrences(this));

        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment())
                    .commit();
        }
    }
}
