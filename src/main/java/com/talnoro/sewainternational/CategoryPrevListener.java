package com.talnoro.sewainternational;

import android.view.View;

/**
 * Steps the category list back one page, then refreshes both paging buttons whether or not a page
 * was loaded.
 */
class CategoryPrevListener implements View.OnClickListener
{
	final categoryActivity activity;
	
	CategoryPrevListener(categoryActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) 
	{
		if(activity.currentPage > 0)
		{
			// Offset and page move back together; with pageSize 10, an offset of 20 becomes 10.
			activity.contentManager.pageOffset = activity.contentManager.pageOffset - activity.contentManager.pageSize;
			activity.currentPage = activity.currentPage - 1;
			if(activity.contentManager.getPostCountByCategory(activity.contentManager.pageNumber) > 0)
			{
				activity.lastPostTime = activity.contentManager.getPostTimeByCategory(activity.contentManager.pageNumber,activity.contentManager.pageOffset);
			}
			else
			{
				// "0" is sent as the time parameter when no posts are stored for this category.
				activity.lastPostTime = "0";
			}
			activity.loadPosts(ContentManager.serviceUrl);
			
		}
		if(activity.currentPage >= (activity.pageCount - 1))
		{
			activity.nextButton.setEnabled(false);
		}
		else
		{
			activity.nextButton.setEnabled(true);
		}
		// Prev is only disabled here, never re-enabled.
		if(activity.currentPage == 0)
		{
			activity.prevButton.setEnabled(false);
		}
		
	}	
}
