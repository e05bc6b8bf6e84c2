/*
 * Copies the RecyclerView rv and the no-data layout ll_no_data of the inflated view into
 * MeWaichuFragment's fields, and nulls both again on unbind.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

// Generated code from Butter Knife. Do not modify!
public class MeWaichuFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.MeWaichuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails right here with the quoted field description if either id is missing
   * from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
  }

  /**
   * Clears both view references once the fragment's view is released.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
  }
}
