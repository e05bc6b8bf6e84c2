/*
 * Copies the eight views of one leave-cancellation review row into the holder's fields when
 * ButterKnife.bind runs in the holder's constructor, and clears them again on unbind. Each view is
 * looked up by its resource id in the source view and cast to the type of the field it is stored
 * in.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkXiaojiaShAdapter$OneViewHolder$$ViewBinder<T extends WorkXiaojiaShAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the inflated layout, and castView throws if
   * the view's class does not match the field; the quoted field name is what appears in either
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_data = finder.castView(finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_start_date = finder.castView(finder.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date'"), R.id.tv_start_date, "field 'tv_start_date'");
    target.tv_end_date = finder.castView(finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date'"), R.id.tv_end_date, "field 'tv_end_date'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
    target.iv_qxj = finder.castView(finder.findRequiredView(source, R.id.iv_qxj, "field 'iv_qxj'"), R.id.iv_qxj, "field 'iv_qxj'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_data = null;
    target.tv_type = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_status = null;
    target.mLlItem = null;
    target.iv_qxj = null;
  }
}
