/*
 * Hosts a single attendance clock page inside a ViewPager. newInstance stores a type string in the
 * arguments, and onCreateView inflates the tab layout, binds views and builds the pager. That type
 * is passed on to the one AttendClockFragment shown. The tab strip is hidden since there is only
 * one page. Clicks either close the host activity or open the waiting-detail screen.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttendFragment extends Fragment {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();

    public static AttendFragment newInstance(String type) {
        AttendFragment fragment = new AttendFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor and restores the
     * saved arguments, so type survives recreation by travelling in the Bundle.
     */
    public AttendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_clock_tab, container, false);
        String type = getArguments().getString("type");
        // Binding must happen before initView, which uses mTabLayout and mViewPager.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        String type = getArguments().getString("type");
        // Both lists are cleared first because the fragment keeps them across view recreation;
        // without this, a returning fragment would add a second page.
        mFragments.clear();
        mTabTitles.clear();

        AttendClockFragment areaAttendClock = AttendClockFragment.newInstance(type);
        mFragments.add(areaAttendClock);
        mTabTitles.add("");
        // With one page and an empty title the strip would show a single blank tab, so it is
        // hidden; setupWithViewPager still runs after setAdapter so the tabs follow the adapter.
        mTabLayout.setVisibility(View.GONE);
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getChildFragmentManager(), mTabTitles, mFragments);  //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
    }

    @OnClick({R.id.back, R.id.ll_daiban})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // finish closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_daiban:
                startActivity(new Intent(getActivity(), AttendWaitDetalActivity.class));
                break;
        }
    }
}
