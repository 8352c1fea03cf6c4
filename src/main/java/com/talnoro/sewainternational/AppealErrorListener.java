package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley errors are ignored here; nothing on the screen changes.
 */
class AppealErrorListener implements Response.ErrorListener{
	final AppealActivity activity;
	
	AppealErrorListener(AppealActivity activity)
	{
		this.activity=activity;
	}
	
	
	@Override
	public void onErrorResponse(VolleyError error)
		{
			
		}
}
