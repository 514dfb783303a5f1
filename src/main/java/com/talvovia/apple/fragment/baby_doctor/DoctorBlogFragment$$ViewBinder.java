/*
 * Generated ButterKnife binder that finds the search icon, the two tab labels, the indicator line
 * and the pager by id in the fragment's view and assigns them to its fields; every lookup is
 * required.
 */
package com.talvovia.apple.fragment.baby_doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class DoctorBlogFragment$$ViewBinder<T extends com.talvovia.apple.fragment.baby_doctor.DoctorBlogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and findRequiredView throws on the first id it cannot find, so
    // the fields after it are never assigned.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tvDutyDoctor, "field 'tvDutyDoctor'");
    target.tvDutyDoctor = finder.castView(view, R.id.tvDutyDoctor, "field 'tvDutyDoctor'");
    view = finder.findRequiredView(source, R.id.tvAllDoctor, "field 'tvAllDoctor'");
    target.tvAllDoctor = finder.castView(view, R.id.tvAllDoctor, "field 'tvAllDoctor'");
    view = finder.findRequiredView(source, R.id.llLine, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.llLine, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.vpDoctor, "field 'vpDoctor'");
    target.vpDoctor = finder.castView(view, R.id.vpDoctor, "field 'vpDoctor'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all five view fields, so the fragment keeps no references to its torn-down
    // views.
    target.ivSearch = null;
    target.tvDutyDoctor = null;
    target.tvAllDoctor = null;
    target.llLine = null;
    target.vpDoctor = null;
  }
}
