/*
 * Parses the server's main JSON reply, writes the page limit to shared preferences, updates the
 * local cache through the data store, then moves on to the menu request. The raw text is kept in
 * activity.defaultResponse, and the current category id, image source and image URL are written to
 * activity fields, so the activity holds the state of the last parsed item. Whatever the parse
 * outcome, the menu fetch runs when a connection is available; otherwise the dialog is hidden and
 * a refresh is posted to the UI thread.
 */
package com.talnoro.sewainternational;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the main JSON reply. It stores the page limit, deletes removed categories, and caches
 * each category with its latest post, then chains to fetchMenus.
 */
class MainResponseListener implements Response.Listener {
    final MainActivity activity;

    MainResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over the reply as an Object, and this listener casts it to the String a
        // string request produces.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {

        activity.defaultResponse = response;
        try {
            // A null reply skips parsing: the dialog is hidden here, and a server-error or
            // connection-lost toast follows below depending on connectivity.
            if (activity.defaultResponse != null) {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(activity.defaultResponse);
                int responseResult = 1;
                responseResult = Integer.parseInt(jsonObject.getString("response"));
                // Any result other than 1 skips all caching, but the menu fetch below still runs.
                if (responseResult == 1) {
                    String limit = jsonObject.getString("limit");
                    SharedPreferences prefs = activity.getSharedPreferences("LimitSharedPre", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Stored under LimitSharedPre/Limit, which is where the category screen reads
                    // its page size.
                    editor.putString("Limit", limit);
                    editor.commit();
                    String removeIds = jsonObject.getString("category-removed-id");
                    // "0" means nothing was removed; otherwise the value is a comma-separated id
                    // list, so "3,7" passes {"3","7"} to deleteCategories.
                    if (!removeIds.equals("0")) {
                        String[] removedCategories = removeIds.split(",");
                        activity.dataStore.deleteCategories(removedCategories);
                    }
                    String postTitle = "";
                    String postDate = "";
                    String postAuthor = "";
                    String postTime = "";
                    String postContent = "";
                    int postId = 0;
                    int categoryCount = Integer.parseInt(jsonObject.getString("category-count"));
                    JSONArray arrayCategory = jsonObject.getJSONArray("category");
                    activity.categoryList = new ArrayList<>(categoryCount);
                    for (int i = 0; i < arrayCategory.length(); i++) {
                        JSONObject subObject = arrayCategory.getJSONObject(i);
                        activity.categoryId = Integer.parseInt(subObject.getString("category-id"));
                        String title = subObject.getString("category-name");
                        int postCount = Integer.parseInt(subObject.getString("category-post-count"));
                        JSONArray latestPost = subObject.getJSONArray("category-latest-post");
                        // A category with no latest post is skipped, so no other category's post is saved
                        // under it.
                        if (latestPost.length() == 0) continue;
                        // Only the last entry of the latest posts is kept
                        for (int k = 0; k < latestPost.length(); k++) {
                            JSONObject latestObject = latestPost.getJSONObject(k);
                            postId = Integer.parseInt(latestObject.getString("post-id"));
                            postTitle = latestObject.getString("post-title");
                            postTime = latestObject.getString("post-time");
                            postAuthor = latestObject.getString("post-author");
                            postDate = latestObject.getString("post-date");
                            postContent = latestObject.getString("post-content");
                        }
                        // The category row is saved before its post, and both use the same
                        // categoryId.
                        activity.dataStore.saveCategory(activity.categoryId, title, postCount, postTime);

                        //SETTING THE IMAGE URL FOR EACH POST.
                        activity.imageSrc = activity.dataStore.findImageTag(postContent);
                        if (activity.imageSrc != null && activity.dataStore.networkChecker.isConnected()) {
                            // Drops the first five characters and the last one of the found text;
                            // for src="a.jpg" (11 characters) this is substring(5, 10), which
                            // gives a.jpg.
                            activity.imageUrl = activity.imageSrc.substring(5, activity.imageSrc.length() - 1);
                            String postFilePath = activity.dataStore.saveTextToFile(postId + "", postContent);
                            activity.dataStore.savePost(activity.categoryId, postId, postTitle, postDate, activity.imageUrl, postTime, postAuthor, postFilePath);
                        }else {
                            activity.imageUrl = "";

                            String postFilePath = activity.dataStore.saveTextToFile(postId + "", postContent);
                            activity.dataStore.savePost(activity.categoryId, postId, postTitle, postDate, activity.imageUrl, postTime, postAuthor, postFilePath);
                        }
                    }
                }
            }else{
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; control still reaches the checks below, so the
            // menu fetch is still attempted.
            e.printStackTrace();
        }
        if(activity.defaultResponse == null){
            if(activity.dataStore.networkChecker.isConnected()){
                activity.runOnUiThread(new MainServerErrorToast(this));

            }else{
                activity.runOnUiThread(new NetworkLostToast(this));

            }
        }
        if(activity.dataStore.networkChecker.isConnected()) {
            // activity.menuTime is what MenuRequest sends as its time parameter, so it is
            // refreshed from the cache just before fetchMenus.
            activity.menuTime = activity.dataStore.getLatestMenuTime();
            activity.fetchMenus(activity.dataStore.serviceUrl);
        }else{
            activity.progressDialog.dismiss();
            // NetworkLostRefresh shows the connection-lost toast and then calls loadMainPage.
            activity.runOnUiThread(new NetworkLostRefresh(this));
        }
    }
}
