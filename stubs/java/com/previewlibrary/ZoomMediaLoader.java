// Stand-in for the ZoomPreviewPicture image preview library (com.previewlibrary), written from the app's callers.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Holds the app's image loader for the preview screen. */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
