/*
 * Shows two tabbed WorkUnKqtzFragment pages, created with "1" and "2", under a toolbar with a
 * multi-select button and a cancel button that act on the visible page. On every scroll callback
 * the toolbar returns to normal mode, the page gets searchone(0), and both buttons are rebound to
 * the fragment at the reported position. The multi-select button moves normal mode to check mode
 * on its first tap via search(1), and in check mode it calls searchTwo(2). Cancel calls
 * searchone(0) and returns to normal mode.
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
import com.velterio.lhygkq.app.fragment.WorkUnKqtzFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤调整
 */
public class WorkKqTiaoZhengActivity extends BaseActivity {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_duoxuan)
    TextView mTvDuoXuan;
    @Bind(R.id.tv_quxiao)
    TextView mTvQuxiao;

    /**
     * Pages and titles share indexes: index 0 is the not-yet-adjusted page and index 1 the
     * adjusted one. The scroll listener casts entries back to WorkUnKqtzFragment by these indexes.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    private List<String> mTabTitles = new ArrayList<String>();
    private int mPosition; //记录当前点击的viewpager position
    private static final int MYLIVE_MODE_NORMAL = 0x00;
    private static final int MYLIVE_MODE_CHECK = 0x01;
    private static final int MYLIVE_MODE_SELECTED = 0x02;
    /**
     * Shared by both pages' listeners and reset to normal on each scroll callback, so a page
     * change always starts outside check mode.
     */
    private int mEditMode = MYLIVE_MODE_NORMAL;
    private boolean editorStatus = false;
    private String groupId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_kqtiaozheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        initView();
    }

    private void initView(){
        // The lists are cleared first so a repeat call does not add a second pair of pages.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(WorkUnKqtzFragment.newInstance("1"));//未调整
        mFragments.add(WorkUnKqtzFragment.newInstance("2"));//已调整
        mTabTitles.add("未调整");
        mTabTitles.add("已调整");

        // The adapter is set before setupWithViewPager so the tabs can be created from its pages.
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        //给ViewPager设置适配器
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        //获取TabLayout的根布局
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        // The cast relies on TabLayout's first child being its tab strip, a LinearLayout. The
        // divider set here is drawn only between tabs, not at the ends.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//显示分割线在中间
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));//设置根布局的分割线图片
        linearLayout.setDividerPadding(UIHelper.dp2px(10));//设置根布局的分割线的内边距
        // ViewPager calls onPageScrolled repeatedly during a swipe and reports the leftmost
        // visible page. With two pages the position stays 0 until page 1 fully settles. For
        // example, when swiping back from page 1, the buttons switch to fragment 0 as soon as it
        // starts to appear.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The two branches do the same reset and differ only in which fragment gets
                // searchone(0). Since position is only 0 or 1 here, both target the fragment at
                // position.
                if (position == 0){
                    mTvDuoXuan.setVisibility(View.VISIBLE);
                    mTvQuxiao.setVisibility(View.GONE);
                    ((WorkUnKqtzFragment) mFragments.get(position)).searchone(0);
                    mTvDuoXuan.setText("多选");
                    mEditMode = MYLIVE_MODE_NORMAL;
                } else {
                    mTvDuoXuan.setVisibility(View.VISIBLE);
                    mTvQuxiao.setVisibility(View.GONE);
                    ((WorkUnKqtzFragment) mFragments.get(1)).searchone(0);
                    mTvDuoXuan.setText("多选");
                    mEditMode = MYLIVE_MODE_NORMAL;
                }
                // The listeners are replaced on every callback so they point at the fragment for
                // the current position. All mode changes happen inside them.
                switch (position){
                    case 0:
                        mTvDuoXuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTvQuxiao.setVisibility(View.VISIBLE);
                                // The first tap enters check mode via search(1); later taps in
                                // check mode call searchTwo(2) and keep the mode. The cancel
                                // button is shown in both cases.
                                if (mEditMode == MYLIVE_MODE_NORMAL){
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqtzFragment) mFragments.get(0)).search(1);
                                    mEditMode = MYLIVE_MODE_CHECK;
                                }else if (mEditMode == MYLIVE_MODE_CHECK){
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqtzFragment) mFragments.get(0)).searchTwo(2);
                                }
                            }
                        });
                        // Cancel clears the selection with searchone(0), hides itself, and
                        // restores the normal label and mode.
                        mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((WorkUnKqtzFragment) mFragments.get(0)).searchone(0);
                                mTvQuxiao.setVisibility(View.GONE);
                                mTvDuoXuan.setText("多选");
                                mEditMode = MYLIVE_MODE_NORMAL;
                            }
                        });
                        break;
                    case 1:
                        // Same handlers as for page 0, bound to the fragment at index 1.
                        mTvDuoXuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTvQuxiao.setVisibility(View.VISIBLE);
                                if (mEditMode == MYLIVE_MODE_NORMAL){
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqtzFragment) mFragments.get(1)).search(1);
                                    mEditMode = MYLIVE_MODE_CHECK;
                                }else if (mEditMode == MYLIVE_MODE_CHECK){
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqtzFragment) mFragments.get(1)).searchTwo(2);
                                }
                            }
                        });
                        mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((WorkUnKqtzFragment) mFragments.get(1)).searchone(0);
                                mTvQuxiao.setVisibility(View.GONE);
                                mTvDuoXuan.setText("多选");
                                mEditMode = MYLIVE_MODE_NORMAL;
                            }
                        });
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // The binder routes only iv_back here, and a tap closes the activity.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
