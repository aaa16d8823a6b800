package com.draroro.unityandroidlibrary;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
