/*
 * Caches a menu row's title view for MenuListAdapter's recycled rows.
 */
package com.talnoro.sewainternational;

import android.widget.TextView;

public class MenuViewHolder {


    public TextView titleView;
}
