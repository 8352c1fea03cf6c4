/*
 * When loading the contact page fails, tells the user the connection was lost and shows the page
 * content cached from an earlier load, if there is any.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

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
			Toast.makeText(activity.getApplicationContext(), "Network Connection Lost",Toast.LENGTH_LONG).show();
			if(activity.savedContent != null)
				activity.showHtml(activity.savedContent,20);
		}
}
