/*
 * Binds WorkFragment's two grid RecyclerViews and its business header TextView by id from the
 * inflated layout, and nulls the same three fields on unbind. Each lookup is required and cast, so
 * a missing id or a view of another type fails at bind time rather than later in the fragment.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mRv1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv1, "field 'mRv1'"), R.id.rv1, "field 'mRv1'");
        target.mTvYw = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yw, "field 'mTvYw'"), R.id.tv_yw, "field 'mTvYw'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mRv1 = null;
        target.mTvYw = null;
    }
}
