/*
 * Connects MineFragment's seven view fields to the views with matching ids in an inflated layout,
 * and later clears them. ButterKnife.bind(this, view) in MineFragment.onCreateView runs bind with
 * the root view as source, and ButterKnife.unbind in onDestroyView runs unbind, so the fields hold
 * views only from bind until unbind.
 */
package com.talvovia.apple.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, findRequiredView throws with the quoted
    // field description, so a removed or renamed id fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ivMine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.ivMine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.rl_follow_doctor, "field 'rlFollowDoctor'");
    target.rlFollowDoctor = finder.castView(view, R.id.rl_follow_doctor, "field 'rlFollowDoctor'");
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection'");
    target.rlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'");
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
  }

  @Override public void unbind(T target) {
    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.ivMine = null;
    target.tvName = null;
    target.llLogin = null;
    target.rlFollowDoctor = null;
    target.rlMyCollection = null;
    target.rlUpdate = null;
    target.rlSetting = null;
  }
}
