/*
 * Donation screen that reuses the post layout. It hides the title view and the comment button,
 * enables JavaScript and loads the donation web page into the remaining WebView. Before that it
 * sets the shared ContentManager's selectedContent.
 */
package com.talnoro.sewainternational;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Donation extends customActionBar {

    WebView webView,titleView;
    Button commentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        appSession = ContentManager.getInstance(getApplicationContext());
        appSession.selectedContent = "Example Charity";
        webView = (WebView)findViewById(R.id.webView);
        // The post title view in activity_post is itself a WebView, hence this cast.
        titleView = (WebView)findViewById(R.id.textview_post_title);
        commentButton = (Button)findViewById(R.id.cmt_invoke);

        titleView.setVisibility(View.GONE);
        commentButton.setVisibility(View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://charity.example/donation/");
    }
}
