/*
 * Connects QxjsqListActivity to its layout. bind looks up each view by ID in source, casts it into
 * the matching field of target, and sends seven clickable views to the target's single
 * onClick(View), which chooses its action by the view's ID. unbind sets the six view fields back
 * to null.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class QxjsqListActivity$$ViewBinder<T extends QxjsqListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not found under source, and the quoted text names the
    // field in that error; castView then casts the view to the declared type of the field it is
    // assigned to.
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mLlNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_jqlb, "field 'tv_jqlb'");
    target.tv_jqlb = finder.castView(view, R.id.tv_jqlb, "field 'tv_jqlb'");
    view = finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'");
    target.tv_kssj = finder.castView(view, R.id.tv_kssj, "field 'tv_kssj'");
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'");
    target.tv_jssj = finder.castView(view, R.id.tv_jssj, "field 'tv_jssj'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // so a rapid double tap on these views reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The same forwarding is repeated for every clickable ID, so target.onClick must handle each
    // of these IDs in its switch.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jqlb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jssj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kssj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.tv_jqlb = null;
    target.tv_kssj = null;
    target.tv_jssj = null;
    target.mSrl = null;
  }
}
