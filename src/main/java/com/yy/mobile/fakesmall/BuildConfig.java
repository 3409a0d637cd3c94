package com.yy.mobile.fakesmall;

public final class BuildConfig {
}
