package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley errors are ignored here; nothing on the screen changes.
 */
class ContactSubmitErrorListener implements Response.ErrorListener
{
	final contactActivity activity;
	
	ContactSubmitErrorListener(contactActivity activity)
	{
		this.activity=activity;
	}
	
	
	@Override
	public void onErrorResponse(VolleyError error)
		{
			
		}
}
