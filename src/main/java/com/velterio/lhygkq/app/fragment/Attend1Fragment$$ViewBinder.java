/*
 * Wires an Attend1Fragment to its inflated layout. It assigns the tab strip and pager fields by
 * view id and sends clicks on the back and ll_daiban views to the fragment's onClick. unbind
 * clears the two fields but leaves the click listeners attached.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class Attend1Fragment$$ViewBinder<T extends Attend1Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the layout, so the layout must contain
        // tabs, viewpager, back and ll_daiban. The fields are assigned directly, so they cannot be
        // private.
        target.mTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'");
        target.mViewPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        ((View)finder.findRequiredView(source, R.id.back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops quick repeat clicks, so one tap reaches onClick
            // once.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.ll_daiban, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
