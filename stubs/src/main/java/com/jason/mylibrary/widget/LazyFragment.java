package com.jason.mylibrary.widget;

import android.support.v4.app.Fragment;

/**
 * Stands in for com.jason.mylibrary.widget.LazyFragment (lazy-loading fragment of a library that no
 * registry serves). A ViewPager's adapter tells each page whether it is the one shown
 * (setUserVisibleHint); isVisible follows that, and lazyLoad() is called when a page becomes
 * visible. Subclasses also call lazyLoad() at the end of onCreateView and load only when their
 * view is prepared and isVisible is true.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
