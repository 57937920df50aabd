/*
 * Stand-in for Umeng push's registrar: a push service that is not served here. It answers the id
 * that PushAgent gave this device, or null while push is off.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).registrationId;
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context) != null;
    }
}
