/*
 * UI-thread action for a null menu reply while still connected: it shows Splash's server-error
 * dialog and sets networkLost.
 */
package com.talnoro.sewainternational;

class MenuServerErrorRunnable implements Runnable{

    final SplashMenuResponseListener owner;
    MenuServerErrorRunnable(SplashMenuResponseListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.splash.showNoConnectionDialog("Internal Server Error!!", "Server Not Responding",owner.splash);

        owner.splash.networkLost = true;

    }

}
