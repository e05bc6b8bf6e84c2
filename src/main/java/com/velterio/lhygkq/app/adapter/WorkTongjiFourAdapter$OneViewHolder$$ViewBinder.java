/*
 * ButterKnife binder for one row holder of the statistics list. bind resolves twelve TextViews and
 * twelve LinearLayouts by resource id from the source and stores each one on the target holder.
 * unbind nulls the same twenty-four fields. The two methods work as a pair, so a field added to
 * one must also be added to the other.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiFourAdapter$OneViewHolder$$ViewBinder<T extends WorkTongjiFourAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with a message naming the field. Without that, the field would stay null and fail later in the
   * adapter's bind. castView then converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds a view, then casts
    // and assigns it before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
    target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'mTvFive'");
    target.mTvFive = finder.castView(view, R.id.tv_five, "field 'mTvFive'");
    view = finder.findRequiredView(source, R.id.tv_six, "field 'mTvSix'");
    target.mTvSix = finder.castView(view, R.id.tv_six, "field 'mTvSix'");
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'mTvSeven'");
    target.mTvSeven = finder.castView(view, R.id.tv_seven, "field 'mTvSeven'");
    view = finder.findRequiredView(source, R.id.tv_eight, "field 'mTvEight'");
    target.mTvEight = finder.castView(view, R.id.tv_eight, "field 'mTvEight'");
    view = finder.findRequiredView(source, R.id.tv_nine, "field 'mTvNine'");
    target.mTvNine = finder.castView(view, R.id.tv_nine, "field 'mTvNine'");
    view = finder.findRequiredView(source, R.id.tv_ten, "field 'mTvTen'");
    target.mTvTen = finder.castView(view, R.id.tv_ten, "field 'mTvTen'");
    view = finder.findRequiredView(source, R.id.tv_tenone, "field 'mTvTenOne'");
    target.mTvTenOne = finder.castView(view, R.id.tv_tenone, "field 'mTvTenOne'");
    // ll_item is the whole-row container the adapter makes clickable. ll_one through ll_tenone are
    // the eleven per-category tap targets, each bound with the same find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'");
    target.mLlOne = finder.castView(view, R.id.ll_one, "field 'mLlOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'mLlThree'");
    target.mLlThree = finder.castView(view, R.id.ll_three, "field 'mLlThree'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'mLlFour'");
    target.mLlFour = finder.castView(view, R.id.ll_four, "field 'mLlFour'");
    view = finder.findRequiredView(source, R.id.ll_five, "field 'mLlFive'");
    target.mLlFive = finder.castView(view, R.id.ll_five, "field 'mLlFive'");
    view = finder.findRequiredView(source, R.id.ll_six, "field 'mLlSix'");
    target.mLlSix = finder.castView(view, R.id.ll_six, "field 'mLlSix'");
    view = finder.findRequiredView(source, R.id.ll_seven, "field 'mLlSeven'");
    target.mLlSeven = finder.castView(view, R.id.ll_seven, "field 'mLlSeven'");
    view = finder.findRequiredView(source, R.id.ll_eight, "field 'mLlEight'");
    target.mLlEight = finder.castView(view, R.id.ll_eight, "field 'mLlEight'");
    view = finder.findRequiredView(source, R.id.ll_nine, "field 'mLlNine'");
    target.mLlNine = finder.castView(view, R.id.ll_nine, "field 'mLlNine'");
    view = finder.findRequiredView(source, R.id.ll_ten, "field 'mLlTen'");
    target.mLlTen = finder.castView(view, R.id.ll_ten, "field 'mLlTen'");
    view = finder.findRequiredView(source, R.id.ll_tenone, "field 'mLlTenOne'");
    target.mLlTenOne = finder.castView(view, R.id.ll_tenone, "field 'mLlTenOne'");
  }

  /**
   * Drops every view reference that bind set, in the same order, so the holder no longer keeps the
   * inflated views reachable after unbinding. Reading any of these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvFive = null;
    target.mTvSix = null;
    target.mTvSeven = null;
    target.mTvEight = null;
    target.mTvNine = null;
    target.mTvTen = null;
    target.mTvTenOne = null;
    target.mLlItem = null;
    target.mLlOne = null;
    target.mLlTwo = null;
    target.mLlThree = null;
    target.mLlFour = null;
    target.mLlFive = null;
    target.mLlSix = null;
    target.mLlSeven = null;
    target.mLlEight = null;
    target.mLlNine = null;
    target.mLlTen = null;
    target.mLlTenOne = null;
  }
}
