/*
 * Looks up the campaign list and the pull-to-refresh layout in the inflated view and stores them
 * in the fragment's fields; unbind clears both fields.
 */
package com.talvovia.apple.fragment.blog;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

public class UnderlineCampaignFragment$$ViewBinder<T extends UnderlineCampaignFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when this id is absent
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.lvCampaign, "field 'lvCampaign'");
        target.lvCampaign = (PullableListView) finder.castView(view, R.id.lvCampaign, "field 'lvCampaign'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
     * holding views that belong to a destroyed hierarchy.
     */
    @Override public void unbind(T target) {
        target.lvCampaign = null;
        target.refreshLayout = null;
    }
}
