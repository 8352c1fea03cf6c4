/*
 * Holds one category row's image and text views so that a reused row skips findViewById.
 */
package com.talnoro.sewainternational;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class CategoryViewHolder 
{
   public NetworkImageView thumbnailView;
   public TextView titleView;
   public TextView dateView;
   public TextView contentView;
}
