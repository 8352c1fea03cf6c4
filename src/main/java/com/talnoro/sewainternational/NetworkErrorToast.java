/*
 * Runnable that MenuListener posts when a menu reply is null while offline; it shows a long
 * "Network Connection Lost" toast.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final MenuListener owner;

    NetworkErrorToast(MenuListener menulistener) {
        owner = menulistener;
    }

    @Override
    public void run()
    {
        // Posted to the UI thread.
        Toast.makeText(owner.activity.getApplicationContext(), "Network Connection Lost", Toast.LENGTH_LONG).show();
    }
}
