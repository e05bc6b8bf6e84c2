/*
 * Connects the nine views of MeFourAdapter.OneViewHolder to their layout ids and releases them
 * again. bind must run before the holder's fields are read, because each field stays null until it
 * is set here. unbind nulls every field so the holder no longer holds the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeFourAdapter$OneViewHolder$$ViewBinder<T extends MeFourAdapter.OneViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up a required view by id in source and casts it to the field's type. The
        // quoted string names the field in the error raised when the id is missing or the view has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.tv_name, "field \'mTvName\'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field \'mTvName\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, R.id.tv_one, "field \'mTvOne\'");
        target.mTvOne = finder.castView(view, R.id.tv_one, "field \'mTvOne\'");
        view = finder.findRequiredView(source, R.id.tv_two, "field \'mTvTwo\'");
        target.mTvTwo = finder.castView(view, R.id.tv_two, "field \'mTvTwo\'");
        view = finder.findRequiredView(source, R.id.tv_three, "field \'mTvThree\'");
        target.mTvThree = finder.castView(view, R.id.tv_three, "field \'mTvThree\'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field \'mTvSure\'");
        target.mTvSure = finder.castView(view, R.id.tv_sure, "field \'mTvSure\'");
        view = finder.findRequiredView(source, R.id.tv_show, "field \'mTvShow\'");
        target.mTvShow = finder.castView(view, R.id.tv_show, "field \'mTvShow\'");
        view = finder.findRequiredView(source, R.id.ll_five, "field \'mLlFive\'");
        target.mLlFive = finder.castView(view, R.id.ll_five, "field \'mLlFive\'");
        view = finder.findRequiredView(source, R.id.ll_item, "field \'mLlItem\'");
        target.mLlItem = finder.castView(view, R.id.ll_item, "field \'mLlItem\'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them. After this the holder must be bound
        // again before any field is used.
        target.mTvName = null;
        target.mTvTitle = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvSure = null;
        target.mTvShow = null;
        target.mLlFive = null;
        target.mLlItem = null;
    }
}
