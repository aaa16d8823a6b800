/*
 * Checks APIChecker's eight version checks by setting the static CURRENT_VERSION to each API level
 * from FROYO to LOLLIPOP_MR1 in turn and expecting every check at or below it to be true and each
 * later one false.
 */
package com.draroro.unityandroidlibrary;

import static org.junit.Assert.assertEquals;

import android.os.Build.VERSION_CODES;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APICheckerTest {
    private final int version = APIChecker.CURRENT_VERSION;

    @After
    public void restoreVersion() {
        // Restores the static after each test so later tests see the real level.
        APIChecker.CURRENT_VERSION = version;
    }

    @Test
    public void eachCheckIsFalseBelowItsLevelAndTrueAtIt() {
        int[] levels = {VERSION_CODES.FROYO, VERSION_CODES.GINGERBREAD, VERSION_CODES.HONEYCOMB,
                VERSION_CODES.HONEYCOMB_MR1, VERSION_CODES.JELLY_BEAN, VERSION_CODES.KITKAT,
                VERSION_CODES.LOLLIPOP, VERSION_CODES.LOLLIPOP_MR1};
        for (int level = 0; level < levels.length; level++) {
            APIChecker.CURRENT_VERSION = levels[level];
            boolean[] checks = {APIChecker.hasFroyo(), APIChecker.hasGingerbread(),
                    APIChecker.hasHoneycomb(), APIChecker.hasHoneycombMR1(),
                    APIChecker.hasJellyBean(), APIChecker.hasKitKat(), APIChecker.hasLollipop(),
                    APIChecker.hasLollipopMR1()};
            // Both arrays run in the same ascending order, so at index 2 (HONEYCOMB) checks 0 to 2
            // must be true and 3 to 7 false.
            for (int check = 0; check < levels.length; check++) {
                assertEquals("check " + check + " at " + levels[level], check <= level,
                        checks[check]);
            }
        }
    }
}
