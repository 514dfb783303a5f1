/*
 * Looks up each view the register screen needs within source, casts it and stores it in the
 * matching field of the activity. It also gives tvProtocol a click listener that forwards to the
 * activity's onClick. unbind later clears the same seven fields, so the activity no longer holds
 * the views.
 */
package com.talvovia.apple.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etCheck, "field 'etCheck'");
    target.etCheck = finder.castView(view, R.id.etCheck, "field 'etCheck'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cbAgree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    // tvProtocol is not stored in a field; only its listener is set, and DebouncingOnClickListener
    // drops repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listener set on tvProtocol stays on the view.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPassword = null;
    target.etCheck = null;
    target.ivShow = null;
    target.tvCode = null;
    target.cbAgree = null;
    target.tvRegister = null;
  }
}
