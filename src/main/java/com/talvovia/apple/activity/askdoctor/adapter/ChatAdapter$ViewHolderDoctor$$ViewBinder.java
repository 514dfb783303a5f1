/*
 * Binds the eight views of a doctor chat row onto a ChatAdapter.ViewHolderDoctor and clears them
 * again. bind runs from the holder's constructor through ButterKnife.bind, and unbind nulls the
 * same fields.
 */
package com.talvovia.apple.activity.askdoctor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class ChatAdapter$ViewHolderDoctor$$ViewBinder<T extends ChatAdapter.ViewHolderDoctor> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's declared type. findRequiredView fails
   * on a missing view and names the field from the quoted label, so the doctor row layout must
   * contain all eight ids, tv_rate included.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'");
    target.iv_user_icon = finder.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.ll_audio, "field 'll_audio'");
    target.ll_audio = finder.castView(view, R.id.ll_audio, "field 'll_audio'");
    view = finder.findRequiredView(source, R.id.iv_audio, "field 'iv_audio'");
    target.iv_audio = finder.castView(view, R.id.iv_audio, "field 'iv_audio'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.iv_user_icon = null;
    target.tv_username = null;
    target.tv_rate = null;
    target.tv_text = null;
    target.iv_image = null;
    target.ll_audio = null;
    target.iv_audio = null;
    target.tvTime = null;
  }
}
