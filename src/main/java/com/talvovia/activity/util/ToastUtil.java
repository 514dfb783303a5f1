package com.talvovia.activity.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the old screens: a short one and a long one.
 */
public class ToastUtil {

	public static void showSortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
