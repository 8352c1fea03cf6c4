/*
 * Shows the menus list as rows of titles, the first being the Home entry that loadMenus adds.
 * Recycled rows keep their MenuViewHolder in the view tag.
 */
package com.talnoro.sewainternational;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public  class MenuListAdapter extends ArrayAdapter {

    private final Activity activity;

    private ContentManager manager;


    /**
     * The superclass takes m.menus as passed, while getView reads manager.menus. Both must be the
     * same list.
     */
    public MenuListAdapter(Activity activity, ContentManager m) {
        super(activity, R.layout.main_menu_list, m.menus);

        this.activity = activity;
        this.manager = m;

    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        MenuViewHolder viewHolder;
        LayoutInflater inflater = activity.getLayoutInflater();

        if (view ==  null)
        {

            view = inflater.inflate(R.layout.main_menu_list , parent, false);
            viewHolder = new MenuViewHolder();

            viewHolder.titleView = (TextView)view.findViewById(R.id.txtMenu);

            view.setTag(viewHolder);
        }


        else {
            viewHolder = (MenuViewHolder)view.getTag();
        }


        // Only the title is shown; the id, time and content are not used here.
        viewHolder.titleView.setText(manager.menus.get(position).title);






        return view;
    }



}
