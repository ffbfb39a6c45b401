package com.drabelio.timbersuperboy;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
