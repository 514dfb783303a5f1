/*
 * Connects OnlineDoctorFragment's two bound fields to views in its inflated layout. bind looks up
 * the list and the pull-to-refresh container by id and casts each to its field type; unbind clears
 * both references.
 */
package com.talvovia.apple.fragment.baby_doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

public class OnlineDoctorFragment$$ViewBinder<T extends OnlineDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lvDoctor, "field 'lvDoctor'");
    target.lvDoctor = (PullableListView) finder.castView(view, R.id.lvDoctor, "field 'lvDoctor'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.lvDoctor = null;
    target.refreshLayout = null;
  }
}
