/*
 * Wires the tab fragment's four tab images to its layout and click handler, and fills its four
 * label strings from resources. bind looks up each required view by id, casts it to ImageView,
 * stores it in the target field and attaches a listener that forwards clicks to target.onClick.
 * unbind clears only the four view fields and leaves the strings in place.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * 考勤Tab页
 *
 */
public class AttendTabFragment$$ViewBinder<T extends AttendTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the source, so a layout missing any tab
        // fails here at bind time; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_dk, "field 'mTvDk'");
        target.mTvDk = (ImageView) finder.castView(view, R.id.tv_dk, "field 'mTvDk'");
        // The debouncing listener merges rapid repeated taps into a single onClick call, so a
        // double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sq, "field 'mTvSq'");
        target.mTvSq = (ImageView) finder.castView(view, R.id.tv_sq, "field 'mTvSq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tj, "field 'mTvTj'");
        target.mTvTj = (ImageView) finder.castView(view, R.id.tv_tj, "field 'mTvTj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
        target.mTvMore = (ImageView) finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The labels are read through the source's context, so they follow that context's current
        // locale and configuration.
        Resources res = finder.getContext(source).getResources();
        target.mItemDk = res.getString(R.string.dk);
        target.mItemSq = res.getString(R.string.sq);
        target.mItemMore = res.getString(R.string.more);
        target.mItemTj = res.getString(R.string.tj);
    }
    @Override
    public void unbind(T target) {
        // Nulling the views lets the old view hierarchy be released after the view is destroyed;
        // the target must not use these fields until the next bind.
        target.mTvDk = null;
        target.mTvSq = null;
        target.mTvTj = null;
        target.mTvMore = null;
    }
}
