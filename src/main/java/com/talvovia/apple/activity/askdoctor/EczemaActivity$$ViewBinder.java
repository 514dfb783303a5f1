/*
 * Connects the eczema questionnaire screen's layout views to the activity's fields and sends their
 * clicks to the activity's single onClick method. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. Eight views get a listener
 * that forwards to target.onClick: the four symptom options, the three change options and the next
 * button. unbind clears the ten view fields that bind filled and leaves the listeners on the
 * views.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.R;

// Generated code from Butter Knife. Do not modify!
public class EczemaActivity$$ViewBinder<T extends com.talvovia.apple.activity.askdoctor.EczemaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from source, and the description string names the
   * field or method in that error, so a layout that lacks one of these ids stops binding at that
   * point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.wheel_day, "field 'wheel_day'");
    target.wheel_day = (WheelView) finder.castView(view, R.id.wheel_day, "field 'wheel_day'");
    view = finder.findRequiredView(source, R.id.tv_symptom_no, "field 'tv_symptom_no' and method 'onClick'");
    target.tv_symptom_no = (TextView) finder.castView(view, R.id.tv_symptom_no, "field 'tv_symptom_no'");
    // A debouncing listener drops rapid repeat taps, so one tap on an option runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // Every click handler calls the same target method, which tells the views apart by view
          // id.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_symptom_itch, "field 'tv_symptom_itch' and method 'onClick'");
    target.tv_symptom_itch = (TextView) finder.castView(view, R.id.tv_symptom_itch, "field 'tv_symptom_itch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_symptom_ache, "field 'tv_symptom_ache' and method 'onClick'");
    target.tv_symptom_ache = (TextView) finder.castView(view, R.id.tv_symptom_ache, "field 'tv_symptom_ache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_symptom_edema, "field 'tv_symptom_edema' and method 'onClick'");
    target.tv_symptom_edema = (TextView) finder.castView(view, R.id.tv_symptom_edema, "field 'tv_symptom_edema'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    // The two text inputs get no listener because the activity only reads their text when saving.
    view = finder.findRequiredView(source, R.id.et_pathogenic_site, "field 'et_pathogenic_site'");
    target.et_pathogenic_site = (EditText) finder.castView(view, R.id.et_pathogenic_site, "field 'et_pathogenic_site'");
    view = finder.findRequiredView(source, R.id.et_drug_history, "field 'et_drug_history'");
    target.et_drug_history = (EditText) finder.castView(view, R.id.et_drug_history, "field 'et_drug_history'");
    view = finder.findRequiredView(source, R.id.tv_change_good, "field 'tv_change_good' and method 'onClick'");
    target.tv_change_good = (TextView) finder.castView(view, R.id.tv_change_good, "field 'tv_change_good'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_serious, "field 'tv_change_serious' and method 'onClick'");
    target.tv_change_serious = (TextView) finder.castView(view, R.id.tv_change_serious, "field 'tv_change_serious'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_no, "field 'tv_change_no' and method 'onClick'");
    target.tv_change_no = (TextView) finder.castView(view, R.id.tv_change_no, "field 'tv_change_no'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    // The next button is bound only for its click and gets no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Nulling the fields lets the destroyed activity's views be collected. Calling onClick after
   * this would dereference null fields.
   */
  @Override public void unbind(T target) {
    target.wheel_day = null;
    target.tv_symptom_no = null;
    target.tv_symptom_itch = null;
    target.tv_symptom_ache = null;
    target.tv_symptom_edema = null;
    target.et_pathogenic_site = null;
    target.et_drug_history = null;
    target.tv_change_good = null;
    target.tv_change_serious = null;
    target.tv_change_no = null;
  }
}
