/*
 * Volley string request that posts a comment. The JSON string given at construction goes in the
 * json_update field, next to a flag field, and the body is sent form-encoded as UTF-8.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends StringRequest
{
	final commentActivity activity;
	/**
	 * Fixed at construction; getParams sends it unchanged each time Volley builds the body.
	 */
	final String json;
	
	CommentRequest(commentActivity activity, int method, String url,Response.Listener responseListener, Response.ErrorListener errorListener, String json) 
	{
		super(method, url, responseListener, errorListener);
		this.activity=activity;
		this.json=json;
	}

    @Override
    protected Map<String, String> getParams()
    {
            Map<String, String> params = new HashMap<String, String>();
            
           
            params.put("wp_insert_comment_func", "1");
            params.put("json_update",json);
            
            return  params;
    }
    
    @Override
    public Map<String, String> getHeaders() 
    {
    	Map<String, String>  params = new HashMap<String, String>();
        // This map replaces Volley's default headers, so Content-Type is the only header set here.
        params.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");
        return params;
    }	
}
