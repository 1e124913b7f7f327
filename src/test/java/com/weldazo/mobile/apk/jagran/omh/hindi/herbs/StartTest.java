/*
 * Drives the app from its launcher the way the system would. SplashScreen is built, and the Intent
 * it starts must name InitiateAdsActivity. Following that ad screen produces the next started
 * Intent, which must open HomeActivity. The server has to be running before SplashScreen starts.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.InitiateAdsActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher reaches HomeActivity through the start-up ad, and home shows the feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeWithTheEnglishAilments() {
        Run.server();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent ad = Run.nextStarted();
        assertEquals(InitiateAdsActivity.class.getName(), ad.getComponent().getClassName());
        Run.follow(ad);
        Activity home = Run.follow(Run.nextStarted());
        assertTrue(home instanceof HomeActivity);

        TextView first = home.findViewById(R.id.tv_ail_one);
        // idleUntil returns false after 20000 ms, so a feed that never arrives fails this
        // assertion instead of hanging. The first ailment label getting text is the sign that the
        // home feed is in.
        assertTrue(Run.idleUntil(() -> first.getText().length() > 0, 20000));
        List<String> shown = Run.texts(home.findViewById(R.id.scrollView));
        assertTrue(shown.toString(), shown.containsAll(
                Arrays.asList("Acne", "Cold", "Cough", "Dandruff", "Headache", "Insomnia")));
    }
}
