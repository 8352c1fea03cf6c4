/*
 * Background thread that waits, then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * Splash.
 */
package com.talnoro.sewainternational;

import android.content.Intent;

class SplashTimerThread extends Thread{

    final SplashMenuResponseListener owner;

    SplashTimerThread(SplashMenuResponseListener owner){
        this.owner = owner;
    }

    public void run() {

        int splashTime = 0;
        try {

            // A single pass: splashTime goes from 0 to 100 after one 2000 ms sleep, so the wait is
            // about two seconds.
            while (splashTime < 100) {
                sleep(2000);
                splashTime += 100;
            }
            Intent intent = new Intent(owner.splash.getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.splash.startActivity(intent);
            owner.splash.finish();

        } catch (InterruptedException e) {

            e.printStackTrace();

        } finally {
            // finish runs on both the normal and the interrupted path.
            owner.splash.finish();
        }
    }
}
