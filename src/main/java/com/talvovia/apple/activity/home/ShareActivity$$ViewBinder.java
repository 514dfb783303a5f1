/*
 * Binds ShareActivity's six option TextViews (friend, Weixin, QQ friend, QQ zone, Sina and cancel)
 * to their ids in the share dialog layout in bind(), and nulls all six in unbind().
 * findRequiredView fails when an id is not found, so every id must exist in the inflated layout
 * before ShareActivity can attach click listeners.
 */
package com.talvovia.apple.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the failure message if this view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tvFriend, "field 'tvFriend'");
    target.tvFriend = finder.<TextView>castView(view, R.id.tvFriend, "field 'tvFriend'");
    view = finder.findRequiredView(source, R.id.tvWeixin, "field 'tvWeixin'");
    target.tvWeixin = finder.<TextView>castView(view, R.id.tvWeixin, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.tvQqfriend, "field 'tvQqfriend'");
    target.tvQqfriend = finder.<TextView>castView(view, R.id.tvQqfriend, "field 'tvQqfriend'");
    view = finder.findRequiredView(source, R.id.tvQqzone, "field 'tvQqzone'");
    target.tvQqzone = finder.<TextView>castView(view, R.id.tvQqzone, "field 'tvQqzone'");
    view = finder.findRequiredView(source, R.id.tvSina, "field 'tvSina'");
    target.tvSina = finder.<TextView>castView(view, R.id.tvSina, "field 'tvSina'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.<TextView>castView(view, R.id.tvCancel, "field 'tvCancel'");
  }

  /**
   * After this runs, the fields are null, so any listener call that touches them must happen
   * before unbinding.
   */
  @Override public void unbind(T target) {
    target.tvFriend = null;
    target.tvWeixin = null;
    target.tvQqfriend = null;
    target.tvQqzone = null;
    target.tvSina = null;
    target.tvCancel = null;
  }
}
