/*
 * Shows the user's leave cancellations in two tabs, pending and processed. initView fills two
 * parallel lists: one ChangeLeaveFragment per tab, built with argument "0" or "1", and a title at
 * the same index. It passes both lists to a TabLayoutFragmentAdapter and links the tabs to the
 * pager. The back button closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;
import com.velterio.lhygkq.app.fragment.ChangeLeaveFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 销假
 */

public class CancellationChangeLeaveActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    /**
     * Uses the business-info layout, which must contain the tabs, viewpager, tv_title and iv_back
     * ids that the binder requires.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing first keeps each list at exactly two entries if initView runs again. The
        // fragment at index i pairs with the title at index i.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(ChangeLeaveFragment.newInstance("0"));
        mFragments.add(ChangeLeaveFragment.newInstance("1"));
        mTvTitle.setText("我的销假");
        mTabTitles.add("待处理");
        mTabTitles.add("已处理");

        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The TabLayout's first child is the strip that holds the tab views. Treating it as a
        // LinearLayout lets dividers be drawn between tabs, inset 10dp from top and bottom.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));
    }


    @OnClick(R.id.iv_back)
    void onClick(View view) {
        // Only the back button is bound to this method, so any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
