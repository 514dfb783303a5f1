package com.jason.mylibrary.utils;

import java.util.regex.Pattern;

/**
 * Stands in for com.jason.mylibrary.utils.RegexUtil (input checks of a library that no registry
 * serves).
 */
public class RegexUtil {
    /** Mainland China mobile numbers: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
