/*
 * Binds the event detail screen's views to their fields, and clears them again. bind looks up six
 * views by id in the source, casts each one to its field's type and stores it on the target.
 * unbind sets the same six fields back to null. The description strings name the field in any
 * error the finder raises.
 */
package com.talvovia.apple.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class CampaignActivity$$ViewBinder<T extends com.talvovia.apple.activity.home.CampaignActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every view, so a layout that lacks any of the six ids fails the
   * whole bind rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvTheme, "field 'tvTheme'");
    target.tvTheme = (TextView) finder.castView(view, R.id.tvTheme, "field 'tvTheme'");
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvAdress, "field 'tvAdress'");
    target.tvAdress = (TextView) finder.castView(view, R.id.tvAdress, "field 'tvAdress'");
    view = (View) finder.findRequiredView(source, R.id.cbCollection, "field 'cbCollection'");
    target.cbCollection = (CheckBox) finder.castView(view, R.id.cbCollection, "field 'cbCollection'");
    view = (View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.ivShare, "field 'ivShare'");
  }

  /**
   * Call this once the views are no longer needed; any field read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.tvTheme = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAdress = null;
    target.cbCollection = null;
    target.ivShare = null;
  }
}
