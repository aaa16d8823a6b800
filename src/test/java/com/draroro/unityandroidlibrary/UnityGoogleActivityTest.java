/*
 * Checks UnityGoogleActivity's bridge calls one behaviour per test: back-key forwarding to a named
 * game object, display metrics, system UI flags, string lookup by name, the review dialog, logging
 * and toasts. Messages to the game are observed through ShadowLog, since
 * UnityPlayer.UnitySendMessage writes each as object.method(message) under UnityPlayer.TAG.
 * Dialogs, toasts and started activities are read from Robolectric shadows.
 */
package com.draroro.unityandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityGoogleActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own freshly set-up activity.
     */
    private final UnityGoogleActivity activity =
            Robolectric.buildActivity(UnityGoogleActivity.class).setup().get();

    private boolean press(int keyCode) {
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void backGoesToTheNamedGameObjectAndOtherKeysSendNothing() {
        // With no object named yet, a non-back key is not consumed and nothing is sent; back after
        // naming returns true and sends onBackPressed to Player.
        assertFalse(press(KeyEvent.KEYCODE_A));
        assertTrue(ShadowLog.getLogsForTag(UnityPlayer.TAG).isEmpty());
        activity.setGameObjectName("Player");
        assertTrue(press(KeyEvent.KEYCODE_BACK));
        ShadowLog.LogItem sent = ShadowLog.getLogsForTag(UnityPlayer.TAG).get(0);
        assertEquals("Player.onBackPressed(onBackPressed)", sent.msg);
    }

    @Test
    public void metricsAreTheDisplays() {
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        // A delta of 0 demands exact equality, so each getter must return the display's value
        // unchanged.
        assertEquals(display.density, activity.getDensity(), 0);
        assertEquals(display.scaledDensity, activity.getScaledDensity(), 0);
        assertEquals(display.densityDpi, activity.getDensityDpi());
        assertEquals(display.widthPixels, activity.getWidthPixels());
        assertEquals(display.heightPixels, activity.getHeightPixels());
        assertEquals(display.xdpi, activity.getXdpi(), 0);
        assertEquals(display.ydpi, activity.getYdpi(), 0);
    }

    @Test
    public void systemUiFlagsReachTheDecorViewAndBelowHoneycombGoFullscreen() {
        activity.setSystemUIVisiblity(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE,
                activity.getWindow().getDecorView().getSystemUiVisibility());
        activity.setContentView(new View(activity));
        int version = APIChecker.CURRENT_VERSION;
        // The version is lowered to GINGERBREAD for this one call and restored in finally, so a
        // failure cannot leave the shared static changed for later tests.
        APIChecker.CURRENT_VERSION = android.os.Build.VERSION_CODES.GINGERBREAD;
        try {
            activity.setSystemUIVisiblity(0);
        } finally {
            APIChecker.CURRENT_VERSION = version;
        }
        // Below HONEYCOMB the call is expected to set FLAG_FULLSCREEN on the window instead of
        // decor-view flags.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void stringsComeBackByNameAndUnknownNamesThrow() {
        assertEquals("Review", activity.getString("btn_review"));
        // Unknown names throw Resources.NotFoundException rather than returning null or an empty
        // string.
        assertThrows(Resources.NotFoundException.class, () -> activity.getString("no_such"));
    }

    @Test
    public void reviewDialogShowsAndReviewOpensTheUrl() {
        activity.popupReview("market://details?id=game");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.label_review),
                shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicks on AlertDialog buttons arrive as main-looper messages, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=game", opened.getDataString());
    }

    @Test
    public void logAndToastReachThePlayer() {
        activity.log("Game", "saved");
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("Game").get(0);
        // log must write at INFO level with the given tag and message unchanged.
        assertEquals(Log.INFO, line.type);
        assertEquals("saved", line.msg);
        activity.toastMsg("Hello", Toast.LENGTH_LONG);
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
