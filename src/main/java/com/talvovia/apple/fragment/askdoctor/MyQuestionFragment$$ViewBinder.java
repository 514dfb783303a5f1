/*
 * Binds MyQuestionFragment's list, pull-to-refresh container and empty-state layout from the
 * inflated view. It sets no listeners, and unbind clears the same three fields.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class MyQuestionFragment$$ViewBinder<T extends MyQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMyQuestion, "field 'lvMyQuestion'");
    target.lvMyQuestion = finder.castView(view, R.id.lvMyQuestion, "field 'lvMyQuestion'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.inc_no, "field 'inc_no'");
    target.inc_no = finder.castView(view, R.id.inc_no, "field 'inc_no'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment keeps no views afterwards.
   */
  @Override public void unbind(T target) {
    target.lvMyQuestion = null;
    target.refreshLayout = null;
    target.inc_no = null;
  }
}
