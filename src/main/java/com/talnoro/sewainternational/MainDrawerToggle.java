/*
 * Extends the support drawer toggle so the action bar title follows the drawer state, each time
 * after the base class has run its own open or close handling.
 */
package com.talnoro.sewainternational;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * open and close are the string resource ids the base toggle uses for its open and close
     * content descriptions.
     */
    MainDrawerToggle(MainActivity activity, Activity context, DrawerLayout drawer, int open, int close) {
        super(context, drawer, open, close);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {

        super.onDrawerOpened(drawerView);
        activity.getSupportActionBar().setTitle("Navigation!");
    }

    @Override
    public void onDrawerClosed(View view) {

        super.onDrawerClosed(view);
        activity.getSupportActionBar().setTitle("PREVIOUS");
    }
}
