/*
 * Connects MyQuestionActivity to its layout. bind looks up the list and the pull-to-refresh
 * container by id and stores them in the activity's fields, and unbind clears both fields again so
 * the views are released.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class MyQuestionActivity$$ViewBinder<T extends MyQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMyQuestion, "field 'lvMyQuestion'");
    target.lvMyQuestion = finder.castView(view, R.id.lvMyQuestion, "field 'lvMyQuestion'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.lvMyQuestion = null;
    target.refreshLayout = null;
  }
}
