/*
 * Volley form request for the latest posts of the categories in activity.categoryIds, sending
 * activity.categoryTime as the time parameter.
 */
package com.talnoro.sewainternational;

import java.util.HashMap;
import java.util.Map;

class LatestPostRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    LatestPostRequest(MainActivity mainactivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = mainactivity;
    }

    /**
     * Values are read from the activity when Volley builds the body, so both fields must be set
     * before that point.
     */
    @Override
    protected Map getParams()
    {

        HashMap params = new HashMap();

        params.put("wp_category_latest_post_fetch", "1");
        params.put("time", activity.categoryTime);
        params.put("category-id", activity.categoryIds);
        return params;
    }

    @Override
    public Map getHeaders()
    {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
