/*
 * Handles the appeal service's string reply by parsing it as JSON. When the "response" field is 1,
 * it copies the time, content and title onto the activity and saves the content and title in the
 * activity's preferences. Whatever the outcome, it then reads the content and title back from
 * preferences and renders them at 20 px, so a failed fetch still shows the last saved copy.
 */
package com.talnoro.sewainternational;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AppealResponseListener implements Response.Listener<String> {

    final AppealActivity activity;

    AppealResponseListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {

        activity.responseBody = result;

        if (activity.responseBody != null) {
            try {

                JSONObject responseObject = new JSONObject(activity.responseBody);
                activity.responseCode = responseObject.getString("response");

                // A non-numeric "response" value throws NumberFormatException, which the
                // JSONException handler below does not catch.
                if (Integer.parseInt(activity.responseCode) == 1) {

                    activity.pageTime = responseObject.getString("appeal-page-time");

                    activity.pageContent = responseObject.getString("appeal-page-content");

                    activity.pageTitle = responseObject.getString("appeal-page-title");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // responseCode is still null when no reply was parsed far enough to read "response". Only
        // code 1 leads to a save.
        if(activity.responseCode == null){
            Toast.makeText(activity,"Server Not Responding",Toast.LENGTH_LONG).show();
        }
        else{
            if(Integer.parseInt(activity.responseCode) == 1){
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("Content", activity.pageContent);
                editor.putString("Title", activity.pageTitle);
                // commit writes synchronously, so the reads just below already see the new values.
                editor.commit();
            }
        }

        activity.content = activity.prefs.getString("Content",null);
        activity.title = activity.prefs.getString("Title",null);

        activity.loadContent(activity.content, 20);
        activity.titleView.setText(activity.title);
    }
}
