/*
 * Fills WorkTongjiAdapter's row holder from a view tree: two TextViews for the number and the
 * title, and the LinearLayout that serves as the row's click target. unbind nulls all three so the
 * holder releases the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiAdapter$OneViewHolder$$ViewBinder<T extends WorkTongjiAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The ll_item lookup is required like the others, and castView fails if that view is not a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mTvTitle = null;
    target.mLlItem = null;
  }
}
