package com.talnoro.sewainternational;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST that sends activity.categoryTime and activity.categoryIds with the
 * "wp_category_latest_post_fetch" flag.
 */
class LatestPostRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    LatestPostRequest(MainActivity mainactivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(i, s, listener, errorListener);
        activity = mainactivity;
    }

    /**
     * The activity fields are read when the body is built, not when the request is constructed.
     */
    @Override
    protected Map getParams()
    {

        java.util.HashMap hashmap = new java.util.HashMap();

        hashmap.put("wp_category_latest_post_fetch", "1");
        hashmap.put("time", activity.categoryTime);
        hashmap.put("category-id", activity.categoryIds);
        return hashmap;
    }

    @Override
    public Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }
}
