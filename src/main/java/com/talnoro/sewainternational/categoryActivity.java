/*
 * Shows the selected category's posts from the local cache, and first refreshes them from the
 * server when the device is online and a database exists. Paging state comes from appSession:
 * pageSize comes from the stored limit, totalCount and selectedCategoryId are set by the caller,
 * and pageOffset marks where the next page starts. onCreate works out the page count and button
 * states, then runs updatePaging and fetchCategories when online, or showCategories when offline.
 */
package com.talnoro.sewainternational;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;

/**
 * Lists the posts of the category chosen on the main screen, with paging buttons and a load-more
 * footer. The category id is read from ContentManager.selectedCategoryId, which the caller sets
 * before starting this screen.
 */
public class categoryActivity  extends customActionBar {
    MainActivity mainActivity;

    int pageIndex = 0;
    Button nextButton;
    Button prevButton;
    int pageCount = 0;
    private ArrayAdapter adapter;
    ListView listView;
    String selectedCategory;
    String selectedSlug;
    View footerView;
    String offset;
    boolean loaded;
    String response;
    String imageUrl;
    ProgressDialog progressDialog;

    /**
     * When online, shows a non-cancelable progress dialog with a transparent, title-less window
     * and queues a POST CategoryRequest; when offline, it falls back to the cache through
     * showCategories.
     */
    public void fetchCategories(String serviceUrl){
        if(appSession.networkChecker.isConnected()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.progressdialog);
            CategoryRequest sr = new CategoryRequest(this, Request.Method.POST, serviceUrl, new CategoryResponseListener(this), new CategoryErrorListener(this));
            AppController.getInstance().getRequestQueue().add(sr);
        }else {
            showCategories();
        }
    }

    /**
     * Loads the category's cached posts into appSession first, so the new adapter built for the
     * same id has posts to list.
     */
    public void showCategories(){
        appSession.loadPostsByCategory(appSession.selectedCategoryId);
        adapter = new CategoryListAdapter(this,appSession,appSession.selectedCategoryId);
        listView.setAdapter(adapter);
    }

    /**
     * Sets offset to "0" or to a cached post time, using the smaller of totalCount and pageSize as
     * the threshold. With totalCount 25 and pageSize 10, 4 cached posts give "0" and 12 give the
     * time at pageOffset. With totalCount 6, 3 cached posts give "0" and 6 give that time.
     */
    public void updatePaging(){

        int postCount = appSession.getPostCountByCategory(appSession.selectedCategoryId);

        // Start from "0" until enough posts are cached, else continue from the cached post time
        if(appSession.totalCount > appSession.pageSize){
            if(postCount < appSession.pageSize){
                offset = "0";
            }else{
                offset = appSession.getPostTimeByCategory(appSession.selectedCategoryId,appSession.pageOffset);
            }
        }else{
            if(postCount < appSession.totalCount){
                offset = "0";
            }else{
                offset = appSession.getPostTimeByCategory(appSession.selectedCategoryId,appSession.pageOffset);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        loaded = true;
        mainActivity = new MainActivity();

        listView = (ListView)findViewById(R.id.category_item_list);
        listView.setTextFilterEnabled(true);

        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.loadmore,null,false);
        // The footer is added here, before showCategories or the request sets an adapter; older
        // Android versions require this order.
        listView.addFooterView(footerView);
        listView.setTextFilterEnabled(true);


        nextButton = (Button)findViewById(R.id.btn_next);
        prevButton = (Button)findViewById(R.id.btn_pre);
        SharedPreferences prefs = getSharedPreferences("LimitSharedPre",MODE_PRIVATE);
        // The main reply handler writes this value. If nothing is stored yet, getString returns
        // null and parseInt throws, and a stored "0" would make the modulo below throw.
        String limit = prefs.getString("Limit",null);
        appSession.pageSize = Integer.parseInt(limit);
        appSession.selectedContent = "Sewa International";

        // Ceiling division: totalCount 25 with pageSize 10 gives 2 + 1 = 3 pages, 20 gives 2
        // pages, and 0 gives 0 pages.
        if(appSession.totalCount % appSession.pageSize == 0){
            pageCount = appSession.totalCount/appSession.pageSize;
        }else{
            pageCount = appSession.totalCount/appSession.pageSize + 1;
        }

        if(pageIndex == 0){
            prevButton.setEnabled(false);
        }

        // With pageCount 0 or 1 the bound is -1 or 0, so next starts disabled on the first page.
        if(pageIndex >= pageCount - 1){
            nextButton.setEnabled(false);
        }

        nextButton.setOnClickListener(new CategoryNextClickListener(this));
        prevButton.setOnClickListener(new CategoryPrevListener(this));
        // When online without a database, neither the fetch nor the show runs, and the list holds
        // only its footer.
        if(appSession.networkChecker.isConnected()){
            if(appSession.databaseExists(this,appSession.databaseName)){
                // offset is computed before the request is queued, because the request is built
                // with this activity.
                updatePaging();
                fetchCategories(appSession.serviceUrl);
            }
        }else{
            if(appSession.databaseExists(this,appSession.databaseName)){
                showCategories();
            }else{
                Toast.makeText(getApplicationContext(),"No Connectivity!!", Toast.LENGTH_LONG).show();
            }
        }
        listView.setOnItemClickListener(new CategoryItemClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_donation:
                Intent mainTDonation = new Intent(this,Donation.class);
                // Set before startActivity, because customActionBar screens read selectedContent
                // for their title in onCreate.
                appSession.selectedContent = "Donation";
                startActivity(mainTDonation);
                break;

            case R.id.action_fb:
                    startActivity(mainActivity.getFacebookIntent(this));
                    break;

            case R.id.action_youtube:
                mainActivity.openYoutube(this);
                break;

            case R.id.action_contact_us:
                appSession.selectedContent = "Sewa International Contact Us";
                Intent mainTContact = new Intent(this,contactActivity.class);
                startActivity(mainTContact);
                break;

            case R.id.action_twitter:
                startActivity(mainActivity.getTwitterIntent(this));
                break;

            default:
                break;


        }
        // Every case, handled or not, still passes the item to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
