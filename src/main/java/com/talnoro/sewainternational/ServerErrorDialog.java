/*
 * UI-thread step for a null category reply while online: it shows a server-error dialog and sets
 * splash.networkLost, which CategoryListener checks before loading menus.
 */
package com.talnoro.sewainternational;

class ServerErrorDialog implements Runnable {
    final CategoryListener owner;

    ServerErrorDialog(CategoryListener categorylistener) {
        owner = categorylistener;
    }

    @Override
    public void run()
    {
        owner.splash.showNoConnectionDialog("Internal Server Error!!", "Server Not Responding", owner.splash);
        owner.splash.networkLost = true;
    }
}
