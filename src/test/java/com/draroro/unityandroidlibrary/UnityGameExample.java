/*
 * Runs one scripted session against a Robolectric-built UnityGoogleActivity, in the order a game
 * script would call it, and prints what each call produced rather than asserting it. After naming
 * the receiving game object it presses back, reads display metrics and a named string, sets system
 * UI flags, opens the review dialog and clicks its positive button, then logs and toasts. At the
 * end it prints the log lines tagged UnityPlayer or Game, where messages sent through UnityPlayer
 * and the activity's log call appear.
 */
package com.draroro.unityandroidlibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The start: Android (Robolectric) launches the activity, then a game script makes its calls. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    @Test
    public void play() {
        UnityGoogleActivity game =
                Robolectric.buildActivity(UnityGoogleActivity.class).setup().get();
        game.setGameObjectName("GameManager");
        System.out.println("Back consumed: " + game.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        System.out.println("density " + game.getDensity() + ", scaled " + game.getScaledDensity()
                + ", dpi " + game.getDensityDpi() + ", " + game.getWidthPixels() + "x"
                + game.getHeightPixels() + " px, xdpi " + game.getXdpi() + ", ydpi "
                + game.getYdpi());
        System.out.println("label_review: " + game.getString("label_review"));
        game.setSystemUIVisiblity(View.SYSTEM_UI_FLAG_FULLSCREEN);
        System.out.println("system UI flags: "
                + game.getWindow().getDecorView().getSystemUiVisibility());
        game.popupReview("market://details?id=com.example.game");
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("review dialog showing " + review.isShowing() + ": "
                + shadowOf(review).getTitle());
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a message on the main looper, so the looper
        // is idled before the started intent is read; without it getNextStartedActivity could
        // return null.
        shadowOf(game.getMainLooper()).idle();
        Intent opened = shadowOf(game).getNextStartedActivity();
        System.out.println("Review opened: " + opened.getAction() + " " + opened.getData());
        game.log("Game", "level 1 cleared");
        game.toastMsg("Saved!", Toast.LENGTH_SHORT);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("hasLollipop at SDK " + Build.VERSION.SDK_INT + ": "
                + APIChecker.hasLollipop());
        // UnityPlayer.UnitySendMessage logs each message as object.method(message) under
        // UnityPlayer.TAG, so this prints what reached the game.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(UnityPlayer.TAG) || item.tag.equals("Game")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }
}
