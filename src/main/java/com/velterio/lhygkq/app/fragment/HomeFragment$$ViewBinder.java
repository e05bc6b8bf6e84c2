/*
 * Connects a HomeFragment instance to the views in its inflated layout: bind looks up each
 * required view id in source, casts it into the matching target field, and attaches debounced
 * click listeners to two views that forward to target.onClick. unbind reverses only the field
 * assignments, setting the twelve view fields back to null. bind must therefore run before any of
 * those fields are read, and unbind only after the views are no longer needed.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, using the quoted string to name the
   * missing field or method. castView throws if the view is not the field's type. So one missing
   * or mistyped view in the layout aborts the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_rsy, "field 'tv_rsy'");
    target.tv_rsy = finder.castView(view, R.id.tv_rsy, "field 'tv_rsy'");
    view = finder.findRequiredView(source, R.id.tv_kqy, "field 'tv_kqy'");
    target.tv_kqy = finder.castView(view, R.id.tv_kqy, "field 'tv_kqy'");
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'");
    target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_kqtype, "field 'mTvKqtype'");
    target.mTvKqtype = finder.castView(view, R.id.tv_kqtype, "field 'mTvKqtype'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'");
    target.monthPager = finder.castView(view, R.id.calendar_view, "field 'monthPager'");
    // Both clickable views route to the same target.onClick, which tells them apart by the clicked
    // view's id; the debouncing listener drops repeat clicks fired in quick succession.
    view = finder.findRequiredView(source, R.id.ll_consult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the twelve field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvYear = null;
    target.tvMonth = null;
    target.mLlNoData = null;
    target.mTvEmpty = null;
    target.mTvUnit = null;
    target.tv_rsy = null;
    target.tv_kqy = null;
    target.tv_fzr = null;
    target.mRv = null;
    target.mTvName = null;
    target.mTvKqtype = null;
    target.monthPager = null;
  }
}
