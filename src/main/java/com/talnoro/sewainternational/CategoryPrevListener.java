/*
 * Steps the category listing back one page. It moves the session's page offset back by one page
 * size, looks up the post time stored for that offset, using "0" when the category has no stored
 * posts, and refetches. It then sets the next and previous buttons for the new page index.
 */
package com.talnoro.sewainternational;

import android.view.View;

class CategoryPrevListener implements View.OnClickListener
{
	final categoryActivity activity;
	
	CategoryPrevListener(categoryActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) 
	{
		if(activity.pageIndex > 0)
		{
			activity.appSession.pageOffset = activity.appSession.pageOffset - activity.appSession.pageSize;
			activity.pageIndex = activity.pageIndex - 1;
			if(activity.appSession.getPostCountByCategory(activity.appSession.selectedCategoryId) > 0)
			{
				activity.offset = activity.appSession.getPostTimeByCategory(activity.appSession.selectedCategoryId,activity.appSession.pageOffset);
			}
			else
			{
				activity.offset = "0";
			}
			activity.fetchCategories(ContentManager.serviceUrl);
			
		}
		// Button states are refreshed even when the click happens on the first page.
		if(activity.pageIndex >= (activity.pageCount - 1))
		{
			activity.nextButton.setEnabled(false);
		}
		else
		{
			activity.nextButton.setEnabled(true);
		}
		if(activity.pageIndex == 0)
		{
			activity.prevButton.setEnabled(false);
		}
		
	}	
}
