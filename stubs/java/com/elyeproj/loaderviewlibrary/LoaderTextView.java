// Stand-in for com.elyeproj.loaderviewlibrary.LoaderTextView (elye's loaderviewlibrary), written from the app's callers.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws a grey placeholder bar while its text is empty, and draws as a plain
 * TextView once it has text.
 */
public class LoaderTextView extends TextView {
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoaderTextView(Context context) {
        super(context);
        init();
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        placeholderPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(getText())) {
            // The bar fills the content area, one text line high, centred vertically.
            float lineHeight = getLineHeight();
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            float contentTop = getPaddingTop();
            float contentBottom = getHeight() - getPaddingBottom();
            float top = contentTop + Math.max(0f, (contentBottom - contentTop - lineHeight) / 2f);
            float bottom = Math.min(contentBottom, top + lineHeight);
            if (right > left && bottom > top) {
                canvas.drawRect(left, top, right, bottom, placeholderPaint);
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
