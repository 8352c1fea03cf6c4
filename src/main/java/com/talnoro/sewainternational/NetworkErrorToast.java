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
        // Posted to the UI thread. Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(owner.activity.getApplicationContext(), "Network Connection Lost", 1).show();
    }
}
