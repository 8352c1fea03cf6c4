/*
 * Volley string request that posts the category fetch form: a flag field, the selected category
 * id, the current page index and the time offset. All of these are read from the activity when
 * Volley builds the body.
 */
package com.talnoro.sewainternational;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CategoryRequest extends StringRequest
{
	final categoryActivity activity;
	
	CategoryRequest(categoryActivity activity, int method, String url,Response.Listener responseListener, Response.ErrorListener errorListener) 
	{
		super(method, url, responseListener, errorListener);
		this.activity=activity;
	}

    @Override
    protected Map<String, String> getParams()
    {
            Map<String, String> params = new HashMap<String, String>();
            params.put("wp_category_all_post_fetch","1");
            params.put("cat_id",activity.appSession.selectedCategoryId+"");
            // num carries pageIndex, not pageOffset or pageSize.
            params.put("num",activity.pageIndex+"");
            params.put("time",activity.offset);
            
            return  params;
    }
    
    @Override
    public Map<String, String> getHeaders() 
    {
    	Map<String, String>  params = new HashMap<String, String>();
        // Replaces Volley's default header map with this single Content-Type entry.
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }	
 
}
