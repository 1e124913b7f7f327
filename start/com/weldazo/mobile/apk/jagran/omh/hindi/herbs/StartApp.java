package com.weldazo.mobile.apk.jagran.omh.hindi.herbs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.HomeActivity;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine (see README): starts the stub servers, launches the launcher
 * activity under Robolectric, follows each activity it starts until HomeActivity, waits for the
 * home feeds, prints the texts on screen and saves a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Run.server();
        Activity current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        System.out.println("started " + current.getClass().getSimpleName());
        while (!(current instanceof HomeActivity)) {
            Intent next = Run.nextStarted();
            if (next == null) {
                throw new IllegalStateException(current.getClass().getSimpleName() + " started nothing");
            }
            current = Run.follow(next);
            System.out.println("started " + current.getClass().getSimpleName());
        }
        final Activity home = current;
        Run.idleUntil(() -> {
            TextView remedy = home.findViewById(R.id.tv_acne);
            return remedy != null && remedy.getText().length() > 0;
        }, 30000);
        Run.idle(1500);
        System.out.println("---- on screen ----");
        System.out.println(Run.screenText(home));
        File png = new File("target/home.png");
        Run.screenshot(home, png);
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }
}
