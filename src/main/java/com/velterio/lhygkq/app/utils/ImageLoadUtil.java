/*
 * Loads images into an ImageView through Picasso, using a single enum instance. String URLs skip
 * both Picasso's memory cache and the HTTP cache, so each call fetches the image again. File
 * sources use Picasso's default caching, and resource ids are set directly on the view.
 */
package com.velterio.lhygkq.app.utils;

import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public enum ImageLoadUtil {
    INSTANCE;

    public void loadImage(ImageView imageView, String url) {
        Log.i("loadImage1",""+url);
        Picasso.with(imageView.getContext()).load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)/*不使用内存缓存*/
                .networkPolicy(NetworkPolicy.NO_CACHE)/*不使用硬盘缓存*/
                .into(imageView);
    }

    /**
     * Issues the same request as loadImage(ImageView, String); only the log tag differs.
     */
    public void loadImage2(ImageView imageView, String url) {
        Log.i("loadImage2",""+url);
        Picasso.with(imageView.getContext()).load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)/*不使用内存缓存*/
                .networkPolicy(NetworkPolicy.NO_CACHE)/*不使用硬盘缓存*/
                .into(imageView);
    }

    public void loadImage(ImageView imageView, File url) {
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

}
