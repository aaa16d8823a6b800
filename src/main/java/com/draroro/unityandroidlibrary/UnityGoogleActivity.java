/*
 * A Unity player activity that gives Unity code display metrics, system UI control, a review
 * prompt, logging and toasts, and sends the Back key to a Unity game object. onCreate must run
 * before the other methods: it fills the metrics the getters read and opens the shared preferences
 * and the SKU lists. Window changes and toasts are posted to the UI thread with runOnUiThread.
 */
package com.draroro.unityandroidlibrary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class UnityGoogleActivity extends UnityPlayerActivity {
    // SharedPreference
    public static final String IAB_PREF_NAME = "Libra_iab";
    public static final int MSG_TOAST = 1;

    public static final String TAG = "UNITY";

    // Request code Define
    public static final int REQUEST_SIGN_IN = 10000;
    public static final int REQUEST_LEADERBOARD = 10001;
    public static final int REQUEST_IAB = 10002;

    private DisplayMetrics metrics;

    AlertDialog reviewDialog;

    // IAB
    private String currentConsuming;
    private String base64EncodedPublicKey;
    private String eachPayloadPrefix;
    /**
     * Names the receiver of UnitySendMessage. Defaults to "Manager" and can be replaced through
     * setGameObjectName.
     */
    private String gameObjectName = "Manager";

    private ArrayList<String> skuConsumable;
    private ArrayList<String> skuNonConsumable;
    private ArrayList<String> skuSubscription;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        metrics = new DisplayMetrics();
        // Filled once here, and the getters below return this snapshot. Calling a getter before
        // onCreate throws NullPointerException because metrics is still null.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        pref = getSharedPreferences(IAB_PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();

        skuConsumable = new ArrayList<String>();
        skuNonConsumable = new ArrayList<String>();
        skuSubscription = new ArrayList<String>();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is reported to the Unity object named by gameObjectName and returned as
                // handled, instead of going to the superclass handler.
                UnityPlayer.UnitySendMessage(gameObjectName, "onBackPressed", "onBackPressed");
                result = true;
                break;
            default:
                // All other keys keep the superclass behavior.
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    public void setGameObjectName(String goName) {
        gameObjectName = goName;
    }

    public float getDensity() {
        return metrics.density;
    }

    public float getScaledDensity() {
        return metrics.scaledDensity;
    }

    public int getDensityDpi() {
        return metrics.densityDpi;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public int getHeightPixels() {
        return metrics.heightPixels;
    }

    public float getXdpi() {
        return metrics.xdpi;
    }

    public float getYdpi() {
        return metrics.ydpi;
    }

    /**
     * The flags are applied on the UI thread. Below Honeycomb the argument is ignored and the
     * window goes fullscreen, without a title if no content has been set yet.
     */
    public void setSystemUIVisiblity(final int uiFlags) {
        runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                if (APIChecker.hasHoneycomb()) {
                    // uiFlags are View.SYSTEM_UI_FLAG_* bits, passed unchanged to the decor view.
                    getWindow().getDecorView().setSystemUiVisibility(uiFlags);
                } else {
                    try {
                        requestWindowFeature(Window.FEATURE_NO_TITLE);
                    } catch (AndroidRuntimeException e) {
                        // Content is already set, so the title stays; fullscreen still applies.
                    }
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
    }

    public String getString(String strName) {
        // Looks up a string resource by name in this app's package. getIdentifier returns 0 for an
        // unknown name, and getString(0) then throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier(strName, "string", getPackageName());
        return getString(resourceId);
    }

    /**
     * The dialog is built only on the first call and later URLs are ignored because the listener
     * captures the first one.
     */
    public void popupReview(final String url) {
        if (reviewDialog == null) {
            reviewDialog = new AlertDialog.Builder(this)
                    .setTitle(getString("label_review"))
                    .setPositiveButton(R.string.btn_review, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The URL is only parsed when the button is pressed. If no app can
                            // view it, startActivity throws ActivityNotFoundException at that
                            // point.
                            Uri uri = Uri.parse(url);
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(rateIntent);
                        }
                    })
                    .setNegativeButton(R.string.btn_later,
                            null).create();
        }
        // The same dialog instance is shown again on every call.
        reviewDialog.show();
    }

    @SuppressWarnings("unused")
    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    @SuppressWarnings("unused")
    public void toastMsg(final String msgString, final int length) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // length goes straight to Toast.makeText, so callers pass Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                Toast.makeText(UnityGoogleActivity.this, msgString, length).show();
            }
        });
    }
}
