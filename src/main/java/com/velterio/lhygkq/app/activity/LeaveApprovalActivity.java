/*
 * Shows leave approvals on two tabs, each a WaitApprovalFragment built with a status argument,
 * paged by a ViewPager. The tab titles come from a parallel list in the same order. The tab strip
 * is then given dividers between tabs.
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
import com.velterio.lhygkq.app.fragment.WaitApprovalFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: LeaveApprovalActivity
 * @Package com.velterio.lhygkq.app.activity
 * @Description: 请假审批界面
 *
 */
public class LeaveApprovalActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_approval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        //初始化fragment
        mFragments.add(WaitApprovalFragment.newInstance("0"));
        mFragments.add(WaitApprovalFragment.newInstance("1"));

        //初始化tab title
        mTabTitles.add("待处理");
        mTabTitles.add("已处理");

        //适配器
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(
                getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        // Linking the tabs to the pager creates one tab per adapter page and keeps the selection
        // in sync both ways.
        mTabLayout.setupWithViewPager(mViewPager);

        // The first child of the TabLayout is treated as the LinearLayout that holds the tabs, so
        // dividers can be drawn between them with 10 dp padding.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));
    }

    @OnClick(R.id.back)
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
