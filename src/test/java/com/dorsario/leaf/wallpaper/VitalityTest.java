/*
 * Calls vitality directly on AdMob with a plain activity. The tests cover the call pattern of
 * dilemma, the rule that unpaid shows an ad only for the class that loaded it, and which failures
 * raise toasts. debugToasts sets the "pmid" flag that gates those toasts.
 */
package com.dorsario.leaf.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths of vitality, called as a caller of it would call them, on AdMob. */
@RunWith(RobolectricTestRunner.class)
public class VitalityTest {

    private Activity activity;

    @Before
    public void settings() {
        activity = TestHost.activityWithSettings();
        vitality.returned("AdMob");
        vitality.hike(activity);
    }

    private void debugToasts() {
        activity.getSharedPreferences("therapies", 0).edit().putBoolean("pmid", true).apply();
    }

    @Test
    public void dilemmaAllowsEveryThirdCallPastTheSecondWhileBelowTheCap() {
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // With 2 and 3, calls 1 and 2 are refused, call 3 is allowed and then every third call
            // after it, so seven calls give y at 3 and 6.
            calls.append(vitality.dilemma(activity, "src", 2L, 3L, 10L) ? 'y' : 'n');
        }
        assertEquals("nnynnyn", calls.toString());
        // call 9 would be allowed, but the value under cimel + source has reached the cap
        activity.getSharedPreferences("therapies", 0).edit().putLong("cimelsrc", 10L).apply();
        // Call 8 would be refused anyway. Call 9 falls on the pattern, but the stored 10 under
        // "cimelsrc" has reached the cap of 10.
        vitality.dilemma(activity, "src", 2L, 3L, 10L);
        assertFalse(vitality.dilemma(activity, "src", 2L, 3L, 10L));
    }

    @Test
    public void unpaidShowsAtOnceOnlyForTheClassThatLoadedTheAd() {
        debugToasts();
        // Building main runs onResume, so main preloads the releasing ad.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The plain activity did not load that ad, so nothing is shown or counted, and a toast
        // says so.
        assertEquals("", TestHost.printedDuring(() -> vitality.unpaid(activity, 0L, "src")));
        assertEquals(0, vitality.avec(activity, "src"));
        assertEquals("This ad was loaded by another screen", ShadowToast.getTextOfLatestToast());

        assertEquals("AdMob interstitial shown: releasing-interstitial\n",
                TestHost.printedDuring(() -> vitality.unpaid(main, 0L, "src")));
        assertEquals(1, vitality.avec(main, "src"));
        assertEquals("shown", main.getSharedPreferences("therapies", 0).getString("proclaimed", null));
    }

    @Test
    public void failuresAreToastedOnlyWhenPmidIsSet() {
        // An empty unit makes the AdMob stub fail with code 1, and without pmid nothing is
        // toasted.
        vitality.greater("", activity, 0L, "src");
        assertNull(ShadowToast.getTextOfLatestToast());

        debugToasts();
        vitality.greater("", activity, 0L, "src");
        // The toast is the error code followed by "(ad error)".
        assertEquals("1 (ad error)", ShadowToast.getTextOfLatestToast());

        // An unknown network name raises a toast, and nothing is preloaded, so no ad is ready.
        vitality.returned("other");
        vitality.releasing("unit", activity, "src");
        assertEquals("This ad network is not known", ShadowToast.getTextOfLatestToast());
        assertFalse(vitality.critics(activity));
    }
}
