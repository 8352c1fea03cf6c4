package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens postActivity for the tapped row. The Intent carries no extras, so the selection is handed
 * over only through these contentManager fields.
 */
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
         	  
		// All fields are set before startActivity. Note that limitCount holds the post id and
		// selectedTitle holds the content file name.
		activity.contentManager.startIndex = position;
        
    	activity.contentManager.postTitleLabel = ((Post) activity.contentManager.posts.get(position)).title;  
      
		activity.contentManager.limitCount = ((Post) activity.contentManager.posts.get(position)).id;
     
		activity.contentManager.selectedTitle = ((Post) activity.contentManager.posts.get(position)).contentFile;
     
		activity.contentManager.selectedContent = activity.contentManager.categoryTitleLabel;

    	activity.startActivity(sIntent);
    
	}
}
