/*
 * Wires CommentActivity's layout to its fields and its click handler. bind looks up each view by
 * resource id in source. It stores the ten rating check boxes and the suggestion text box in the
 * target's fields. It gives those ten check boxes, plus the back and submit views, a listener that
 * forwards to target.onClick. unbind clears the eleven stored fields, but the listeners stay
 * attached to the views.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

/**
 * The binder is generic over T, so it also serves subclasses of CommentActivity. It assigns the
 * target's package-private fields directly, which works only because it sits in the same package.
 */
public class CommentActivity$$ViewBinder<T extends com.talvovia.apple.activity.askdoctor.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws if the id is absent from the
    // layout, and the quoted text names the field or method in that error. So a missing view fails
    // bind instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.cbAttitude1, "field 'cbAttitude1' and method 'onClick'");
    target.cbAttitude1 = finder.castView(view, R.id.cbAttitude1, "field 'cbAttitude1'");
    // Every listener has the same body because onClick tells its sources apart only by view id.
    // The debouncing wrapper filters rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAttitude2, "field 'cbAttitude2' and method 'onClick'");
    target.cbAttitude2 = finder.castView(view, R.id.cbAttitude2, "field 'cbAttitude2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAttitude3, "field 'cbAttitude3' and method 'onClick'");
    target.cbAttitude3 = finder.castView(view, R.id.cbAttitude3, "field 'cbAttitude3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAttitude4, "field 'cbAttitude4' and method 'onClick'");
    target.cbAttitude4 = finder.castView(view, R.id.cbAttitude4, "field 'cbAttitude4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAttitude5, "field 'cbAttitude5' and method 'onClick'");
    target.cbAttitude5 = finder.castView(view, R.id.cbAttitude5, "field 'cbAttitude5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEffect1, "field 'cbEffect1' and method 'onClick'");
    target.cbEffect1 = finder.castView(view, R.id.cbEffect1, "field 'cbEffect1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEffect2, "field 'cbEffect2' and method 'onClick'");
    target.cbEffect2 = finder.castView(view, R.id.cbEffect2, "field 'cbEffect2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEffect3, "field 'cbEffect3' and method 'onClick'");
    target.cbEffect3 = finder.castView(view, R.id.cbEffect3, "field 'cbEffect3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEffect4, "field 'cbEffect4' and method 'onClick'");
    target.cbEffect4 = finder.castView(view, R.id.cbEffect4, "field 'cbEffect4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEffect5, "field 'cbEffect5' and method 'onClick'");
    target.cbEffect5 = finder.castView(view, R.id.cbEffect5, "field 'cbEffect5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The suggestion box gets a field but no listener: onClick has no case for it, and only
    // submitComment reads its text.
    view = finder.findRequiredView(source, R.id.et_suggestion, "field 'et_suggestion'");
    target.et_suggestion = finder.castView(view, R.id.et_suggestion, "field 'et_suggestion'");
    // Back and submit are bound for clicks only and get no field, since onClick reaches them
    // through v.getId() and nothing else reads them.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the views keep their listeners, and those still hold a
    // reference to target.
    target.cbAttitude1 = null;
    target.cbAttitude2 = null;
    target.cbAttitude3 = null;
    target.cbAttitude4 = null;
    target.cbAttitude5 = null;
    target.cbEffect1 = null;
    target.cbEffect2 = null;
    target.cbEffect3 = null;
    target.cbEffect4 = null;
    target.cbEffect5 = null;
    target.et_suggestion = null;
  }
}
