package com.velterio.lhygkq.app.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A fragment in a ViewPager that loads its data only when it becomes visible: subclasses set
 * their own prepared flag in onCreateView, then lazyLoad checks it with mIsVisible.
 */
public abstract class LazyFragment extends Fragment {

    protected View rootView;
    protected boolean mIsVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsVisible != isVisibleToUser) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
        mIsVisible = isVisible;
        if (isVisible) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
