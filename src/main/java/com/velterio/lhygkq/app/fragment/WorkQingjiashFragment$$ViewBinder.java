/*
 * Binds four views of a WorkQingjiashFragment layout into the fragment's fields. bind looks each
 * one up by id in source and casts it to the field's type, and unbind sets all four fields back to
 * null. ButterKnife reports a missing view using the quoted field description.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkQingjiashFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.WorkQingjiashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mLlNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    target.tv_search = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
    target.tv_return = finder.castView((View) finder.findRequiredView(source, R.id.tv_return, "field 'tv_return'"), R.id.tv_return, "field 'tv_return'");
  }

  /**
   * The fragment's null check on mRv in its response callback relies on these fields being cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.tv_search = null;
    target.tv_return = null;
  }
}
