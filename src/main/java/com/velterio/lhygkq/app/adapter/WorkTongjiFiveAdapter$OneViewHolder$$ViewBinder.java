/*
 * Fills the four view fields of a list-row holder from its inflated view, each looked up as a
 * required view by id and cast to the field's type, while unbind nulls them all so the holder
 * drops its view references.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiFiveAdapter$OneViewHolder$$ViewBinder<T extends WorkTongjiFiveAdapter.OneViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is missing from the layout, and its message names the
    // field.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvDept = finder.castView(finder.findRequiredView(source, R.id.tv_dept, "field 'mTvDept'"), R.id.tv_dept, "field 'mTvDept'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvDept = null;
    target.mTvStatus = null;
    target.mLlItem = null;
  }
}
