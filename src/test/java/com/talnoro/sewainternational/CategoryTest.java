/*
 * Tests the category screen and the post screen against the server's data. The tests cover paging
 * with next and prev, a second visit that reuses the stored page, one post saved under two
 * categories, reading offline, and the post page's three font sizes. titles turns the list into
 * post titles. assertPage checks a page's titles and both buttons in one call.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4 and 5: the category screen and the post screen. */
public class CategoryTest extends AppTestCase {

    static List<String> titles(categoryActivity category) {
        return rows(category.listView, R.id.category_post_title);
    }

    /**
     * In this data the first category's five posts come as pages of 2, 2 and 1. So prev is
     * disabled only on the first page, and next only on the last.
     */
    static void assertPage(categoryActivity category, boolean prev, boolean next, String... titles) {
        assertEquals(Arrays.asList(titles), titles(category));
        assertEquals(prev, category.prevButton.isEnabled());
        assertEquals(next, category.nextButton.isEnabled());
    }

    @Test
    public void nextAndPrevPageThroughTheCategory() throws Exception {
        categoryActivity category = openCategory(start(), 0);
        assertPage(category, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
        category.nextButton.performClick();
        shown(category);
        assertPage(category, true, true, "Medical camps in the hill districts", "Shelter repairs after the cyclone");
        category.nextButton.performClick();
        shown(category);
        assertPage(category, true, false, "Flood kits reach coastal villages");
        category.prevButton.performClick();
        shown(category);
        assertPage(category, true, true, "Medical camps in the hill districts", "Shelter repairs after the cyclone");
        category.prevButton.performClick();
        shown(category);
        assertPage(category, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
    }

    @Test
    public void oneShortPageDisablesBothButtons() throws Exception {
        // Row 2's category has one post, so its single short page has neither a previous nor a
        // next page.
        categoryActivity category = openCategory(start(), 2);
        assertPage(category, false, false, "Eye screening for elders");
    }

    @Test
    public void secondVisitAsksOnlyForPostsNewerThanTheStoredPage() throws Exception {
        MainActivity main = start();
        openCategory(main, 0);
        // Each request queue keeps its four threads, so an equal count afterwards means the second
        // open started no new queue.
        long dispatchers = dispatchers();
        categoryActivity again = openCategory(main, 0);
        assertEquals(dispatchers, dispatchers());
        // offset is the value the second visit sends, so only posts newer than the stored page are
        // asked for.
        assertEquals("1700000500", again.offset);
        assertPage(again, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
    }

    /** Volley's network threads now running: each request queue starts four and keeps them. */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void postInTwoCategoriesStaysInBothWhenSavedAgain() {
        ContentManager store = ContentManager.getInstance(RuntimeEnvironment.getApplication());
        // Post 105 is saved under category 3, then under 5, then under 3 again with a new title.
        // Each category must still count it exactly once, so saving it again neither duplicates it
        // nor drops it from category 5.
        store.savePost(3, 105, "Winter blankets", "2023-11-18", "", "1700000500", "Desk", "105.txt");
        store.savePost(5, 105, "Winter blankets", "2023-11-18", "", "1700000500", "Desk", "105.txt");
        store.savePost(3, 105, "Winter blankets appeal closes", "2023-11-18", "", "1700000500", "Desk", "105.txt");
        assertEquals(1, store.getPostCountByCategory(3));
        assertEquals(1, store.getPostCountByCategory(5));
    }

    @Test
    public void offlineShowsTheStoredPosts() throws Exception {
        MainActivity main = start();
        // The first open stores the first page. After going offline, the second open reads that
        // page back.
        openCategory(main, 0);
        goOffline();
        categoryActivity category = openCategory(main, 0);
        assertPage(category, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
    }

    @Test
    public void tappedPostShowsTitleAndBodyInThreeFontSizes() throws Exception {
        categoryActivity category = openCategory(start(), 0);
        // Position 1 is the second row of the first page, "Clean water for relief camps".
        category.listView.performItemClick(null, 1, 1);
        postActivity post = next(category, postActivity.class);
        assertTrue(html(post.titleView).contains("Clean water for relief camps"));
        // The body starts at 17px. The small, medium and large items then set 12px, 16px and 20px,
        // each at the start of the reloaded page.
        assertTrue(html(post.webView).contains("font-size:17px\"><p><img class=\"thumb\""));
        assertTrue(html(post.webView).contains("relief camps #2 and #4 along the river."));
        int[] items = {R.id.action_font_small, R.id.action_font_medium, R.id.action_font_large};
        String[] sizes = {"12px", "16px", "20px"};
        for (int i = 0; i < 3; i++) {
            shadowOf(post).clickMenuItem(items[i]);
            assertTrue(html(post.webView).startsWith("<html><body style=\"font-size:" + sizes[i] + "\"><p><img"));
        }
    }
}
