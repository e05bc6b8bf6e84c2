package com.velterio.lhygkq.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框 of the place search: the same box as view.ClearEditText.
 */
public class ClearEditText extends com.velterio.lhygkq.app.view.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
