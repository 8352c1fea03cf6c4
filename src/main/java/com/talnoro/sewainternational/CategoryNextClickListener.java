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
            activity.appSession2.pageOffset += activity.appSession2.pageSize;
            activity.pageIndex++;

            if(activity.appSession2.getPostCountByCategory(activity.appSession2.pageNumber) > 0){
                activity.offset = activity.appSession2.getPostTimeByCategory(activity.appSession2.pageNumber,activity.appSession2.pageOffset);
            }
            else{
                activity.offset = "0";
            }

            activity.fetchCategories(activity.appSession2.serviceUrl);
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
