package com.talnoro.sewainternational;

import android.widget.ListView;

import org.junit.Test;

/**
 * The host's part of a run of the app (README: the start command): starts the stand-in, runs
 * Splash, the launcher, up to the main screen, and prints what that screen and its drawer show.
 */
public class AppHost extends AppTestCase {

    @Test
    public void run() throws Exception {
        MainActivity main = start();
        System.out.println("Main screen:");
        for (String row : rows(main.mainListView, R.id.category_name, R.id.post_title, R.id.latest_post_date, R.id.post_content_short)) {
            System.out.println("  " + row);
        }
        System.out.println("Drawer:");
        for (String row : rows((ListView) main.findViewById(R.id.menuList), R.id.txtMenu)) {
            System.out.println("  " + row);
        }
    }
}
