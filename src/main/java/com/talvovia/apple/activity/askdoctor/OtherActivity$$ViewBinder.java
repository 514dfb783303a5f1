/*
 * Connects OtherActivity to its layout. bind looks up the two text fields by id, failing if either
 * is missing, and gives the next button a click listener that forwards to target.onClick. unbind
 * nulls only the two fields. The listener is a DebouncingOnClickListener, which ignores taps that
 * arrive in rapid succession.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

// Generated code from Butter Knife. Do not modify!
public class OtherActivity$$ViewBinder<T extends OtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
    target.et_description = finder.castView(view, R.id.et_description, "field 'et_description'");
    view = finder.findRequiredView(source, R.id.et_during, "field 'et_during'");
    target.et_during = finder.castView(view, R.id.et_during, "field 'et_during'");
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_description = null;
    target.et_during = null;
  }
}
