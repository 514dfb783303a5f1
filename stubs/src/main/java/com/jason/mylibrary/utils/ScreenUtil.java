package com.jason.mylibrary.utils;

import android.content.Context;

/**
 * Stands in for com.jason.mylibrary.utils.ScreenUtil (screen metrics of a library that no
 * registry serves).
 */
public class ScreenUtil {
    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
