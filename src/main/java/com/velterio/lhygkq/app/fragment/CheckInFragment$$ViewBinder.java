/*
 * Binds the calendar pager, the year and month labels, the selected-date label and four sign-time
 * labels from source into the target, and unbind nulls all eight fields. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids makes bind fail, naming the quoted field
 * in the message, instead of leaving a null field.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;

public class CheckInFragment$$ViewBinder<T extends CheckInFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.monthPager = finder.castView((View) finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'"), R.id.calendar_view, "field 'monthPager'");
    target.tvYear = finder.castView((View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    target.tvMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"), R.id.tv_month, "field 'tvMonth'");
    target.tvSelectedDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'"), R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSignTime1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_time1, "field 'tvSignTime1'"), R.id.tv_sign_time1, "field 'tvSignTime1'");
    target.tvSignTime2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_time2, "field 'tvSignTime2'"), R.id.tv_sign_time2, "field 'tvSignTime2'");
    target.tvSignTime3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_time3, "field 'tvSignTime3'"), R.id.tv_sign_time3, "field 'tvSignTime3'");
    target.tvSignTime4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_time4, "field 'tvSignTime4'"), R.id.tv_sign_time4, "field 'tvSignTime4'");
  }

  /**
   * Clearing the references stops the fragment from holding the old view tree; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.monthPager = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvSelectedDate = null;
    target.tvSignTime1 = null;
    target.tvSignTime2 = null;
    target.tvSignTime3 = null;
    target.tvSignTime4 = null;
  }
}
