/*
 * Approval screen with two tabs, pending and processed, each a ChangeLeaveApprovalFragment created
 * with the argument "0" or "1". initView builds the fragment and title lists, hands both to a
 * TabLayoutFragmentAdapter on the pager, links the tab strip to the pager and draws dividers
 * between tabs. The back view simply finishes the activity.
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
import com.velterio.lhygkq.app.fragment.ChangeLeaveApprovalFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ChangeLeaveApprovalActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * mFragments and mTabTitles are passed to the adapter together and pair up by index in the
     * order added, so both must grow in step.
     */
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
        mTvTitle.setText("销假审批");
        mFragments.add(ChangeLeaveApprovalFragment.newInstance("0"));
        mFragments.add(ChangeLeaveApprovalFragment.newInstance("1"));
        mTabTitles.add("待处理");
        mTabTitles.add("已处理");
        TabLayoutFragmentAdapter tabLayoutFragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),
                mTabTitles, mFragments);
        mViewPager.setAdapter(tabLayoutFragmentAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(mViewPager);
        // This relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views. Dividers go between tabs only, inset by 10dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));
    }

    @OnClick(value = {R.id.back})
    void onClick(View view) {
        // Only the back view is wired to this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
