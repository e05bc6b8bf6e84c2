/*
 * Wires the four @Bind fields of WorkXiaojiashFragment to views in its layout. bind finds each id
 * in source and casts it to the field's type, and unbind nulls the same fields when the fragment's
 * view is torn down.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkXiaojiashFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.WorkXiaojiashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // define rv, ll_no_data, tv_search and tv_return.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tv_return'");
    target.tv_return = finder.castView(view, R.id.tv_return, "field 'tv_return'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callback checks mRv for null, so clearing it here is what stops late
    // responses from touching dead views.
    target.mRv = null;
    target.mLlNoData = null;
    target.tv_search = null;
    target.tv_return = null;
  }
}
