/*
 * Binds CancellationLeaveActivity's fields to the views of its layout and sends the clicks of six
 * views to its single onClick(View) method. bind looks up each view by resource id, casts it to
 * the field's declared type and stores it on the target. Views that also take clicks get a
 * listener that passes the clicked view on, so onClick must tell them apart by id. unbind clears
 * the stored fields afterwards.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class CancellationLeaveActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.CancellationLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup and cast pair must stay directly before
    // its setOnClickListener, so that the listener attaches to the view just found.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every view listed here must exist in the layout. castView likewise names the field when the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_depart1, "field 'mTvDepart1'");
    target.mTvDepart1 = finder.castView(view, R.id.tv_depart1, "field 'mTvDepart1'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mRlType' and method 'onClick'");
    target.mRlType = finder.castView(view, R.id.ll_type, "field 'mRlType'");
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice. doClick passes the clicked view on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.et_bz, "field 'mEtBz'");
    target.mEtBz = finder.castView(view, R.id.et_bz, "field 'mEtBz'");
    // The save button shares the same forwarding, and onClick tells it apart only by its id.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'");
    target.mTvDepart = finder.castView(view, R.id.tv_depart, "field 'mTvDepart'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mRlTime' and method 'onClick'");
    target.mRlTime = finder.castView(view, R.id.ll_time, "field 'mRlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // tv_business is both a bound field and a click source. The activity hides it for one request
    // type, and a hidden view takes no clicks either.
    view = finder.findRequiredView(source, R.id.tv_business, "field 'mTvBusiness' and method 'onClick'");
    target.mTvBusiness = finder.castView(view, R.id.tv_business, "field 'mTvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    // The back icon is only wired for clicks and has no field, so nothing for it appears in
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
  }

  /**
   * Clears every field that bind set, so the target no longer holds its views. The click listeners
   * stay on the views themselves and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.mTvDepartName = null;
    target.mTvDepart1 = null;
    target.mTvType = null;
    target.mRlType = null;
    target.mEtBz = null;
    target.mTvSave = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDepart = null;
    target.mRlStartTime = null;
    target.mTvStartTime = null;
    target.mRlEndTime = null;
    target.mTvEndTime = null;
    target.mRlTime = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvBusiness = null;
  }
}
