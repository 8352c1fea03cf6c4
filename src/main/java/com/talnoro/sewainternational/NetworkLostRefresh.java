/*
 * UI-thread task used when the main reply was handled without a connection; it shows a long
 * connection-lost toast and then calls loadMainPage on the activity.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class NetworkLostRefresh implements Runnable {
    final MainResponseListener responseListener;

    NetworkLostRefresh(MainResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        Toast.makeText(responseListener.activity.getApplicationContext(),"Network Connection Lost", Toast.LENGTH_LONG).show();
        responseListener.activity.loadMainPage();
    }
}
