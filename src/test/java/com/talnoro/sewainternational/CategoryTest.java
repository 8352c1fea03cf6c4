package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Jobs 4 and 5: the category screen and the post screen. */
public class CategoryTest extends AppTestCase {

    static List<String> titles(categoryActivity category) {
        return rows(category.listView, R.id.category_post_title);
    }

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
        categoryActivity category = openCategory(start(), 2);
        assertPage(category, false, false, "Eye screening for elders");
    }

    @Test
    public void secondVisitAsksOnlyForPostsNewerThanTheStoredPage() throws Exception {
        MainActivity main = start();
        openCategory(main, 0);
        categoryActivity again = openCategory(main, 0);
        assertEquals("1700000500", again.offset);
        assertPage(again, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
    }

    @Test
    public void offlineShowsTheStoredPosts() throws Exception {
        MainActivity main = start();
        openCategory(main, 0);
        goOffline();
        categoryActivity category = openCategory(main, 0);
        assertPage(category, false, true, "Winter blankets appeal closes", "Clean water for relief camps");
    }

    @Test
    public void tappedPostShowsTitleAndBodyInThreeFontSizes() throws Exception {
        categoryActivity category = openCategory(start(), 0);
        category.listView.performItemClick(null, 1, 1);
        postActivity post = next(category, postActivity.class);
        assertTrue(html(post.titleView).contains("Clean water for relief camps"));
        assertTrue(html(post.webView).contains("font-size:17px\"><p><img class=\"thumb\""));
        assertTrue(html(post.webView).contains("Mobile purification units"));
        int[] items = {R.id.action_font_small, R.id.action_font_medium, R.id.action_font_large};
        String[] sizes = {"12px", "16px", "20px"};
        for (int i = 0; i < 3; i++) {
            shadowOf(post).clickMenuItem(items[i]);
            assertTrue(html(post.webView).startsWith("<html><body style=\"font-size:" + sizes[i] + "\"><p><img"));
        }
    }
}
