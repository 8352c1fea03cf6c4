/*
 * Holds one app-wide Volley request queue and image loader, each built lazily on first use.
 * onCreate stores the instance in a static field, so getInstance returns null until the framework
 * has created the application. The image loader shares the queue and caches bitmaps in a
 * BitmapMemoryCache.
 */
package com.talnoro.sewainternational;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class AppController extends Application{

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {

        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(getApplicationContext());            // for http request
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // The queue is built first so the loader below is never constructed on a null queue.
        getRequestQueue();
        if(imageLoader == null){
            imageLoader = new ImageLoader(this.requestQueue, new BitmapMemoryCache());  // for image request
        }
        return this.imageLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
