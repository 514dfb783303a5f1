/*
 * Binds the article-detail activity's ten annotated view fields to their views and releases them
 * again. bind looks up each id in source through the Finder and casts the view to the field's
 * type, one field after another. unbind nulls the same ten fields, so the two lists must change
 * together whenever a bound field is added or removed.
 */
package com.talvovia.apple.activity.blog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class PopDoctorArticleDetailActivity$$ViewBinder<T extends com.talvovia.apple.activity.blog.PopDoctorArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with that id, and castView throws when the
   * view is of another type. A layout missing any of these ids therefore stops binding at that
   * field, and the fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = (View) finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
    target.tvHead = (TextView) finder.castView(view, R.id.tvHead, "field 'tvHead'");
    view = (View) finder.findRequiredView(source, R.id.wvCommon, "field 'wvCommon'");
    target.wvCommon = (WebView) finder.castView(view, R.id.wvCommon, "field 'wvCommon'");
    view = (View) finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = (TextView) finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = (View) finder.findRequiredView(source, R.id.lvComment, "field 'lvComment'");
    target.lvComment = (MyListView) finder.castView(view, R.id.lvComment, "field 'lvComment'");
    view = (View) finder.findRequiredView(source, R.id.tvWrite, "field 'tvWrite'");
    target.tvWrite = (TextView) finder.castView(view, R.id.tvWrite, "field 'tvWrite'");
    view = (View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = (TextView) finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view = (View) finder.findRequiredView(source, R.id.llWait, "field 'llWait'");
    target.llWait = (LinearLayout) finder.castView(view, R.id.llWait, "field 'llWait'");
    view = (View) finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no view references afterwards. The
   * activity reaches this through ButterKnife.unbind in its onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvHead = null;
    target.wvCommon = null;
    target.tvCommentNum = null;
    target.lvComment = null;
    target.tvWrite = null;
    target.tvMsg = null;
    target.llWait = null;
    target.tvMore = null;
    target.refreshLayout = null;
  }
}
