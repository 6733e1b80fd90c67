/*
 * Builds the order centre screen: a title bar, a search box and five swipeable tabs of order
 * lists. initViews runs once the layout is inflated and the views are bound. It builds the tab
 * titles and their status filters, creates one OrderFragment per tab and hands both to
 * OrderPagerAdapter, which the tab strip follows. It can also open a given tab passed in the
 * intent, and it routes clicks on the icon and search box to other screens.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.TitleBean;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;
import com.misatia.sxpt.Utils.CustomView.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单
 */
public class OrderFormActivity extends BaseActivity {
    @Bind(R.id.order_tab)
    PagerSlidingTabStrip orderTab;
    @Bind(R.id.order_pager)
    ViewPager orderPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.etOrderSearch)
    ClearEditText filterEdit;
    private TitleBar titleBar;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Maps each tab's TitleBean to the fragment created for it; the adapter receives this map
     * together with titleBeans, which fixes the tab order.
     */
    private HashMap<TitleBean, OrderFragment> fragmentMap = new HashMap<>();
    private ArrayList<TitleBean> titleBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout. initViews then relies on every bound field being set.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(OrderFormActivity.this, toolbar);
        titleBar.setTitleWithRightIcon(true, "订单中心", R.mipmap.icon_xx);
        setProgressDialog(titleBar);
        // The search box is only a click target that opens the search screen, so no cursor is
        // shown here.
        filterEdit.setCursorVisible(false);

        // The first tab sets no state, unlike the others, so its fragment gets whatever getState
        // returns for an unset bean.
        TitleBean titleBean1 = new TitleBean();
        titleBean1.setTitle("全部");
        titleBeans.add(titleBean1);

        TitleBean titleBean2 = new TitleBean();
        titleBean2.setTitle("待付款");
        titleBean2.setState("2");
        titleBeans.add(titleBean2);

        TitleBean titleBean3 = new TitleBean();
        titleBean3.setTitle("待发货");
        // A state may list several comma-separated codes; the string is passed to the fragment
        // unchanged.
        titleBean3.setState("3,7,14");
        titleBeans.add(titleBean3);

        TitleBean titleBean4 = new TitleBean();
        titleBean4.setTitle("待收货");
        titleBean4.setState("4");
        titleBeans.add(titleBean4);

        TitleBean titleBean5 = new TitleBean();
        titleBean5.setTitle("已收货");
        titleBean5.setState("5,6");
        titleBeans.add(titleBean5);

        // The loop follows titleBeans order, so tab index i always pairs with the fragment built
        // from titleBeans.get(i).
        for (int i = 0; i < titleBeans.size(); i++) {
            OrderFragment orderFragment = new OrderFragment();
            orderFragment.setOrderStatus(titleBeans.get(i).getState());
            fragmentMap.put(titleBeans.get(i), orderFragment);
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),titleBeans,fragmentMap);
        orderTab.setIndicatorWidth(100);
        orderPager.setAdapter(pagerAdapter);
        orderTab.setViewPager(orderPager);
        // With five pages, a limit of 4 on each side keeps every fragment alive, whichever tab is
        // shown.
        orderPager.setOffscreenPageLimit(4);

        // The tab index arrives as a string extra and is parsed to an int, so a non-numeric value
        // throws NumberFormatException. For example, "2" selects the third tab, the one with state
        // "3,7,14".
        if (getIntent().getStringExtra("postion")!=null){
            orderPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("postion")));
        }

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderFormActivity.this,MessageActivity.class));
            }
        });
        filterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderFormActivity.this,OrderSearchActivity.class));
            }
        });
    }
}
