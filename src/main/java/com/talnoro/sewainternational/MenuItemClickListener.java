/*
 * Handles taps in the main navigation menu list: the first row only closes the drawer, and any
 * other row opens the post screen for that menu.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position == 0) {

            activity.drawerLayout.closeDrawers();
        } else {
            activity.dataStore.selectedContent = "Services";
            Intent postT = new Intent(activity, postActivity.class);
            // The extras are read from dataStore.menus at the tapped position, so that list must
            // line up with the rows shown; row 2 sends the id and title of menus.get(2) plus
            // position 2.
            postT.putExtra("MenuID", activity.dataStore.menus.get(position).menuId);
            postT.putExtra("MenuPosition", position);
            postT.putExtra("MenuTitle", activity.dataStore.menus.get(position).title);
            activity.startActivity(postT);
        }

    }
}
