package com.talnoro.sewainternational;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
        print(main.mainListView, R.id.category_name, R.id.post_title, R.id.latest_post_date, R.id.post_content_short);
        System.out.println("Drawer:");
        print((ListView) main.findViewById(R.id.menuList), R.id.txtMenu);
    }

    static void print(ListView list, int... ids) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder("  ");
            for (int id : ids) {
                line.append(((TextView) row.findViewById(id)).getText()).append(" | ");
            }
            System.out.println(line.substring(0, line.length() - 3));
        }
    }
}
