/*
 * Shows one row per category, each previewing that category's first post: a thumbnail, the
 * category name, the date, the title and a short excerpt. Rows reuse inflated views through a
 * MainViewHolder kept in each view's tag.
 */
package com.talnoro.sewainternational;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public  class MainListAdapter extends ArrayAdapter {

    private final Activity activity;

    private ContentManager manager;


    /**
     * The superclass takes m.categories as it is at construction, while getView reads
     * manager.categories by position. Both must refer to the same list when rows are drawn.
     */
    public MainListAdapter(Activity activity, ContentManager m) {
        super(activity, R.layout.main_list, m.categories);

        this.activity = activity;
        this.manager = m;

    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        MainViewHolder viewHolder;
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflates the row and looks up its child views only for a new row. A recycled row reuses
        // the holder stored in its tag.
        if (view ==  null)
        {

            view = inflater.inflate(R.layout.main_list , parent, false);
            viewHolder = new MainViewHolder();

            viewHolder.dateView = (TextView)view.findViewById(R.id.latest_post_date);
            viewHolder.categoryNameView = (TextView)view.findViewById(R.id.category_name);
            viewHolder.thumbnailView = (NetworkImageView)view.findViewById(R.id.post_image_thumbnail);
            // This placeholder shows until the image loads, and whenever the URL is empty.
            viewHolder.thumbnailView.setDefaultImageResId(R.drawable.sewa);
            viewHolder.titleView = (TextView)view.findViewById(R.id.post_title);
            viewHolder.contentView = (TextView)view.findViewById(R.id.post_content_short);



            view.setTag(viewHolder);
        }


        else {
            viewHolder = (MainViewHolder)view.getTag();
        }

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();


        // Each shown category must hold at least one post, or posts.get(0) throws.
        viewHolder.thumbnailView.setImageUrl(manager.categories.get(position).posts.get(0).path, imageLoader);
        viewHolder.categoryNameView.setText(manager.categories.get(position).categoryName);
        viewHolder.dateView.setText(manager.categories.get(position).posts.get(0).postDate);
        viewHolder.titleView.setText(manager.categories.get(position).posts.get(0).postTitle);
        // getShortText strips the HTML and keeps at most 60 characters, backing up to a word
        // boundary.
        viewHolder.contentView.setText(manager.getShortText(manager.categories.get(position).posts.get(0).postContent, 60));




        return view;
    }



}
