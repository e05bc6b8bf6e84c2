/*
 * To-do screen with two tabs, pending and handled, each backed by a fragment in a ViewPager that
 * is linked to a TabLayout. initView fills the fragment and title lists in matching order and
 * hands them to the adapter. It then gives the first tab a custom view, a red indicator and
 * dividers, and recolours that tab's label as the selection changes. A receiver for
 * action.Receiver is registered in initView, is unregistered in onDestroy, and calls initData.
 */
package com.velterio.lhygkq.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.AttendTabLayoutFragmentAdapter;
import com.velterio.lhygkq.app.fragment.AttendWaitDetal1Fragment;
import com.velterio.lhygkq.app.fragment.AttendWaitDetalWith1Fragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AttendWaitDetal1Activity extends BaseActivity {
    /**
     * Filled in the same order, so index 0 pairs the pending fragment with its title and index 1
     * the handled one.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();
    AttendTabLayoutFragmentAdapter pagerAdapter;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Looked up inside the custom view of tab 0. Only the title text view is changed afterwards.
     */
    LinearLayout mLlRoot;
    TextView imageView;
    TextView imageView1;
    View tabView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_daiban_deal_with;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        // Clearing first means a repeat call cannot append duplicate tabs.
        mTabTitles.clear();
        mFragments.clear();
        mTvTitle.setText("待办事项");
        mFragments.add(AttendWaitDetal1Fragment.newInstance(""));
        mFragments.add(AttendWaitDetalWith1Fragment.newInstance(""));
        mTabTitles.add("待处理");
        mTabTitles.add("已处理");
        pagerAdapter = new AttendTabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so tab 0's custom view has to be
        // set after this call or it would be replaced.
        mTabLayout.setupWithViewPager(mViewPager);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.Receiver");
        // Paired with the unregister in onDestroy.
        registerReceiver(mBroadcastReceiver, intentFilter);
        // Child 0 of the TabLayout is the strip holding one view per tab. Dividers are drawn only
        // between tabs, inset 10 dp at each end.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10.0F));
        // The view for position 0 must contain ll_root, iv_tab_red and tv_tab_title. Otherwise the
        // lookups return null and the setText call below throws.
        tabView = pagerAdapter.getTabView(0);
        mLlRoot = (LinearLayout) tabView.findViewById(R.id.ll_root);
        imageView = (TextView) tabView.findViewById(R.id.iv_tab_red);
        mTabLayout.getTabAt(0).setCustomView(tabView);

        imageView1 = (TextView) tabView.findViewById(R.id.tv_tab_title);
        // Tab 0 shows 待办 here, while mTabTitles still holds 待处理 at index 0.
        imageView1.setText("待办");
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#CF2525"));
        // Both callbacks recolour only tab 0's title, whichever tab fired. Moving from tab 0 to
        // tab 1 runs unselected(0), which paints red, then selected(1), which paints grey. Moving
        // back runs unselected(1) for grey, then selected(0) for red. The label is therefore red
        // only while tab 0 is selected.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.i("position", position + "   ");
                TextView tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
                /**
                 *一开始进入界面的时候，第一个tab默认选中红色字体，然后当左右滑动或者点击的时候
                 *根据tab的位置position,来改变字体颜色
                 **/
                if (position == 0) {
                    tab_title.setTextColor(getResources().getColor(R.color.color_cf2525));
                } else if (position == 1) {
                    tab_title.setTextColor(getResources().getColor(R.color.color_b6b6b6));

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView();
                //获取自定义标签的位置
                int position = tab.getPosition();
                TextView tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
                /**
                 *一开始进入界面的时候，第一个tab默认选中红色字体，然后当左右滑动或者点击的时候
                 *根据tab的位置position,来改变字体颜色
                 **/
                if (position == 0) {
                    tab_title.setTextColor(getResources().getColor(R.color.color_cf2525));

                } else if (position == 1) {
                    tab_title.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Runs once at the end of setup and again for each matching broadcast.
        initData();
    }

    public void initData() {

    }

    /**
     * Registered only with an action.Receiver filter, so the equals check matches every delivery
     * through that registration.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott", "on receive action=" + intent.getAction());
            if (intent.getAction().equals("action.Receiver")) {
                initData();
            }
        }
    };

    /**
     * Going through onBackPressed lets any back handling in the activity chain run before the
     * screen closes.
     */
    @OnClick({R.id.back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

}
