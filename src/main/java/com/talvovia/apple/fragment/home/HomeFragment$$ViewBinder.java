/*
 * Binds fifteen view fields of a HomeFragment to the views with matching resource ids, and clears
 * them again later. bind runs when ButterKnife.bind is called in the fragment's onCreateView.
 * unbind runs through ButterKnife.unbind in onDestroyView.
 */
package com.talvovia.apple.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;

/**
 * The binder is generic on T, so it also serves subclasses of HomeFragment. It writes the
 * fragment's fields directly from another class, so those fields must not be private.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to the field's type. The quoted
   * description only names the field for the error that findRequiredView or castView raises. That
   * error comes when the id is missing or the view has the wrong type, and it stops binding with
   * the earlier fields already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.askQuick, "field 'askQuick'");
    target.askQuick = finder.castView(view, R.id.askQuick, "field 'askQuick'");
    view = finder.findRequiredView(source, R.id.askAccurate, "field 'askAccurate'");
    target.askAccurate = finder.castView(view, R.id.askAccurate, "field 'askAccurate'");
    view = finder.findRequiredView(source, R.id.allProblem, "field 'allProblem'");
    target.allProblem = finder.castView(view, R.id.allProblem, "field 'allProblem'");
    view = finder.findRequiredView(source, R.id.userInfoTv, "field 'userInfoTv'");
    target.userInfoTv = finder.castView(view, R.id.userInfoTv, "field 'userInfoTv'");
    view = finder.findRequiredView(source, R.id.tvRemindContent, "field 'tvRemindContent'");
    target.tvRemindContent = finder.castView(view, R.id.tvRemindContent, "field 'tvRemindContent'");
    view = finder.findRequiredView(source, R.id.rel_remind, "field 'relRemind'");
    target.relRemind = finder.castView(view, R.id.rel_remind, "field 'relRemind'");
    view = finder.findRequiredView(source, R.id.pushInformation, "field 'pushInformation'");
    target.pushInformation = finder.castView(view, R.id.pushInformation, "field 'pushInformation'");
    view = finder.findRequiredView(source, R.id.nearActivity, "field 'nearActivity'");
    target.nearActivity = finder.castView(view, R.id.nearActivity, "field 'nearActivity'");
    view = finder.findRequiredView(source, R.id.illHome, "field 'illHome'");
    target.illHome = finder.castView(view, R.id.illHome, "field 'illHome'");
    view = finder.findRequiredView(source, R.id.doctorOnLine, "field 'doctorOnLine'");
    target.doctorOnLine = finder.castView(view, R.id.doctorOnLine, "field 'doctorOnLine'");
    view = finder.findRequiredView(source, R.id.lvTopic, "field 'lvTopic'");
    target.lvTopic = finder.castView(view, R.id.lvTopic, "field 'lvTopic'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
  }

  /**
   * Nulls the same fifteen fields so the fragment holds no views after its view is destroyed. Any
   * later read of these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.askQuick = null;
    target.askAccurate = null;
    target.allProblem = null;
    target.userInfoTv = null;
    target.tvRemindContent = null;
    target.relRemind = null;
    target.pushInformation = null;
    target.nearActivity = null;
    target.illHome = null;
    target.doctorOnLine = null;
    target.lvTopic = null;
    target.viewPager = null;
    target.viewGroup = null;
    target.tvWeather = null;
  }
}
