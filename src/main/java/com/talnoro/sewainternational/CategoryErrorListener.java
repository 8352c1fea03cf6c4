/*
 * On a failed category fetch, still shows the categories the activity already holds, closes its
 * progress dialog and tells the user the connection was lost.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener
{
	final categoryActivity activity;
	
	CategoryErrorListener(categoryActivity activity)
	{
		this.activity=activity;
	}
	
	
	@Override
	public void onErrorResponse(VolleyError error)
		{
			activity.showCategories();
			activity.progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), "Network Connection Lost",Toast.LENGTH_LONG).show();
			
			
		}
}
