/*
 * Feeds a ViewPager one fragment per tab from lists the caller supplies, and can build a custom
 * tab view. getItem indexes mFragments, while getCount and getPageTitle use mTabList, so
 * mFragments needs at least as many entries as mTabList.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.R;

import java.util.List;

public class AttendTabLayoutFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTabList;
    private List<Fragment> mFragments;
    private Context mContext;
    private LinearLayout mTabView;
    private TextView mTabText;
    private ImageView mTabIcon;
    private int[] mTabImgs;

    /**
     * Stores no lists, and getCount reads mTabList directly.
     */
    public AttendTabLayoutFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public AttendTabLayoutFragmentAdapter(FragmentManager fm, List<String> mTabList, List<Fragment> mFragments) {
        super(fm);
        this.mTabList = mTabList;
        this.mFragments = mFragments;
    }

    public AttendTabLayoutFragmentAdapter(FragmentManager fm, List<String> mTabList, Context context, List<Fragment> mFragments, int[] mTabImgs) {
        super(fm);
        this.mTabList = mTabList;
        this.mContext = context;
        this.mFragments = mFragments;
        this.mTabImgs = mTabImgs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so every index below this count must also exist in
        // mFragments.
        return mTabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    /**
     * Inflates tab_selector with the application context and no parent, so the root's own layout
     * params are not applied. The title gets the same fixed, centered text for every position.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.tab_selector, null);
        TextView txt_Title = (TextView) view.findViewById(R.id.tv_tab_title);
        txt_Title.setText("待办");
        txt_Title.setGravity(Gravity.CENTER);


        return view;


    }
}
