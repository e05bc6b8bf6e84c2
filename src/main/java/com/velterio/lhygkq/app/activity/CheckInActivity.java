/*
 * Hosts a two-tab check-in screen. onCreate binds views, then initView reads the participation
 * passed in the Intent, builds one page per tab and links the tab bar to the pager. The fragment
 * and title lists are index-aligned, so title i labels fragment i. getParticipation returns the
 * stored Intent value, which is null when the extra was absent.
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
import com.velterio.lhygkq.app.entity.Participation;
import com.velterio.lhygkq.app.fragment.CheckInDeptFragment;
import com.velterio.lhygkq.app.fragment.CheckInFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于 打卡页面
 * 使用tabLayout  viewPager 设计两个版面 分别代表 对我的签到 和对部门的签到
 *
 */
public class CheckInActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();
    private Participation mParticipation;//上一个页面通过 Intent 传入的数据

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_in;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences mTabLayout and mViewPager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mParticipation = (Participation) getIntent().getSerializableExtra("participation");
        // Clearing first keeps exactly two entries in each list if initView runs more than once.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(CheckInFragment.newInstance());//我的
        mFragments.add(CheckInDeptFragment.newInstance());//部门
        mTabTitles.add("我的");
        mTabTitles.add("部门");
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),
                mTabTitles,  //页卡标题集合
                mFragments);  //页卡视图集合
        // The adapter is set before setupWithViewPager so the tabs are created from its titles.
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The cast relies on the TabLayout's first child being the LinearLayout holding the tab
        // views; dividers are drawn only between tabs, inset by 10 dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));
    }



    public Participation getParticipation() {
        return mParticipation;
    }



    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {//左上角的返回键
            case R.id.iv_back://返回上一级页面
                finish();
                break;
        }
    }
}
