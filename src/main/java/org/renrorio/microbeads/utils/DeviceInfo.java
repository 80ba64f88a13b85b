/*
 * Reads the device's Android ID from the secure settings, using the given context's content
 * resolver.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
