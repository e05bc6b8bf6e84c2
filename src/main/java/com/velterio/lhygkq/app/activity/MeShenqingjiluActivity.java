/*
 * Shows two tabs of application records, 补卡 and 外出, each backed by its own fragment in a
 * ViewPager. initView builds the fragment and title lists in matching order and hands them to
 * TabLayoutFragmentAdapter. It then links the TabLayout to the pager and draws dividers between
 * the tabs. The back button closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;
import com.velterio.lhygkq.app.fragment.MeBukaFragment;
import com.velterio.lhygkq.app.fragment.MeWaichuFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 补卡外出记录
 */

public class MeShenqingjiluActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    public static MeShenqingjiluActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Both lists are cleared first so that the fragment at each index keeps lining up with its
        // title.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(MeBukaFragment.newInstance(""));
        mFragments.add(MeWaichuFragment.newInstance(""));
        mTabTitles.add("补卡");
        mTabTitles.add("外出");

        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The TabLayout's first child is the strip that holds the tab views; casting it to
        // LinearLayout lets a tab_divider drawable sit between each pair of tabs, inset by
        // dp2px(10) at both ends.
        LinearLayout tab1 = ((LinearLayout) mTabLayout.getChildAt(0));
        tab1.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tab1.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        tab1.setDividerPadding(UIHelper.dp2px(10));
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_shenqingjilu;
    }
}
