/*
 * Handles the reply to the contact form submission. It reads the response field into the
 * activity's responseCode, clears the name, email and message fields, and shows a success toast
 * when the code is 1 or a server error toast otherwise. It then navigates up to the parent screen.
 */
package com.talnoro.sewainternational;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ContactSubmitResponseListener implements Response.Listener{
	final contactActivity activity;
	
	ContactSubmitResponseListener(contactActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) {
		 handleResponse((String) response);
		
	}
	public void handleResponse(String response) {
		
			activity.submitResponse = response;
			// Resetting first means a null or unparseable reply is reported as a server error
			// instead of reusing an earlier code.
			activity.responseCode = "0";
		
		
			
			if (activity.submitResponse != null) 
			{
			try {
				JSONObject myjson = new JSONObject(activity.submitResponse);

	            
	            // responseCode is shared with the page listener; it is "0" until this reply sets it.
	            activity.responseCode = myjson.getString("response");
	            
	        } 
			catch (JSONException e) 
			{
	            e.printStackTrace();
	        
	        }

			} 
			
			// The fields are cleared before the outcome is checked, so they are emptied even on
			// failure.
			activity.nameField.setText("");
			activity.emailField.setText("");
			activity.messageField.setText("");
			
			if(Integer.parseInt(activity.responseCode) == 1 )
			{
				Toast.makeText(activity,"Your Message Submitted Successfully..",Toast.LENGTH_LONG).show();
			}
			else
			{	
				Toast.makeText(activity,"Server Error Retry After Sometime",Toast.LENGTH_LONG).show();
			}
			android.support.v4.app.NavUtils.navigateUpFromSameTask(activity);
			
		
	}	
    
}
