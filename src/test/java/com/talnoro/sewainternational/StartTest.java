package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartOnlineStoresCategoriesMenusAndLimit() throws Exception {
        MainActivity main = start();
        ContentManager store = main.dataStore;
        assertEquals(3, store.getCategoryCount());
        assertEquals(3, store.getMenuCount());
        assertEquals("2", main.getSharedPreferences("LimitSharedPre", 0).getString("Limit", null));
        assertEquals(3, main.mainListView.getAdapter().getCount());
    }

    @Test
    public void offlineWithNothingStoredShowsNoConnectivity() {
        goOffline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet Connectivity Requires", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
