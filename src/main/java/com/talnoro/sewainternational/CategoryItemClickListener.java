/*
 * Handles a tap on a post row. It copies the tapped post's title, id and content file from the
 * session's post list into the session's selection fields, then opens postActivity; the Intent
 * itself carries no extras.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener 
{
	final categoryActivity activity;

	CategoryItemClickListener(categoryActivity activity)
	{
		this.activity=activity;
		
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent sIntent = new Intent(activity,postActivity.class);
         	  
		// All fields are set before startActivity.
		activity.appSession.selectedPostIndex = position;
        
    	activity.appSession.postTitleLabel = activity.appSession.posts.get(position).postTitle;  
      
		activity.appSession.selectedPostId = activity.appSession.posts.get(position).postId;
     
		activity.appSession.selectedContentFile = activity.appSession.posts.get(position).contentFile;
     
		// Stores the current category title, not any post text, in selectedContent.
		activity.appSession.selectedContent = activity.appSession.categoryTitleLabel;

    	activity.startActivity(sIntent);
    
	}
}
