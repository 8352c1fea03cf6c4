/*
 * Tests the main screen and its parts. Each category gets one row with its newest post and a
 * 60-character preview, and the preview cutter is checked on its own. Other tests cover pruning
 * stored posts the site no longer has, the dialog shown offline with nothing stored, the drawer
 * and the pages it opens, and thumbnails with and without an image. Site changes go through data()
 * and save(), so later requests are answered from the edited copy.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2, 3 and 11: the main screen, its drawer and the thumbnails. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void rowsShowEachCategoryWithItsLatestPost() throws Exception {
        MainActivity main = start();
        // Rows keep the stored category order. Each preview stops before the word that would pass
        // 60 characters.
        assertEquals(Arrays.asList(
                "Disaster Relief | Winter blankets appeal closes | 2023-11-18 | Thanks to donors across the country, every family on our",
                "Education | Library books arrive at rural schools | 2023-11-17 | Twelve schools received reading corners stocked with",
                "Health | Eye screening for elders | 2023-11-16 | Three hundred elders were screened for cataracts, and sixty"),
                rows(main.mainListView, R.id.category_name, R.id.post_title, R.id.latest_post_date, R.id.post_content_short));
    }

    @Test
    public void previewDropsImagesTagsAndEntitiesAndCutsAtAWord() {
        ContentManager store = ContentManager.getInstance(RuntimeEnvironment.getApplication());
        // Image tags and other tags are dropped, and "&amp;" becomes "&", before the text is cut.
        // "hello world" cut at 8 would split "world", so it stops at "hello". A single 11-letter
        // word has no break, so it is cut hard at 8.
        assertEquals("Doctors & nurses", store.getShortText("<p><img class=\"a\" src=\"a.png\">Doctors &amp; nurses</p>", 60));
        assertEquals("hello", store.getShortText("<b>hello</b> world", 8));
        assertEquals("abcdefgh", store.getShortText("abcdefghijk", 8));
        assertNull(ContentManager.findImageTag("<p>no image</p>"));
    }

    @Test
    public void postStatusCheckDeletesPostRemovedFromSiteAndNothingOnABadReply() throws Exception {
        openCategory(start(), 0);
        // Stored ids each carry a trailing comma, which is what these checks search for.
        assertTrue(ContentManager.instance.getPostIds().contains("104,"));
        JSONObject site = data();
        // Removes the fourth post of the first category from the site file. A new main screen then
        // checks post status against that edited data.
        site.getJSONArray("categories").getJSONObject(0).getJSONArray("posts").remove(3);
        save(site);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.mainListView.getAdapter() != null);
        assertFalse(main.dataStore.getPostIds().contains("104,"));
        // The first category still has other posts, so all three rows remain.
        assertEquals(3, main.mainListView.getAdapter().getCount());
        String ids = main.dataStore.getPostIds();
        goOffline();
        // A reply that is not the expected data must leave the stored ids exactly as they were.
        new PostStatusListener(Robolectric.buildActivity(MainActivity.class).setup().get()).handlePostStatus("Service Unavailable");
        assertEquals(ids, main.dataStore.getPostIds());
    }

    @Test
    public void offlineWithNothingStoredShowsNoConnectionAndCancelCloses() {
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Connection !!: Unable To Connect To Internet ", StartTest.message(dialog));
        // The negative button finishes the activity, but only once the looper runs the click.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerListsHomeAndMenuPagesAndOpensAPage() throws Exception {
        MainActivity main = start();
        ListView drawer = (ListView) main.findViewById(R.id.menuList);
        assertEquals(Arrays.asList("Home", "Volunteer", "Our Projects", "About Us"), rows(drawer, R.id.txtMenu));
        // Row 2 is "Our Projects". A drawer page opens in postActivity with its comment button
        // hidden.
        drawer.performItemClick(null, 2, 2);
        postActivity page = next(main, postActivity.class);
        assertTrue(html(page.webView).contains("Relief, education and health projects"));
        assertTrue(html(page.titleView).contains("Our Projects"));
        assertEquals(View.GONE, page.commentButton.getVisibility());

        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // Row 0, "Home", only closes the drawer and starts no activity.
        drawer.performItemClick(null, 0, 0);
        // Robolectric draws no frames: computeScroll stands in for them while the drawer settles.
        idleUntil(() -> {
            main.drawerLayout.computeScroll();
            return !main.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thumbnailLoadsPostImageAndPlaceholderShowsWithoutOne() throws Exception {
        MainActivity main = start();
        // Row 0's newest post has an image. Row 1's has none, so it keeps the sewa default that
        // getView sets.
        ImageView image = (ImageView) main.mainListView.getChildAt(0).findViewById(R.id.post_image_thumbnail);
        ImageView placeholder = (ImageView) main.mainListView.getChildAt(1).findViewById(R.id.post_image_thumbnail);
        Drawable.ConstantState sewa = main.getResources().getDrawable(R.drawable.sewa).getConstantState();
        // Waits until the drawable is no longer the placeholder. The server logs the image it
        // served, and the shown bitmap's width of 16 comes from that file.
        idleUntil(() -> image.getDrawable() != null && image.getDrawable().getConstantState() != sewa);
        assertTrue(log.contains("{\"image\": \"/images/post105.png\"}"));
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(sewa, placeholder.getDrawable().getConstantState());
    }
}
