/*
 * Generated binder for one route row: bind stores the title and content TextViews of the row
 * layout into the holder, throwing if either id is missing, and unbind clears both.
 */
package com.velterio.lhygkq.app.activity;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class SelectLineActivity$PathsAdapter$MyViewHolder$$ViewBinder<T extends SelectLineActivity.PathsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCar = finder.castView(finder.findRequiredView(source, R.id.bus_path_title, "field 'tvCar'"), R.id.bus_path_title, "field 'tvCar'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.path_content, "field 'tvContent'"), R.id.path_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvCar = null;
    target.tvContent = null;
  }
}
