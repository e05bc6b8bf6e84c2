/*
 * Copies the TabLayout tabs and the ViewPager viewpager of the inflated view into
 * MessageFragment's fields, and nulls both on unbind.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

// Generated code from Butter Knife. Do not modify!
public class MessageFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails right here with the quoted field description if either id is missing
   * from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
