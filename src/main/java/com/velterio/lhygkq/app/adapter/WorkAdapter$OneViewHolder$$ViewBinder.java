/*
 * Connects the three views of a WorkAdapter work row to the holder's fields. ButterKnife.bind in
 * the holder's constructor finds this binder by its class name and calls bind. bind looks up each
 * id in the inflated item view and casts it to the field's type, throwing and naming the field if
 * the id is absent. unbind nulls all three fields.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkAdapter$OneViewHolder$$ViewBinder<T extends WorkAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.mTvWork = finder.castView(finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'"), R.id.tv_work, "field 'mTvWork'");
      target.mIvWork = finder.castView(finder.findRequiredView(source, R.id.iv_work, "field 'mIvWork'"), R.id.iv_work, "field 'mIvWork'");
      target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
    }

    @Override public void unbind(T target) {
      target.mTvWork = null;
      target.mIvWork = null;
      target.mLlItem = null;
    }
}
