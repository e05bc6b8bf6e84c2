/*
 * Looks up each view that LoginActivity binds by its layout id, casts it into the matching field,
 * and routes clicks on the iv_btn and tv_sbh views to login() and onClick(View). unbind only
 * clears the four view fields. findRequiredView fails with an error naming the field or method
 * when the id is missing from the inflated layout, so the ids here and in the layout must stay in
 * step.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class LoginActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_card, "field 'mEtCard'");
    target.mEtCard = finder.castView(view, R.id.et_card, "field 'mEtCard'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.cb_rememeber, "field 'mRememberCode'");
    target.mRememberCode = finder.castView(view, R.id.cb_rememeber, "field 'mRememberCode'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget'");
    target.tv_forget = finder.castView(view, R.id.tv_forget, "field 'tv_forget'");
    view = finder.findRequiredView(source, R.id.iv_btn, "method 'login'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls login() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sbh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtCard = null;
    target.mEtPassword = null;
    target.mRememberCode = null;
    target.tv_forget = null;
  }
}
