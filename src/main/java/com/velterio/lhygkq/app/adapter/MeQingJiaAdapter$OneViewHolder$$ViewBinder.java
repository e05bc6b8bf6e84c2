/*
 * Connects the ten views of MeQingJiaAdapter.OneViewHolder to their layout ids and releases them
 * again. bind must run before the holder's fields are read, because each field stays null until it
 * is set here. unbind nulls every field so the holder no longer holds the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeQingJiaAdapter$OneViewHolder$$ViewBinder<T extends MeQingJiaAdapter.OneViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up a required view by id in source and casts it to the field's type. The
        // quoted string names the field in the error raised when the id is missing or the view has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, R.id.tv_data, "field \'mTvData\'");
        target.mTvData = finder.castView(view, R.id.tv_data, "field \'mTvData\'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field \'mTvStartDate\'");
        target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field \'mTvStartDate\'");
        view = finder.findRequiredView(source, R.id.tv_end_date, "field \'mTvEndDate\'");
        target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field \'mTvEndDate\'");
        view = finder.findRequiredView(source, R.id.tv_type, "field \'mTvType\'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field \'mTvType\'");
        view = finder.findRequiredView(source, R.id.ll_item, "field \'mLlItem\'");
        target.mLlItem = finder.castView(view, R.id.ll_item, "field \'mLlItem\'");
        view = finder.findRequiredView(source, R.id.tv_status, "field \'tv_status\'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field \'tv_status\'");
        view = finder.findRequiredView(source, R.id.tv_xiaoj, "field \'tv_xiaoj\'");
        target.tv_xiaoj = finder.castView(view, R.id.tv_xiaoj, "field \'tv_xiaoj\'");
        view = finder.findRequiredView(source, R.id.tv_xiug, "field \'tv_xiug\'");
        target.tv_xiug = finder.castView(view, R.id.tv_xiug, "field \'tv_xiug\'");
        // iv_qxj is cast to the holder's ImageView field. A view of another type under that id
        // fails here with the field name in the message.
        view = finder.findRequiredView(source, R.id.iv_qxj, "field \'iv_qxj\'");
        target.iv_qxj = finder.castView(view, R.id.iv_qxj, "field \'iv_qxj\'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them. After this the holder must be bound
        // again before any field is used.
        target.mTvTitle = null;
        target.mTvData = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvType = null;
        target.mLlItem = null;
        target.tv_status = null;
        target.tv_xiaoj = null;
        target.tv_xiug = null;
        target.iv_qxj = null;
    }
}
