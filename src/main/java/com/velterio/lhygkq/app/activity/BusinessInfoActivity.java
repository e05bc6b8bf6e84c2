/*
 * Shows a two-tab screen listing business trip requests, built once in onCreate after the views
 * are bound. Each tab holds a MyBusinessInfoFragment, created with "0" for the pending tab and "1"
 * for the processed tab, and titles and fragments are matched by their position in the two lists.
 * The back icon closes the screen.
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
import com.velterio.lhygkq.app.fragment.MyBusinessInfoFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:自助审批-出差申请
 */
public class BusinessInfoActivity extends BaseActivity {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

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
        mFragments.clear();
        mTabTitles.clear();
        // Fragments and titles are paired by index, so the "0" fragment sits under 待处理 and the "1"
        // fragment under 已处理; the two lists must be added to in the same order.
        mFragments.add(MyBusinessInfoFragment.newInstance("0"));
        mFragments.add(MyBusinessInfoFragment.newInstance("1"));

        mTabTitles.add("待处理");
        mTabTitles.add("已处理");
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),
                mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab strip's first child is the layout that holds the tab views, so dividers set on
        // it appear between the tabs, with a 10 dp inset converted to pixels.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
