/*
 * Posted to the UI thread when the menu reply is null and the device is offline. It shows Splash's
 * retry dialog and sets networkLost.
 */
package com.talnoro.sewainternational;

class MenuNetworkErrorRunnable implements Runnable{

    final SplashMenuResponseListener owner;
    MenuNetworkErrorRunnable(SplashMenuResponseListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.splash.showNoConnectionDialog("Network Interrupt!!", "CONNECTIVITY LOST\nUnable to Connect To INTERNET",owner.splash);

        owner.splash.networkLost = true;

    }
}
