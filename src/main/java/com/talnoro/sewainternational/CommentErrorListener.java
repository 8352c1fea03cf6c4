package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dismisses the progress dialog and says the comment was not sent; the form keeps its text.
 */
class CommentErrorListener implements Response.ErrorListener
{
	final commentActivity activity;
	
	CommentErrorListener(commentActivity activity)
	{
		this.activity=activity;
	}
	
	
	@Override
	public void onErrorResponse(VolleyError error)
		{
			activity.progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), "Network Connection Lost",Toast.LENGTH_LONG).show();
		}
}
