/*
 * Inflates fragment_message and binds its TabLayout and ViewPager through ButterKnife in
 * onCreateView. newInstance carries a "type" string to the fragment in its arguments Bundle.
 */
package com.velterio.lhygkq.app.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabTitles = new ArrayList<>();


    /**
     * The type string is stored under the key "type".
     */
    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        getArguments();
        // mTabLayout and mViewPager stay null until this bind runs on the inflated view.
        ButterKnife.bind(this,view);
        return view;
    }

    private void initView() {
    }
}
