/*
 * A lazily created singleton that reports whether the device has a network that is connected or
 * connecting, using the system connectivity service.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OnlineResolver {

    private ConnectivityManager connManager;

    private static OnlineResolver instance;

    private OnlineResolver(Context context) {
        connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Must run before getInstance, which returns null until then; later calls are ignored, so the
     * connectivity manager from the first context is kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new OnlineResolver(context);
        }
    }

    public static OnlineResolver getInstance() {
        return instance;
    }

    /**
     * Check connection to Internet.
     *
     * @return <b>true</b> if connection active or connecting, else return <b>false</b>
     */
    public boolean isOnline() {
        // Null when no network is active, and that counts as offline.
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
