/*
 * Looks up the three views that MyCollectionActivity declares for the search box, the collection
 * list and the pull-to-refresh container, casts each to its field type and stores it on the target
 * activity. The quoted field name travels with each lookup for failure messages, and unbind clears
 * the same three fields again.
 */
package com.talvovia.apple.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lvCollection, "field 'lvCollection'");
    target.lvCollection = finder.castView(view, R.id.lvCollection, "field 'lvCollection'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.lvCollection = null;
    target.refreshLayout = null;
  }
}
