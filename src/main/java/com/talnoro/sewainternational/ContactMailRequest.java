/*
 * Volley string request that sends the contact form: the email string passed at construction is
 * the only form field, named wp_contact_page_mail.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ContactMailRequest extends StringRequest
{
	final contactActivity activity;
	final String email;
	
	ContactMailRequest(contactActivity activity, int method, String url,Response.Listener responseListener, Response.ErrorListener errorListener, String email) 
	{
		super(method, url, responseListener, errorListener);
		this.activity=activity;
		this.email=email;
	}

    @Override
    protected Map<String, String> getParams()
    {
            Map<String, String> params = new HashMap<String, String>();
            
            // No getHeaders override is given here, so Volley's default body content type applies.
            params.put("wp_contact_page_mail", email); 
            
            return  params;
    }
}
