package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // categoryActivity reads these fields in onCreate, so all of them are set before
        // startActivity. totalCount takes the category's post count, which categoryActivity uses
        // for paging.
        Intent categoryT = new Intent(activity,categoryActivity.class);
        activity.dataStore.selectedCategoryId = activity.dataStore.categories.get(position).categoryId;
        activity.dataStore.totalCount = activity.dataStore.categories.get(position).totalPostCount;
        activity.dataStore.categoryTitleLabel = activity.dataStore.categories.get(position).categoryName;
        activity.dataStore.selectedContent = activity.dataStore.categories.get(position).categoryName;
        activity.startActivity(categoryT);
    }
}
