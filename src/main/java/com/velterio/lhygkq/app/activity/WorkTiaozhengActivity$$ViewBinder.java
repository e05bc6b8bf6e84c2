/*
 * Binds the views of a WorkTiaozhengActivity instance to its fields. bind looks up each required
 * view by resource id under a root source, casts it into the matching target field, and gives the
 * back button a debounced click handler that forwards to target.onClick. unbind later clears the
 * same fields so the views can be released.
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

public class WorkTiaozhengActivity$$ViewBinder<T extends WorkTiaozhengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error when an id is absent from the source, so every id below must
   * exist in the activity's layout; the quoted text names the field in that error.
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
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'");
    target.monthPager = finder.castView(view, R.id.calendar_view, "field 'monthPager'");
    // The back button gets no field, only a listener, so unbind has nothing to clear for it; the
    // debouncing listener drops rapid repeat clicks before they reach onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls the eight fields set by bind; the back button's listener stays attached.
   */
  @Override public void unbind(T target) {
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
