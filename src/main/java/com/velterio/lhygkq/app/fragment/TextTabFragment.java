/*
 * Acts as a bottom tab bar whose three content fragments live in R.id.sub_content of the child
 * FragmentManager and are shown one at a time. A tab click resets all tab icons and colors,
 * highlights the chosen tab, sets the host's title and calls switchFrgment, which hides every
 * known child, shows or creates the selected one and notifies mOnTabChangedListener. Positions are
 * 0 for home, 1 for work and 2 for me. Activity results reaching this fragment are passed on to
 * its children.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MainActivity;

import java.util.List;

public class TextTabFragment extends Fragment {
    @Bind(R.id.tv_home)
    TextView mTvHome;
    @Bind(R.id.tv_me)
    TextView mTvMe;
    @Bind(R.id.tv_work)
    TextView mTvWork;

    @BindString(R.string.home)
    String mHome;
    @BindString(R.string.me)
    String mMe;
    @BindString(R.string.work)
    String mWork;

    /**
     * Told the position and fragment after each switch to position 0, 1 or 2; not called for any
     * other position.
     */
    public interface OnTabChangedListener {
        void onTabChanged(int position, Fragment fragment);
    }

    private OnTabChangedListener mOnTabChangedListener;

    /**
     * Cached child fragments; null until created or recovered by tag in switchFrgment.
     */
    private HomeFragment mHomeFragment;
    private MeFragment mMeFragment;
    private WorkFragment mWorkFragment;

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    /**
     * text is stored under "message" and read in onCreateView as the starting tab position, so it
     * must be empty or a decimal integer.
     */
    public static TextTabFragment newInstance(String text) {
        TextTabFragment fragment = new TextTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_tab, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        String message = bundle == null ? null : bundle.getString("message");
        if (TextUtils.isEmpty(message)) {
            // Without a requested tab, home is the tab shown and highlighted once the view is
            // created.
            setDefaultFragment();
        } else {
            // Integer.parseInt throws NumberFormatException for a non-numeric message; on this
            // path only the child fragment is switched and no tab state changes.
            switchFrgment(Integer.parseInt(message));
        }
        return view;
    }

    /**
     * 设置默认fragment
     */
    private void setDefaultFragment() {
        setTabState(mTvHome, R.drawable.ic_home_blue, getColor(R.color.color_4768f3));
        switchFrgment(0);
    }


    /**
     * 通过外部调用切换底部tab
     */
    public void setFragment(){
        // Any exception from resetting or switching is caught and dropped, so callers get no sign
        // that the switch did not happen.
        try {
            resetTabState();
            setTabState(mTvHome, R.drawable.ic_home_blue, getColor(R.color.color_4768f3));
            switchFrgment(0);
        } catch (Exception e){

        }
    }

    /**
     * 单击监听
     *
     * @param view
     */
    @Nullable
    @OnClick({R.id.tv_home, R.id.tv_me, R.id.tv_work})
    void onClick(View view) {
        resetTabState();
        // The cast requires the host to be MainActivity, whose title is set to the chosen tab's
        // string.
        MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.tv_home:
                activity.setTitle(mHome);
                setTabState(mTvHome, R.drawable.ic_home_blue, getColor(R.color.color_4768f3));
                switchFrgment(0);
                break;
            case R.id.tv_me:
                activity.setTitle(mMe);
                setTabState(mTvMe, R.drawable.ic_me_blue, getColor(R.color.color_4768f3));
                // The me tab maps to position 2 and work to 1, matching the fragment each position
                // creates in switchFrgment.
                switchFrgment(2);
                break;
            case R.id.tv_work:
                activity.setTitle(mWork);
                setTabState(mTvWork, R.drawable.ic_work_blue, getColor(R.color.color_4768f3));
                switchFrgment(1);
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment
     *
     * @param position
     */
    public void switchFrgment(int position) {
        // Using the child manager makes the tab fragments belong to this fragment and be restored
        // with it.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After recreation these fields are null while the manager still holds the restored
        // fragments; looking them up by tag keeps a second copy from being added.
        if (mHomeFragment == null)
            mHomeFragment = (HomeFragment) fm.findFragmentByTag("home");
        if (mWorkFragment == null)
            mWorkFragment = (WorkFragment) fm.findFragmentByTag("work");
        if (mMeFragment == null)
            mMeFragment = (MeFragment) fm.findFragmentByTag("me");
        // Every known tab fragment is hidden first, so at most one is visible once the transaction
        // runs.
        if (mHomeFragment != null)
            transaction.hide(mHomeFragment);
        if (mWorkFragment != null)
            transaction.hide(mWorkFragment);
        if (mMeFragment != null)
            transaction.hide(mMeFragment);
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance(mHome);
                    // Created on first use and added under the tag the lookup above searches for.
                    transaction.add(R.id.sub_content, mHomeFragment, "home");
                } else {
                    transaction.show(mHomeFragment);
                }
                if (mOnTabChangedListener != null)
                    mOnTabChangedListener.onTabChanged(0, mHomeFragment);
                break;
            case 1:
                if (mWorkFragment == null) {
                    mWorkFragment = WorkFragment.newInstance(mWork);
                    transaction.add(R.id.sub_content, mWorkFragment, "work");
                } else {
                    transaction.show(mWorkFragment);
                }
                if (mOnTabChangedListener != null)
                    mOnTabChangedListener.onTabChanged(1, mWorkFragment);
                break;
            case 2:
                if (mMeFragment == null) {
                    mMeFragment = MeFragment.newInstance(mMe);
                    transaction.add(R.id.sub_content, mMeFragment, "me");
                } else {
                    transaction.show(mMeFragment);
                }
                if (mOnTabChangedListener != null)
                    mOnTabChangedListener.onTabChanged(2, mMeFragment);
                break;
            // Position 3, like any other value outside 0 to 2, leaves all tab fragments hidden and
            // notifies nobody.
            case 3:
                break;
            default:
                break;
        }
        // commit schedules the transaction on the main thread rather than applying it at once.
        transaction.commit();
    }

    /**
     * 设置底部选中状态
     *
     * @param view
     * @param drawableId
     * @param color
     */
    private void setTabState(TextView view, int drawableId, int color) {
        // The icon is placed on top; 0 for the other sides means no drawable there.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
        view.setTextColor(color);
    }

    /**
     * 重置底部选中状态
     */
    private void resetTabState() {
        // Returns all three tabs to their unselected icon and grey color before one is
        // highlighted.
        setTabState(mTvHome, R.drawable.ic_home, getColor(R.color.color_8e8e8e));
        setTabState(mTvWork, R.drawable.ic_work, getColor(R.color.color_8e8e8e));
        setTabState(mTvMe, R.drawable.ic_me, getColor(R.color.color_8e8e8e));
    }

    /**
     * 获取某种颜色（色值）
     *
     * @param colorId
     * @return
     */
    private int getColor(int colorId) {
        // getActivity supplies the context, so this needs the fragment to be attached.
        return ContextCompat.getColor(getActivity(), colorId);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the three view fields before the view is torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child fragment receives the same request code, result and data, since the tab
        // fragments are children here.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
