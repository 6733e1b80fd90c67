/*
 * Supplies the order pages to a ViewPager. The titles list fixes the page count, order and tab
 * text, and each page's fragment is looked up in the map by its TitleBean. A title missing from
 * the map makes getItem return null, and the lookup depends on TitleBean's equals and hashCode.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misatia.sxpt.Bean.TitleBean;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TitleBean> titles;
    private HashMap<TitleBean, OrderFragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<TitleBean> titles, HashMap<TitleBean, OrderFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        TitleBean title = titles.get(position);
        return fragments.get(title);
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
