/*
 * setClearIconVisible keeps the icon's visibility, and it is called from the constructor, on each
 * text change and on each focus change. onTouchEvent treats a release over the right-end strip as
 * a tap on the icon only while that drawable is set.
 */
package com.velterio.lhygkq.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear icon shows at its right end, and a tap
 * on the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        // The bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with the drawable's current bounds; the size is 20dp in pixels.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hasFocus() is checked so that text set while unfocused leaves the icon hidden.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts on the icon when x is past the width minus the right padding minus the
        // icon width, e.g. width 300, padding 10 and icon 55 give x > 235.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // Clearing fires onTextChanged with empty text, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
