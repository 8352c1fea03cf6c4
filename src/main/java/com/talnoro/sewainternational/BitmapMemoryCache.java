/*
 * LRU memory cache for Volley's ImageLoader, sized in kilobytes. The default cap is one eighth of
 * the VM's maximum heap, and each bitmap is weighed by its pixel bytes in KB. Once the summed
 * weights pass the cap, the least recently used entries are evicted.
 */
package com.talnoro.sewainternational;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapMemoryCache extends LruCache implements ImageCache {

    public static int defaultCacheSize() {
        // For example, a 64 MB max heap gives 65536 KB / 8 = 8192 KB.
        return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    }

    public BitmapMemoryCache() {
        this(defaultCacheSize());
    }

    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }

    protected int bitmapSize(String url, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) get(url);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return bitmapSize((String) key, (Bitmap) value);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

}
