package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Stands in for com.umeng.message.PushAgent (push service, not rebuilt here). enable() hands the
 * register callback this install's device token (made on first use and kept in the app's
 * preferences) on the main thread. No pushes arrive; clickNotification(msg) delivers a
 * notification tap to the click handler the app set, as the service would.
 */
public class PushAgent {
    private static final String PREFS = "push_agent";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IUmengRegisterCallback mRegisterCallback;
    private UmengNotificationClickHandler mClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        // The application of the latest caller (a host may create more than one in a process).
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sInstance;
    }

    /** This install's device token, made on first use and kept. */
    static synchronized String deviceToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    public void enable(IUmengRegisterCallback callback) {
        if (callback != null) {
            mRegisterCallback = callback;
        }
        final IUmengRegisterCallback registered = mRegisterCallback;
        if (registered != null) {
            final String token = deviceToken(mContext);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    registered.onRegistered(token);
                }
            });
        }
    }

    public void onAppStart() {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setRegisterCallback(IUmengRegisterCallback callback) {
        mRegisterCallback = callback;
    }

    /** Kept nowhere: the stand-in never unregisters. */
    public void setUnregisterCallback(IUmengUnregisterCallback callback) {
    }

    /** Kept nowhere: no push message arrives in the stand-in. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    /** Delivers a tapped notification to the app's click handler (the entry point for tests). */
    public void clickNotification(UMessage msg) {
        if (mClickHandler != null) {
            mClickHandler.dealWithCustomAction(mContext, msg);
        }
    }
}
