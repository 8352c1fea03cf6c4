/*
 * UI-thread task posted when the main reply is null and no connection exists; it only shows a long
 * toast and does not reload anything.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class NetworkLostToast implements Runnable {
    final MainResponseListener responseListener;

    NetworkLostToast(MainResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        Toast.makeText(responseListener.activity.getApplicationContext(),"Newtork Connection Lost", Toast.LENGTH_LONG).show();
    }
}
