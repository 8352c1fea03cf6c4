/*
 * Tests the appeal screen, opened from the main screen's appeal button, against the local test
 * server. One test covers a fetch that is shown, cached in the "AppealData" preferences and
 * resized from the font menu. One covers going offline, where the screen shows the cache or asks
 * for the network. One covers a fetch that fails while still connected and falls back to the
 * cache. Every test begins from start(), so the server and a fresh ContentManager come from
 * AppTestCase's setup.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the appeal. */
public class AppealTest extends AppTestCase {

    /**
     * The click only asks for the activity. next waits for that request and builds AppealActivity
     * from its intent, so its own onCreate runs.
     */
    static AppealActivity openAppeal(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_appeal).performClick();
        return next(main, AppealActivity.class);
    }

    @Test
    public void appealIsFetchedShownCachedAndResized() throws Exception {
        AppealActivity appeal = openAppeal(start());
        // The checks below read the title and page, so this polls until content has been filled
        // from the reply.
        idleUntil(() -> appeal.content != null);
        assertEquals("Winter Appeal", appeal.titleView.getText().toString());
        assertTrue(html(appeal.contentView).contains("font-size:20px\"><p>Help us keep families warm this winter, #WarmWinter.</p>"));
        assertEquals("Winter Appeal", appeal.getSharedPreferences("AppealData", 0).getString("Title", null));
        // The large font raises the body from 20px to 25px. The view is loaded again, so html
        // reads the newer page.
        shadowOf(appeal).clickMenuItem(R.id.action_font_large);
        assertTrue(html(appeal.contentView).contains("font-size:25px\"><p>Help us"));
        shadowOf(appeal).clickMenuItem(R.id.action_donation);
        assertEquals(Donation.class.getName(), shadowOf(appeal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheCacheOrAsksForTheNetwork() throws Exception {
        MainActivity main = start();
        // While offline with an empty cache, the first open only gives the toast. The cache is
        // then written by hand, so the second open has something to show.
        goOffline();
        openAppeal(main);
        assertEquals("Application needs network connection", ShadowToast.getTextOfLatestToast());
        main.getSharedPreferences("AppealData", 0).edit().putString("Content", "<p>Cached appeal</p>").putString("Title", "Cached").commit();
        AppealActivity appeal = openAppeal(main);
        assertEquals("Cached", appeal.titleView.getText().toString());
        assertTrue(html(appeal.contentView).contains("<p>Cached appeal</p>"));
    }

    @Test
    public void failedFetchSaysSoAndShowsTheCache() throws Exception {
        MainActivity main = start();
        main.getSharedPreferences("AppealData", 0).edit().putString("Content", "<p>Cached appeal</p>").putString("Title", "Cached").commit();
        // Stopping the server makes the request fail while the network still looks connected. This
        // gives a different toast from going offline.
        stopServer();
        AppealActivity appeal = openAppeal(main);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network Connection Lost", ShadowToast.getTextOfLatestToast());
        assertEquals("Cached", appeal.titleView.getText().toString());
        assertTrue(html(appeal.contentView).contains("<p>Cached appeal</p>"));
    }
}
