/*
 * Home screen with a navigation drawer and a main list, both built from ContentManager's local
 * database. When online, it copies the stored category, menu and post ids and the latest stored
 * times into fields before queuing the latest-posts request. It also queues a post-status request
 * when posts exist, and MainResponseListener and PostStatusListener handle the replies. When
 * offline, it renders the stored data, or shows a retry/cancel dialog if no database exists yet.
 * Action-bar items open donation, contact, and the charity's Facebook, Twitter and YouTube pages,
 * preferring each installed app.
 */
package com.talnoro.sewainternational;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;

import java.util.ArrayList;

public class MainActivity extends customActionBar {

    /**
     * Probes for the Facebook app by package name. getPackageInfo throws when the app is absent,
     * and the catch then returns a web profile link instead of the app's page URI. Catching
     * Exception also covers any other package-manager failure.
     */
    public static Intent getFacebookIntent(Context context) {

        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
            return intent;
        } catch (Exception e) {
            intent =  new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/profile.php?id=100000000000000"));
            return intent;
        }
    }

    /**
     * Same check-and-fallback as getFacebookIntent, for the Twitter app: the app URI when it is
     * installed, the web profile otherwise.
     */
    public static Intent getTwitterIntent(Context context) {
        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=10000000"));
        } catch (Exception e) {
            intent =  new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplecharity"));
        }
        return intent;
    }

    /**
     * Ties the drawer to the action-bar home button. It is created in setupDrawerToggle at the end
     * of onCreate, and onPostCreate, onConfigurationChanged and onOptionsItemSelected all
     * dereference it.
     */
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    private ArrayAdapter drawerAdapter;
    private ListView drawerListView;

    DrawerLayout drawerLayout;

    private Button appealButton;

    ListView mainListView;
    private ArrayAdapter mainAdapter;

    /**
     * Created and shown only in fetchLatestPosts, so it is null until that method has run.
     */
    public ProgressDialog progressDialog;

    ContentManager dataStore;

    String removedPostIds;
    String defaultResponse;
    String responseCode;
    String responseText;

    /**
     * Set to "0" in onCreate and replaced with stored ids and times when a database exists. The
     * request objects receive this activity alongside these values.
     */
    String categoryTime;
    String menuTime;
    String postIds;
    String menuIds;
    String categoryIds;

    int categoryId;

    ArrayList categoryList;

    String imageUrl;
    String imageSrc;

    /**
     * Rebuilds the drawer from the store on each call, replacing the adapter and attaching
     * MenuItemClickListener for taps.
     */
    private void setupDrawerList(){

        drawerAdapter = new MenuListAdapter(this,dataStore);

        if(drawerAdapter != null){
            drawerListView.setAdapter(drawerAdapter);
            drawerListView.setOnItemClickListener(new MenuItemClickListener(this));
        }
    }

    private void setupDrawerToggle() {

        // The two string resources are the accessibility descriptions for opening and closing.
        // Registering the toggle as the drawer listener keeps its indicator in step with the
        // drawer.
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerListener(drawerToggle);
    }


    public String fetchLatestPosts(String url) {

        // Shows an untitled, transparent, non-cancelable dialog while the request runs. The custom
        // layout is set after show, because ProgressDialog installs its own layout when first
        // shown and would otherwise replace it.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progressdialog);

        // Queued asynchronously, with the reply handled by MainResponseListener and failures by
        // MainErrorHandler. The returned defaultResponse is only the field's current value, not
        // the reply.
        LatestPostRequest request = new LatestPostRequest(this,Request.Method.POST,url,new MainResponseListener(this),new MainErrorHandler(this));

        AppController.getInstance().getRequestQueue().add(request);

        return defaultResponse;
    }

    public String fetchPostStatus(String url) {

        // Failures of the status request go to SilentErrorListener rather than the handler used
        // for the main fetch.
        PostStatusRequest request = new PostStatusRequest(this,Request.Method.POST,url,new PostStatusListener(this),new SilentErrorListener(this));

        AppController.getInstance().getRequestQueue().add(request);

        return defaultResponse;
    }

    /**
     * Targets the YouTube app package when it is installed. Otherwise the same channel link opens
     * with any handler for it. Both branches start the activity themselves, whereas the Facebook
     * and Twitter helpers return an intent.
     */
    public void openYoutube(Context context){
        try {
            context.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
            Intent intent =  new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse("https://www.youtube.com/user/examplecharity"));
            context.startActivity(intent);

        } catch (Exception e) {
            Intent intent =  new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/user/examplecharity"));
            context.startActivity(intent);
        }
    }

    public String fetchMenus(String url) {
        // Queues the menu request, with MenuListener for replies and MainErrorListener for
        // failures.
        MenuRequest request = new MenuRequest(this,Request.Method.POST,url,new MenuListener(this),new MainErrorListener(this));

        AppController.getInstance().getRequestQueue().add(request);
        return defaultResponse;
    }

    /**
     * Loads categories with their posts and the menus into the store before building the adapters,
     * because MainListAdapter and the drawer adapter are both constructed from dataStore. The
     * adapters are recreated on every call.
     */
    public void loadMainPage(){

        dataStore.loadCategoriesAndPosts();
        dataStore.loadMenus();

        mainAdapter = new MainListAdapter(this,dataStore);
        mainListView.setAdapter(mainAdapter);

        setupDrawerList();
    }

    public void showNoInternetDialog() {

        // The dialog is non-cancelable, so the user must pick Retry (RestartDialogListener) or
        // Cancel (ExitDialogListener).
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);

        dialogBuilder.setTitle("No Connection !!");
        dialogBuilder.setMessage("Unable To Connect To Internet ");

        dialogBuilder.setCancelable(false);

        dialogBuilder.setIcon(R.drawable.nointernet);

        dialogBuilder.setPositiveButton("Retry",new RestartDialogListener(this));
        dialogBuilder.setNegativeButton("Cancel",new ExitDialogListener(this));

        dialogBuilder.show();
    }

    /**
     * Syncs the drawer indicator with the drawer's restored open or closed state once the
     * activity's own restore has run.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded so the toggle can update its indicator for the new configuration.
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appealButton = (Button)findViewById(R.id.btn_appeal);
        drawerListView = (ListView)findViewById(R.id.menuList);
        drawerLayout = (DrawerLayout)findViewById(R.id.homeFrame);
        mainListView = (ListView)findViewById(R.id.mainpagelist);

        dataStore = ContentManager.getInstance(getApplicationContext());

        // Paging restarts from the first page each time the home screen is created.
        dataStore.pageOffset = 0;

        // Defaults used when no database exists or a table has no rows.
        categoryTime = "0";
        menuTime = "0";
        postIds = "0";
        menuIds = "0";
        categoryIds = "0";

        if(dataStore.networkChecker.isConnected()){

            if(dataStore.databaseExists(this,dataStore.databaseName)){

                // Each id string from the store loses its final character before use. The count
                // check guards the trim, since on an empty string substring(0, -1) would throw
                // StringIndexOutOfBoundsException.
                if(dataStore.getCategoryCount() > 0){
                    categoryIds = dataStore.getCategoryIds();
                    categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                }
                if(dataStore.getMenuCount() > 0){
                    menuIds = dataStore.getMenuIds();
                    menuIds = menuIds.substring(0, menuIds.length() - 1);
                }
                if(dataStore.getTotalPostCount() > 0){
                    postIds = dataStore.getPostIds();
                    postIds = postIds.substring(0, postIds.length() - 1);
                    // The status request goes out only when posts are stored.
                    fetchPostStatus(dataStore.serviceUrl);
                }
                categoryTime = dataStore.getLatestPostTime();
                menuTime = dataStore.getLatestMenuTime();
                // Both this branch and the fresh-install branch queue the same request. They
                // differ only in the ids and times set beforehand.
                fetchLatestPosts(dataStore.serviceUrl);
            }
            else {
                fetchLatestPosts(dataStore.serviceUrl);
            }
        }

        else {
            // Offline, stored data is shown directly, and no request is queued.
            if(dataStore.databaseExists(this,dataStore.databaseName)){
                loadMainPage();
            }
            else{
                showNoInternetDialog();
                Toast.makeText(getApplicationContext(),"Internet Connection Requires",Toast.LENGTH_LONG).show();
            }
        }

        // The listeners and the drawer toggle are set up on every path, including after the
        // no-internet dialog.
        appealButton.setOnClickListener(new AppealClickListener(this));

        mainListView.setOnItemClickListener(new MainItemClickListener(this));

        setupDrawerToggle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.


        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {

            case R.id.action_donation:

                Intent donationIntent = new Intent(this,Donation.class);
                // selectedContent is written before each start, and Donation overwrites it again
                // when created.
                dataStore.selectedContent = "Donation";
                startActivity(donationIntent);
                break;
            // Handle item selection

            case R.id.action_fb:

                Intent intent = getFacebookIntent(this);
                startActivity(intent);
                break;

            case R.id.action_twitter:

                Intent intent2 = getTwitterIntent(this);
                startActivity(intent2);
                break;

            case R.id.action_youtube:

                openYoutube(this);
                break;

            case R.id.action_contact_us:

                Intent contactIntent = new Intent(this,contactActivity.class);
                dataStore.selectedContent = "Contact Us";

                startActivity(contactIntent);
                break;
        }
        // Every handled case still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

}
