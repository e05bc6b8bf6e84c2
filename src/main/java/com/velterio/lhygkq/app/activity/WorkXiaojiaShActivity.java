package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;
import com.velterio.lhygkq.app.fragment.WorkXiaojiaUnshFragment;
import com.velterio.lhygkq.app.fragment.WorkXiaojiashFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 销假审核: two tabs, unreviewed and reviewed cancellations, each one a fragment paged by a
 * ViewPager. It shares its layout with WorkQingjiaSpActivity; the title comes from the extra
 * "title".
 */
public class WorkXiaojiaShActivity extends BaseActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView tv_title;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_qingjiasp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        tv_title.setText(getIntent().getStringExtra("title"));
        mFragments.clear();
        mTabTitles.clear();
        // Fragments and titles are paired by index; the order here sets the tab order.
        mFragments.add(WorkXiaojiaUnshFragment.newInstance("0"));
        mFragments.add(WorkXiaojiashFragment.newInstance("1"));
        mTabTitles.add("未审核");
        mTabTitles.add("已审核");
        TabLayoutFragmentAdapter tabLayoutFragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(tabLayoutFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The TabLayout's first child is the LinearLayout holding the tab views. Dividers go
        // between tabs, inset 10dp.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10.0F));
    }
}
