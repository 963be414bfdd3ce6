package com.cybefen.classic;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
