package com.sylaria.weixiu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
