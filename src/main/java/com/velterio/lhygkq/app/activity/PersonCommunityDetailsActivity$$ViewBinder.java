/*
 * Connects the person-details screen's layout to its activity. bind looks up eleven required views
 * by id and casts each into the matching TextView field on the target. It also puts a debounced
 * click listener on the back view that forwards to the target's onClick. unbind clears those
 * eleven fields but leaves the back listener in place. bind has to run before the activity reads
 * any of the fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class PersonCommunityDetailsActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.PersonCommunityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. Each lookup is followed by castView, which fails the same way if the
    // view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_rybh, "field 'mTvRybh'");
    target.mTvRybh = finder.castView(view, R.id.tv_rybh, "field 'mTvRybh'");
    view = finder.findRequiredView(source, R.id.tv_ryxm, "field 'mTvRyxm'");
    target.mTvRyxm = finder.castView(view, R.id.tv_ryxm, "field 'mTvRyxm'");
    view = finder.findRequiredView(source, R.id.tv_ryxb, "field 'mTvRyxb'");
    target.mTvRyxb = finder.castView(view, R.id.tv_ryxb, "field 'mTvRyxb'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_mz, "field 'mTvMz'");
    target.mTvMz = finder.castView(view, R.id.tv_mz, "field 'mTvMz'");
    view = finder.findRequiredView(source, R.id.tv_zzmm, "field 'mTvZzmm'");
    target.mTvZzmm = finder.castView(view, R.id.tv_zzmm, "field 'mTvZzmm'");
    view = finder.findRequiredView(source, R.id.tv_whcd, "field 'mTvWhcd'");
    target.mTvWhcd = finder.castView(view, R.id.tv_whcd, "field 'mTvWhcd'");
    view = finder.findRequiredView(source, R.id.tv_rzsj, "field 'mTvRzsj'");
    target.mTvRzsj = finder.castView(view, R.id.tv_rzsj, "field 'mTvRzsj'");
    view = finder.findRequiredView(source, R.id.tv_ssdw, "field 'mTvSsdw'");
    target.mTvSsdw = finder.castView(view, R.id.tv_ssdw, "field 'mTvSsdw'");
    view = finder.findRequiredView(source, R.id.tv_ssbm, "field 'mTvSsbm'");
    target.mTvSsbm = finder.castView(view, R.id.tv_ssbm, "field 'mTvSsbm'");
    view = finder.findRequiredView(source, R.id.tv_dqgw, "field 'mTvDqgw'");
    target.mTvDqgw = finder.castView(view, R.id.tv_dqgw, "field 'mTvDqgw'");
    // The back view is looked up only to attach a listener, so no field is stored for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a tap that comes while an earlier one is still
    // being handled. Rapid double taps on back therefore call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity holding references to its views once it is unbound.
    target.mTvRybh = null;
    target.mTvRyxm = null;
    target.mTvRyxb = null;
    target.mTvPhone = null;
    target.mTvMz = null;
    target.mTvZzmm = null;
    target.mTvWhcd = null;
    target.mTvRzsj = null;
    target.mTvSsdw = null;
    target.mTvSsbm = null;
    target.mTvDqgw = null;
  }
}
