package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;
import com.velterio.lhygkq.app.fragment.AssetsCategoryFragment;
import com.velterio.lhygkq.app.fragment.AssetsSolutionFragment;
import com.velterio.lhygkq.app.fragment.CompanyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门资产: the assets of the department in the "id" extra, in three tabs (部门资产, 资产分类,
 * 资产信息), each a list that opens an asset's details.
 */
public class AssetActivity extends BaseActivity {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_asset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        mFragments.add(CompanyFragment.newInstance("", "", id));
        mFragments.add(AssetsCategoryFragment.newInstance("", "", id));
        mFragments.add(AssetsSolutionFragment.newInstance("", "", id));
        mTabTitles.add("部门资产");
        mTabTitles.add("资产分类");
        mTabTitles.add("资产信息");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // All three pages are made at once, so each has its department id before it is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabLayoutFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragments));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
