/*
 * Robolectric tests of the app's start through Splash: a first launch online, a second launch
 * after the site dropped content, offline launches with and without stored data, and how the
 * response listeners treat a reply. Stored state is read back through ContentManager, whose shared
 * instance is set to null between launches so the second start does not reuse the first one's
 * object. The site's JSON is fetched with data, edited and written back with save to simulate
 * removals. Dialog checks go through message, and Splash's reaction is checked after idling the
 * main looper.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the start, Splash. */
public class StartTest extends AppTestCase {

    /** The dialog's title and message, as "title: message". */
    static String message(AlertDialog dialog) {
        // Looks the title up by the appcompat alertTitle id and the message by
        // android.R.id.message, since this is the support-library dialog; title "No
        // Connectivity!!" with message "Internet Connectivity Requires" gives "No Connectivity!!:
        // Internet Connectivity Requires".
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void firstStartOnlineStoresCategoriesMenusAndLimit() throws Exception {
        MainActivity main = start();
        ContentManager store = main.dataStore;
        // Ids are kept as one comma-joined string with a trailing comma, in site order 3, 5, 8.
        assertEquals("3,5,8,", store.getCategoryIds());
        assertEquals("11,12,13,", store.getMenuIds());
        // The site's limit is stored as the string "2" under "Limit" in the LimitSharedPre
        // preferences.
        assertEquals("2", main.getSharedPreferences("LimitSharedPre", 0).getString("Limit", null));
        assertEquals(3, main.mainListView.getAdapter().getCount());
    }

    @Test
    public void secondStartDeletesWhatTheSiteRemoved() throws Exception {
        start();
        JSONObject site = data();
        // The site files the removed category's post under another one.
        JSONObject health = (JSONObject) site.getJSONArray("categories").remove(2);
        // The third category is dropped, and its first post is appended to the second category's
        // post list.
        site.getJSONArray("categories").getJSONObject(1).getJSONArray("posts").put(health.getJSONArray("posts").get(0));
        site.getJSONArray("menus").remove(0);
        save(site);
        // Without this reset the second start could keep the first start's store and never see the
        // removals.
        ContentManager.instance = null;
        MainActivity main = start();
        // Category 8 and menu 11 must be gone from the stored id lists after the second start.
        assertEquals("3,5,", main.dataStore.getCategoryIds());
        assertEquals("12,13,", main.dataStore.getMenuIds());
        assertEquals(Arrays.asList("Disaster Relief | Winter blankets appeal closes", "Education | Library books arrive at rural schools"),
                rows(main.mainListView, R.id.category_name, R.id.post_title));
    }

    @Test
    public void categoryWithNoLatestPostGetsNoOtherCategorysPost() throws Exception {
        // Category 41 reports zero posts and an empty latest-post array beside category 40 with
        // one post; org.json accepts the single quotes.
        String reply = "{'response':'1','limit':'2','category-removed-id':'0','category-count':'2','category':["
                + "{'category-id':'40','category-name':'Water','category-post-count':'1','category-latest-post':[{'post-id':'401',"
                + "'post-title':'Wells','post-time':'1700000600','post-author':'Desk','post-date':'2023-11-19','post-content':'<p>Wells</p>'}]},"
                + "{'category-id':'41','category-name':'Food','category-post-count':'0','category-latest-post':[]}]}";
        MainActivity main = start();
        // The same reply goes through MainResponseListener and then CategoryListener on a fresh
        // Splash; after each, category 41 must still count zero posts.
        new MainResponseListener(main).handleResponse(reply);
        assertEquals(0, main.dataStore.getPostCountByCategory(41));
        new CategoryListener(Robolectric.buildActivity(Splash.class).setup().get()).handleCategoryResponse(reply);
        assertEquals(0, main.dataStore.getPostCountByCategory(41));
    }

    @Test
    public void offlineWithDataStoredOpensMainFromStore() throws Exception {
        start();
        ContentManager.instance = null;
        // The data stored by the first start must be enough for the offline start to list three
        // rows.
        goOffline();
        MainActivity main = start();
        assertEquals(3, main.mainListView.getAdapter().getCount());
    }

    @Test
    public void offlineWithNothingStoredShowsNoConnectivity() {
        goOffline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Connectivity!!: Internet Connectivity Requires", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's negative-button action run before Splash is checked for
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nullReplyShowsServerError() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A null reply must raise the server error dialog once the main looper is idled, and must
        // set networkLost.
        new CategoryListener(splash).handleCategoryResponse(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internal Server Error!!: Server Not Responding", message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertTrue(splash.networkLost);
    }
}
