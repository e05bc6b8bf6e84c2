/*
 * Connects a CalendarActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. It then gives the back button
 * and the month row debounced click listeners that both forward to target.onClick. unbind clears
 * the same eight view fields, but the click listeners stay on their views. findRequiredView fails
 * when an id is missing from the layout, so every listed id must exist in the layout the activity
 * inflates.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. The description string passed with each call
    // appears only in the error raised when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'");
    target.monthPager = finder.castView(view, R.id.calendar_view, "field 'monthPager'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'mIvDown'");
    target.mIvDown = finder.castView(view, R.id.iv_down, "field 'mIvDown'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here, in the same set of eight.
    target.monthPager = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.mRv = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mIvDown = null;
    target.mLlNoData = null;
  }
}
