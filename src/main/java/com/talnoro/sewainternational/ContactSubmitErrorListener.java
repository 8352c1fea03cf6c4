package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Says the message was not sent; the form keeps its text.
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
			Toast.makeText(activity.getApplicationContext(), "Network Connection Lost",Toast.LENGTH_LONG).show();
		}
}
