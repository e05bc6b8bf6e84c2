/*
 * Wires WorkKqTiaoZhengActivity's annotated views for ButterKnife. bind finds the tab layout, view
 * pager and two text views by id and casts each into its field. It routes back-button taps through
 * a debouncing listener to target.onClick. unbind nulls the four fields but leaves the listener in
 * place.
 */
package com.velterio.lhygkq.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkKqTiaoZhengActivity$$ViewBinder<T extends WorkKqTiaoZhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_duoxuan, "field 'mTvDuoXuan'");
    target.mTvDuoXuan = finder.castView(view, R.id.tv_duoxuan, "field 'mTvDuoXuan'");
    view = finder.findRequiredView(source, R.id.tv_quxiao, "field 'mTvQuxiao'");
    target.mTvQuxiao = finder.castView(view, R.id.tv_quxiao, "field 'mTvQuxiao'");
    // findRequiredView fails if the layout lacks iv_back, so the back button is as mandatory as
    // the bound fields. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvDuoXuan = null;
    target.mTvQuxiao = null;
  }
}
