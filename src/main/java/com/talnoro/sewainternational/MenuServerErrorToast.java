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
        // Posted to the UI thread. Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(owner.activity.getApplicationContext(), "Server Error", 1).show();
    }
}
