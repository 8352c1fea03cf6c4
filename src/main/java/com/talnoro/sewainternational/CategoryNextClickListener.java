/*
 * "Next" handler for categoryActivity's paged post list. While pages remain, it advances the
 * shared pageOffset by one page size and pageIndex by one. It then picks the post time at the new
 * offset as the request offset ("0" when the category has no posts) and refetches. Finally it
 * disables Next on the last page and enables Previous.
 */
package com.talnoro.sewainternational;

import android.view.View;

class CategoryNextClickListener implements View.OnClickListener {

    final categoryActivity activity;
    CategoryNextClickListener(categoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.pageIndex == 0){
            activity.prevButton.setEnabled(false);
        }

        if(activity.pageIndex < activity.pageCount - 1){
            activity.appSession.pageOffset += activity.appSession.pageSize;
            activity.pageIndex++;

            if(activity.appSession.getPostCountByCategory(activity.appSession.selectedCategoryId) > 0){
                activity.offset = activity.appSession.getPostTimeByCategory(activity.appSession.selectedCategoryId,activity.appSession.pageOffset);
            }
            else{
                activity.offset = "0";
            }

            activity.fetchCategories(activity.appSession.serviceUrl);
        }

        if(activity.pageIndex >= activity.pageCount - 1){
            activity.nextButton.setEnabled(false);
            activity.prevButton.setEnabled(true);
        }
        else{
            activity.prevButton.setEnabled(true);
        }
    }
}
