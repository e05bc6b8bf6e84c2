/*
 * Hosts four child fragments in one container and switches between them from a row of four image
 * tabs. onCreateView binds the views, picks up any children the child FragmentManager restored,
 * and then selects the first tab. Each tab click swaps the tab icons and calls switchFrgment,
 * which hides every known child and adds or shows the chosen one in a single transaction. A child
 * is created on its first selection and then kept, hidden, for later switches, and an optional
 * listener learns which position and child became visible. Activity results are passed on to every
 * child.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class AttendTab1Fragment extends BaseFragment {

    @Bind(R.id.tv_dk)
    ImageView mTvDk;
    @Bind(R.id.tv_sq)
    ImageView mTvSq;
    @Bind(R.id.tv_tj)
    ImageView mTvTj;
    @Bind(R.id.tv_more)
    ImageView mTvMore;
    /**
     * The four strings below are passed as the tab argument when the matching child is first
     * created.
     */
    @BindString(R.string.dk)
    String mItemDk;
    @BindString(R.string.sq)
    String mItemSq;
    @BindString(R.string.more)
    String mItemMore;
    @BindString(R.string.tj)
    String mItemTj;

    /**
     * Optional; when it is null, tab switches happen without notification. Set it before
     * onCreateView if the first tab selection should be reported, since setDefaultFragment runs
     * there.
     */
    private OnTabChangedListener mOnTabChangedListener;
    /**
     * The four child references stay null until their tab is first chosen or findRestoredChildren
     * finds a restored instance. switchFrgment uses null to decide between add and show.
     */
    private Attend1Fragment mClockFragment;
    private AttendSQ1Fragment mSqFragment;
    private AttendStaticFragment mStaticFragment;
    private AttendanceHomeFragment mHomeFragment;

    public static AttendTab1Fragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString("type", tab);
        AttendTab1Fragment fragment = new AttendTab1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_attend_tab1,container,false);
        // Binding comes first because setDefaultFragment writes to mTvDk and switchFrgment reads
        // the bound strings.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            TextUtils.isEmpty(bundle.getString("type"));
        }
        // Must run before setDefaultFragment. Otherwise the null references would make
        // switchFrgment add a second instance on top of a child that the FragmentManager already
        // restored into the container.
        findRestoredChildren();
        setDefaultFragment();
        return view;
    }

    /**
     * Matches restored children by type, so only one reference per type is kept; if two children
     * of the same type are present, the later one in the list wins.
     */
    private void findRestoredChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof Attend1Fragment) {
                mClockFragment = (Attend1Fragment) fragment;
            } else if (fragment instanceof AttendSQ1Fragment) {
                mSqFragment = (AttendSQ1Fragment) fragment;
            } else if (fragment instanceof AttendStaticFragment) {
                mStaticFragment = (AttendStaticFragment) fragment;
            } else if (fragment instanceof AttendanceHomeFragment) {
                mHomeFragment = (AttendanceHomeFragment) fragment;
            }
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.mOnTabChangedListener = listener;
    }

    /**
     * Every new view starts on the first tab, whichever tab was selected before. Only the first
     * icon is set to its selected image here, and the others keep the images the layout gives
     * them.
     */
    private void setDefaultFragment() {
        switchFrgment(0);
        mTvDk.setImageResource(R.drawable.ic_dk_selected);

    }

    @Nullable
    @OnClick({R.id.tv_dk, R.id.tv_sq, R.id.tv_more,R.id.tv_tj})
    void onClick(View view) {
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


            default:
                break;
        }
    }

    /**
     * Hides all existing children first so that only the chosen child is visible after commit. For
     * example, choosing 2 with only the clock child present hides that child, creates an
     * AttendStaticFragment with mItemTj, adds it to sub_content and reports (2, that child). A
     * position outside 0 to 3 leaves every child hidden and reports nothing.
     */
    private void switchFrgment(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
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
                    mClockFragment = Attend1Fragment.newInstance(mItemDk);
                    transaction.add(R.id.sub_content, mClockFragment);
                } else {
                    transaction.show(mClockFragment);
                }
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onTabChanged(0, mClockFragment);
                }
                break;
            case 1:
                if (mSqFragment == null) {
                    mSqFragment = AttendSQ1Fragment.newInstance(mItemSq);
                    transaction.add(R.id.sub_content, mSqFragment);
                } else {
                    transaction.show(mSqFragment);
                }
                if (mOnTabChangedListener != null) {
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
        // commitAllowingStateLoss does not throw when called after the state has been saved. A
        // transaction committed then can be lost if the fragment is later restored from that
        // state.
        transaction.commitAllowingStateLoss();
    }

    private void resetTabState() {
        mTvDk.setImageResource(R.drawable.ic_dk);
        mTvSq.setImageResource(R.drawable.ic_sq);
        mTvTj.setImageResource(R.drawable.ic_tj);
        mTvMore.setImageResource(R.drawable.ic_attend_more);
    }

    private int getColor(int id) {
        return ContextCompat.getColor(getActivity(), id);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the four tab views, but the child references are not cleared. A later
        // onCreateView therefore shows existing children through switchFrgment rather than adding
        // new ones.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives the position, 0 to 3, and the child that switchFrgment has just added or shown. The
     * call comes before the transaction is committed, so the child may not yet be attached.
     */
    public interface OnTabChangedListener {

        void onTabChanged(int position, Fragment fragment);
    }
}
