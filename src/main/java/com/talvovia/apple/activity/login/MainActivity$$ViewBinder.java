/*
 * Fills MainActivity's pager field and its five tab-label fields from the inflated layout and
 * clears them again. bind resolves each id through the Finder, requiring the view to exist, and
 * casts it to the field's declared type, using the quoted field name as the label if either step
 * fails. MainActivity's initData reads all six fields right after binding, so each lookup here has
 * to succeed before that code runs. unbind sets each of the six fields back to null.
 */
package com.talvovia.apple.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jason.mylibrary.widget.NoScrollViewPager;
import com.talvovia.apple.R;

/**
 * 首页
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for each lookup and only held until it is cast into its typed
        // field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
        // The pager is cast to NoScrollViewPager, the library pager type the field declares.
        target.idViewpager = (NoScrollViewPager) finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
        view = (View) finder.findRequiredView(source, R.id.id_indicator_one, "field 'idIndicatorOne'");
        // The five indicator labels are bound in order one to five, the same order MainActivity
        // later places them in its tab list.
        target.idIndicatorOne = (TextView) finder.castView(view, R.id.id_indicator_one, "field 'idIndicatorOne'");
        view = (View) finder.findRequiredView(source, R.id.id_indicator_two, "field 'idIndicatorTwo'");
        target.idIndicatorTwo = (TextView) finder.castView(view, R.id.id_indicator_two, "field 'idIndicatorTwo'");
        view = (View) finder.findRequiredView(source, R.id.id_indicator_three, "field 'idIndicatorThree'");
        target.idIndicatorThree = (TextView) finder.castView(view, R.id.id_indicator_three, "field 'idIndicatorThree'");
        view = (View) finder.findRequiredView(source, R.id.id_indicator_four, "field 'idIndicatorFour'");
        target.idIndicatorFour = (TextView) finder.castView(view, R.id.id_indicator_four, "field 'idIndicatorFour'");
        view = (View) finder.findRequiredView(source, R.id.id_indicator_five, "field 'idIndicatorFive'");
        target.idIndicatorFive = (TextView) finder.castView(view, R.id.id_indicator_five, "field 'idIndicatorFive'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields leaves them unusable until bind runs again.
        target.idViewpager = null;
        target.idIndicatorOne = null;
        target.idIndicatorTwo = null;
        target.idIndicatorThree = null;
        target.idIndicatorFour = null;
        target.idIndicatorFive = null;
    }
}
