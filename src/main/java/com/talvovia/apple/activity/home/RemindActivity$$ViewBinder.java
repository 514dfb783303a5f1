/*
 * Wires the reminder screen's two views to RemindActivity and routes clicks on tvMore to the
 * target's onClick. unbind clears both fields.
 */
package com.talvovia.apple.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class RemindActivity$$ViewBinder<T extends com.talvovia.apple.activity.home.RemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is handled,
    // then passes the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvMore = null;
  }
}
