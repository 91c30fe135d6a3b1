package com.my.dogecoin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
