/*
 * Finds the five views of one result row in the given source and stores each in the matching field
 * of a MyHolder. unbind sets the same five fields back to null. No listeners are attached here, so
 * row clicks are wired elsewhere, as the adapter does on mLLItem.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class SelectLocationActivity$ResultRecyclerViewAdapter$MyHolder$$ViewBinder<T extends com.velterio.lhygkq.app.activity.SelectLocationActivity.ResultRecyclerViewAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the row layout lacks the id. castView then casts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.car_icon, "field 'mIvCarIcon'");
    target.mIvCarIcon = finder.castView(view, R.id.car_icon, "field 'mIvCarIcon'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'mTvCarName'");
    target.mTvCarName = finder.castView(view, R.id.car_name, "field 'mTvCarName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.iv_xs, "field 'mIvXs'");
    target.mIvXs = finder.castView(view, R.id.iv_xs, "field 'mIvXs'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLLItem'");
    target.mLLItem = finder.castView(view, R.id.ll_item, "field 'mLLItem'");
  }

  @Override public void unbind(T target) {
    target.mIvCarIcon = null;
    target.mTvCarName = null;
    target.mTvLocation = null;
    target.mIvXs = null;
    target.mLLItem = null;
  }
}
