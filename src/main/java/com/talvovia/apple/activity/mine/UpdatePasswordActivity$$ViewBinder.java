/*
 * Binds the eight views of the password-change screen, found by resource id in the given source,
 * into the fields of an UpdatePasswordActivity, and nulls them again on unbind.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails the
     * whole bind with a message naming the quoted field. castView then converts each view to its
     * field's declared type, TextView or EditText.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
        target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
        view = finder.findRequiredView(source, R.id.etOldPassword, "field 'etOldPassword'");
        target.etOldPassword = finder.castView(view, R.id.etOldPassword, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.etPasswordCheck, "field 'etPasswordCheck'");
        target.etPasswordCheck = finder.castView(view, R.id.etPasswordCheck, "field 'etPasswordCheck'");
        view = finder.findRequiredView(source, R.id.etCheck, "field 'etCheck'");
        target.etCheck = finder.castView(view, R.id.etCheck, "field 'etCheck'");
        view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    }

    /**
     * Clears every bound field. The activity's posted countdown task checks tvCode for null
     * because this can run before that task does.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvHead = null;
        target.etOldPassword = null;
        target.etPassword = null;
        target.etPasswordCheck = null;
        target.etCheck = null;
        target.tvCode = null;
        target.tvSubmit = null;
    }
}
