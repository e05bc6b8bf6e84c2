/*
 * Binds the ten fields of the row holder to views of an inflated row and releases them. bind finds
 * each id in the source view and casts it to the field's type, in the order the fields are
 * declared, and unbind nulls the same ten fields. ButterKnife.bind in the holder's constructor
 * runs bind, so the row layout needs every id listed.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkUnKqzybAdapter$OneViewHolder$$ViewBinder<T extends WorkUnKqzybAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the field named in the message, and a view of
    // another type makes castView throw, so a bad layout fails as the holder is built.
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
    view = finder.findRequiredView(source, R.id.ll_five, "field 'mLlFive'");
    target.mLlFive = finder.castView(view, R.id.ll_five, "field 'mLlFive'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
  }

  /**
   * Clears every reference so the holder stops holding the row's views; later reads get null.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvSure = null;
    target.mLlFive = null;
    target.mLlItem = null;
    target.mCheckBox = null;
  }
}
