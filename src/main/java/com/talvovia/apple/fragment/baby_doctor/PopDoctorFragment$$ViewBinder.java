/*
 * Finds the list view and the pull-to-refresh layout in the source by id, casts them to their
 * widget types and stores them in the fragment's fields; unbind sets both fields back to null.
 */
package com.talvovia.apple.fragment.baby_doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

public class PopDoctorFragment$$ViewBinder<T extends PopDoctorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes the field name in its description, so a missing id is reported
        // against the field it was meant for.
        view = (View) finder.findRequiredView(source, R.id.lvDoctor, "field 'lvDoctor'");
        target.lvDoctor = (PullableListView) finder.castView(view, R.id.lvDoctor, "field 'lvDoctor'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.lvDoctor = null;
        target.refreshLayout = null;
    }
}
