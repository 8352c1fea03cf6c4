/*
 * Volley error callback for the main screen that hides the progress dialog and shows a long
 * "Network Connection Lost" toast; unlike MainErrorListener, it does not call loadMainPage.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorHandler implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),"Network Connection Lost", Toast.LENGTH_LONG).show();
    }
}
