/*
 * Stand-in for Umeng push's agent: a push service that is not served here. It keeps the enabled
 * state on this device; enabling registers the device with a new id, disabling drops it.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private boolean enabled;
    String registrationId;
    UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void enable() {
        enabled = true;
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
        }
    }

    public void enable(IUmengRegisterCallback callback) {
        enable();
    }

    public void disable() {
        enabled = false;
        registrationId = null;
    }

    public void disable(IUmengUnregisterCallback callback) {
        disable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }
}
