/*
 * Connects MyInfoActivity's layout to its view fields and to its click handler. bind looks up each
 * required view by id in the source and casts it into the matching field on the target. For the
 * avatar, submit, height, weight and birthday views, it also installs a listener that forwards the
 * click to the target's single onClick. unbind clears the same eleven fields so the activity no
 * longer holds its views. bind has to run after the layout is set, because every lookup needs its
 * view to exist.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description for its error message, so a layout missing any
   * of these ids makes bind throw instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing wrapper ignores further clicks until its reset has run on the main thread, so
    // a fast double tap reaches onClick once; every wired view shares that onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname field, the radio buttons, the id label and the address field are only stored,
    // with no listener; tvBack also gets none here and receives its listener in the activity's
    // onCreate.
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.radioMan, "field 'radioMan'");
    target.radioMan = finder.castView(view, R.id.radioMan, "field 'radioMan'");
    view = finder.findRequiredView(source, R.id.radioWoman, "field 'radioWoman'");
    target.radioWoman = finder.castView(view, R.id.radioWoman, "field 'radioWoman'");
    view = finder.findRequiredView(source, R.id.tvAppleId, "field 'tvAppleId'");
    target.tvAppleId = finder.castView(view, R.id.tvAppleId, "field 'tvAppleId'");
    view = finder.findRequiredView(source, R.id.tvHeight, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = finder.castView(view, R.id.tvHeight, "field 'tvHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onClick'");
    target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, one for one, so a view added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvSubmit = null;
    target.ivAvatar = null;
    target.etNickName = null;
    target.radioMan = null;
    target.radioWoman = null;
    target.tvAppleId = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.etAddress = null;
    target.tvBirthday = null;
  }
}
