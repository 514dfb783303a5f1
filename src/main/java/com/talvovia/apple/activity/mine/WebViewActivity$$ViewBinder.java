/*
 * Wires the two views of WebViewActivity's layout into its fields. bind looks up the error panel
 * and the web view by id and casts them. unbind clears both fields so the activity drops its view
 * references.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.inc_error, "field 'inc_error'");
    target.inc_error = (LinearLayout) finder.castView(view, R.id.inc_error, "field 'inc_error'");
    view = (View) finder.findRequiredView(source, R.id.wvCommon, "field 'wvCommon'");
    target.wvCommon = (WebView) finder.castView(view, R.id.wvCommon, "field 'wvCommon'");
  }

  @Override
  public void unbind(T target) {
    target.inc_error = null;
    target.wvCommon = null;
  }
}
