/*
 * Runs vitality on Facebook and Unity with a plain activity that holds the default settings. Each
 * test picks the network with returned before loading. The stub SDKs answer at once on the same
 * thread and print one line per shown ad, which printedDuring captures.
 */
package com.dorsario.leaf.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both slots on Facebook, and the releasing slot on Unity. */
@RunWith(RobolectricTestRunner.class)
public class OtherNetworksTest {

    private Activity activity;

    @Before
    public void settings() {
        activity = TestHost.activityWithSettings();
        vitality.hike(activity);
    }

    @Test
    public void facebookGreaterIsShownAsSoonAsItLoads() {
        // With a delay of 0 the test expects the greater ad to be printed within the greater call
        // itself, with no screen result in between.
        vitality.returned("facebook");
        assertEquals("Facebook interstitial shown: greater\n",
                TestHost.printedDuring(() -> vitality.greater("greater", activity, 0L, "src")));
    }

    @Test
    public void facebookReleasingIsShownThroughUnpaidOnce() {
        vitality.returned("facebook");
        vitality.releasing("releasing", activity, "src");
        // The stub reports the releasing ad loaded at once, so it is ready. Its show clears the
        // loaded flag, so afterwards none is ready.
        assertTrue(vitality.critics(activity));
        assertEquals("Facebook interstitial shown: releasing\n",
                TestHost.printedDuring(() -> vitality.unpaid(activity, 0L, "src")));
        assertFalse(vitality.critics(activity));
    }

    @Test
    public void unityReleasingIsShownThroughUnpaidAndItsFinishCounted() {
        vitality.returned("unity");
        // The printed placement is the part after '#', so the unit carries a game id and a
        // placement.
        vitality.releasing("game#releasing", activity, "src");
        assertTrue(vitality.critics(activity));
        assertEquals("Unity ad shown: releasing\n",
                TestHost.printedDuring(() -> vitality.unpaid(activity, 0L, "src")));
        assertFalse(vitality.critics(activity));
        // The stub finishes each shown ad COMPLETED, and obsession counts that finish under the
        // source.
        assertEquals(1, vitality.obsession(activity, "src"));
    }
}
