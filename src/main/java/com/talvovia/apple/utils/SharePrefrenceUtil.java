/*
 * Reads stored user values: the birthday is the stored year, month and day joined with '-'. For
 * example, stored values 2015, 3 and 7 give "2015-3-7".
 */
package com.talvovia.apple.utils;

import android.content.Context;

import com.jason.mylibrary.utils.SPUtil;

/**
 * 便捷获取静获取态值
 */
public class SharePrefrenceUtil {
    /**
     * 静态获取用户生日
     */
    public static String getUserBirthday(Context context) {
        return SPUtil.get(context, "SHARE_USER_YEAR", "") + "-" +
                SPUtil.get(context, "SHARE_USER_MONTH", "") + "-" +
                SPUtil.get(context, "SHARE_USER_DAY", "");
    }

    /**
     * 固定密码
     */
    public static String getApiPassword(Context context) {
        //当前为固定值，所有人一样
        return "YOUR_API_PASSWORD";
    }
}
