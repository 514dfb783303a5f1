/*
 * Fills FocusDoctorActivity's list, pull-to-refresh container and search box fields from the
 * layout by resource id, casting each view to its field type; unbind sets the same three fields
 * back to null. Every lookup is required, so bind works only once the layout holding those ids has
 * been set.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class FocusDoctorActivity$$ViewBinder<T extends com.talvovia.apple.activity.mine.FocusDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvDoctor, "field 'lvDoctor'");
    target.lvDoctor = finder.castView(view, R.id.lvDoctor, "field 'lvDoctor'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
  }

  @Override public void unbind(T target) {
    target.lvDoctor = null;
    target.refreshLayout = null;
    target.etSearch = null;
  }
}
