/*
 * Connects the views of the fever questionnaire screen to a FeverActivity's fields and sends taps
 * to its onClick. bind looks up each view by resource id in source through the Finder, casts it to
 * the field's type and stores it on target. For the twelve answer toggles and the next button it
 * also installs a DebouncingOnClickListener that forwards the tap to target.onClick. unbind clears
 * the eighteen fields again, so the activity may use them only between bind and unbind.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jason.mylibrary.widget.VerticalSeekBar;
import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.R;

/**
 * Generic over T so the same binder serves FeverActivity and any subclass, whose inherited fields
 * it fills directly.
 */
public class FeverActivity$$ViewBinder<T extends FeverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures target, not view, so
    // reassigning view does not change which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.tv_temper_max, "field 'tv_temper_max'");
    target.tv_temper_max = finder.castView(view, R.id.tv_temper_max, "field 'tv_temper_max'");
    view = finder.findRequiredView(source, R.id.sbar_temper_max, "field 'sbar_temper_max'");
    target.sbar_temper_max = finder.castView(view, R.id.sbar_temper_max, "field 'sbar_temper_max'");
    view = finder.findRequiredView(source, R.id.tv_temper_min, "field 'tv_temper_min'");
    target.tv_temper_min = finder.castView(view, R.id.tv_temper_min, "field 'tv_temper_min'");
    view = finder.findRequiredView(source, R.id.sbar_temper_min, "field 'sbar_temper_min'");
    target.sbar_temper_min = finder.castView(view, R.id.sbar_temper_min, "field 'sbar_temper_min'");
    view = finder.findRequiredView(source, R.id.wheel_day, "field 'wheel_day'");
    target.wheel_day = finder.castView(view, R.id.wheel_day, "field 'wheel_day'");
    view = finder.findRequiredView(source, R.id.wheel_hour, "field 'wheel_hour'");
    target.wheel_hour = finder.castView(view, R.id.wheel_hour, "field 'wheel_hour'");
    // The description names both the field and onClick, so a missing view reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.tv_down_left, "field 'tv_down_left' and method 'onClick'");
    target.tv_down_left = finder.castView(view, R.id.tv_down_left, "field 'tv_down_left'");
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the tapped view; onClick tells the toggles apart by switching on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down_right, "field 'tv_down_right' and method 'onClick'");
    target.tv_down_right = finder.castView(view, R.id.tv_down_right, "field 'tv_down_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The temperature-trend pair and the time-interval pair below follow the same find, cast and
    // listen steps as the drop-after-medicine pair.
    view = finder.findRequiredView(source, R.id.tv_temper_left, "field 'tv_temper_left' and method 'onClick'");
    target.tv_temper_left = finder.castView(view, R.id.tv_temper_left, "field 'tv_temper_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_temper_right, "field 'tv_temper_right' and method 'onClick'");
    target.tv_temper_right = finder.castView(view, R.id.tv_temper_right, "field 'tv_temper_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_left, "field 'tv_time_left' and method 'onClick'");
    target.tv_time_left = finder.castView(view, R.id.tv_time_left, "field 'tv_time_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_right, "field 'tv_time_right' and method 'onClick'");
    target.tv_time_right = finder.castView(view, R.id.tv_time_right, "field 'tv_time_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The chill, convulsion and eczema pairs repeat the same pattern; the bind order does not
    // matter because each view is looked up independently.
    view = finder.findRequiredView(source, R.id.tv_chill_left, "field 'tv_chill_left' and method 'onClick'");
    target.tv_chill_left = finder.castView(view, R.id.tv_chill_left, "field 'tv_chill_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chill_right, "field 'tv_chill_right' and method 'onClick'");
    target.tv_chill_right = finder.castView(view, R.id.tv_chill_right, "field 'tv_chill_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_convulsion_left, "field 'tv_convulsion_left' and method 'onClick'");
    target.tv_convulsion_left = finder.castView(view, R.id.tv_convulsion_left, "field 'tv_convulsion_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eczema_left, "field 'tv_eczema_left' and method 'onClick'");
    target.tv_eczema_left = finder.castView(view, R.id.tv_eczema_left, "field 'tv_eczema_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eczema_right, "field 'tv_eczema_right' and method 'onClick'");
    target.tv_eczema_right = finder.castView(view, R.id.tv_eczema_right, "field 'tv_eczema_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_convulsion_right, "field 'tv_convulsion_right' and method 'onClick'");
    target.tv_convulsion_right = finder.castView(view, R.id.tv_convulsion_right, "field 'tv_convulsion_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The next button gets only a click handler and no field, which is why the description names
    // just the method and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_temper_max = null;
    target.sbar_temper_max = null;
    target.tv_temper_min = null;
    target.sbar_temper_min = null;
    target.wheel_day = null;
    target.wheel_hour = null;
    target.tv_down_left = null;
    target.tv_down_right = null;
    target.tv_temper_left = null;
    target.tv_temper_right = null;
    target.tv_time_left = null;
    target.tv_time_right = null;
    target.tv_chill_left = null;
    target.tv_chill_right = null;
    target.tv_convulsion_left = null;
    target.tv_eczema_left = null;
    target.tv_eczema_right = null;
    target.tv_convulsion_right = null;
  }
}
