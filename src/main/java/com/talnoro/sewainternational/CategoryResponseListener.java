/*
 * Parses the category fetch reply and stores each returned post in the session. When the response
 * field is 1, each post in the category-post-content array is read field by field. While online,
 * the src from the image tag that findImageTag locates becomes the post's image URL. The content
 * is saved to a file named after the post id, and savePost records the post under the selected
 * category. Whatever the outcome, the activity then shows its categories and closes its progress
 * dialog.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryResponseListener implements Response.Listener
{
	final categoryActivity activity;
	
	CategoryResponseListener(categoryActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) 
	{
		 handleResponse((String) response);
		
	}
	@SuppressWarnings("deprecation")
	public void handleResponse(String response) 
	{
		
			// The raw reply is kept on the activity, and the null checks below test that stored
			// copy.
			activity.response =response;
		
				if (activity.response != null) 
				{
				try 
				{
					JSONObject myjson = new JSONObject(activity.response);
					
		            String responseString = myjson.getString("response");
		            
		            int response_code = Integer.parseInt(responseString);
		            // success
		            if(response_code == 1)
		            {
		            	
		            	// loaded is set as soon as the code is 1, before any post is parsed. A
		            	// JSONException part-way through leaves it true, with only the earlier
		            	// posts saved.
		            	activity.loaded = true;
		            	String current_post_count = myjson.getString("current-post-count");
		            	
		            	int count = Integer.parseInt(current_post_count);
		            	
		            	// getting the JSON Array in form of array json
						JSONArray posts = myjson.getJSONArray("category-post-content");
						
						for(int i=0; i < posts.length(); i++)
						{
							
							
							JSONObject currPost = posts.getJSONObject(i);
							
							int postId = Integer.parseInt(currPost.getString("post-id"));
							String postTitle = currPost.getString("post-title");
							String postDate = currPost.getString("post-date");
							String postTime = currPost.getString("post-time");
							String postAuthor = currPost.getString("post-author");
							String postContent = currPost.getString("post-content");
							
							// Without a network connection the image URL stays empty even if the
							// content has an image tag.
							if(ContentManager.findImageTag(postContent) != null  && activity.appSession.networkChecker.isConnected())
				        	{
				        		
				        		
				        			String imageSrcTag = ContentManager.findImageTag(postContent);
				        			
				        			String imageSrc = ContentManager.extractImageSrc(imageSrcTag);
				        	
				        			// drop the attribute prefix and the closing quote
				        			activity.imageUrl = imageSrc.substring(5,imageSrc.length()-1);
				        		
				        		
				        	}
				        	else
				        	{
				        		// Reset on each iteration so that a post without an image does not
				        		// inherit the previous post's URL.
				        		activity.imageUrl="";
				        	}
						
							// The file name returned here is what savePost records; the post text
							// itself goes into that file.
							String fName = activity.appSession.saveTextToFile(postId+"",postContent);
							
							activity.appSession.savePost(activity.appSession.selectedCategoryId, postId, postTitle, postDate, activity.imageUrl, postTime, postAuthor, fName);
						}
		            	
		            	
		            }
		            
		            
		        }
		        catch (JSONException e) 
		        {
		            e.printStackTrace();
		        }
		        
		      
		    } 
			else if(activity.response == null)
			{
				// Reached only for a null reply; connectivity decides which message is shown.
				if(activity.appSession.networkChecker.isConnected())
				{
					// The toast is posted through runOnUiThread, with this listener as the owner
					// that supplies the activity context.
					activity.runOnUiThread(new ServerErrorToast(this));
				}
				else
				{
					activity.runOnUiThread(new NoInternetToast(this));
					
				}
			}
				
				// Runs after success, parse failure or a null reply alike.
				activity.showCategories();
			
				activity.progressDialog.dismiss();
	}		
}
