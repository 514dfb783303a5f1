/*
 * Connects PopDoctorDetailActivity's eight view fields to its layout for ButterKnife: bind finds
 * each view by id in source, casts it to the field's type and stores it on the target, and unbind
 * sets the same eight fields back to null so the activity lets go of its views. The two methods
 * must list the same fields, or a field is left set or never filled.
 */
package com.talvovia.apple.activity.blog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

/**
 * The type parameter lets one binder serve the activity or any subclass, since it only writes the
 * activity's package-visible fields.
 */
public class PopDoctorDetailActivity$$ViewBinder <T extends com.talvovia.apple.activity.blog.PopDoctorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; the text passed with each id names the
    // field in the error raised when a required view is absent from the layout.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btCare, "field 'btCare'");
    target.btCare = finder.castView(view, R.id.btCare, "field 'btCare'");
    view = (View) finder.findRequiredView(source, R.id.ivMine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.ivMine, "field 'ivMine'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.tvBlogNum, "field 'tvBlogNum'");
    target.tvBlogNum = finder.castView(view, R.id.tvBlogNum, "field 'tvBlogNum'");
    view = (View) finder.findRequiredView(source, R.id.tvFunNum, "field 'tvFunNum'");
    target.tvFunNum = finder.castView(view, R.id.tvFunNum, "field 'tvFunNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_skilled_content, "field 'tvSkilledContent'");
    target.tvSkilledContent = finder.castView(view, R.id.tv_skilled_content, "field 'tvSkilledContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_introduction_content, "field 'tvIntroductionContent'");
    target.tvIntroductionContent = finder.castView(view, R.id.tv_introduction_content, "field 'tvIntroductionContent'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroy; after it returns every bound field is null.
   */
  @Override public void unbind(T target) {
    target.btCare = null;
    target.ivMine = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvBlogNum = null;
    target.tvFunNum = null;
    target.tvSkilledContent = null;
    target.tvIntroductionContent = null;
  }
}
