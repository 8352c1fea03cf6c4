/*
 * Builds the list rows for a category's posts, one row per entry in data.posts. Each row shows a
 * thumbnail loaded through the app-wide Volley ImageLoader, using the sewa drawable as default and
 * error image, along with the title, the date and a shortened body. Row views are reused through a
 * CategoryViewHolder kept as the view's tag, so views are looked up by id only when a row is first
 * inflated.
 */
package com.talnoro.sewainternational;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * Raw adapter over data.posts; rows read entries by index.
 */
public class CategoryListAdapter extends ArrayAdapter
{
   private final Activity activity;
   private ContentManager data;
   private int categoryIndex;

   
   public CategoryListAdapter(Activity activity, ContentManager data,int categoryIndex) 
   {
       super(activity, R.layout.category_list, data.posts);
       this.activity = activity;
       this.data = data;
       this.categoryIndex = categoryIndex;
       
       // The check only warns with a toast; the adapter is still built.
       if(this.data.posts == null || this.data.posts.isEmpty())
      	{
      		Toast.makeText(activity, "Unable to load data \n Network connection required", Toast.LENGTH_LONG).show();
      	}
   }

   public View getView(int position, View convertView, ViewGroup parent) 
   {
       LayoutInflater inflater = activity.getLayoutInflater();
       CategoryViewHolder view;
       if (convertView == null) 
       {
           convertView = inflater.inflate(R.layout.category_list, parent, false);
           // well set up the ViewHolder
           view = new CategoryViewHolder();
  
           view.thumbnailView = (NetworkImageView) convertView.findViewById(R.id.category_image_thumbnail);
           view.titleView = (TextView) convertView.findViewById(R.id.category_post_title);
           view.contentView = (TextView) convertView.findViewById(R.id.category_post_content_short);
           view.dateView = (TextView) convertView.findViewById(R.id.postDate);
         
           // Set only at inflation, since the default image is the same for every row.
           view.thumbnailView.setDefaultImageResId(R.drawable.sewa);

           // store the holder with the view.
           convertView.setTag(view);
       }
       else
       {
           // this avoids us having to call findViewById() on subsequent iterations
           view = (CategoryViewHolder) convertView.getTag();
           
       }
       
       // Set on every bind, for fresh and reused rows alike.
       view.thumbnailView.setErrorImageResId(R.drawable.sewa);

       view.titleView.setText( data.posts.get(position).postTitle);
       ImageLoader imageLoader = AppController.getInstance().getImageLoader();
       // Each bind sets this row's path, so a reused view loads the current row's image.
       view.thumbnailView.setImageUrl(data.posts.get(position).path, imageLoader );
       view.dateView.setText( data.posts.get(position).postDate);
       // The body is passed through data.getShortText with a limit argument of 60 before it is
       // shown.
       view.contentView.setText( data.getShortText(data.posts.get(position).postContent,60));

       return convertView;
   }

  
}
