package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stands in for com.umeng.message.UmengNotificationClickHandler (push service, not rebuilt): the
 * app's handler for a tapped notification; PushAgent.clickNotification delivers to it.
 */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
