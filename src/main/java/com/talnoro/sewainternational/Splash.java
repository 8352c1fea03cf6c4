/*
 * Launch screen that refreshes the local store before handing over to MainActivity. When online,
 * it fills categoryIds, menuIds and their latest times from an existing database, or keeps the "0"
 * defaults. It then queues CategoryPostsRequest, whose body reads those fields and whose reply
 * goes to CategoryListener. loadMenu queues the menu request, whose listener saves the menus and
 * then opens MainActivity after a short delay. When offline, it starts SplashTimer if a database
 * exists, and otherwise shows a retry/cancel dialog.
 */
package com.talnoro.sewainternational;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.Request;

import java.util.ArrayList;

public class Splash extends Activity {

    public ArrayList categoryList;

    ContentManager dataStore;
    public ProgressDialog progressDialog;

    /**
     * response is overwritten by SplashMenuResponseListener with each reply body. loadCategories
     * and loadMenu return it at queue time, before that reply arrives.
     */
    String response,responseCode;
    /**
     * Read by CategoryPostsRequest and SplashMenuRequest when Volley builds each body, so they
     * must be set before the requests are queued.
     */
    String categoryIds,menuIds,menuTime,categoryTime;
    String imageUrl,imageSrc;

    int categoryId;
    /**
     * Set true by the error runnables after they show a dialog, and reset to false in onCreate.
     */
    boolean networkLost;

    public String loadCategories(String url) {

        // Same untitled, transparent, non-cancelable progress dialog as MainActivity's.
        // SplashErrorListener dismisses it on failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progressdialog);

        CategoryPostsRequest request = new CategoryPostsRequest(this,Request.Method.POST,url,new CategoryListener(this),new SplashErrorListener(this));

        AppController.getInstance().getRequestQueue().add(request);
        return response;
    }

    /**
     * Retry goes to RetryClickListener, which gets the same title, message and context so it can
     * show this dialog again. Cancel goes to CancelClickListener, which finishes Splash.
     */
    public void showNoConnectionDialog(String titleString, String msgString, Context context) {

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);

        dialogBuilder.setTitle(titleString);
        dialogBuilder.setMessage(msgString);

        dialogBuilder.setCancelable(false);

        dialogBuilder.setIcon(R.drawable.nointernet);

        dialogBuilder.setPositiveButton("Retry",new RetryClickListener(this,titleString,msgString,context));

        dialogBuilder.setNegativeButton("Cancel",new CancelClickListener(this));

        dialogBuilder.show();
    }

    public String loadMenu(String url) {

        // A failed menu request skips the timed hand-off and goes straight to MainActivity through
        // SplashErrorToMainListener.
        SplashMenuRequest request =  new SplashMenuRequest(this,Request.Method.POST,url,new SplashMenuResponseListener(this),new SplashErrorToMainListener(this));
        AppController.getInstance().getRequestQueue().add(request);

        return response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        dataStore = ContentManager.getInstance(getApplicationContext());
        // Resets paging and the selected content label for a fresh session.
        dataStore.pageOffset = 0;

        categoryTime = "0";
        menuIds = "0";
        categoryIds = "0";
        menuTime = "0";

        dataStore.selectedContent = "Example Charity";

        networkLost = false;

        if(dataStore.networkChecker.isConnected()){

            if(dataStore.databaseExists(this,dataStore.databaseName)){
                if(dataStore.getCategoryCount() > 0){
                    categoryIds = dataStore.getCategoryIds();
                    // Drops the final character of each id string. The count check keeps substring
                    // from running on an empty string.
                    categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                }
                if(dataStore.getMenuCount() > 0){
                    menuIds = dataStore.getMenuIds();
                    menuIds = menuIds.substring(0, menuIds.length() - 1);
                }
                categoryTime = dataStore.getLatestPostTime();
                menuTime = dataStore.getLatestMenuTime();
                loadCategories(dataStore.serviceUrl);
            }
            else {
                loadCategories(dataStore.serviceUrl);
            }
        }

        else {
            if(dataStore.databaseExists(this,dataStore.databaseName)){
                // Offline with a stored database, SplashTimer is started instead of any request.
                SplashTimer splashTimer = new SplashTimer(this);
                splashTimer.start();
            }
            else{
                showNoConnectionDialog("No Connectivity!!","Internet Connectivity Requires",this);
                Toast.makeText(getApplicationContext(),"Internet Connectivity Requires",Toast.LENGTH_LONG).show();
            }
        }
    }
}
