/*
 * Opens the appeal screen on click, setting the shared selected-content label to "Appeal" first so
 * the label is already in place when that screen starts.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;

class AppealClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppealClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mainT1 = new Intent(activity,AppealActivity.class);
        activity.dataStore.selectedContent = "Appeal";
        activity.startActivity(mainT1);
    }
}
