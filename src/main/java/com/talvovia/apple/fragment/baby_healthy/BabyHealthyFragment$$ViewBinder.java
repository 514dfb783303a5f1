/*
 * Connects the fragment's three view fields to views in its inflated layout and clears them again:
 * bind looks up each resource id as a required view and casts it to the field's type, and unbind
 * sets the same three fields to null.
 */
package com.talvovia.apple.fragment.baby_healthy;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class BabyHealthyFragment$$ViewBinder<T extends BabyHealthyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvBaby_healthy_list, "field 'lvBabyHealthyList'");
        target.lvBabyHealthyList = finder.castView(view, R.id.lvBaby_healthy_list, "field 'lvBabyHealthyList'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
        target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
    }

    @Override
    public void unbind(T target) {
        // After this the fragment holds no reference to the old views, and these fields must not
        // be read until bind runs for a new view.
        target.lvBabyHealthyList = null;
        target.refreshLayout = null;
        target.tvHead = null;
    }
}
