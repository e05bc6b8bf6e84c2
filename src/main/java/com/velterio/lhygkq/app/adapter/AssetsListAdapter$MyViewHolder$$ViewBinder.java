/*
 * Fills the seven view fields of an asset row holder (four text views and three image views) from
 * a row view, and clears them again on unbind. Each field goes through the same two steps: a
 * required lookup by resource id, then a cast to the field's declared widget type. The holder's
 * constructor starts binding, so every field is set before the adapter first binds a record to the
 * holder.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AssetsListAdapter$MyViewHolder$$ViewBinder<T extends AssetsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout missing any of these ids makes bind fail, so
    // item_assets_list must contain all seven ids with matching widget types.
    view = finder.findRequiredView(source, R.id.tv_zcmc, "field 'mTvZcmc'");
    target.mTvZcmc = (TextView) finder.castView(view, R.id.tv_zcmc, "field 'mTvZcmc'");
    view = finder.findRequiredView(source, R.id.tv_zcbm, "field 'mTvZcbm'");
    target.mTvZcbm = (TextView) finder.castView(view, R.id.tv_zcbm, "field 'mTvZcbm'");
    view = finder.findRequiredView(source, R.id.tv_ggxh, "field 'mTvGgxh'");
    target.mTvGgxh = (TextView) finder.castView(view, R.id.tv_ggxh, "field 'mTvGgxh'");
    view = finder.findRequiredView(source, R.id.tv_yz, "field 'mTvYz'");
    target.mTvYz = (TextView) finder.castView(view, R.id.tv_yz, "field 'mTvYz'");
    view = finder.findRequiredView(source, R.id.iv_zctp, "field 'mIvZctp'");
    target.mIvZctp = (ImageView) finder.castView(view, R.id.iv_zctp, "field 'mIvZctp'");
    view = finder.findRequiredView(source, R.id.iv_zckp, "field 'mIvZckp'");
    target.mIvZckp = (ImageView) finder.castView(view, R.id.iv_zckp, "field 'mIvZckp'");
    view = finder.findRequiredView(source, R.id.iv_zctm, "field 'mIvzctm'");
    target.mIvzctm = (ImageView) finder.castView(view, R.id.iv_zctm, "field 'mIvzctm'");
  }

  /**
   * Setting every field to null lets the row's views be released while the holder object itself is
   * still referenced.
   */
  @Override public void unbind(T target) {
    target.mTvZcmc = null;
    target.mTvZcbm = null;
    target.mTvGgxh = null;
    target.mTvYz = null;
    target.mIvZctp = null;
    target.mIvZckp = null;
    target.mIvzctm = null;
  }
}
