/*
 * Shows a long "Server Error" toast using the application context of the activity held by its
 * MenuListener.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

class MenuServerErrorToast implements Runnable {
    final MenuListener owner;

    MenuServerErrorToast(MenuListener menulistener) {
        owner = menulistener;
    }

    @Override
    public void run()
    {
        // Posted to the UI thread.
        Toast.makeText(owner.activity.getApplicationContext(), "Server Error", Toast.LENGTH_LONG).show();
    }
}
