/*
 * Wires the views of a WorkTongjiSevenActivity to its fields and its back-arrow handler once the
 * layout exists, and clears those fields again on unbind. bind looks up each required view through
 * the ButterKnife Finder, which fails with the quoted field description when an id is missing from
 * the layout. It then casts the view into the matching target field and gives the back arrow a
 * click listener that forwards to the activity's onClick. unbind only nulls the field references
 * and leaves the listener on the view.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;

public class WorkTongjiSevenActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.WorkTongjiSevenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'");
    target.monthPager = finder.castView(view, R.id.calendar_view, "field 'monthPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick double taps on the back arrow reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvYear = null;
    target.tvMonth = null;
    target.mLlNoData = null;
    target.mTvEmpty = null;
    target.mTvUnit = null;
    target.mRv = null;
    target.mTvName = null;
    target.monthPager = null;
  }
}
