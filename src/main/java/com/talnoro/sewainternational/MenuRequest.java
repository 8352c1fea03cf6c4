/*
 * Volley POST that asks for the menu list, sending activity.menuTime and activity.menuIds as form
 * fields. These values are read when Volley builds the request body, so both must be set before
 * the request is queued.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MenuRequest extends StringRequest {
    final MainActivity activity;

    MenuRequest(MainActivity activity, int method, String url, Response.Listener responseListener, Response.ErrorListener listener) {
        super(method, url, responseListener, listener);
        this.activity = activity;
    }

    @Override
    protected Map getParams(){
        Map params = new HashMap();
        params.put("wp_menu_list","1");
        params.put("time", activity.menuTime);
        params.put("menu-id", activity.menuIds);
        return params;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        // Matches the URL-encoded form body that StringRequest builds from getParams.
        headers.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");
        return headers;
    }
}
