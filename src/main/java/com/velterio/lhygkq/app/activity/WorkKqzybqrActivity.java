/*
 * Shows two fragment tabs, pending and confirmed, in a ViewPager and drives a multi-select mode on
 * the shown tab through two labels. The page listener shares mEditMode with the label click
 * handlers. A first tap on the multi-select label puts the fragment in check mode and relabels it
 * select-all; a second tap asks the fragment to select all. The cancel label returns the fragment
 * and the labels to normal mode. The label handlers are replaced on every scroll callback, so they
 * address the fragment at the reported position.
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
import com.velterio.lhygkq.app.fragment.WorkKqzybFragment;
import com.velterio.lhygkq.app.fragment.WorkUnKqzybFragment;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkKqzybqrActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_duoxuan)
    TextView mTvDuoXuan;
    @Bind(R.id.tv_quxiao)
    TextView mTvQuxiao;


    /**
     * Index 0 is the pending fragment and index 1 the confirmed one. The page listener casts by
     * these indices, so reordering this list means changing those casts too.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    /**
     * These values are stored in mEditMode and also passed as arguments to the fragments' search
     * methods.
     */
    private static final int MYLIVE_MODE_NORMAL = 0;
    private static final int MYLIVE_MODE_CHECK = 1;
    private static final int MYLIVE_MODE_SELECTED = 2;
    /**
     * Starts in normal mode. Only the multi-select label moves it to check mode; the cancel
     * handler and any scroll callback at position 0 reset it.
     */
    private int mEditMode = MYLIVE_MODE_NORMAL;
    private int mPosition;
    private String groupId;
    private boolean editorStatus = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before initView; null when the extra is absent.
        groupId=getIntent().getStringExtra("groupId");
        initView();
    }

    private void initView() {
        // Clearing first keeps both lists at exactly two entries if initView runs again.
        mFragments.clear();
        mTabTitles.clear();
        mFragments.add(WorkUnKqzybFragment.newInstance(""));
        mFragments.add(WorkKqzybFragment.newInstance(""));

        mTabTitles.add("待确认");
        mTabTitles.add("已确认");


        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        TabLayoutFragmentAdapter mTabLayoutFragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(mTabLayoutFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The TabLayout's first child is cast to the LinearLayout holding the tabs. Dividers
        // between tabs are inset by UIHelper.dp2px(10) at each end.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        //设置分割线的样式
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(UIHelper.dp2px(10));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll callback, not only on a page change. Any callback
                // reporting position 0 sends searchone(0) to the pending fragment, restores the
                // multi-select caption and sets mEditMode back to 0. Example: tap multi-select
                // (mode 1), then nudge the pager; the next callback with position 0 undoes it.
                if (position == 0) {
                    mTvDuoXuan.setVisibility(View.VISIBLE);
                    mTvQuxiao.setVisibility(View.GONE);
                    ((WorkUnKqzybFragment) mFragments.get(0)).searchone(0);
                    //恢复正常模式
                    mTvDuoXuan.setText("多选");
                    mEditMode = MYLIVE_MODE_NORMAL;
                } else {
                    mTvDuoXuan.setVisibility(View.GONE);
                    mTvQuxiao.setVisibility(View.GONE);
                }
                // The two cases differ only in the fragment index and the cast type. Each callback
                // rebinds the labels to the fragment at the reported position.
                switch (position) {
                    case 0:
                        mTvDuoXuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTvQuxiao.setVisibility(View.VISIBLE);
                                // First tap with mode 0 calls search(1) for check mode and stores
                                // 1. A later tap with mode 1 calls searchTwo(2) for select-all and
                                // leaves the mode at 1, so further taps repeat select-all. Every
                                // tap reveals the cancel label.
                                if (mEditMode == MYLIVE_MODE_NORMAL) {
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqzybFragment) mFragments.get(0)).search(MYLIVE_MODE_CHECK);
                                    mEditMode = MYLIVE_MODE_CHECK;
                                } else if (mEditMode == MYLIVE_MODE_CHECK) {
                                    mTvDuoXuan.setText("全选");
                                    ((WorkUnKqzybFragment) mFragments.get(0)).searchTwo(MYLIVE_MODE_SELECTED);
                                }
                            }
                        });
                        // Cancel passes normal mode (0) to the fragment, hides itself and restores
                        // the multi-select caption, so the next tap starts again from the first
                        // step.
                        mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((WorkUnKqzybFragment) mFragments.get(0)).searchone(MYLIVE_MODE_NORMAL);
                                mTvQuxiao.setVisibility(View.GONE);
                                //恢复正常模式
                                mTvDuoXuan.setText("多选");
                                mEditMode = MYLIVE_MODE_NORMAL;
                            }
                        });
                        break;
                    case 1:
                        mTvDuoXuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTvQuxiao.setVisibility(View.VISIBLE);
                                if (mEditMode == MYLIVE_MODE_NORMAL) {
                                    mTvDuoXuan.setText("全选");
                                    ((WorkKqzybFragment) mFragments.get(1)).search(MYLIVE_MODE_CHECK);
                                    mEditMode = MYLIVE_MODE_CHECK;
                                } else if (mEditMode == MYLIVE_MODE_CHECK) {
                                    mTvDuoXuan.setText("全选");
                                    ((WorkKqzybFragment) mFragments.get(1)).searchTwo(MYLIVE_MODE_SELECTED);
                                }
                            }
                        });
                        mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((WorkKqzybFragment) mFragments.get(1)).searchone(MYLIVE_MODE_NORMAL);
                                mTvQuxiao.setVisibility(View.GONE);
                                //恢复正常模式
                                mTvDuoXuan.setText("多选");
                                mEditMode = MYLIVE_MODE_NORMAL;
                            }
                        });
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the settled page index is recorded here; the label behaviour is driven from
                // onPageScrolled.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_kqzybqr;
    }
}
