/*
 * Shows an appeal page in a WebView with a title. On create, when online, it posts a request to
 * the service URL, and AppealResponseListener parses the JSON reply, saves it in the "AppealData"
 * preferences and renders it. When offline, it renders the copy last saved there. The content is
 * wrapped in minimal HTML at a pixel font size, and the menu redraws it at 15, 20 or 25 px or
 * opens Donation.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

public class AppealActivity extends customActionBar {

    String pageContent;
    String pageTitle;
    String responseCode;
    String pageTime;
    String responseBody;

    WebView contentView;
    TextView titleView;

    SharedPreferences prefs;

    String content;
    String title;

    MainActivity mainActivity;

    /**
     * Wraps the HTML fragment in a body with an inline font size, e.g. size 20 gives style
     * "font-size:20px". No base URL is passed, and a null content is concatenated as the text
     * "null".
     */
    public void loadContent(String content,int size){

        String text = "<html><body style=\"font-size:" +size+ "px\">"
                + content
                + "</body></html>";

        contentView.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Volley runs the request asynchronously, so the returned responseBody is whatever the field
     * held before this call. The reply reaches the activity through AppealResponseListener, which
     * sets responseBody and fills the views.
     */
    public String fetchAppeal(String url) {

        AppealRequest request = new AppealRequest(this,Request.Method.POST,url,new AppealResponseListener(this),new AppealErrorListener(this));

        AppController.getInstance().getRequestQueue().add(request);

        return responseBody;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);

        mainActivity = new MainActivity();

        contentView = (WebView)findViewById(R.id.appeal_content);
        titleView = (TextView)findViewById(R.id.title_appeal);

        contentView.getSettings().setJavaScriptEnabled(true);

        prefs = getSharedPreferences("AppealData",MODE_PRIVATE);
        // Saved copy from the last successful fetch. Both values stay null until a save has
        // happened, and that null is what the offline branch checks.
        content = prefs.getString("Content",null);
        title = prefs.getString("Title",null);

        appSession.selectedContent = "Example Charity";

        if(appSession.networkChecker.isConnected()){
            String url = appSession.serviceUrl;
            fetchAppeal(url);
        }
        else {
            // Offline with nothing saved, only a toast is shown and both views stay empty.
            if(content == null){
                Toast.makeText(this,"Application needs network connection",Toast.LENGTH_LONG).show();
            }
            else{
                loadContent(content,20);
                titleView.setText(title);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            case R.id.action_donation:

                Intent donationIntent = new Intent(this, Donation.class);
                appSession.selectedContent = "Donation";
                startActivity(donationIntent);
                break;
            case R.id.action_font_small:
               // The font options re-render the content field, which the response listener
               // refreshes from preferences after each reply.
               loadContent(content,15);
                break;
            case R.id.action_font_medium:
                loadContent(content,20);
                break;
            case R.id.action_font_large:
                loadContent(content,25);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
