package com.talnoro.sewainternational;

import android.widget.Toast;

/**
 * Run through runOnUiThread. Shown when the reply was null while still connected.
 */
class ServerErrorToast2 implements Runnable {
    final MainResponseListener responseListener;

    ServerErrorToast2(MainResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        Toast.makeText(responseListener.activity.getApplicationContext(),"Internal Server Error", Toast.LENGTH_LONG).show();
    }
}
