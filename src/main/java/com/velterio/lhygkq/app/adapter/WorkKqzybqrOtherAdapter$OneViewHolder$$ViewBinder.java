/*
 * Wires the eight views of one attendance-confirmation row into the adapter's OneViewHolder fields
 * and releases them on unbind. Binding must run before the adapter touches any field, and the
 * holder's constructor does this through ButterKnife.bind.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkKqzybqrOtherAdapter$OneViewHolder$$ViewBinder<T extends WorkKqzybqrOtherAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout missing any of these ids makes binding
   * throw instead of leaving a field null. castView then casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
    target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  /**
   * Nulls the same fields that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvSure = null;
    target.mLlItem = null;
  }
}
