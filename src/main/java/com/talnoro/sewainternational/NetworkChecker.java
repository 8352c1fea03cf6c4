/*
 * Reports whether the device's active network is connected and of an accepted type.
 */
package com.talnoro.sewainternational;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {


    private boolean isWifi;
    private boolean isMobile;
    private final String userAgent = "Mozilla/5.0";
    private Context context;

    public NetworkChecker(Context context)
    {
        this.context = context;
        isWifi = false;
        isMobile = false;
    }


    /**
     * Returns true only when the active network is connected and is Wi-Fi or mobile. Any other
     * connected type, such as ethernet, counts as offline. Each call also refreshes isWifi and
     * isMobile.
     */
    public boolean isConnected() {
        boolean isOnline = false;
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            isMobile = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        } else {
            isWifi = false;
            isMobile = false;
        }

        if (isWifi || isMobile) {
            isOnline = true;
        }

        return isOnline;

    }
}
