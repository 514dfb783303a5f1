/*
 * Connects the article screen's view fields to its layout. bind looks up each of the ten views by
 * resource id, casts each to its field's type and stores it on the target. If a view is missing,
 * the lookup fails and reports the quoted field name. unbind nulls the same ten fields, so the
 * screen no longer holds its views.
 */
package com.talvovia.apple.activity.disease;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class DiseaseArticleDetailActivity$$ViewBinder<T extends com.talvovia.apple.activity.disease.DiseaseArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist in source and then casts it. A layout
   * lacking one of these ids fails here with the given description, instead of later through a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.wvArticle, "field 'wvArticle'");
    target.wvArticle = finder.castView(view, R.id.wvArticle, "field 'wvArticle'");
    view = finder.findRequiredView(source, R.id.cbRate, "field 'cbRate'");
    target.cbRate = finder.castView(view, R.id.cbRate, "field 'cbRate'");
    view = finder.findRequiredView(source, R.id.tvRateNum, "field 'tvRateNum'");
    target.tvRateNum = finder.castView(view, R.id.tvRateNum, "field 'tvRateNum'");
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
   * Clears exactly the fields that bind assigns, so a field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.wvArticle = null;
    target.cbRate = null;
    target.tvRateNum = null;
    target.tvCommentNum = null;
    target.lvComment = null;
    target.tvWrite = null;
    target.refreshLayout = null;
  }
}
