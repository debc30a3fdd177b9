package com.obnonia.featuredresorts;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
