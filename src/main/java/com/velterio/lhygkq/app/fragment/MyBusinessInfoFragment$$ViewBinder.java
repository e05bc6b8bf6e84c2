/*
 * Wires the four views of MyBusinessInfoFragment: bind finds each required view in source by id,
 * casts it to the field's type and stores it on the target, and unbind clears the same four
 * fields. ButterKnife's findRequiredView throws, naming the field, when an id is missing from the
 * inflated layout.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MyBusinessInfoFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.MyBusinessInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_gudie, "field 'mRvGuide'");
    target.mRvGuide = finder.castView(view, R.id.rv_gudie, "field 'mRvGuide'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
  }

  /**
   * Only the references on the target are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mRvGuide = null;
    target.mSrl = null;
    target.mLlNoData = null;
    target.mTv = null;
  }
}
