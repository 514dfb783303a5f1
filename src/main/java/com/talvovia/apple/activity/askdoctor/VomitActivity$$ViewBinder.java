/*
 * Connects a VomitActivity to its inflated layout. bind looks up each view by id, stores it in the
 * matching field on the target and, for clickable views, attaches a listener that forwards the
 * click to the target's one onClick method. unbind later clears the same twenty fields. The two
 * wheels get only a field, the Next view gets only a listener, and the eighteen option views get
 * both. Because every lookup is required, bind must run after the target's content view has been
 * set.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class VomitActivity$$ViewBinder<T extends VomitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the same order as the fields are declared in VomitActivity. The single
   * local view is reused, so each listener is attached to the view found immediately before it.
   * target is final because the anonymous listeners capture it and call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source. The quoted description only feeds
    // that error message, and castView uses it again if the view is not a WheelView.
    view = finder.findRequiredView(source, R.id.wheel_day, "field 'wheel_day'");
    target.wheel_day = finder.castView(view, R.id.wheel_day, "field 'wheel_day'");
    view = finder.findRequiredView(source, R.id.wheel_times, "field 'wheel_times'");
    target.wheel_times = finder.castView(view, R.id.wheel_times, "field 'wheel_times'");
    // The description names both the field and the onClick method, so a missing view is reported
    // as breaking both bindings.
    view = finder.findRequiredView(source, R.id.tv_eat_left, "field 'tv_eat_left' and method 'onClick'");
    target.tv_eat_left = finder.castView(view, R.id.tv_eat_left, "field 'tv_eat_left'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. The clicked view is passed through unchanged, so VomitActivity.onClick can
    // tell the eighteen option views and Next apart by their ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // Same pattern as tv_eat_left. The activity treats these two views as a pair where selecting
    // one clears the other, but the binder itself knows nothing of that pairing.
    view = finder.findRequiredView(source, R.id.tv_eat_right, "field 'tv_eat_right' and method 'onClick'");
    target.tv_eat_right = finder.castView(view, R.id.tv_eat_right, "field 'tv_eat_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chill_left, "field 'tv_chill_left' and method 'onClick'");
    target.tv_chill_left = finder.castView(view, R.id.tv_chill_left, "field 'tv_chill_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chill_right, "field 'tv_chill_right' and method 'onClick'");
    target.tv_chill_right = finder.castView(view, R.id.tv_chill_right, "field 'tv_chill_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // From here to tv_history_no, every view is an independent toggle in the activity, except
    // tv_history_no, which clears the four history toggles. The binder wires them all the same
    // way.
    view = finder.findRequiredView(source, R.id.tv_stomach_has, "field 'tv_stomach_has' and method 'onClick'");
    target.tv_stomach_has = finder.castView(view, R.id.tv_stomach_has, "field 'tv_stomach_has'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gall, "field 'tv_gall' and method 'onClick'");
    target.tv_gall = finder.castView(view, R.id.tv_gall, "field 'tv_gall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_blood, "field 'tv_blood' and method 'onClick'");
    target.tv_blood = finder.castView(view, R.id.tv_blood, "field 'tv_blood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coffee, "field 'tv_coffee' and method 'onClick'");
    target.tv_coffee = finder.castView(view, R.id.tv_coffee, "field 'tv_coffee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shit, "field 'tv_shit' and method 'onClick'");
    target.tv_shit = finder.castView(view, R.id.tv_shit, "field 'tv_shit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sick, "field 'tv_sick' and method 'onClick'");
    target.tv_sick = finder.castView(view, R.id.tv_sick, "field 'tv_sick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ache, "field 'tv_ache' and method 'onClick'");
    target.tv_ache = finder.castView(view, R.id.tv_ache, "field 'tv_ache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_diarrhea, "field 'tv_diarrhea' and method 'onClick'");
    target.tv_diarrhea = finder.castView(view, R.id.tv_diarrhea, "field 'tv_diarrhea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_same, "field 'tv_same' and method 'onClick'");
    target.tv_same = finder.castView(view, R.id.tv_same, "field 'tv_same'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_dirty, "field 'tv_history_dirty' and method 'onClick'");
    target.tv_history_dirty = finder.castView(view, R.id.tv_history_dirty, "field 'tv_history_dirty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_touch, "field 'tv_history_touch' and method 'onClick'");
    target.tv_history_touch = finder.castView(view, R.id.tv_history_touch, "field 'tv_history_touch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_eat, "field 'tv_history_eat' and method 'onClick'");
    target.tv_history_eat = finder.castView(view, R.id.tv_history_eat, "field 'tv_history_eat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_hurt, "field 'tv_history_hurt' and method 'onClick'");
    target.tv_history_hurt = finder.castView(view, R.id.tv_history_hurt, "field 'tv_history_hurt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_no, "field 'tv_history_no' and method 'onClick'");
    target.tv_history_no = finder.castView(view, R.id.tv_history_no, "field 'tv_history_no'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // tv_next has no field in VomitActivity, so only its click listener is bound, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Only the field references are nulled. The click listeners stay attached to the views and still
   * hold target, so they are not removed here. The list must stay in step with the fields assigned
   * in bind; a field added there but not here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.wheel_day = null;
    target.wheel_times = null;
    target.tv_eat_left = null;
    target.tv_eat_right = null;
    target.tv_chill_left = null;
    target.tv_chill_right = null;
    target.tv_stomach_has = null;
    target.tv_gall = null;
    target.tv_blood = null;
    target.tv_coffee = null;
    target.tv_shit = null;
    target.tv_sick = null;
    target.tv_ache = null;
    target.tv_diarrhea = null;
    target.tv_same = null;
    target.tv_history_dirty = null;
    target.tv_history_touch = null;
    target.tv_history_eat = null;
    target.tv_history_hurt = null;
    target.tv_history_no = null;
  }
}
