/*
 * Static Glide helpers. loadImage loads a URL into an ImageView asynchronously with the given
 * request options. loadDrawable fetches a Drawable synchronously and returns null on failure.
 */
package com.tv.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        String loadUrl = url;
        // Devices up to API 19 load https urls over plain http
        if (Build.VERSION.SDK_INT <= 19 && url.startsWith("https")) {
            loadUrl = url.replace("https", "http");
        }
        Glide.with(context).load(loadUrl)
            .apply(options)
            .into(imageView);
    }

    public static Drawable loadDrawable(Context context, String url) {
        // get() blocks the calling thread until the load ends, and Glide rejects this blocking
        // call on the main thread.
        try {
            return Glide.with(context).load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
