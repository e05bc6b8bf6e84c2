/*
 * Shows a titled screen with two tabs, "未审核" and "已审核", each paging to its own fragment in a
 * ViewPager. onCreate binds the views and then runs initView. initView reads the title from the
 * "title" extra, fills parallel fragment and title lists, and links the tab strip to the pager
 * through the adapter. Tapping the back view finishes the activity.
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
import com.velterio.lhygkq.app.fragment.WorkQingjiaUnshFragment;
import com.velterio.lhygkq.app.fragment.WorkQingjiashFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkQingjiaSpActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    public static WorkQingjiaSpActivity instance = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_qingjiasp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences tv_title, mViewPager and
        // mTabLayout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // Clearing first means a repeated initView rebuilds the two tabs instead of appending
        // duplicates.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(WorkQingjiaUnshFragment.newInstance("0"));
        mFragments.add(WorkQingjiashFragment.newInstance("1"));
        // Titles are added in the same order as the fragments, so index 0 in both lists is the
        // first tab and index 1 is the second.
        mTabTitles.add("未审核");
        mTabTitles.add("已审核");
        TabLayoutFragmentAdapter tabLayoutFragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(tabLayoutFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Child 0 of the TabLayout is cast to the LinearLayout that holds the tab views, so the
        // divider settings below apply between the tabs.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        // The 10 dp value is converted to pixels and used to inset the divider.
        linearLayout.setDividerPadding(UIHelper.dp2px(10.0F));
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
