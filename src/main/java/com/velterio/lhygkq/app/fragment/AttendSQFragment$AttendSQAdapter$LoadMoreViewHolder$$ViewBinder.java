/*
 * Binds the load-more footer holder to its row view: bind stores the tv_loadmore label on the
 * target, and unbind clears it.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendSQFragment$AttendSQAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttendSQFragment.AttendSQAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails if the footer layout has no tv_loadmore view.
        view = (View) finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
        target.tvLoadmore = (TextView) finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadmore = null;
    }
}
