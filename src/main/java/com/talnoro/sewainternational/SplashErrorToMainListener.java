/*
 * Error handler for the menu request. It opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes Splash, so a failed menu fetch skips the delay used on success.
 */
package com.talnoro.sewainternational;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorToMainListener implements Response.ErrorListener {

    final Splash splash;

    SplashErrorToMainListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intent intent = new Intent(splash.getApplicationContext(),MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splash.startActivity(intent);
        splash.finish();
    }
}
