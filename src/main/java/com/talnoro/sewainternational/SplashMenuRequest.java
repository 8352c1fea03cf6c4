/*
 * Form-encoded POST for the menu list, built from Splash's menuTime and menuIds. Volley reads
 * getParams when it builds the body, so both fields must be set before the request is queued.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashMenuRequest extends StringRequest {

    final Splash splash;
    SplashMenuRequest(Splash splash, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    @Override
    protected Map getParams(){

        // These are form parameters despite the variable name, and Volley encodes them into the
        // body.
        Map<String,String> headers = new HashMap<String, String>();

        headers.put("wp_menu_list","1");
        headers.put("time", splash.menuTime);
        headers.put("menu-id",splash.menuIds);

        return headers;
    }

    @Override
    public Map getHeaders() {

        Map<String,String> headers = new HashMap<String, String>();

        headers.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");

        return  headers;

    }
}
