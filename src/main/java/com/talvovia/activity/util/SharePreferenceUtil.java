package com.talvovia.activity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private SharedPreferences file of the old screens, opened by name ("users" holds the
 * logged-in user's id under "userid").
 */
public class SharePreferenceUtil {

	private SharedPreferences sp;

	public SharePreferenceUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Returns 0 when the key was never stored.
	 */
	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	/**
	 * A new editor on each call; the caller commits it.
	 */
	public SharedPreferences.Editor getEditor() {
		return sp.edit();
	}
}
