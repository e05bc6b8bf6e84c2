/*
 * Connects the tv_loadmore view to QxjsqListAdapter.LoadMoreViewHolder.tvLoadmore when ButterKnife
 * binds the holder, and nulls it on unbind. findRequiredView makes a missing id fail at bind time.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class QxjsqListAdapter$LoadMoreViewHolder$$ViewBinder<T extends QxjsqListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tvLoadmore = finder.castView((View) finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadmore = null;
    }
}
