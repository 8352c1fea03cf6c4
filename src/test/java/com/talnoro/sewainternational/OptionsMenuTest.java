/*
 * Robolectric tests that click options-menu items on MainActivity and on categoryActivity and
 * check where each click leads. Donation must open its own screen with a fixed page loaded. The
 * social items must each start a view intent for one web address. The helper opened handles the
 * social items, so each of those checks reduces to comparing one address string.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** Jobs 9 and 10: Donation and the social links of the options menu. */
public class OptionsMenuTest extends AppTestCase {

    /**
     * Clicks the item, pops the next started intent, fails unless its action is ACTION_VIEW, and
     * returns its data string; each call consumes one started intent, so successive calls each
     * read their own click's intent.
     */
    static String opened(Activity from, int item) {
        shadowOf(from).clickMenuItem(item);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void donationShowsTheDonationPage() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_donation);
        Donation donation = next(main, Donation.class);
        assertEquals("https://charity.example/donation/", shadowOf(donation.webView).getLastLoadedUrl());
        // Besides the loaded address, the page must show neither its title view nor its comment
        // button.
        assertEquals(View.GONE, donation.titleView.getVisibility());
        assertEquals(View.GONE, donation.commentButton.getVisibility());
    }

    @Test
    public void socialLinksOpenTheirWebPages() throws Exception {
        MainActivity main = start();
        assertEquals("https://m.facebook.com/profile.php?id=100000000000000", opened(main, R.id.action_fb));
        assertEquals("https://twitter.com/examplecharity", opened(main, R.id.action_twitter));
        assertEquals("https://www.youtube.com/user/examplecharity", opened(main, R.id.action_youtube));
    }

    @Test
    public void youtubeOpensFromTheCategoryScreenToo() throws Exception {
        categoryActivity category = openCategory(start(), 0);
        assertEquals("https://www.youtube.com/user/examplecharity", opened(category, R.id.action_youtube));
    }
}
