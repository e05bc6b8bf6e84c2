// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, 3.2.x API), written from the app's callers.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The bottom panel both pickers share: a mask over the decor view, a title bar with 取消, the
 * title and 确定, and a row of wheels. Tapping the mask or 取消 dismisses it; 确定 calls
 * {@link #onSubmit(View)} and then dismisses it.
 */
abstract class BasePickerView {
    static final int BUTTON_COLOR = 0xFF057DFF;
    static final int MASK_COLOR = 0x66000000;
    static final int CONTENT_SIZE = 18;

    final Context context;
    /** Holds the wheels, in level order. */
    final LinearLayout wheelsView;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private View clickView;

    BasePickerView(Context context, ViewGroup decorView, String tag, int backgroundColor, String title,
                   int cancelColor, int submitColor) {
        this.context = context;
        this.decorView = decorView != null ? decorView : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        int pad = dp(12);

        rootView = new FrameLayout(context);
        rootView.setTag(tag);
        rootView.setBackgroundColor(backgroundColor);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", cancelColor, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        TextView submit = button("确定", submitColor, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(clickView);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsView = new LinearLayout(context);
        wheelsView.setGravity(Gravity.CENTER);
        wheelsView.setPadding(pad, pad, pad, pad);
        panel.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Called by 确定 with the View given to {@link #show(View)}, or null. */
    abstract void onSubmit(View clickView);

    public void show() {
        show(null);
    }

    /**
     * Adds the panel at once with no animation, unlike the library's picker, which slides the
     * panel up from the bottom as it shows.
     */
    public void show(View clickView) {
        this.clickView = clickView;
        if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the panel at once, so isShowing() is false as soon as this returns; the library
     * plays an exit animation first and removes the panel only when it ends.
     */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Adds a wheel at the end of the wheel row. */
    Wheel addWheel(int textSizeSp) {
        Wheel wheel = new Wheel(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 this stub ignores textSizeSp and the wheel keeps NumberPicker's default
        // size, unlike the library's wheels, which apply the content size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        wheelsView.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView button(String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /**
     * A NumberPicker that runs {@link #onChange} when its value changes, whether the user scrolls
     * it or code calls {@link #setValue(int)}.
     */
    static class Wheel extends NumberPicker {
        Runnable onChange;

        Wheel(Context context) {
            super(context);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changed();
                }
            });
        }

        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (getValue() != old) {
                changed();
            }
        }

        private void changed() {
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
