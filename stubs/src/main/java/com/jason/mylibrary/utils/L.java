package com.jason.mylibrary.utils;

import android.util.Log;

/**
 * Stands in for com.jason.mylibrary.utils.L (log helper of a library that no registry serves).
 */
public class L {
    private static final String TAG = "L";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
