/*
 * Binds the ask screen's views into AskFragment's fields and routes their clicks. bind looks up
 * eight views by id and stores each in its field. It gives seven of them (the ask button and all
 * six symptom checkboxes) a DebouncingOnClickListener that calls the fragment's single onClick.
 * unbind later clears every field that bind set.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvovia.apple.R;

public class AskFragment$$ViewBinder<T extends AskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the description string
    // is used in that failure message.
    view = finder.findRequiredView(source, R.id.tvAsk, "field 'tvAsk' and method 'onClick'");
    target.tvAsk = finder.castView(view, R.id.tvAsk, "field 'tvAsk'");
    // Every listener calls the same target.onClick, so AskFragment tells the sender apart by its
    // type and id. The debouncing base class suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDutyTime is bound without a listener because it only displays the duty hours.
    view = finder.findRequiredView(source, R.id.tvDutyTime, "field 'tvDutyTime'");
    target.tvDutyTime = finder.castView(view, R.id.tvDutyTime, "field 'tvDutyTime'");
    view = finder.findRequiredView(source, R.id.cbFever, "field 'cbFever' and method 'onClick'");
    target.cbFever = finder.castView(view, R.id.cbFever, "field 'cbFever'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbCough, "field 'cbCough' and method 'onClick'");
    target.cbCough = finder.castView(view, R.id.cbCough, "field 'cbCough'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbVomit, "field 'cbVomit' and method 'onClick'");
    target.cbVomit = finder.castView(view, R.id.cbVomit, "field 'cbVomit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbDiarrhea, "field 'cbDiarrhea' and method 'onClick'");
    target.cbDiarrhea = finder.castView(view, R.id.cbDiarrhea, "field 'cbDiarrhea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbEczema, "field 'cbEczema' and method 'onClick'");
    target.cbEczema = finder.castView(view, R.id.cbEczema, "field 'cbEczema'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbOther, "field 'cbOther' and method 'onClick'");
    target.cbOther = finder.castView(view, R.id.cbOther, "field 'cbOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the fragment holds no views after its view hierarchy is gone.
   * AskFragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvAsk = null;
    target.tvDutyTime = null;
    target.cbFever = null;
    target.cbCough = null;
    target.cbVomit = null;
    target.cbDiarrhea = null;
    target.cbEczema = null;
    target.cbOther = null;
  }
}
