package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stands in for com.umeng.analytics.MobclickAgent (an analytics service that is not rebuilt here):
 * events are accepted and recorded nowhere.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
