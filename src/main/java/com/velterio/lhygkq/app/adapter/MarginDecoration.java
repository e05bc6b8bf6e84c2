/*
 * Gives every RecyclerView item the same fixed offsets, so each item gets horizontal space on its
 * left and right and vertical space above and below.
 */
package com.velterio.lhygkq.app.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 控件间距
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalMargin;  //水平边距
    private final int mVerticalMargin;  //垂直边距

    public MarginDecoration(int horizontalMargin, int verticalMargin) {
        this.mHorizontalMargin = horizontalMargin;
        this.mVerticalMargin = verticalMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets are in pixels and apply to both sides, so neighbours sit twice the margin
        // apart; for example, (8, 4) leaves 16 px between items side by side and 8 px between
        // stacked rows.
        outRect.set(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
    }
}
