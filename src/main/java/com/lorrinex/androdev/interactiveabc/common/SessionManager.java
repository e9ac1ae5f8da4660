package com.lorrinex.androdev.interactiveabc.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

	// SharedPreferences file name
	private static final String PREF_NAME = "InteractiveABCPref";

	// All Shared Preferences Keys
	private static final String KEY_PITCH = "pitch";

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	int minTextSize;

	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Returns 1 (normal pitch) until a value has been saved.
	 */
	public float getPitch() {
		return pref.getFloat(KEY_PITCH, 1f);
	}

	/**
	 * commit() writes synchronously and blocks the caller. The single editor created in the
	 * constructor is reused for every save.
	 */
	public void setPitch(float pitch) {
		editor.putFloat(KEY_PITCH, pitch);
		editor.commit();
	}
}
