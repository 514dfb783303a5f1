package com.jason.mylibrary.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for com.jason.mylibrary.utils.JsonUtil (org.json helpers of a library that no
 * registry serves). None of them throws a checked exception: text that is not JSON gives null,
 * and a missing key gives "" (getString) or 0 (getInt).
 */
public class JsonUtil {
    public static JSONObject getJSONObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray getJSONArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The value as text whatever its JSON type (a number 1 and a string "1" both give "1"; an
     * object or array gives its JSON text). A missing key or a JSON null gives "".
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return "";
        }
        return String.valueOf(jsonObject.opt(key));
    }

    /** The value as an int (numbers and numeric strings); anything else gives 0. */
    public static int getInt(JSONObject jsonObject, String key) {
        return jsonObject == null ? 0 : jsonObject.optInt(key, 0);
    }
}
