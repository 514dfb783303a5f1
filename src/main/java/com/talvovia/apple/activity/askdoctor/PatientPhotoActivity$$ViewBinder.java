/*
 * Wires the photo-question screen's views into a PatientPhotoActivity. bind looks up each view by
 * id in source through the finder, casts it into the matching field on the target, and gives each
 * clickable view a debounced listener that calls target.onClick. unbind clears the same eight
 * fields afterwards.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

/**
 * The type bound on T lets bind assign the activity's package-visible view fields and call its
 * onClick directly.
 */
public class PatientPhotoActivity$$ViewBinder<T extends PatientPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so each
    // of these ids must exist in the layout that was set.
    view = finder.findRequiredView(source, R.id.iv_patient_photo1, "field 'iv_patient_photo1' and method 'onClick'");
    target.iv_patient_photo1 = finder.castView(view, R.id.iv_patient_photo1, "field 'iv_patient_photo1'");
    // Each listener passes the clicked view through unchanged, so the activity's onClick has to
    // tell the six image views and the next button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_patient_photo2, "field 'iv_patient_photo2' and method 'onClick'");
    target.iv_patient_photo2 = finder.castView(view, R.id.iv_patient_photo2, "field 'iv_patient_photo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_patient_photo3, "field 'iv_patient_photo3' and method 'onClick'");
    target.iv_patient_photo3 = finder.castView(view, R.id.iv_patient_photo3, "field 'iv_patient_photo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_photo1, "field 'iv_delete_photo1' and method 'onClick'");
    target.iv_delete_photo1 = finder.castView(view, R.id.iv_delete_photo1, "field 'iv_delete_photo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_photo2, "field 'iv_delete_photo2' and method 'onClick'");
    target.iv_delete_photo2 = finder.castView(view, R.id.iv_delete_photo2, "field 'iv_delete_photo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_photo3, "field 'iv_delete_photo3' and method 'onClick'");
    target.iv_delete_photo3 = finder.castView(view, R.id.iv_delete_photo3, "field 'iv_delete_photo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The question text box and the duty-time label are bound as fields only and get no click
    // listener.
    view = finder.findRequiredView(source, R.id.et_question, "field 'et_question'");
    target.et_question = finder.castView(view, R.id.et_question, "field 'et_question'");
    view = finder.findRequiredView(source, R.id.tvDutyTime, "field 'tvDutyTime'");
    target.tvDutyTime = finder.castView(view, R.id.tvDutyTime, "field 'tvDutyTime'");
    // tv_next gets a click listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight fields are reset to null; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.iv_patient_photo1 = null;
    target.iv_patient_photo2 = null;
    target.iv_patient_photo3 = null;
    target.iv_delete_photo1 = null;
    target.iv_delete_photo2 = null;
    target.iv_delete_photo3 = null;
    target.et_question = null;
    target.tvDutyTime = null;
  }
}
