/*
 * Shows the business trip approval screen: two BusinessApprovalFragment pages, created with "0"
 * and "1", in a ViewPager under tabs titled pending and processed. initView builds the fragment
 * and title lists, hands them to the adapter, links the tabs to the pager and then styles the tab
 * strip with dividers. The back button finishes the activity.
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
import com.velterio.lhygkq.app.fragment.BusinessApprovalFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class BusinessApprovalActivity extends BaseActivity {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragments=new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("出差审批");
        // Fragments and titles are appended in the same order, so index 0 holds "0" with 待处理 and
        // index 1 holds "1" with 已处理; keep both lists the same length and order when adding a tab.
        mFragments.add(BusinessApprovalFragment.newInstance("0"));
        mFragments.add(BusinessApprovalFragment.newInstance("1"));
        mTabTitles.add("待处理");
        mTabTitles.add("已处理");
        TabLayoutFragmentAdapter adapter=new TabLayoutFragmentAdapter(getSupportFragmentManager(),mTabTitles,mFragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the strip read below already
        // contains them.
        mTabLayout.setupWithViewPager(mViewPager);
        // The TabLayout's first child is the strip holding the tab views. SHOW_DIVIDER_MIDDLE
        // draws the divider only between tabs, so two tabs get one divider, inset 10dp at top and
        // bottom.
        LinearLayout linearLayout= (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_approval;
    }
    @OnClick(R.id.back)
    void onClick(View view){
        // Only the back view is bound to this handler, so the check matches on every bound click.
        if (view.getId()==R.id.back){
            finish();

        }
    }
}
