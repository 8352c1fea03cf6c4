package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Says the appeal could not be fetched and shows the cached one, if any.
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
			Toast.makeText(activity.getApplicationContext(), "Network Connection Lost",Toast.LENGTH_LONG).show();
			if(activity.content != null){
				activity.loadContent(activity.content,20);
				activity.titleView.setText(activity.title);
			}
		}
}
