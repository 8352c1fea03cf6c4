package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContactPageErrorListener implements Response.ErrorListener
{
	final contactActivity activity;
	
	ContactPageErrorListener(contactActivity activity)
	{
		this.activity=activity;
	}
	
	
	@Override
	public void onErrorResponse(VolleyError error)
		{
			
		}
}
