/*
 * Finds the six views of the settings screen by resource id in the given source and stores them in
 * the matching fields of a SettingActivity. It clears those fields again on unbind.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView and then cast to the field's declared type with
     * castView. The quoted string names the field in any failure message, so a layout missing one
     * of these ids fails the whole bind instead of leaving a field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy'");
        target.tvPolicy = finder.castView(view, R.id.tvPolicy, "field 'tvPolicy'");
        view = finder.findRequiredView(source, R.id.tvAboutUs, "field 'tvAboutUs'");
        target.tvAboutUs = finder.castView(view, R.id.tvAboutUs, "field 'tvAboutUs'");
        view = finder.findRequiredView(source, R.id.tvRated, "field 'tvRated'");
        target.tvRated = finder.castView(view, R.id.tvRated, "field 'tvRated'");
        view = finder.findRequiredView(source, R.id.tvIntroduceUs, "field 'tvIntroduceUs'");
        target.tvIntroduceUs = finder.castView(view, R.id.tvIntroduceUs, "field 'tvIntroduceUs'");
        view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
        target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
        view = finder.findRequiredView(source, R.id.btExit, "field 'btExit'");
        target.btExit = finder.castView(view, R.id.btExit, "field 'btExit'");
    }

    /**
     * Nulls every bound field so the activity stops holding its views. SettingActivity reaches
     * this through ButterKnife.unbind in onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.tvPolicy = null;
        target.tvAboutUs = null;
        target.tvRated = null;
        target.tvIntroduceUs = null;
        target.tvVersionName = null;
        target.btExit = null;
    }
}
