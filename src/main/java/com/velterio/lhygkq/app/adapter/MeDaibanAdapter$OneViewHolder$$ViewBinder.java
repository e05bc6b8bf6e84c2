/*
 * Binds the four views of MeDaibanAdapter.OneViewHolder by resource id when ButterKnife.bind runs
 * in the holder's constructor, and unbind nulls the same four fields. A missing or wrongly typed
 * view stops binding with an error that names the field.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeDaibanAdapter$OneViewHolder$$ViewBinder<T extends MeDaibanAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    // mTvSure is bound here, but the adapter never changes its text, so it shows whatever
    // item_me_daiban defines.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvData = null;
    target.mTvSure = null;
    target.mLlItem = null;
  }
}
