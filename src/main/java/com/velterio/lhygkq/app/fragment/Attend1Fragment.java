/*
 * Hosts a pager with a single page, an AttendClock1Fragment, and hides the tab strip so only that
 * page shows. Views are bound with ButterKnife when the view is created and unbound when it is
 * destroyed. The back view finishes the host activity, and ll_daiban opens
 * AttendWaitDetal1Activity.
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
import com.velterio.lhygkq.app.activity.AttendWaitDetal1Activity;
import com.velterio.lhygkq.app.adapter.TabLayoutFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Attend1Fragment extends Fragment {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Stores the given string under type in the arguments.
     */
    public static Attend1Fragment newInstance(String s){
        Attend1Fragment orderDetailsFragment = new Attend1Fragment();
        Bundle args = new Bundle();
        args.putString("type",s);
        orderDetailsFragment.setArguments(args);
        return orderDetailsFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_clock_tab, container, false);
        getArguments().getString("type");
        // Binding must come before initView, which uses mTabLayout and mViewPager.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the view.
        ButterKnife.unbind(this);
    }

    private void initView() {
        // Cleared first because building a new view for the same fragment instance would otherwise
        // add a second page and title.
        mFragments.clear();
        mTabTitles.clear();

        mFragments.add(AttendClock1Fragment.newInstance(""));
        // The single title is empty, which matches the hidden tab strip.
        mTabTitles.add("");

        mTabLayout.setVisibility(View.GONE);
        // Uses getChildFragmentManager so the page is nested in, and restored with, this
        // fragment.
        TabLayoutFragmentAdapter adapter = new TabLayoutFragmentAdapter(getChildFragmentManager(), mTabTitles, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Both ids reach this method through the binder's debounced listeners.
     */
    @OnClick({R.id.back,R.id.ll_daiban})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.ll_daiban:
                startActivity(new Intent(getActivity(), AttendWaitDetal1Activity.class));
                break;
        }
    }
}
