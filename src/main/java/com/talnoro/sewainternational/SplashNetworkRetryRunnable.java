package com.talnoro.sewainternational;

/**
 * UI-thread action for CategoryListener: it shows Splash's lost-connectivity retry dialog and sets
 * networkLost.
 */
class SplashNetworkRetryRunnable implements Runnable{

    final CategoryListener owner;
    SplashNetworkRetryRunnable(CategoryListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.splash.showNoConnectionDialog("Network Interrupt!!", "CONNECTIVITY LOST\nUnable to Connect To INTERNET",owner.splash);

        owner.splash.networkLost = true;

    }
}
