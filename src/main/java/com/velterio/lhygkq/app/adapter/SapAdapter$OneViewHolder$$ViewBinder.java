/*
 * Binds SapAdapter.OneViewHolder's tv_name and tv_day text views and its mRlItem layout from the
 * row layout during ButterKnife.bind, and nulls all three on unbind. findRequiredView makes a
 * missing id fail at bind time, and castView gives each view its field type.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class SapAdapter$OneViewHolder$$ViewBinder<T extends SapAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
        target.mRlItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'"), R.id.rl_item, "field 'mRlItem'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_day = null;
        target.mRlItem = null;
    }
}
