package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Draws the images of the full-size preview (GPreviewBuilder) with Picasso. A path starting with
 * http loads as a URL, any other as a local file.
 */
public class ImagePreviewLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        Picasso picasso = Picasso.with(context.getActivity());
        RequestCreator request = path.startsWith("http") ? picasso.load(path) : picasso.load(new File(path));
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                simpleTarget.onResourceReady();
            }

            @Override
            public void onError() {
                simpleTarget.onLoadFailed(null);
            }
        });
    }

    /**
     * Picasso has no GIF animation, so a GIF shows its first frame.
     */
    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        displayImage(context, path, imageView, simpleTarget);
    }

    /**
     * Nothing to do: Picasso 2.5.2 can pause requests by tag, but nothing here would resume them
     * when the page starts again.
     */
    @Override
    public void onStop(Fragment context) {
    }

    /**
     * Nothing to do: Picasso 2.5.2 has no public call that empties its memory cache.
     */
    @Override
    public void clearMemory(Context c) {
    }
}
