/*
 * Watches layout passes of the activity's own root view (the first child of android.R.id.content)
 * to detect the soft keyboard and resize that view to fit. Each global layout pass schedules a
 * recalculation 80 ms later. That recalculation compares the visible window bottom, plus an
 * offset, with the last seen value. When the value changes, it sets the root's height to the
 * usable area and tells the listener whether the keyboard counts as open. Callers get an instance
 * from observerKeyboardVisibleChange, then call setListener to start watching and removeListener
 * to stop, because the constructor attaches nothing.
 */
package com.velterio.lhygkq.app.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.utils.UIHelper;

public class KeyboardControlMnanager {
    /**
     * 整个Activity的布局界面
     */
    private View mDecorView;
    /**
     * activity界面布局的param
     */
    private FrameLayout.LayoutParams mFrameLayoutParams;
    /**
     * 全局监听，用来监听软键盘的开合
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalListener;
    /**
     * activity
     */
    private Activity mActivity;
    private OnKeyboardStateChangeListener onKeyboardStateChangeListener;
    /**
     * activity上一次的高度
     */
    private int mUsableHeightPrevious;
    /**
     * 手机的虚拟按键高度
     */
    private int mRealNavHeight;
    private int mNavHeight;
    /**
     * 软键盘监听的偏移量
     */
    private int mOffsetY;

    private KeyboardControlMnanager(Activity activity, OnKeyboardStateChangeListener onKeyboardStateChangeListener) {
        mActivity = activity;
        mRealNavHeight = UIHelper.getNavigationBarHeight(activity);
        this.onKeyboardStateChangeListener = onKeyboardStateChangeListener;
        // The cast of its params to FrameLayout.LayoutParams relies on this view sitting inside
        // the content FrameLayout. resizeChildOfContent edits those params in place.
        mDecorView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        mFrameLayoutParams = (FrameLayout.LayoutParams) mDecorView.getLayoutParams();
        mGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //延迟80毫秒后再重新计算
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The nav height is refreshed before every resize, so a navigation bar
                        // that is shown or hidden after construction is still counted.
                        mNavHeight = MyApplication.isNavigationBarShown ? mRealNavHeight : 0;
                        resizeChildOfContent();
                    }
                }, 80);

            }
        };
    }

    /**
     * @return 当前生效的虚拟按键高度
     */
    public int getNavHeight() {
        return mNavHeight;
    }

    /**
     * 重新计算activity的高度
     */
    private void resizeChildOfContent() {
        Rect rect = new Rect();
        //计算出可见屏幕的区域
        mDecorView.getWindowVisibleDisplayFrame(rect);
        //可见区域的底部加上偏移量
        int usableHeightNow = rect.bottom + mOffsetY;
        // The first pass normally acts, because the previous value starts at 0.
        if (usableHeightNow != mUsableHeightPrevious) {
            //根布局高度减去虚拟按键高度
            int usableHeightSansKeyboard = mDecorView.getRootView().getHeight() - mNavHeight;
            //得到键盘的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A keyboard counts as open when it covers more than a quarter of the usable height.
            // For example, with a root of 2000 and a nav bar of 100, the usable height is 1900. A
            // visible bottom of 1100 gives a difference of 800, which is more than 475, so the
            // keyboard is open and the height becomes 1100. A bottom of 1850 gives 50, so the
            // keyboard is closed and the height becomes 1900.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //键盘已开
                mFrameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                // The listener is called without a null check, so one must be set while the global
                // listener is attached.
                onKeyboardStateChangeListener.onKeyboardChange(heightDifference, true);
            } else {
                //键盘关闭
                mFrameLayoutParams.height = usableHeightSansKeyboard;
                onKeyboardStateChangeListener.onKeyboardChange(heightDifference, false);
            }
            // Without this request the changed params would not take effect until some other
            // layout happened.
            mDecorView.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Only builds the instance; call setListener afterwards to begin observing.
     */
    public static KeyboardControlMnanager observerKeyboardVisibleChange(Activity activity, OnKeyboardStateChangeListener onKeyboardStateChangeListener) {
        return new KeyboardControlMnanager(activity, onKeyboardStateChangeListener);
    }

    public OnKeyboardStateChangeListener getOnKeyboardStateChangeListener() {
        return onKeyboardStateChangeListener;
    }

    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener onKeyboardStateChangeListener) {
        this.onKeyboardStateChangeListener = onKeyboardStateChangeListener;
    }

    public void removeListener() {
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalListener);
    }
    public void setListener(){
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
    }

    public interface OnKeyboardStateChangeListener {
        /**
         * heightHeight is the computed difference. It can be small or negative when the keyboard
         * is closed.
         */
        void onKeyboardChange(int heightHeight, boolean isShow);
    }

    /**
     * The offset is added to the visible bottom, so it shifts both the change check and the
     * open/closed threshold.
     */
    public void setmOffsetY(int mOffsetY) {
        this.mOffsetY = mOffsetY;
    }
}
