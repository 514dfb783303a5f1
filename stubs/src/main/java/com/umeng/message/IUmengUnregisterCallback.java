package com.umeng.message;

/**
 * Stands in for com.umeng.message.IUmengUnregisterCallback (push service, not rebuilt). The
 * stand-in never unregisters, so it is only kept.
 */
public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
