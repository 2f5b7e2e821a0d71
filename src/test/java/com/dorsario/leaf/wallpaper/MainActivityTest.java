/*
 * Drives MainActivity under Robolectric through its ad flow, launching a fresh activity before
 * each test. screenBeforeAd stands in for the system: it takes the complained intent that main
 * started, builds that screen from it, lets the delay pass on the main looper and hands the result
 * code back to main while capturing what is printed. The tests then read counts from vitality.avec
 * and the "proclaimed" value in the "therapies" preferences.
 */
package com.dorsario.leaf.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> app;
    private MainActivity main;

    @Before
    public void launch() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
    }

    /** Runs the complained screen that main started, as Android would, and hands its result back to main. */
    private String screenBeforeAd(boolean leaveEarly) {
        // This pops the next intent that main started for a result, which must target complained.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(complained.class.getName(), started.intent.getComponent().getClassName());
        complained screen = Robolectric.buildActivity(complained.class, started.intent).setup().get();
        // The TextView is the content frame's only child, because complained passes it to
        // setContentView.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("An ad follows", text.getText().toString());
        if (leaveEarly) {
            // Pressing back finishes the screen before its delayed runnable runs, so that runnable
            // sees isFinishing and RESULT_CANCELED stays.
            screen.onBackPressed();
        }
        // Idling 1500 ms runs the screen's delayed runnable in the OK case, and by then the screen
        // is finishing in both cases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.delay));
        assertTrue(screen.isFinishing());
        int result = shadowOf(screen).getResultCode();
        assertEquals(leaveEarly ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // receiveResult reaches main's onActivityResult, which forwards to vitality.unity, so any
        // ad shown there is printed into the captured text.
        return TestHost.printedDuring(() -> shadowOf(main).receiveResult(started.intent, result, null));
    }

    private String prefs(String key) {
        // Returns null when the key was never written.
        return main.getSharedPreferences("therapies", 0).getString(key, null);
    }

    @Test
    public void launchShowsTheGreaterAdAfterTheScreenBeforeIt() {
        // After launch the greater ad waits behind the screen, so the value reads "waiting". Once
        // shown it reads "shown", and the show is counted once under "main" and once under "all".
        assertEquals("waiting", prefs("proclaimed"));
        assertEquals("AdMob interstitial shown: greater-interstitial\n", screenBeforeAd(false));
        assertEquals("shown", prefs("proclaimed"));
        assertEquals(1, vitality.avec(main, MainActivity.source));
        assertEquals(1, vitality.avec(main, "all"));
    }

    @Test
    public void onlyTheScreensOkResultShowsTheAd() {
        // A canceled result shows nothing, a later OK passed straight to unity prints nothing
        // either, and the ad stays "waiting".
        assertEquals("", screenBeforeAd(true));
        assertEquals("", TestHost.printedDuring(() -> vitality.unity(1, Activity.RESULT_OK, null)));
        assertEquals("waiting", prefs("proclaimed"));
    }

    @Test
    public void buttonShowsThePreloadedAdOnTheCallsThatDilemmaAllows() {
        // the launch started the screen before the greater ad, which is counted once under the source
        shadowOf(main).getNextStartedActivityForResult();
        // The button is the content frame's only child.
        Button button = (Button) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Show ad", button.getText().toString());
        // With the values 2 and 3, dilemma refuses the first two calls, so neither click starts a
        // screen and the count stays at the launch's 1.
        button.performClick();
        button.performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(1, vitality.avec(main, MainActivity.source));

        // The third call is allowed, and the count rises to 2 before the screen's result comes
        // back.
        button.performClick();
        assertEquals(2, vitality.avec(main, MainActivity.source));
        assertEquals("AdMob interstitial shown: releasing-interstitial\n", screenBeforeAd(false));
        // Showing uses up the releasing ad that onResume preloaded, so none is ready afterwards.
        assertFalse(vitality.critics(main));
    }

    @Test
    public void destroyReleasesTheAds() {
        // onResume preloaded the releasing ad, so one is ready. destroy runs demolition, which
        // leaves closes null and no ad ready.
        assertTrue(vitality.critics(main));
        app.destroy();
        assertNull(vitality.closes);
        assertFalse(vitality.critics(main));
    }
}
