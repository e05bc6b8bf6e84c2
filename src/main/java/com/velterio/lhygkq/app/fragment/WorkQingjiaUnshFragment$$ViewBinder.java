/*
 * Connects the leave-review fragment's list, empty-state panel, search bar and the search and
 * reset labels to its fields by view id. Every view is required, so an id missing from the layout
 * fails binding. unbind clears all five fields, and the fragment's late-response check relies on
 * that.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkQingjiaUnshFragment$$ViewBinder<T extends WorkQingjiaUnshFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root. Each view is found and then cast to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tv_return'");
    target.tv_return = finder.castView(view, R.id.tv_return, "field 'tv_return'");
  }

  /**
   * Afterwards mRv is null, which the fragment's request callback treats as "view gone".
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.ll_search = null;
    target.tv_search = null;
    target.tv_return = null;
  }
}
