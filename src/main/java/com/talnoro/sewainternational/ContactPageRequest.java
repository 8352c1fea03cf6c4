/*
 * Volley string request that asks for the contact page content. It sends savedTime, the time
 * stored with the cached copy of the page, as a UTF-8 form-encoded body.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ContactPageRequest extends StringRequest
{
	final contactActivity activity;
	
	ContactPageRequest(contactActivity activity, int method, String url,Response.Listener responseListener, Response.ErrorListener errorListener) 
	{
		super(method, url, responseListener, errorListener);
		this.activity=activity;
	}

    @Override
    protected Map<String, String> getParams()
    {
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("wp_contact_page_content", "1");
            // Read when Volley builds the body, so it reflects the activity at send time; it is
            // null until a page has been cached.
            params.put("time", activity.savedTime);
            
            return  params;
    }
    
    @Override
    public Map<String, String> getHeaders() 
    {
    	Map<String, String>  params = new HashMap<String, String>();
        params.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");
        return params;
    }	
}
