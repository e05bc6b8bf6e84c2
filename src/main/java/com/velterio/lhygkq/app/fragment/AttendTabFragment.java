/*
 * Hosts four attendance child fragments (clock-in, application, statistics, more) in one container
 * and switches between them with four image tabs. onCreateView binds the views, picks up any
 * children the child FragmentManager already holds, then selects tab 0. Each switch hides every
 * known child, then either adds the chosen one on first use or shows it again, and notifies an
 * optional listener. Activity results are passed on to every child.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;

import java.util.List;

/**
 * 考勤Tab页
 *
 */
public class AttendTabFragment extends BaseFragment {
    // 打卡Fragment
    private AttendFragment mClockFragment;
    // 申请Fragment
    private AttendSQFragment mSqFragment;
    // 统计Fragment
    private AttendStaticFragment mStaticFragment;
    //更多主页
    private AttendanceHomeFragment mHomeFragment;
    // 打卡Tab
    @Bind(R.id.tv_dk)
    ImageView mTvDk;
    // 申请Tab
    @Bind(R.id.tv_sq)
    ImageView mTvSq;
    // 统计Tab
    @Bind(R.id.tv_tj)
    ImageView mTvTj;
    // 更多Tab
    @Bind(R.id.tv_more)
    ImageView mTvMore;
    @BindString(R.string.dk)
    String mItemDk;
    @BindString(R.string.sq)
    String mItemSq;
    @BindString(R.string.tj)
    String mItemTj;
    @BindString(R.string.more)
    String mItemMore;
    private OnTabChangedListener mOnTabChangedListener;

    /**
     * Set this before onCreateView runs to also hear the initial tab 0 notification; passing null
     * turns notifications off.
     */
    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.mOnTabChangedListener = onTabChangedListener;
    }

    /**
     * The type travels in the arguments bundle so it is still there when the framework recreates
     * the fragment.
     */
    public static AttendTabFragment newInstance(String type){
        AttendTabFragment fragment = new AttendTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_attend_tab, container, false);
        // Binding must come before setDefaultFragment, which uses mTvDk and the label strings
        // handed to new children.
        ButterKnife.bind(this, view);
        Bundle extraBundle = getArguments();
        if (extraBundle != null) {
            String intentType = extraBundle.getString("type");
            TextUtils.isEmpty(intentType);
        }
        // After recreation the child manager restores the children itself. Reclaiming them here
        // stops switchFrgment from adding a second copy of a tab. Matching is by exact class, and
        // the first instance of each class wins.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment child : restored) {
                // The returned list can hold null slots, which are skipped.
                if (child == null) {
                    continue;
                }
                if (mClockFragment == null && child.getClass() == AttendFragment.class) {
                    mClockFragment = (AttendFragment) child;
                } else if (mSqFragment == null && child.getClass() == AttendSQFragment.class) {
                    mSqFragment = (AttendSQFragment) child;
                } else if (mStaticFragment == null && child.getClass() == AttendStaticFragment.class) {
                    mStaticFragment = (AttendStaticFragment) child;
                } else if (mHomeFragment == null && child.getClass() == AttendanceHomeFragment.class) {
                    mHomeFragment = (AttendanceHomeFragment) child;
                }
            }
        }
        // Tab 0 is selected even after a restore, so any tab that was showing before is hidden
        // again.
        setDefaultFragment();
        return view;
    }

    private void setDefaultFragment() {
        switchFrgment(0);
        // Only the clock-in icon is changed here; the other three keep the icons they already
        // have.
        mTvDk.setImageResource(R.drawable.ic_dk_selected);
    }

    @Nullable
    @OnClick({R.id.tv_dk,R.id.tv_sq,R.id.tv_tj,R.id.tv_more})
    void onClick(View view) {
        // Each case marks its own tab as selected and resets the other three before switching. An
        // id other than the four tabs changes nothing.
        switch (view.getId()) {
            case R.id.tv_dk:
                mTvDk.setImageResource(R.drawable.ic_dk_selected);
                mTvSq.setImageResource(R.drawable.ic_sq);
                mTvTj.setImageResource(R.drawable.ic_tj);
                mTvMore.setImageResource(R.drawable.ic_attend_more);
                switchFrgment(0);
                break;
            case R.id.tv_sq:
                mTvSq.setImageResource(R.drawable.ic_sq_selected);
                mTvDk.setImageResource(R.drawable.ic_dk);
                mTvTj.setImageResource(R.drawable.ic_tj);
                mTvMore.setImageResource(R.drawable.ic_attend_more);
                switchFrgment(1);
                break;
            case R.id.tv_tj:
                mTvTj.setImageResource(R.drawable.ic_tj_selected);
                mTvDk.setImageResource(R.drawable.ic_dk);
                mTvSq.setImageResource(R.drawable.ic_sq);
                mTvMore.setImageResource(R.drawable.ic_attend_more);
                switchFrgment(2);
                break;
            case R.id.tv_more:
                mTvMore.setImageResource(R.drawable.ic_attend_more_selected);
                mTvDk.setImageResource(R.drawable.ic_dk);
                mTvSq.setImageResource(R.drawable.ic_sq);
                mTvTj.setImageResource(R.drawable.ic_tj);
                switchFrgment(3);
                break;
        }
    }

    //fragment切换
    private void switchFrgment(int position) {
        // All four children are hidden first, so after the commit only the chosen one is visible,
        // whatever was shown before.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mClockFragment != null) {
            transaction.hide(mClockFragment);
        }
        if (mSqFragment != null) {
            transaction.hide(mSqFragment);
        }
        if (mStaticFragment != null) {
            transaction.hide(mStaticFragment);
        }
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        switch (position) {
            case 0:
                if (mClockFragment == null) {
                    // Children are created on first selection and then kept. For example, tapping
                    // statistics twice adds it the first time and only shows it the second time.
                    // The tab's label string is passed to the new child.
                    mClockFragment = AttendFragment.newInstance(mItemDk);
                    transaction.add(R.id.sub_content, mClockFragment);
                } else

                {
                    transaction.show(mClockFragment);
                }

                if (mOnTabChangedListener != null)

                {
                    // The listener is called before the transaction commits, so a newly created
                    // child may not be attached yet when the listener receives it.
                    mOnTabChangedListener.onTabChanged(0, mClockFragment);
                }


                break;
            case 1:
                if (mSqFragment == null) {
                    mSqFragment = AttendSQFragment.newInstance(mItemSq);
                    transaction.add(R.id.sub_content, mSqFragment);
                } else

                {
                    transaction.show(mSqFragment);
                }

                if (mOnTabChangedListener != null)

                {
                    mOnTabChangedListener.onTabChanged(1, mSqFragment);

                }


                break;
            case 2:
                if (mStaticFragment == null) {
                    mStaticFragment = AttendStaticFragment.newInstance(mItemTj);
                    transaction.add(R.id.sub_content, mStaticFragment);
                } else {
                    transaction.show(mStaticFragment);
                }
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onTabChanged(2, mStaticFragment);
                }
                break;
            case 3:
                if (mHomeFragment == null) {
                    mHomeFragment = AttendanceHomeFragment.newInstance(mItemMore);
                    transaction.add(R.id.sub_content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onTabChanged(3, mHomeFragment);
                }
                break;
        }

            // This lets the switch go through even after the state has been saved; in that case
            // the change can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }

        private void resetTabState () {
            mTvDk.setImageResource(R.drawable.ic_dk);
            mTvSq.setImageResource(R.drawable.ic_sq);
            mTvTj.setImageResource(R.drawable.ic_tj);
            mTvMore.setImageResource(R.drawable.ic_attend_more);
        }

        public interface OnTabChangedListener {
            /**
             * position is 0 to 3 in tab order: clock-in, application, statistics, more.
             */
            void onTabChanged(int position, Fragment fragment);
        }

        private int getColor (int color){
            return ContextCompat.getColor(getActivity(), color);
        }

        @Override
        public void onDestroyView () {
            // Clears the bound views before the view is torn down; the child fragment fields stay
            // set, so they are reused when the view is created again.
            ButterKnife.unbind(this);
            super.onDestroyView();
        }

        /**
         * 将回调传给子Fragment
         */
        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // Every child receives the same result, whichever child made the request, so each
            // child must check requestCode itself.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
