/*
 * Holds shared constants: a wildcard file-extension list, a prefix for EULA keys, a single message
 * kind, and app-store links for sharing, rating and listing other apps, plus a website address.
 */
package com.lorrinex.androdev.interactiveabc.common;

import java.util.Arrays;
import java.util.List;

public class AppConstants {
	
	public static final List<String> FILE_EXTN = Arrays.asList("*");
	public static final String EULA_PREFIX = "eula_";

	public enum MessageType {VALENTINE}
	
	/**
	 * These link fields are not final, so any code can reassign them while the app runs.
	 */
	public static String SAMSUNG_APP_SHARE_URI = "http://www.samsungapps.com/appquery/appDetail.as?appId=com.lorrinex.androdev.abc";
	public static String SAMSUNG_OTHER_APPS = "samsungapps://SellerDetail/SELLER_ID_PLACEHOLDER";
	public static String SAMSUNG_RATE_URI = "samsungapps://ProductDetail/com.lorrinex.androdev.abc";

	public static String GOOGLE_PLAY_APP_SHARE_URI = "http://play.google.com/store/apps/details?id=com.lorrinex.androdev.abc";
	public static String GOOGLE_PLAY_OTHER_APPS = "market://search?q=pub:ExampleDeveloper";
	public static String GOOGLE_PLAY_APPS_RATE_URI = "market://details?id=com.lorrinex.androdev.abc";

	public static String WEB_URL = "http://abc-app.example";

}
