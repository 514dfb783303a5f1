/*
 * Binds the carousel page's single WebView to wvArticle on bind, and sets it back to null on
 * unbind.
 */
package com.talvovia.apple.activity.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class Homepage_Carousel_Activity$$ViewBinder<T extends com.talvovia.apple.activity.home.Homepage_Carousel_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without wvArticle makes this required lookup fail instead of leaving the field
    // null.
    view = (View) finder.findRequiredView(source, R.id.wvArticle, "field 'wvArticle'");
    target.wvArticle = (WebView) finder.castView(view, R.id.wvArticle, "field 'wvArticle'");
  }

  @Override public void unbind(T target) {
    target.wvArticle = null;
  }
}
