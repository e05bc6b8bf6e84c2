/*
 * Fills the eight text view fields of a leave application row by looking up each id in the
 * inflated item_qxjff_list row and casting it to the field's type. The fields cover the two action
 * buttons, the applicant line, status, type and three times; unbind nulls the same eight fields.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class QxjffListAdapter$OneViewHolder$$ViewBinder<T extends QxjffListAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the row layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.tv_ff, "field 'mTvFf'");
    target.mTvFf = finder.castView(view, R.id.tv_ff, "field 'mTvFf'");
    view = finder.findRequiredView(source, R.id.tv_xq, "field 'mTvXq'");
    target.mTvXq = finder.castView(view, R.id.tv_xq, "field 'mTvXq'");
    view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
    target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
    view = finder.findRequiredView(source, R.id.tv_zt, "field 'tv_zt'");
    target.tv_zt = finder.castView(view, R.id.tv_zt, "field 'tv_zt'");
    view = finder.findRequiredView(source, R.id.tv_qjlx, "field 'tv_qjlx'");
    target.tv_qjlx = finder.castView(view, R.id.tv_qjlx, "field 'tv_qjlx'");
    view = finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'");
    target.tv_kssj = finder.castView(view, R.id.tv_kssj, "field 'tv_kssj'");
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'");
    target.tv_jssj = finder.castView(view, R.id.tv_jssj, "field 'tv_jssj'");
    view = finder.findRequiredView(source, R.id.tv_sqsj, "field 'tv_sqsj'");
    target.tv_sqsj = finder.castView(view, R.id.tv_sqsj, "field 'tv_sqsj'");
  }

  @Override public void unbind(T target) {
    target.mTvFf = null;
    target.mTvXq = null;
    target.tv_sqr = null;
    target.tv_zt = null;
    target.tv_qjlx = null;
    target.tv_kssj = null;
    target.tv_jssj = null;
    target.tv_sqsj = null;
  }
}
