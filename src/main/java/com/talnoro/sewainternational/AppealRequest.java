/*
 * Volley string request that posts a fixed form asking the server for the appeal page content,
 * with the response going to the listener passed in.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppealRequest extends StringRequest {

    final AppealActivity activity;

    AppealRequest(AppealActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.activity = activity;
    }

    /**
     * Volley encodes these pairs as the form body for POST and PUT requests. Every call sends
     * wp_appeal_page_content=1 and time=0.
     */
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        params.put("wp_appeal_page_content", "1");
        params.put("time", "0");


        return params;
    }

    /**
     * Adds a Content-Type header naming URL-encoded UTF-8 form data, matching the pairs built in
     * getParams.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> params=new HashMap<String,String>();
        params.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");

        return params;
    }
    }
