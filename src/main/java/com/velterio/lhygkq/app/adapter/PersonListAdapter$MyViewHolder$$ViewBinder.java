/*
 * Fills the five view fields of a person row holder by looking up each id in the inflated row and
 * casting it to the field's type; unbind nulls the same five fields. The adapter's bind code then
 * writes name, phone, department and avatar through these fields.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class PersonListAdapter$MyViewHolder$$ViewBinder<T extends PersonListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is not found, so item_person_list must contain all five
    // ids or binding fails as the holder is built.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'mIvTel'");
    target.mIvTel = finder.castView(view, R.id.iv_tel, "field 'mIvTel'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvPhone = null;
    target.mIvTel = null;
    target.mTvDepartment = null;
    target.mIvAvatar = null;
  }
}
