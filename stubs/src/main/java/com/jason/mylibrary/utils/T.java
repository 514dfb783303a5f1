package com.jason.mylibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stands in for com.jason.mylibrary.utils.T (toast helper of a library that no registry serves).
 */
public class T {
    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
