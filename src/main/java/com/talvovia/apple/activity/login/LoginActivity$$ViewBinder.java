/*
 * Connects LoginActivity's six widget fields to the views of an inflated layout and later clears
 * them again. bind resolves each id through the Finder, which requires the view to exist, then
 * casts it to the field's declared type; the quoted field name is the label used to describe the
 * field if either step fails. unbind sets every one of those fields back to null.
 */
package com.talvovia.apple.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

/**
 * 登陆界面
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each value is only held long enough to be
        // cast into its typed field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
        target.etUserName = (EditText) finder.castView(view, R.id.etUserName, "field 'etUserName'");
        view = (View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
        target.ivShow = (ImageView) finder.castView(view, R.id.iv_show, "field 'ivShow'");
        view = (View) finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
        target.tvRegister = (TextView) finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        view = (View) finder.findRequiredView(source, R.id.tvForget, "field 'tvForget'");
        target.tvForget = (TextView) finder.castView(view, R.id.tvForget, "field 'tvForget'");
    }

    @Override
    public void unbind(T target) {
        // After unbind runs, any access to these fields through the activity finds null, so
        // nothing may touch them after this point.
        target.etUserName = null;
        target.etPassword = null;
        target.ivShow = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.tvForget = null;
    }
}
