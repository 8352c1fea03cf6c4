/*
 * Shows one post or one menu page in two WebViews, a title view and a body view, taking the text
 * from the shared ContentManager. The intent's "MenuID" decides which source is used. Options-menu
 * items reload the body at another font size or open the Donation screen. Closing the screen
 * resets the store's pageOffset.
 */
package com.talnoro.sewainternational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class postActivity extends customActionBar{

    String content;
    WebView webView,titleView;
    String title;
    /**
     * Singleton store shared with other screens; posts, menus, selectedPostIndex and
     * postTitleLabel must be filled before this activity starts.
     */
    ContentManager store;
    Button commentButton;
    int menuId,menuPosition;
    String menuTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_post);
         store= ContentManager.getInstance(getApplicationContext());
         webView = (WebView) findViewById(R.id.webView);
         titleView=(WebView)findViewById(R.id.textview_post_title);
         Intent intent = getIntent();
        // Missing int extras default to 0, and a missing MenuTitle is null.
        menuId = intent.getIntExtra("MenuID", 0);
        menuPosition=intent.getIntExtra("MenuPosition", 0);
        menuTitle=intent.getStringExtra("MenuTitle");
        titleView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        commentButton = (Button) findViewById(R.id.cmt_invoke);
        commentButton.setOnClickListener(new CommentClickListener(this));

// A menuId of 0 (also the default when the extra is absent) means a post from store.posts at
// store.selectedPostIndex, with the comment button shown. Any other id shows store.menus at
// menuPosition and hides the button.
if(menuId==0) {
    content = store.posts.get(store.selectedPostIndex).postContent;
    title=store.postTitleLabel;
    loadTitle(title,22);
    loadContent(content,17);
}
else
{
    commentButton.setVisibility(View.GONE);
    content=store.menus.get(menuPosition).content;
    // Menu pages use 21px text, posts 17px and titles 22px.
    loadContent(content,21);
    if(menuTitle!=null)
        loadTitle(menuTitle,22);
}
    }

    /**
     * Wraps content unescaped in a minimal HTML page whose body font size is the given px value,
     * e.g. size 17 gives font-size:17px, so the content's own tags render.
     */
    public void loadContent(String content,int size){
    String text = "<html><body style=\"font-size:"+size+"px\">"
            + content
            + "</body></html>";
    webView.loadDataWithBaseURL(null, text, "text/html;charset=utf-8", "UTF-8", null);

}
    /**
     * Same wrapping as loadContent but inside an h4 heading, shown on a white background in the
     * separate title view.
     */
    public void loadTitle(String content,int size){
         String text="<html><body style=\"font-size:"+size+"px\">"
                 + "<h4>"
                 + content
                 +"</h4></p> "
                 + "</body></html>";

        titleView.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
        titleView.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.post_menu, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        // Reset on the shared store so it starts again at offset 0 after this screen closes.
        store.pageOffset=0;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_donation:
                // selectedContent is set to "Donation" on the shared store before the next screen
                // starts.
                Intent intent = new Intent(this, Donation.class);
               store.selectedContent="Donation";
                startActivity(intent);
                break;
            case R.id.action_font_small:
                // Font options reload only the body at 12, 16 or 20px; the title keeps 22px.
                loadContent(content,12);
                break;
            case R.id.action_font_medium:
                loadContent(content,16);
                break;
            case R.id.action_font_large:
                loadContent(content,20);
                break;
        }

        // Each handled item still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }



}
