/*
 * Connects the six view fields of ConversationContactListFragment to the views in its layout, and
 * clears them again later. bind looks up each id in source, requires that it exists, and casts the
 * view to the field's type, putting the field name into the error text. unbind sets the same
 * fields back to null, so the fragment no longer holds those views.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class ConversationContactListFragment$$ViewBinder<T extends ConversationContactListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so the binding
        // cannot succeed on a layout that lacks any of these six ids.
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
        target.mLLNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'mSl'");
        target.mSl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSl'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTvTitile'");
        target.mTvTitile = (TextView) finder.castView(view, R.id.title, "field 'mTvTitile'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.back, "field 'mImageView'");
        view = (View) finder.findRequiredView(source, R.id.et, "field 'mEt'");
        target.mEt = (EditText) finder.castView(view, R.id.et, "field 'mEt'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mLLNoData = null;
        target.mSl = null;
        target.mTvTitile = null;
        target.mImageView = null;
        target.mEt = null;
    }
}
