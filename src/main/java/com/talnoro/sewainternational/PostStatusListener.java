/*
 * Processes the post-status reply. With response code 1 it reads the comma list under
 * "wp_check_post_status" into activity.removedPostIds and deletes those posts from the store. It
 * writes the same defaultResponse and responseCode fields as MenuListener, and a null reply or one
 * with another code changes nothing else.
 */
package com.talnoro.sewainternational;

import org.json.JSONException;
import org.json.JSONObject;

class PostStatusListener implements com.android.volley.Response.Listener {
    final MainActivity activity;

    PostStatusListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onResponse(Object response) {
        handlePostStatus((String) response);
    }

    public void handlePostStatus(String response) {
        activity.defaultResponse = response;
        if (activity.defaultResponse != null) {
            try {
                JSONObject jsonobject = new JSONObject(activity.defaultResponse);
                activity.responseCode = jsonobject.getString("response");
                if (Integer.parseInt(activity.responseCode) == 1)
                    activity.removedPostIds = jsonobject.getString("wp_check_post_status");
                if (Integer.parseInt(activity.responseCode) == 1) {
                    // For example, "4,9" deletes posts 4 and 9.
                    String ids[] = activity.removedPostIds.split(",");
                    activity.dataStore.deletePosts(ids);
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }
    }
}
