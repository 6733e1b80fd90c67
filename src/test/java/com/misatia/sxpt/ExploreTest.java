package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import org.junit.Test;

public class ExploreTest extends GoodsRun {

    @Test
    public void explore() throws Exception {
        Screen main = login();
        jsObj(main.view(R.id.wb_x5)).jumpShop("{\"type\":\"home\"}");
        Screen store = settle(main.activity);
        ((BottomNavigationView) store.view(R.id.bottomNav)).setSelectedItemId(R.id.classificationFragment);
        store = settle(store.activity);
        jsObj(store.view(R.id.webAllKind)).checkAll("{\"stairTypeId\":\"\",\"goodsTypeId\":\"2\"}");
        Screen kind = settle(store.activity);
        System.out.println("SCREEN " + kind.name() + " " + kind.texts());
        System.out.println("PAGE " + ((ViewPager) kind.view(R.id.kind_pager)).getCurrentItem());
        kind.save("target/explore-kind.png");
    }
}
