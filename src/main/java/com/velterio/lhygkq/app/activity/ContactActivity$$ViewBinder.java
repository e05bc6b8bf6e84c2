/*
 * Connects ContactActivity's view fields to the views in its layout and sends clicks on seven of
 * those views to its onClick method. bind looks up each of eleven ids, casts the view to the
 * field's type and stores it. For the seven clickable views it also attaches a
 * DebouncingOnClickListener that forwards the click. unbind clears the same eleven fields, so bind
 * must run before the activity touches any of them.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.view.ClearEditText;
import com.velterio.lhygkq.app.view.SlideBar;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error quoting the description string when an id is absent from the
   * searched layout, so every id below must exist there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks until a task it posts re-enables it. It then
    // calls onClick with the clicked view, so the activity can switch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = finder.castView(view, R.id.guanzhu, "field 'guanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The search box is clickable too, but onClick has no case for its id, so the forwarded click
    // does nothing.
    view = finder.findRequiredView(source, R.id.et_clear, "field 'mClearEditText' and method 'onClick'");
    target.mClearEditText = finder.castView(view, R.id.et_clear, "field 'mClearEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qunliao, "field 'qunliao' and method 'onClick'");
    target.qunliao = finder.castView(view, R.id.qunliao, "field 'qunliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list view gets only a field; item taps are not routed through this binder.
    target.sortListView = finder.castView(finder.findRequiredView(source, R.id.contact_list, "field 'sortListView'"), R.id.contact_list, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog' and method 'onClick'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.slider, "field 'slider' and method 'onClick'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.no_message, "field 'noMessage' and method 'onClick'");
    target.noMessage = finder.castView(view, R.id.no_message, "field 'noMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // cancel, query and showList get fields only; the activity attaches cancel's click listener
    // itself while search text is present.
    target.cancel = finder.castView(finder.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'");
    target.query = finder.castView(finder.findRequiredView(source, R.id.query, "field 'query'"), R.id.query, "field 'query'");
    target.showList = finder.castView(finder.findRequiredView(source, R.id.show_list, "field 'showList'"), R.id.show_list, "field 'showList'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.guanzhu = null;
    target.mClearEditText = null;
    target.qunliao = null;
    target.sortListView = null;
    target.dialog = null;
    target.slider = null;
    target.noMessage = null;
    target.cancel = null;
    target.query = null;
    target.showList = null;
  }
}
