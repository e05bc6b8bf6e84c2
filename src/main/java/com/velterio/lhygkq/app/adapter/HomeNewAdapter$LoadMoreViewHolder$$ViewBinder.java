/*
 * Binds and releases the single text view of HomeNewAdapter's load-more row: bind looks it up by
 * id in the source and stores it on the holder, and unbind clears the field again.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class HomeNewAdapter$LoadMoreViewHolder$$ViewBinder<T extends HomeNewAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with an error naming tvLoadmore when the id is absent from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
        target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
    }

    @Override
    public void unbind(T target)
    {
        target.tvLoadmore = null;
    }
}
