/*
 * Volley error listener that ignores every error: no message, retry or state change follows a
 * failed request.
 */
package com.talnoro.sewainternational;

class SilentErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    SilentErrorListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
    }
}
