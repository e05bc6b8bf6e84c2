package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

/**
 * Binds the nine views of a WorkKqzybAdapter row, including the tv_sure confirmation text and the
 * ll_five container, to the holder's fields, and clears them on unbind.
 */
public class WorkKqzybAdapter$OneViewHolder$$ViewBinder<T extends WorkKqzybAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      // ButterKnife.bind in the holder constructor reaches this method through the binder's class
      // name. Each lookup is required and throws, naming the field, if the row view lacks the id
      // or holds a view of another type.
      target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
      target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
      target.mTvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'"), R.id.tv_one, "field 'mTvOne'");
      target.mTvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'"), R.id.tv_two, "field 'mTvTwo'");
      target.mTvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'"), R.id.tv_three, "field 'mTvThree'");
      target.mTvFour = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'"), R.id.tv_four, "field 'mTvFour'");
      target.mTvSure = finder.castView(finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'"), R.id.tv_sure, "field 'mTvSure'");
      target.mLlFive = finder.castView(finder.findRequiredView(source, R.id.ll_five, "field 'mLlFive'"), R.id.ll_five, "field 'mLlFive'");
      target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
    }

    /**
     * Nulls every field that bind set, so a field added above needs a matching line here.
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
    }
}
