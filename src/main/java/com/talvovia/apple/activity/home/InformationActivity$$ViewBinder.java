/*
 * Wires the information screen's views to InformationActivity. bind looks up five views by id in
 * the given source, casts each one to its field's type and stores it on the target. unbind clears
 * the same five fields. bind must run before any code reads these fields.
 */
package com.talvovia.apple.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class InformationActivity$$ViewBinder<T extends com.talvovia.apple.activity.home.InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id, so every
    // field below is set once bind returns.
    view = finder.findRequiredView(source, R.id.wvCommon, "field 'wvCommon'");
    target.wvCommon = finder.castView(view, R.id.wvCommon, "field 'wvCommon'");
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.lvComment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lvComment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.tvWrite, "field 'tvWrite'");
    target.tvWrite = finder.castView(view, R.id.tvWrite, "field 'tvWrite'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Clears exactly the five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.wvCommon = null;
    target.tvCommentNum = null;
    target.lvComment = null;
    target.tvWrite = null;
    target.refreshLayout = null;
  }
}
