package com.talnoro.sewainternational;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the stand-in of stubs/ on a copy of its data file for each test, points the app's
 * ContentManager.serviceUrl at it, and starts the app from Splash as a phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    Process server;
    File data;
    /** What the stand-in printed after its address: a JSON line for each image served and each thing kept. */
    final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws Exception {
        ContentManager.instance = null;
        ContentManager.appContext = null;
        data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        Files.copy(Paths.get("stubs/data.json"), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new ProcessBuilder("python3", "stubs/server.py", "0", data.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        ContentManager.serviceUrl = out.readLine() + "/wp-content/plugins/mobile-api/index.php";
        Thread reader = new Thread(() -> out.lines().forEach(log::add));
        reader.setDaemon(true);
        reader.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }

    void save(JSONObject json) throws Exception {
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper, with the replies of Volley's threads, until done holds or 10 s pass;
     * the looper's clock moves on 20 ms each round, as ImageLoader's batching needs.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another, and builds that one from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the given views in each row of the list, joined by " | ". */
    static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : ids) {
                line.append(line.length() > 0 ? " | " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(line.toString());
        }
        return rows;
    }

    /** The page as the view reads it: loadData takes its data as a URL, which ends at '#'. */
    static String html(WebView view) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        return page != null ? page.data : Uri.decode(shadowOf(view).getLastLoadData().data.split("#")[0]);
    }

    /** Clicks the button that shows the given text, as its android:onClick says. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Taps a row of the main screen and waits for the category screen's posts. */
    static categoryActivity openCategory(MainActivity main, int row) throws InterruptedException {
        main.mainListView.performItemClick(null, row, row);
        categoryActivity category = next(main, categoryActivity.class);
        shown(category);
        return category;
    }

    static void shown(categoryActivity category) throws InterruptedException {
        idleUntil(() -> category.listView.getAdapter() != null && (category.progressDialog == null || !category.progressDialog.isShowing()));
    }

    /** From Splash to the main screen, with its list shown. */
    static MainActivity start() throws InterruptedException {
        MainActivity main = next(Robolectric.buildActivity(Splash.class).setup().get(), MainActivity.class);
        idleUntil(() -> main.mainListView.getAdapter() != null);
        return main;
    }
}
