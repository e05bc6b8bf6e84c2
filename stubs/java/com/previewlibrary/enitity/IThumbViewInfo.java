// Stand-in for the ZoomPreviewPicture image preview library (com.previewlibrary), written from the app's callers.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One image of the preview; the preview screen gets the list as Parcelables. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
