/*
 * Handles the reply to a comment post. It reads the value under the activity's response key into
 * activity.result and shows a confirmation toast when that value equals "1". It then clears all
 * four form fields and navigates up to the parent screen.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResponseListener implements Response.Listener{
	final commentActivity activity;
	
	CommentResponseListener(commentActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) {
		 handleResponse((String) response);
		
	}
	public void handleResponse(String response) {
		
			activity.response = response;
		
			
			if (activity.response != null) 
			{
			try {
				JSONObject myjson = new JSONObject(activity.response);

				// The JSON key is taken from the activity rather than fixed in this listener.
				activity.result = myjson.getString(activity.responseKey);
				
	        
	            
	        } 
			catch (JSONException e) 
			{
	            e.printStackTrace();
	        
	        }

			} 
		activity.progressDialog.dismiss();	
		if(activity.result.equals("1"))
		{
			Toast.makeText(activity.getApplicationContext(), "Your Comment Recieved Successfully", Toast.LENGTH_SHORT).show();
		
		}	
		// The fields are cleared whatever the result was.
		activity.nameField.setText("");
		activity.emailField.setText("");
		activity.websiteField.setText("");
		activity.commentField.setText("");
			activity.progressDialog.dismiss();
			// navigateUpFromSameTask needs a parent activity declared for commentActivity.
			android.support.v4.app.NavUtils.navigateUpFromSameTask(activity);
			
		
	
		
	}	
    
}
