/*
 * Applies the server's menu reply to the local store and then opens the main page. A reply with
 * response code 1 deletes the menu ids listed as removed and saves each menu item. A null reply
 * instead posts a toast chosen by connectivity. Parsing writes MainActivity's shared
 * defaultResponse and responseCode fields, which PostStatusListener also writes.
 */
package com.talnoro.sewainternational;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MenuListener implements com.android.volley.Response.Listener {
    final MainActivity activity;

    MenuListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onResponse(Object response) {
        handleMenuResponse((String) response);
    }

    public void handleMenuResponse(String response) {
        activity.defaultResponse = response;
        if (activity.defaultResponse != null) {
            try {
                JSONObject jsonobject = new JSONObject(activity.defaultResponse);
                activity.responseCode = jsonobject.getString("response");
                if (Integer.parseInt(activity.responseCode) == 1) {
                    JSONArray jsonarray = jsonobject.getJSONArray("menu-item");
                    String removedIds = jsonobject.getString("menu-removed-id");
                    // "0" stands for no removals; otherwise ids such as "2,5" are split and
                    // deleted before the new items are saved.
                    if (!removedIds.equals("0")) {
                        String ids[] = removedIds.split(",");
                        activity.dataStore.deleteMenus(ids);
                    }
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject menuObject = jsonarray.getJSONObject(i);
                        int menuId = Integer.parseInt(menuObject.getString("menu-id"));
                        String menuTitle = menuObject.getString("menu-title");
                        String menuContent = menuObject.getString("menu-content");
                        String menuTime = menuObject.getString("menu-time");
                        activity.dataStore.saveMenu(Integer.valueOf(menuId), menuTitle, menuContent, menuTime);
                    }

                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }
        // MenuServerErrorToast is posted when online, NetworkErrorToast when offline.
        if (activity.defaultResponse == null)
            if (activity.dataStore.networkChecker.isConnected())
                activity.runOnUiThread(new MenuServerErrorToast(this));
            else
                activity.runOnUiThread(new NetworkErrorToast(this));
        // Reached after a parse or a caught JSONException, so the main page opens even when the
        // reply was null or carried another code.
        activity.progressDialog.dismiss();
        activity.loadMainPage();
    }
}
