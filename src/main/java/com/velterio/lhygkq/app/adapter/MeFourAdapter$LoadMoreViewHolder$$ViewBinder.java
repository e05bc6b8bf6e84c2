/*
 * Binds the load-more text view of MeFourAdapter.LoadMoreViewHolder. bind looks up the view with
 * id tv_loadmore in source and stores it in tvLoadmore, and unbind sets that field back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeFourAdapter$LoadMoreViewHolder$$ViewBinder<T extends MeFourAdapter.LoadMoreViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_loadmore, "field \'tvLoadmore\'");
        target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field \'tvLoadmore\'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadmore = null;
    }
}
