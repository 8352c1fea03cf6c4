/*
 * Handles the contact page reply and keeps a cached copy of the page in the activity's formPrefs.
 * When the response field is 1, the page time and content from the reply are committed under the
 * Time and Content keys; otherwise the stored copy is left as it is. In every case both values are
 * then reloaded from the preferences into savedTime and savedContent, and that content is shown.
 */
package com.talnoro.sewainternational;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ContactResponseListener implements Response.Listener{
	final contactActivity activity;
	
	ContactResponseListener(contactActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) {
		 handleResponse((String) response);
		
	}
	public void handleResponse(String response) {
		
			activity.pageResponse = response;
		
			
			if (activity.pageResponse != null) 
			{
			try {
				JSONObject myjson = new JSONObject(activity.pageResponse);

	            
	            activity.responseCode = myjson.getString("response");
	            
	            
	            int response_time = Integer.parseInt(activity.responseCode);
	            
	            	if(response_time == 1)
	            	{
	            
	           		activity.pageTime = myjson.getString("contact-page-time");
		            activity.pageContent = myjson.getString("contact-page-content");
		            
	            	}
	        
	            
	        } 
			catch (JSONException e) 
			{
	            e.printStackTrace();
	        
	        }

			} 
			
			
				
		// responseCode is null when no reply has set it yet, and that case is reported as the
		// server not responding.
		if(activity.responseCode == null)
		{
			Toast.makeText(activity,"Server Not Responding",Toast.LENGTH_LONG).show();
		}
		else if(Integer.parseInt(activity.responseCode) == 1)
		{
			SharedPreferences.Editor editor = activity.formPrefs.edit();
			editor.putString("Time", activity.pageTime);
			editor.putString("Content", activity.pageContent);
			// commit writes to disk before returning; the reads just below see the new values.
			editor.commit();
		}
		activity.savedTime = activity.formPrefs.getString("Time", null);
		activity.savedContent = activity.formPrefs.getString("Content", null);
		// Shows the stored copy, which is the reply's page only if it was just committed.
		activity.showHtml(activity.savedContent,20);
		
		
	
		
	}	
    
}
