/*
 * Background thread that waits on the splash screen, then starts MainActivity with CLEAR_TOP and
 * finishes the splash.
 */
package com.talnoro.sewainternational;

import android.content.Intent;

class SplashTimer extends Thread
{
    final Splash splash;

    SplashTimer(Splash splash)
    {
        super();
        this.splash = splash;
    }

    @Override
    public void run()
    {
        int i = 0;
        try
        {
            // i jumps from 0 to 100 after the first sleep, so the loop waits once, 2000 ms in
            // total.
            while(i < 100) 
            {
                sleep(2000L);
                i += 100;
            }
            Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            splash.startActivity(intent);
            splash.finish();
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        finally
        {
            // Runs on interrupt too, so the splash closes without starting MainActivity.
            splash.finish();
        }
    }
}
