/*
 * Connects the five view fields of DiseaseListActivity to views found in the source. bind looks up
 * each id through the finder and casts it to the field's type. unbind sets the same fields back to
 * null so the activity stops holding them.
 */
package com.talvovia.apple.activity.disease;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class DiseaseListActivity$$ViewBinder<T extends com.talvovia.apple.activity.disease.DiseaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes binding fail at that
    // view and report the quoted field description.
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish'");
    target.ivPublish = finder.castView(view, R.id.ivPublish, "field 'ivPublish'");
    view = finder.findRequiredView(source, R.id.lvDisease, "field 'lvDisease'");
    target.lvDisease = finder.castView(view, R.id.lvDisease, "field 'lvDisease'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvHead = null;
    target.ivPublish = null;
    target.lvDisease = null;
    target.refreshLayout = null;
  }
}
