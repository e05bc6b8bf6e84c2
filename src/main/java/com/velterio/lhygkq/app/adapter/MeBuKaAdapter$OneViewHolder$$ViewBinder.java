/*
 * Binds the seven views of MeBuKaAdapter.OneViewHolder by resource id when ButterKnife.bind runs
 * in the holder's constructor, and unbind nulls the same seven fields. Each lookup goes through
 * findRequiredView and then castView. A layout that lacks an id, or has a view of another type
 * under it, stops binding with an error that names the field instead of leaving it null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeBuKaAdapter$OneViewHolder$$ViewBinder<T extends MeBuKaAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id and field name here must match a @Bind annotation in OneViewHolder and a view in
    // item_me_buka. A new bound field needs its own find and cast pair here and a matching reset
    // in unbind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_sq_date, "field 'mTvSqDate'");
    target.mTvSqDate = finder.castView(view, R.id.tv_sq_date, "field 'mTvSqDate'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvData = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvResult = null;
    target.mTvSqDate = null;
    target.mLlItem = null;
  }
}
