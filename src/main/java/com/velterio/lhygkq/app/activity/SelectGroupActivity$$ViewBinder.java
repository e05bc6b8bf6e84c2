/*
 * Looks up the back button, the list view and the empty-message layout in the source by id, casts
 * each into the matching field of the target activity, and sends clicks on the back button and the
 * empty-message layout to target.onClick through a debouncing listener. unbind clears the same
 * three fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class SelectGroupActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.SelectGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_list, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.my_list, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.null_message, "field 'nullMessage' and method 'onClick'");
    target.nullMessage = finder.castView(view, R.id.null_message, "field 'nullMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.back = null;
    target.sortListView = null;
    target.nullMessage = null;
  }
}
