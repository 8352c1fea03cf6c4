/*
 * Base activity for the secondary screens: it gets the shared ContentManager as appSession and
 * builds a centered custom action bar title from appSession.selectedContent. The title is read
 * only once, here, so callers set selectedContent before starting a screen; changes made after
 * super.onCreate only show on screens created later.
 */
package com.talnoro.sewainternational;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class customActionBar extends AppCompatActivity {

    ContentManager appSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_action_bar);
        appSession = ContentManager.getInstance(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Clears only the title flag; the next setDisplayOptions call then replaces the whole mask
        // with home, home-as-up and custom view.
        getSupportActionBar().setDisplayOptions(0,ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        final View viewActionBar = inflater.inflate(R.layout.custom_top_actionbar,null);
        TextView textviewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        textviewTitle.setText(appSession.selectedContent);
        // Layout margins are in pixels, not density-independent units.
        lp1.rightMargin = 40;
        viewActionBar.setLayoutParams(lp1);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b3cbed")));
        getSupportActionBar().setCustomView(viewActionBar);
    }

}
