/*
 * Copies the three views of the splash layout into SplashActivity's fields by resource id, casting
 * each to its field's type, and unbind sets them back to null. bind needs the layout already set
 * on the source, since every lookup is a required one.
 */
package com.talvovia.apple.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class SplashActivity$$ViewBinder<T extends com.talvovia.apple.activity.login.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.vpSplash, "field 'vpSplash'");
    target.vpSplash = finder.castView(view, R.id.vpSplash, "field 'vpSplash'");
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
    target.btCancel = null;
    target.vpSplash = null;
  }
}
