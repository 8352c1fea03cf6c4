/*
 * Form-encoded POST that Splash queues to fetch the latest posts per category. The body carries a
 * fetch flag plus Splash's categoryTime and categoryIds, which Volley reads when it builds the
 * body, so both must already be set.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CategoryPostsRequest extends StringRequest {

    final Splash splash;

    CategoryPostsRequest(Splash splash, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.splash = splash;
    }

    @Override
    protected Map getParams() {

        // Despite the variable name, these are POST form parameters, not headers. Volley encodes
        // them into the request body.
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("wp_category_latest_post_fetch","1");
        headers.put("time", splash.categoryTime);
        headers.put("category-id",splash.categoryIds);

        return headers;
    }

    @Override
    public Map getHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");


        return headers;
    }



}
