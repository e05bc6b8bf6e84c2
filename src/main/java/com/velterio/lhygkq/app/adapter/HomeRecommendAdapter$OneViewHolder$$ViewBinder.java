/*
 * Connects HomeRecommendAdapter's row holder to its layout: bind finds the title, date and
 * container views by id and casts each to the holder's field type, and unbind clears them so the
 * holder drops its view references.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class HomeRecommendAdapter$OneViewHolder$$ViewBinder<T extends HomeRecommendAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Lookups run in field order; the first id missing from the layout ends binding with an
        // error naming that field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_title, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
        target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    }

    @Override
    public void unbind(T target)
    {
        target.mTvName = null;
        target.mTvData = null;
        target.mLlItem = null;
    }
}
