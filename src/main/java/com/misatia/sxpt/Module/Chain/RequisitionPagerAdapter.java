/*
 * FragmentPagerAdapter that maps each position to a TitleBean from the given list. It returns that
 * bean's prebuilt fragment from the map and uses the bean's title as the page title. The list
 * order defines the tab order.
 */
package com.misatia.sxpt.Module.Chain;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misatia.sxpt.Bean.TitleBean;

import java.util.ArrayList;
import java.util.HashMap;

public class RequisitionPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<TitleBean> titles;
	private HashMap<TitleBean,PurchaseRequisitionFragment> fragments;

	public RequisitionPagerAdapter(FragmentManager fm, ArrayList<TitleBean> titles, HashMap<TitleBean,PurchaseRequisitionFragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		TitleBean title = titles.get(position);
		// Lookup is by the same TitleBean objects used as keys when the map was built; a bean not
		// in the map yields null.
		return fragments.get(title);
	}

	@Override
	public int getCount() {
		// The count comes from the title list, so it must match the entries in the map.
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position).getTitle();
	}
}
