/*
 * Binds the seven views of a WorkKqtzAdapter attendance row to its holder's fields and clears them
 * all on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkKqtzAdapter$OneViewHolder$$ViewBinder<T extends WorkKqtzAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      // Each lookup is required: if the item view has no view with the id, or that view is not the
      // field's type, bind throws with a message naming the field. Renaming a layout id therefore
      // means changing it here too.
      target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
      target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
      target.mTvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'"), R.id.tv_one, "field 'mTvOne'");
      target.mTvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'"), R.id.tv_two, "field 'mTvTwo'");
      target.mTvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'"), R.id.tv_three, "field 'mTvThree'");
      target.mTvFour = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'"), R.id.tv_four, "field 'mTvFour'");
      target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
    }

    /**
     * Releases every bound view so the holder keeps no view references after unbinding. This list
     * must stay in step with bind.
     */
    @Override public void unbind(T target) {
      target.mTvName = null;
      target.mTvTitle = null;
      target.mTvOne = null;
      target.mTvTwo = null;
      target.mTvThree = null;
      target.mTvFour = null;
      target.mLlItem = null;
    }
}
