package com.velterio.lhygkq.app.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部抽屉: a BottomSheetBehavior (same states and layout attributes) whose sheet is measured no
 * taller than the parent less the top offset, so that it opens no higher than the offset, and
 * which reports its changes to every callback added.
 */
public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();
    private int mTopOffset;

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                for (BottomSheetCallback callback : mCallbacks) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : mCallbacks) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    /**
     * The behavior of view, which the layout must give as
     * app:layout_behavior="com.velterio.lhygkq.app.view.AnchorBottomSheetBehavior".
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view does not have an AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }

    /** The distance in pixels from the parent's top that the open sheet keeps clear. */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        int height = Math.max(0, View.MeasureSpec.getSize(parentHeightMeasureSpec) - mTopOffset);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.getMode(parentHeightMeasureSpec)), heightUsed);
        return true;
    }
}
