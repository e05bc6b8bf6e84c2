/*
 * Binds the views of a MoreNewsActivity layout onto the activity's fields and wires its back
 * button. bind looks up each required view by id through the finder, casts it to the field's type
 * and assigns it, and the description strings name the field or method in the finder's error
 * messages. unbind clears the five view fields so the target holds no view references afterwards,
 * but it leaves the back button's click listener in place.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MoreNewsActivity$$ViewBinder<T extends MoreNewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // renamed or removed view shows up here rather than as a later null field.
        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mLLNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
        target.mSrl = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
        target.mEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et, "field 'mEt'"), R.id.et, "field 'mEt'");
        ((View)finder.findRequiredView(source, R.id.back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the fields assigned in bind are cleared; the activity's other state is left untouched.
     */
    @Override public void unbind(T target) {
        target.mRv = null;
        target.mLLNoData = null;
        target.mSrl = null;
        target.mTvTitle = null;
        target.mEt = null;
    }
}
