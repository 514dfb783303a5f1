/*
 * Attaches the three views LargePhotoActivity uses to its fields. bind finds each view by its
 * layout id, fails if the view is absent, and casts it to the field's type. unbind sets the same
 * fields back to null, so the activity stops holding the views after teardown.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jason.mylibrary.widget.MyImageView;
import com.talvovia.apple.R;

public class LargePhotoActivity$$ViewBinder<T extends LargePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.llWait, "field 'llWait'");
    target.llWait = finder.castView(view, R.id.llWait, "field 'llWait'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.iv_photo = null;
    target.llWait = null;
    target.tvMsg = null;
  }
}
