/*
 * Connects AskDoctorFragment's @Bind fields to its layout. bind looks up each required view by id
 * in source and casts it into the matching field of the target. unbind sets those fields back to
 * null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields are usable only between those two calls.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

/**
 * The bound type T lets the same binder serve any subclass of AskDoctorFragment.
 */
public class AskDoctorFragment$$ViewBinder<T extends AskDoctorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * and castView fails if the view has the wrong type. A layout change therefore shows up at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_indicator_one, "field 'idIndicatorOne'");
    target.idIndicatorOne = finder.castView(view, R.id.id_indicator_one, "field 'idIndicatorOne'");
    view = finder.findRequiredView(source, R.id.id_indicator_two, "field 'idIndicatorTwo'");
    target.idIndicatorTwo = finder.castView(view, R.id.id_indicator_two, "field 'idIndicatorTwo'");
    view = finder.findRequiredView(source, R.id.id_indicator_two_problem, "field 'idIndicatorTwoProblem'");
    target.idIndicatorTwoProblem = finder.castView(view, R.id.id_indicator_two_problem, "field 'idIndicatorTwoProblem'");
    view = finder.findRequiredView(source, R.id.id_indicator_two_num, "field 'idIndicatorTwoNum'");
    target.idIndicatorTwoNum = finder.castView(view, R.id.id_indicator_two_num, "field 'idIndicatorTwoNum'");
    view = finder.findRequiredView(source, R.id.id_indicator_three, "field 'idIndicatorThree'");
    target.idIndicatorThree = finder.castView(view, R.id.id_indicator_three, "field 'idIndicatorThree'");
    view = finder.findRequiredView(source, R.id.llLine, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.llLine, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.vpQuestion, "field 'vpQuestion'");
    target.vpQuestion = finder.castView(view, R.id.vpQuestion, "field 'vpQuestion'");
  }

  /**
   * Clearing the fields drops the fragment's references to the old view hierarchy once its view is
   * torn down.
   */
  @Override public void unbind(T target) {
    target.idIndicatorOne = null;
    target.idIndicatorTwo = null;
    target.idIndicatorTwoProblem = null;
    target.idIndicatorTwoNum = null;
    target.idIndicatorThree = null;
    target.llLine = null;
    target.vpQuestion = null;
  }
}
