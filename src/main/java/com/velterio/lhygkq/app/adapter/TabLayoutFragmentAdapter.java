/*
 * Supplies the pages of a tabbed ViewPager from two parallel lists, one of tab titles and one of
 * fragments. The title list sets the page count and the titles, and getItem returns the fragment
 * at the same index. setPrimaryItem records the fragment the pager is showing, and
 * getCurrentFragment returns it.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TabLayoutFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTabList;
    private Context mContext;
    private List<Fragment> mFragments;
    private int[] mTabImgs;
    private ImageView mTabIcon;
    private TextView mTabText;
    private LinearLayout mTabView;
    private Fragment currentFragment;

    public TabLayoutFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabLayoutFragmentAdapter(FragmentManager fm,List<String> list,List<Fragment> fragments) {
        super(fm);
        mTabList = list;
        mFragments = fragments;
    }

    public TabLayoutFragmentAdapter(FragmentManager fm, List<String> list,Context context,List<Fragment> fragments,int[] tabImgs) {
        super(fm);
        mTabList = list;
        mContext = context;
        mFragments = fragments;
        mTabImgs = tabImgs;
    }

    /**
     * The index comes from the title list's size, so the fragment list must be at least as long as
     * the title list.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The shown page is recorded before calling super. getCurrentFragment returns null until
        // the pager has called this at least once.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
    public Fragment getCurrentFragment(){
        return currentFragment;
    }
}
