package com.umeng.message;

/**
 * Stands in for com.umeng.message.IUmengRegisterCallback (push service, not rebuilt): told the
 * device token once the push registration is done.
 */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
