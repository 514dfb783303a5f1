/*
 * Small checks on strings and on server JSON replies.
 */
package com.talvovia.apple.utils;

import android.text.TextUtils;

import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

public class ValidateUtil {
    /**
     * True only for a non-null string of at least one character; a string of spaces counts as
     * available.
     */
    public static boolean isResAvailable(String strRes) {
        return (strRes != null && !TextUtils.isEmpty(strRes));
    }

    /**
     * 网络请求是否成功
     */
    public static boolean isReceiveSuccess(JSONObject jsonObject) {
        // Null gives false; otherwise the "Status" field, read as a string, must equal "1".
        return (jsonObject == null) ? false : JsonUtil.getString(jsonObject, "Status").equals("1");
    }

    public static boolean isContainContent(String content){
        return ((content != null) && (!TextUtils.isEmpty(content)));
    }

}
