/*
 * Holds the five child views of one main_list row, so MainListAdapter can refill a recycled row.
 */
package com.talnoro.sewainternational;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class MainViewHolder  {

    public TextView dateView;
    public TextView categoryNameView;
    public NetworkImageView thumbnailView;
    public TextView titleView;
    public TextView contentView;
}
