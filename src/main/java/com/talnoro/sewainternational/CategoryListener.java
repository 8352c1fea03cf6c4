/*
 * Handles the server's category reply during the splash screen, writing results into the Splash
 * instance and its dataStore. A reply with response code 1 stores the "limit" value in
 * preferences, deletes the categories listed as removed, then saves each category row together
 * with its latest post. That post gets an image URL when a tag is found and the device is online.
 * After parsing, control goes on to the menu load when online and no network loss is flagged;
 * otherwise the progress dialog closes. Splash fields such as response, categoryId, imageSrc and
 * imageUrl act as shared scratch state for this pass.
 */
package com.talnoro.sewainternational;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener holding the Splash it updates; ServerErrorDialog reaches splash through the
 * field below.
 */
class CategoryListener implements com.android.volley.Response.Listener {
    final Splash splash;

    CategoryListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Object response) {
        handleCategoryResponse((String) response);
    }

    public void handleCategoryResponse(String response) {
        splash.response = response;
        if (splash.response != null) {
            try {
                JSONObject jsonobject = new JSONObject(splash.response);
                // Any code other than 1 skips all storage below, but the method still goes on to
                // the menu step.
                int responseCode = Integer.parseInt(jsonobject.getString("response"));
                if (responseCode == 1) {
                    int postId = 0;
                    String limit = jsonobject.getString("limit");
                    // commit() writes before returning.
                    SharedPreferences limitPrefs=splash.getSharedPreferences("LimitSharedPre",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = limitPrefs.edit();
                    editor.putString("Limit", limit);
                    editor.commit();
                    splash.imageUrl = "";
                    String removedIds = jsonobject.getString("category-removed-id");
                    // "0" means nothing was removed; otherwise a comma list such as "3,7" becomes
                    // {"3","7"} for deletion.
                    if (!removedIds.equals("0")) {
                        String ids[] = removedIds.split(",");
                        splash.dataStore.deleteCategories(ids);
                    }
                    String postTitle = "";
                    String postAuthor="";
                    String postContent = "";
                    String postTime="";
                    String postDate="";
                    // category-count only sets the new list's initial capacity; the loop bound is
                    // the array's real length.
                    int categoryCount = Integer.parseInt(jsonobject.getString("category-count"));
                    JSONArray jsonarray = jsonobject.getJSONArray("category");
                    splash.categoryList = new ArrayList(categoryCount);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject categoryObject = jsonarray.getJSONObject(i);
                        // Stored on splash rather than in a local, so the last processed id stays
                        // readable there afterwards.
                        splash.categoryId = Integer.parseInt(categoryObject.getString("category-id"));
                        String categoryName = categoryObject.getString("category-name");
                        int postCount = Integer.parseInt(categoryObject.getString("category-post-count"));
                        JSONArray latestPosts = categoryObject.getJSONArray("category-latest-post");
                        // A category with no latest post is skipped, so no other category's post is saved
                        // under it.
                        if (latestPosts.length() == 0) continue;
                        // Only the last entry of "category-latest-post" survives this loop.
                        for (int j = 0; j < latestPosts.length(); j++) {
                            JSONObject postObject = latestPosts.getJSONObject(j);
                            postId = Integer.parseInt(postObject.getString("post-id"));
                            postTitle = postObject.getString("post-title");
                            postTime = postObject.getString("post-time");
                            postAuthor=postObject.getString("post-author");
                            postDate = postObject.getString("post-date");
                            postContent = postObject.getString("post-content");
                        }
                        // The category row carries the time of its latest post.
                        splash.dataStore.saveCategory(splash.categoryId, categoryName, postCount, postTime);
                         splash.imageSrc=splash.dataStore.findImageTag(postContent);
                        // The URL is extracted only when a tag is found and the device is online;
                        // otherwise imageUrl is reset to "" so the previous category's URL is not
                        // saved with this post.
                        if (splash.imageSrc != null && splash.dataStore.networkChecker.isConnected()) {
                            // drop the first five and the last character of the image tag
                            splash.imageUrl = splash.imageSrc.substring(5, splash.imageSrc.length() - 1);
                            // Post content is written to a file keyed by the post id, and the
                            // value saveTextToFile returns is what savePost stores as the content.
                            String savedContent = splash.dataStore.saveTextToFile(postId + "", postContent);
                            splash.dataStore.savePost(splash.categoryId, postId, postTitle, postDate, splash.imageUrl, postTime, postAuthor, savedContent);
                        } else
                        {
                            splash.imageUrl = "";
                            String savedContent = splash.dataStore.saveTextToFile(postId+"",postContent);
                            splash.dataStore.savePost(splash.categoryId, postId, postTitle, postDate, splash.imageUrl, postTime, postAuthor, savedContent);
                        }
                    }
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }
        // A null reply posts ServerErrorDialog when online, or SplashNetworkRunnable when offline.
        if (splash.response == null)
            if (splash.dataStore.networkChecker.isConnected())
                splash.runOnUiThread(new ServerErrorDialog(this));
            else
                splash.runOnUiThread(new SplashNetworkRunnable(this));
        if (splash.dataStore.networkChecker.isConnected() && !splash.networkLost) {
            splash.menuTime = splash.dataStore.getLatestMenuTime();
            splash.loadMenu(splash.dataStore.serviceUrl);
        } else {
            // The retry runnable is posted only when a reply arrived, since a null reply was
            // already answered above.
            splash.progressDialog.dismiss();
            if (splash.response != null)
                splash.runOnUiThread(new SplashNetworkRetryRunnable(this));
        }
    }
}
