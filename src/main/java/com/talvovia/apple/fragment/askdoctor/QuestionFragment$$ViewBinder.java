/*
 * Generated ButterKnife binder that finds the question list and the refresh layout by id in the
 * inflated view and assigns them to the fragment's fields; both lookups are required.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class QuestionFragment$$ViewBinder<T extends com.talvovia.apple.fragment.askdoctor.QuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvQuestion, "field 'lvQuestion'");
    target.lvQuestion = finder.castView(view, R.id.lvQuestion, "field 'lvQuestion'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields on unbind leaves the fragment holding no views after its view is torn
    // down.
    target.lvQuestion = null;
    target.refreshLayout = null;
  }
}
