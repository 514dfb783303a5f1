package com.umeng.message;

import android.content.Context;

/**
 * Stands in for com.umeng.message.UmengRegistrar (push service, not rebuilt): the device token
 * PushAgent keeps for this install.
 */
public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return PushAgent.deviceToken(context);
    }
}
