/*
 * Click handler that opens commentActivity on top of the postActivity it was built with, passing
 * no extras.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements android.view.View.OnClickListener
{
    final postActivity activity;

    CommentClickListener(postActivity a)
    {
        activity = a;

    }

@Override
public void onClick(View view) {
        Intent i = new Intent(activity, commentActivity.class);

        activity.startActivity(i);
        }
        }
