// Stand-in for the ZoomPreviewPicture image preview library (com.previewlibrary), written from the app's callers.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told by the loader when a preview image has been drawn or could not be loaded. */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
