/*
 * Reports whether the device runs at least a given Android release. Each check compares the SDK
 * level stored in CURRENT_VERSION against one Build.VERSION_CODES constant.
 */
package com.draroro.unityandroidlibrary;

import android.os.Build;

public class APIChecker {
    /**
     * Read once when the class initializes. The field is public and not final, so assigning it
     * changes what every check below returns.
     */
    public static int CURRENT_VERSION = Build.VERSION.SDK_INT;

    public static boolean hasFroyo() {
        // The comparison is inclusive, so a device at exactly the named level passes.
        return CURRENT_VERSION >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasGingerbread() {
        return CURRENT_VERSION >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasHoneycomb() {
        return CURRENT_VERSION >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMR1() {
        return CURRENT_VERSION >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean hasJellyBean() {
        return CURRENT_VERSION >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasKitKat() {
        return CURRENT_VERSION >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return CURRENT_VERSION >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasLollipopMR1() {
        return CURRENT_VERSION >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

}
