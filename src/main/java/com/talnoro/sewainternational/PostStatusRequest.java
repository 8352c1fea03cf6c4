/*
 * Volley request whose reply PostStatusListener parses as a list of post ids to delete locally.
 */
package com.talnoro.sewainternational;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST that sends activity.postIds under "wp_check_post_status". The value is read when
 * the body is built.
 */
class PostStatusRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    PostStatusRequest(MainActivity mainactivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = mainactivity;
    }

    /**
     * activity.postIds must be assigned before Volley builds the body; Volley sends these params
     * only for POST or PUT requests.
     */
    @Override
    protected Map getParams()
    {

        HashMap params = new HashMap();

        params.put("wp_check_post_status",activity.postIds);
        return params;
    }

    @Override
    public Map getHeaders()
    {
        HashMap headers = new HashMap();
        // Declares UTF-8 alongside the form type, unlike LatestPostRequest's header.
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        return headers;
    }
}
