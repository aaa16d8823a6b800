// Stand-in for the Unity engine's player, which can't be had here: each message meant for the
// game is written to the Android log. A real game's engine supplies the real class.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    /**
     * Unity calls the named object's method with the message; this stub only logs it.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}
