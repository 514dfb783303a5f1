/*
 * Binds the question-detail screen's views: bind looks up each required view by id in source,
 * casts it into the matching field of target, and routes tv_next clicks to target.onClick. unbind
 * clears those same eight fields so the target stops holding view references after the screen is
 * torn down.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.lv_baby_info, "field 'lv_baby_info'");
    target.lv_baby_info = finder.castView(view, R.id.lv_baby_info, "field 'lv_baby_info'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    // The description names both the field and the method because this one view fills tv_next and
    // also gets the click listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // The debouncing listener drops clicks that follow too closely on an earlier one, so only the
    // first of a burst reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The order and set of fields match bind, so every field bound above is cleared here.
    target.lv_baby_info = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_question = null;
    target.tv_next = null;
  }
}
