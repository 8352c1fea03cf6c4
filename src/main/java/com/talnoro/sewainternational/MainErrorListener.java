/*
 * Volley error callback for the main screen that shows a long connection-lost toast, hides the
 * progress dialog and then falls back to loadMainPage on the activity.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(),"Network Connection Lost", Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
        activity.loadMainPage();
    }
}
