/*
 * Checks the Settings screen under Robolectric. open() saves a language index in the app
 * preferences, builds the activity and drains the services it starts; each test then clicks a
 * control and inspects the next started Intent, service, toast or preference. A language change
 * clears the cache and relaunches home, the notification switch starts a registration service that
 * posts to the stub server, and About and Policy are followed into the screens they open. After
 * each test the global language and the splash status flag are set back, so no test inherits
 * another's values.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Run;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.QuickstartPreferences;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti.RegistrationIntentService;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.CacheHelper;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings' language, notifications, share, rate, report, About and Policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Store page with the app's package id; the share text must end with it and the rate Intent
     * must equal it.
     */
    private static final String STORE =
            "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.jagran.omh.hindi.herbs&hl=en";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Screens change these statics, so both go back to English and false after every test.
        Utility.GLOABL_LANG = "en";
        SplashScreen.IS_Status = false;
    }

    /** Opens Settings as the headers do, with the saved language (0 English, 1 Hindi). */
    private Settings open(int lang) {
        // commit() writes synchronously, so the activity reads the chosen index when it is
        // created.
        app.getSharedPreferences(Utility.PREFRENCES, 0).edit().putInt(Utility.SELECTED_LANG, lang).commit();
        Settings settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup().get();
        while (shadowOf(app).getNextStartedService() != null) {
            // registrations started on opening; the notification tests take them themselves
        }
        return settings;
    }

    private Intent started() {
        Intent intent = Run.nextStarted();
        // Gives an empty Intent when nothing started, so the asserts fail on a null action rather
        // than a NullPointerException.
        return intent == null ? new Intent() : intent;
    }

    @Test
    public void choosingHindiRelaunchesHomeWithHindiFeedsAndStrings() {
        Run.server();
        Settings settings = open(0);
        Spinner spinner = settings.findViewById(R.id.setting_spinner);
        // Run.texts of the spinner yields only the shown selection; the Hindi option is read from
        // the drop-down view at position 1.
        assertEquals(Arrays.asList("English"), Run.texts(spinner));
        assertEquals("Hindi", ((TextView) spinner.getAdapter().getDropDownView(1, null, spinner)).getText().toString());
        // A cache entry made beforehand shows whether the language change clears it.
        CacheHelper.save(app, "herbs", "cached");

        spinner.setSelection(1);
        // Idling 100 ms lets the selection reach onItemSelected.
        Run.idle(100);
        assertEquals(1, Utility.getPrefrences(settings));
        // An empty string from retrieve shows the entry is gone.
        assertEquals("", CacheHelper.retrieve(app, "herbs"));
        assertTrue(settings.isFinishing());
        Intent relaunch = Run.nextStarted();
        assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
        // Exactly CLEAR_TOP | NEW_TASK and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, relaunch.getFlags());

        HomeActivity home = Run.follow(relaunch);
        List<String> hindi = Arrays.asList("बीमारियाँ", "मुंहासे", "तुलसी", "मुंहासे के घरेलू उपाय", "तुलसी के फायदे");
        // Polls up to 20 s for home's scroll view to show all five Hindi texts, which only Hindi
        // feeds and strings supply.
        assertTrue(Run.idleUntil(() -> Run.texts(home.findViewById(R.id.scrollView)).containsAll(hindi), 20000));
        // The choice is also stored in "mypref" under "lang".
        assertEquals(1, app.getSharedPreferences("mypref", 0).getInt("lang", -1));
    }

    @Test
    public void savedHindiShowsHindiAndTheSameChoiceChangesNothing() {
        Settings settings = open(1);
        Spinner spinner = settings.findViewById(R.id.setting_spinner);
        assertEquals(Arrays.asList("Hindi"), Run.texts(spinner));
        assertEquals("सेटिंग्स", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        CacheHelper.save(app, "herbs", "cached");

        // Calls the listener directly with position 1, the index already saved; nothing relaunches
        // and the cache entry survives.
        settings.onItemSelected(spinner, null, 1, 1);
        assertNull(Run.nextStarted());
        assertFalse(settings.isFinishing());
        assertEquals("cached", CacheHelper.retrieve(app, "herbs"));
        assertEquals(1, Utility.getPrefrences(settings));
    }

    @Test
    public void switchOnRegistersTheDeviceWithThePushServer() {
        StubServer server = Run.server();
        // Counts registrations already on the shared server, so this test's one lands at index
        // before.
        int before = server.registrations().size();
        Settings settings = open(0);
        SwitchCompat toggle = settings.findViewById(R.id.switch_fav);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The switch starts checked; two clicks turn it off and on, ending on.
        toggle.performClick();
        assertTrue(settings.getSharedPreferences(Settings.PREFRENCES, Context.MODE_PRIVATE).getBoolean("check", false));
        // The off click starts no service, so the next one comes from the on click.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());

        // The registration service is run by hand, created and started once with start id 1.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        SharedPreferences sent = PreferenceManager.getDefaultSharedPreferences(app);
        // Polls until the service marks the token as sent.
        assertTrue(Run.idleUntil(() -> sent.getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false), 10000));
        Map<String, String> registered = server.registrations().get(before);
        // Takes the first value in "gcm_stub" as the token, so the check expects that store to
        // hold one entry.
        String token = app.getSharedPreferences("gcm_stub", 0).getAll().values().iterator().next().toString();
        assertEquals(token, registered.get("regId"));
        assertEquals(Utility.deviceId, registered.get("deviceId"));
        assertTrue(app.getSharedPreferences(Utility.NOTI_PREF, 0).getBoolean("pref", false));

        toggle.performClick();
        // Turning off clears every "gcm_stub" entry and sets the notification preference false.
        assertTrue(app.getSharedPreferences("gcm_stub", 0).getAll().isEmpty());
        assertFalse(app.getSharedPreferences(Utility.NOTI_PREF, 0).getBoolean("pref", true));
    }

    @Test
    public void switchOffBeforeTheServiceEverRanUnregisters() {
        Settings settings = open(0);
        ((SwitchCompat) settings.findViewById(R.id.switch_fav)).performClick();
        assertFalse(app.getSharedPreferences(Settings.PREFRENCES, Context.MODE_PRIVATE).getBoolean("check", true));
        assertFalse(app.getSharedPreferences(Utility.NOTI_PREF, 0).getBoolean("pref", true));
        assertNull(shadowOf(app).getNextStartedService());

        Settings again = open(0);
        // Reopening reads the saved false, so the switch shows off.
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_fav)).isChecked());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Settings settings = open(0);
        settings.findViewById(R.id.sett_share).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end is checked, so other words may come before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void rateOpensTheStorePageOrToastsWhenNothingCan() {
        Settings settings = open(0);
        settings.findViewById(R.id.sett_rateapp).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
        // The rate tap started exactly one Intent.
        assertNull(Run.nextStarted());

        // With checkActivities(true) an Intent no activity resolves cannot start, so the screen
        // falls back to its toast.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.sett_rateapp).performClick();
        assertNull(Run.nextStarted());
        assertEquals("Could not open Android market, please install the market app.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportStartsTheMailIntent() {
        Settings settings = open(0);
        settings.findViewById(R.id.sett_report).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the first recipient is checked.
        assertEquals("feedback@healthportal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aboutAndPolicyShowTheirOwnTextInTheCurrentLanguage() {
        // Opened in Hindi, so both screens must show their Hindi text.
        Settings settings = open(1);
        settings.findViewById(R.id.txt_aboutomh).performClick();
        Intent about = started();
        // The "source" extra tells the opened screen which text to show.
        assertEquals("about", about.getStringExtra("source"));
        String aboutText = Run.screenText(Run.follow(about));
        settings.findViewById(R.id.txt_policy).performClick();
        Intent policy = started();
        assertEquals("policy", policy.getStringExtra("source"));
        String policyText = Run.screenText(Run.follow(policy));

        // The text doubles as the failure message, so a mismatch prints what was shown.
        assertTrue(aboutText, aboutText.startsWith("हमारे बारे में\nघरेलू नुस्खे आपके लिए"));
        assertTrue(policyText, policyText.startsWith("गोपनीयता नीति\nयह ऐप आपका नाम"));
    }
}
