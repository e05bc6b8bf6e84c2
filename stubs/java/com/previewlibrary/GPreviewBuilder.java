// Stand-in for the ZoomPreviewPicture image preview library (com.previewlibrary), written from the app's callers.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Collects the preview's settings into the intent of GPreviewActivity and starts it. */
public final class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /** true: a tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /** true: dragging the image down by a quarter of its height closes the preview. */
    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(GPreviewActivity.KEY_DRAG, isDrag);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        mContext.startActivity(intent);
    }
}
