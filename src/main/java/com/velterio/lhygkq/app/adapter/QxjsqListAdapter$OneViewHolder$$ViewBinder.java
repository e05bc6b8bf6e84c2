/*
 * Fills the ten view fields of QxjsqListAdapter.OneViewHolder when ButterKnife.bind runs in the
 * holder's constructor: four clickable views and six text fields. It resets every one to null on
 * unbind. findRequiredView makes binding fail if the row layout lacks any listed id, and castView
 * converts each found View to the field's declared type.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class QxjsqListAdapter$OneViewHolder$$ViewBinder<T extends QxjsqListAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The quoted text names the target field in ButterKnife's error when the id is missing or
        // the view has the wrong type.
        target.mTvSq = finder.castView((View) finder.findRequiredView(source, R.id.tv_sq, "field 'mTvSq'"), R.id.tv_sq, "field 'mTvSq'");
        target.mTvDel = finder.castView((View) finder.findRequiredView(source, R.id.tv_del, "field 'mTvDel'"), R.id.tv_del, "field 'mTvDel'");
        target.mTvXj = finder.castView((View) finder.findRequiredView(source, R.id.tv_xj, "field 'mTvXj'"), R.id.tv_xj, "field 'mTvXj'");
        target.mTvXq = finder.castView((View) finder.findRequiredView(source, R.id.tv_xq, "field 'mTvXq'"), R.id.tv_xq, "field 'mTvXq'");
        target.tv_sqr = finder.castView((View) finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'"), R.id.tv_sqr, "field 'tv_sqr'");
        target.tv_zt = finder.castView((View) finder.findRequiredView(source, R.id.tv_zt, "field 'tv_zt'"), R.id.tv_zt, "field 'tv_zt'");
        target.tv_qjlx = finder.castView((View) finder.findRequiredView(source, R.id.tv_qjlx, "field 'tv_qjlx'"), R.id.tv_qjlx, "field 'tv_qjlx'");
        target.tv_kssj = finder.castView((View) finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'"), R.id.tv_kssj, "field 'tv_kssj'");
        target.tv_jssj = finder.castView((View) finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'"), R.id.tv_jssj, "field 'tv_jssj'");
        target.tv_sqsj = finder.castView((View) finder.findRequiredView(source, R.id.tv_sqsj, "field 'tv_sqsj'"), R.id.tv_sqsj, "field 'tv_sqsj'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears every field bound above, so afterwards the holder keeps no references to
        // the row's views.
        target.mTvSq = null;
        target.mTvDel = null;
        target.mTvXj = null;
        target.mTvXq = null;
        target.tv_sqr = null;
        target.tv_zt = null;
        target.tv_qjlx = null;
        target.tv_kssj = null;
        target.tv_jssj = null;
        target.tv_sqsj = null;
    }
}
