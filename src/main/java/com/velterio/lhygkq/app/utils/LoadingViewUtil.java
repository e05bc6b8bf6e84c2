/*
 * Swaps the content of the container with id showin for a placeholder made of an image and a text,
 * and back again. showinlack inserts the inflated layout_lack view at index 1 and hides every
 * child after index 0. The caller keeps the returned view and passes it to showout, which removes
 * it and makes all children visible again.
 */
package com.velterio.lhygkq.app.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;

public class LoadingViewUtil {

    /**
     * 显示自定义缺省图
     */
    public static View showinlack(Activity activity, int imgLack, String textLack, View viewlack) {
        // Stays null, and is returned as such, when activity is null; a layout without a showin
        // container also returns null.
        View lackView = null;
        if (activity != null) {
//根据id拿到缺省图的容器
            ViewGroup group = (ViewGroup) activity.findViewById(R.id.showin);
            if (null == group) {
                return null;
            }
            LayoutInflater from = LayoutInflater.from(activity);
//布局填充器
            lackView = from.inflate(R.layout.layout_lack, null, false);
//填充缺省图的布局
            ImageView img = (ImageView) lackView.findViewById(R.id.img_lack);
            TextView text = (TextView) lackView.findViewById(R.id.text_lack);
            img.setImageResource(imgLack);
//给缺省图传入图片，字符串；
            text.setText(textLack);
            // Passing the previous placeholder removes it first, so repeated calls do not stack
            // placeholders.
            if (viewlack != null) {
//如果是以前存在的缺省图就移除掉
                group.removeView(viewlack);
            }
            // The count is taken before the new view is added: children [A, B] keep A visible,
            // hide B, then become [A, placeholder, B]; the container needs at least one child, or
            // addView at index 1 throws.
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (i > 0) {
                    View childAt = group.getChildAt(i);
//获取子布局集合，正常情况只有0 和1
                    childAt.setVisibility(View.GONE);
//隐藏原布局
                }
            }
//给容器填充缺省图
            group.addView(lackView, 1);
        }
        return lackView;
    }

    /**
     * 删除缺省图
     */
    public static void showout(Activity activity, View viewlack) {
        if (activity == null || viewlack == null) {
            return;
        }
        ViewGroup group = (ViewGroup) activity.findViewById(R.id.showin);
        if (null == group) {
            return;
        }
        group.removeView(viewlack);
        int childCount = group.getChildCount();
        // Every remaining child is made visible, including children hidden for reasons other than
        // showinlack.
        for (int i = 0; i < childCount; i++) {
            if (group.getChildAt(i).getVisibility() != View.VISIBLE) {
                group.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }


}
