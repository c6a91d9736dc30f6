package com.miritro.tvgoplus3;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
