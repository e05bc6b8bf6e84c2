/*
 * Binds the tab bar, pager and title of AttendWaitDetalActivity and sends back-button clicks to
 * its onClick. unbind nulls the three fields but leaves the listener in place.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalActivity$$ViewBinder<T extends AttendWaitDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The back button is looked up only to attach its click listener, because it has no field. A
    // missing id still throws with this description.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;
  }
}
