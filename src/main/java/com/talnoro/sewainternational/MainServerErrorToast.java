/*
 * Runnable posted to the UI thread when the main reply is null while a connection exists; it shows
 * a long "Internal Server Error" toast.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class MainServerErrorToast implements Runnable {
    final MainResponseListener responseListener;

    MainServerErrorToast(MainResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        Toast.makeText(responseListener.activity.getApplicationContext(),"Internal Server Error", Toast.LENGTH_LONG).show();
    }
}
