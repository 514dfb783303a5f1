package com.jason.mylibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stands in for com.jason.mylibrary.utils.AppUtil (package-manager helpers of a library that no
 * registry serves).
 */
public class AppUtil {
    /** This app's version name from the package manager ("" if it cannot be read). */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether a package of that name is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
