/*
 * getInstance creates one ImageLoader on first use. Its constructor wraps an LruCache in
 * ImageCache and builds Picasso with that cache and an OkHttp downloader. Every load variant goes
 * through request(), which turns a null or empty url into a null load, and then adds placeholders,
 * a transformation or a target. ImageCache and MemoryCache wrap the same LruCache, so evictAll
 * clears the cache Picasso reads from. with, get, loadImage, displayImage and display are aliases
 * of the load methods.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.List;

import com.torlanix.shop.s039996.R;

import app.lib.common.util.ErrorReporter;

/**
 * Loads remote images into views through Picasso. One Picasso instance serves the whole app; it
 * is built from the application context on first use.
 */
public final class ImageLoader {

    /**
     * Written only inside the synchronized getInstance; it keeps the application context through
     * Picasso, never an activity.
     */
    private static ImageLoader instance;

    private final Picasso picasso;

    private final ImageCache imageCache;

    private ImageLoader(Context context) {
        // The LruCache(Context) constructor sizes the cache from the device's available memory.
        imageCache = new ImageCache(new LruCache(context.getApplicationContext()));
        // through the app's own client, which sends https as http to a plain-http shop server
        picasso = new Picasso.Builder(context.getApplicationContext()).memoryCache(imageCache.memoryCache)
                .downloader(new OkHttp3Downloader(ErrorReporter.createOkHttpClient(null, List.of(), List.of()))).build();
    }

    /** The images Picasso keeps in memory (the settings page clears it). */
    public static final class ImageCache {
        private final LruCache memoryCache;

        ImageCache(LruCache memoryCache) {
            this.memoryCache = memoryCache;
        }

        /**
         * Each call returns a new wrapper, but all of them wrap the same LruCache.
         */
        public MemoryCache getMemoryCache() {
            return new MemoryCache(memoryCache);
        }
    }

    /** The in-memory image cache; evictAll drops every bitmap in it. */
    public static final class MemoryCache {
        private final LruCache cache;

        MemoryCache(LruCache cache) {
            this.cache = cache;
        }

        public void evictAll() {
            cache.clear();
        }
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    /**
     * Synchronized so that two threads making the first call build only one instance. The context
     * is used only on that first call, and later contexts are ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public static ImageLoader with(Context context) {
        return getInstance(context);
    }

    public static ImageLoader get(Context context) {
        return getInstance(context);
    }

    private RequestCreator request(String url) {
        // Picasso rejects an empty path; an empty url shows the placeholder.
        return url == null || url.isEmpty() ? picasso.load((String) null) : picasso.load(url);
    }

    public void load(String url, ImageView view, int placeholderRes, int errorRes) {
        // into(view) cancels any earlier request for the same view, so a recycled list row shows
        // only its latest url.
        request(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    public void load(String url, ImageView view) {
        // The same default drawable serves as both the placeholder and the error image.
        load(url, view, R.drawable.bg_default, R.drawable.bg_default);
    }

    public void load(String url, Target target) {
        // Picasso holds a Target only weakly, so the caller must keep a strong reference to it or
        // the result can be lost.
        request(url).into(target);
    }

    public void loadInto(String url, Target target) {
        load(url, target);
    }

    public void loadImage(String url, ImageView view) {
        load(url, view);
    }

    public void loadImage(String url, ImageView view, int placeholderRes, int errorRes) {
        load(url, view, placeholderRes, errorRes);
    }

    public void displayImage(String url, ImageView view) {
        load(url, view);
    }

    public void display(String url, ImageView view, int placeholderRes, int errorRes) {
        load(url, view, placeholderRes, errorRes);
    }

    /** Shows the first image of the list. */
    public void loadImages(List<String> urls, ImageView view) {
        // A null or empty list passes a null url, which shows the default placeholder.
        load(urls == null || urls.isEmpty() ? null : urls.get(0), view);
    }

    /** The image cropped to a circle. */
    public void toCircleImageView(String url, ImageView view) {
        // The circle crop runs after decoding, and the result is cached under the transformation's
        // key.
        request(url).placeholder(R.drawable.bg_default).transform(new CircleTransformation()).into(view);
    }

    /** Loads on the calling (background) thread; null when the image cannot be loaded. */
    public Bitmap loadImageSync(String url) {
        try {
            // get() blocks until the image is ready and is not allowed on the main thread; a
            // download or decode failure comes back as IOException, which returns null.
            return request(url).get();
        } catch (IOException e) {
            return null;
        }
    }
}
