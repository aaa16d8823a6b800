// Stand-in for the Unity engine's activity, which can't be had here: a plain Activity that lets
// the library's code run. A real game's engine supplies the real class.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty in this stub, unlike Unity's activity, which creates and runs the player.
 */
public class UnityPlayerActivity extends Activity {
}
