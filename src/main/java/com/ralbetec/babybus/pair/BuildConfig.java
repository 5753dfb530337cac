package com.ralbetec.babybus.pair;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
