/*
 * Supplies one page per TypeBean, titled by its type name. Each page's KindFragment is taken from
 * a map keyed by type id, which the caller owns and fills. The adapter keeps the caller's list and
 * map, so both must stay in step; a type with no map entry makes getItem return null.
 */
package com.misatia.sxpt.Module.KindGood;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.misatia.sxpt.Bean.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;

public class KindPagerAdapter extends FragmentStatePagerAdapter {

    private HashMap<String, KindFragment> fragments;
    private FragmentManager fragmentManager;
    private ArrayList<TypeBean>  types;

    public KindPagerAdapter(FragmentManager fm, ArrayList<TypeBean> types, HashMap<String, KindFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.types = types;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        String typeId = types.get(position).getTypeId();
        return  fragments.get(typeId);
    }


    @Override
    public int getCount() {

        return types.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTypeName();
    }
}
