/*
 * Sets Unity as the network before hike, then checks the greater slot. A "game#placement" unit is
 * expected to be shown under its placement, with its finish counted under the source and under
 * "all". A unit without '#' is expected to be toasted and never shown.
 */
package com.dorsario.leaf.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The greater slot on Unity: its own class, as every Unity listener hears every later ad. */
@RunWith(RobolectricTestRunner.class)
public class UnityTest {

    private Activity activity;

    @Before
    public void settings() {
        activity = TestHost.activityWithSettings();
        vitality.returned("unity");
        vitality.hike(activity);
    }

    @Test
    public void greaterShowsTheRequestedPlacementAndCountsItsFinish() {
        assertEquals("Unity ad shown: placement\n",
                TestHost.printedDuring(() -> vitality.greater("game#placement", activity, 0L, "src")));
        // obsession counts finished Unity ads, one here under "src" and one under "all".
        assertEquals(1, vitality.obsession(activity, "src"));
        assertEquals(1, vitality.obsession(activity, "all"));
    }

    @Test
    public void aUnitWithoutGameAndPlacementIsToastedAndNotLoaded() {
        // Setting pmid turns on failure toasts, which are off by default.
        activity.getSharedPreferences("therapies", 0).edit().putBoolean("pmid", true).apply();
        assertEquals("", TestHost.printedDuring(() -> vitality.greater("placement", activity, 0L, "src")));
        assertEquals("This ad network is not known", ShadowToast.getTextOfLatestToast());
    }
}
