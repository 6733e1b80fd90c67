/*
 * Feeds a ViewPager with fragments looked up by tab title. titles gives the page count, the page
 * order and the tab labels, and fragments maps each title to its page. Both collections are the
 * caller's own objects, kept by reference.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misatia.sxpt.Bean.TitleBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TitleBean> titles;
    private HashMap<String, ShopFragment> fragments;

    public ShopPagerAdapter(FragmentManager fm, ArrayList<TitleBean> titles, HashMap<String, ShopFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        String itemTitle = titles.get(position).getTitle();
        return fragments.get(itemTitle);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
