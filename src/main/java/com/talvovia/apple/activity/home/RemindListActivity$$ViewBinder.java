/*
 * Binds RemindListActivity's reminder list and pull-to-refresh layout to their view ids in bind()
 * and nulls both fields in unbind(), so the activity holds no view references after unbinding.
 */
package com.talvovia.apple.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

public class RemindListActivity$$ViewBinder<T extends RemindListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lvRemindList, "field 'lvRemindList'");
    target.lvRemindList = finder.<PullableListView>castView(view, R.id.lvRemindList, "field 'lvRemindList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<PullToRefreshLayout>castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.lvRemindList = null;
    target.refreshLayout = null;
  }
}
