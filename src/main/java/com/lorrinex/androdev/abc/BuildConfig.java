package com.lorrinex.androdev.abc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
