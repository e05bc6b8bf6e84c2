/*
 * Connects TrafficViolationActivity's view fields to its layout for ButterKnife. bind looks up
 * each id in source through the Finder, casts the view to the field's type and stores it, and
 * routes clicks on the back view to the activity's onCLick. unbind sets the same ten fields back
 * to null.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class TrafficViolationActivity$$ViewBinder<T extends TrafficViolationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    // findRequiredView throws when the id is absent from source, and the quoted field text names
    // the missing field in that error. A layout lacking any of these ids therefore stops binding
    // at that line.
    target.mToolBar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'"), R.id.toolbar, "field 'mToolBar'");
    target.mSrl = finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mTvCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'mTvCarNumber'"), R.id.tv_car_number, "field 'mTvCarNumber'");
    target.mTvViolationNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_violation_number, "field 'mTvViolationNumber'"), R.id.tv_violation_number, "field 'mTvViolationNumber'");
    target.mTvFine = finder.castView((View) finder.findRequiredView(source, R.id.tv_fine, "field 'mTvFine'"), R.id.tv_fine, "field 'mTvFine'");
    target.mTvPoints = finder.castView((View) finder.findRequiredView(source, R.id.tv_points, "field 'mTvPoints'"), R.id.tv_points, "field 'mTvPoints'");
    target.mRlCarInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_info, "field 'mRlCarInfo'"), R.id.rl_car_info, "field 'mRlCarInfo'");
    target.mRlCarInfoNone = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_info_none, "field 'mRlCarInfoNone'"), R.id.rl_car_info_none, "field 'mRlCarInfoNone'");
    target.mLlNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    ((View) finder.findRequiredView(source,R.id.back, "method 'onCLick'")).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
      // rapid double tap on back reaches onCLick once.
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, every field set in bind is null again, so touching one of them afterwards
    // throws a NullPointerException.
    target.mToolBar = null;
    target.mSrl = null;
    target.mRv = null;
    target.mTvCarNumber = null;
    target.mTvViolationNumber = null;
    target.mTvFine = null;
    target.mTvPoints = null;
    target.mRlCarInfo = null;
    target.mRlCarInfoNone = null;
    target.mLlNoData = null;
  }
}
