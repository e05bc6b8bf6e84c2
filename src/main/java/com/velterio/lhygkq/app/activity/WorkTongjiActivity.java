/*
 * Shows two statistics pages as swipeable tabs. onCreate binds the views and then calls initView.
 * initView builds a fragment list and a title list, gives both to a TabLayoutFragmentAdapter on
 * the pager, and links the tab strip to the pager. The back icon closes the screen.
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
import com.velterio.lhygkq.app.fragment.WorkTongjiSjFragment;
import com.velterio.lhygkq.app.fragment.WorkTongjiTxFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkTongjiActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, because mTabLayout and mViewPager stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing first keeps exactly two pages if initView runs again, so tabs are never
        // duplicated.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(WorkTongjiTxFragment.newInstance(""));
        mFragments.add(WorkTongjiSjFragment.newInstance(""));
        // Titles pair with fragments by index, so the first title labels the first fragment.
        mTabTitles.add("图形统计");
        mTabTitles.add("数据统计");
        TabLayoutFragmentAdapter adapter =
                new TabLayoutFragmentAdapter(getSupportFragmentManager(),
                        mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Divider lines between the tabs
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        // Child 0 of the TabLayout is the strip holding the tab views, so the cast relies on that
        // layout. SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not before the first or
        // after the last.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        // dp2px turns 10 dp into pixels, so the gap at each end of the divider scales with screen
        // density.
        linearLayout.setDividerPadding(UIHelper.dp2px(10.0F));
    }

    /**
     * Only the back icon is registered, and tapping it finishes the activity.
     */
    @OnClick({ R.id.iv_back }) void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_work_tongji;
    }
}
