/*
 * ButterKnife binder for the load-more row holder: bind looks up the required tv_loadmore view in
 * the given source and stores it as a TextView in tvLoadmore, and unbind clears that field.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiFourAdapter$LoadMoreViewHolder$$ViewBinder<T extends WorkTongjiFourAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvLoadmore = finder.castView((View) finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
    }

    @Override public void unbind(T target) {
        target.tvLoadmore = null;
    }
}
