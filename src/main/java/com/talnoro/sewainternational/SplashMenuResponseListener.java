/*
 * Applies the menu reply to the store. When "response" is 1, it deletes the ids listed in
 * "menu-removed-id" and saves every entry of "menu-item". A null reply posts a server-error or
 * network-error dialog to the UI thread, depending on connectivity. Every path, including null
 * replies and parse failures, ends by starting SplashTimerThread, which later opens MainActivity.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashMenuResponseListener implements Response.Listener<String> {

    final Splash splash;
    SplashMenuResponseListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(String result) {

        splash.response = result;

        if (splash.response != null) {
            try {

                JSONObject responseObject = new JSONObject(splash.response);
                splash.responseCode = responseObject.getString("response");

                if (Integer.parseInt(splash.responseCode) == 1) {

                    JSONArray menuObject = responseObject.getJSONArray("menu-item");
                    int menuCount = responseObject.getInt("menu-item-count");
                    String removedId = responseObject.getString("menu-removed-id");

                    // "0" means nothing was removed. Otherwise a comma-separated list such as
                    // "4,9" is split into {"4","9"} for deleteMenus.
                    if(!removedId.equals("0")){
                        String[] ids = removedId.split(",");
                        splash.dataStore.deleteMenus(ids);
                    }

                    for (int i = 0; i < menuObject.length(); i++) {

                        JSONObject aMenu = menuObject.getJSONObject(i);

                        // menu-id arrives as a string. A non-numeric value throws
                        // NumberFormatException, which the JSONException handler does not catch.
                        Integer id = Integer.parseInt(aMenu.getString("menu-id"));
                        String title = aMenu.getString("menu-title");
                        String content = aMenu.getString("menu-content");
                        String time = aMenu.getString("menu-time");

                        splash.dataStore.saveMenu(id,title,content,time);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(splash.response == null) {
            if(splash.dataStore.networkChecker.isConnected()){
                splash.runOnUiThread(new MenuServerErrorRunnable(this));
            }
            else{
                splash.runOnUiThread(new MenuNetworkErrorRunnable(this));
            }
        }

        // Runs on every path, so even after an error dialog MainActivity is opened about two
        // seconds later.
        SplashTimerThread timerThread = new SplashTimerThread(this);
        timerThread.start();

    }
}
