/*
 * Binds six views of the reset-password screen into a ResetPasswordActivity and routes clicks on
 * three of them to its single onClick. bind looks each view up by id in source, casts it to the
 * field's type and assigns it. unbind nulls the same six fields, so the activity must not touch
 * those views after it runs.
 */
package com.talvovia.apple.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class ResetPasswordActivity$$ViewBinder<T extends com.talvovia.apple.activity.login.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; the label names the field or
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etCheck, "field 'etCheck'");
    target.etCheck = finder.castView(view, R.id.etCheck, "field 'etCheck'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    // The tvCode, tvSubmit and ivShowPd listeners all call the same target.onClick, which branches
    // on the view id; the debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivShowPd, "field 'ivShowPd' and method 'onClick'");
    target.ivShowPd = finder.castView(view, R.id.ivShowPd, "field 'ivShowPd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPassword = null;
    target.etCheck = null;
    target.tvCode = null;
    target.tvSubmit = null;
    target.ivShowPd = null;
  }
}
