/*
 * Shows the goods of one order as a vertical list, and each row opens that item's detail screen.
 * onCreate inflates the layout and binds views, then initGoodsList does the rest. It sets the
 * title bar and reads an OrderDetaileBean from the Intent extra "good". The bean's goods list is
 * the data for both the adapter and the click handler. A tap looks up the goods id at the tapped
 * position and starts GoodDetailedActivity with that id and the click type "403".
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.DividerItemDecoration2;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.OrderDetaileBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

/**
 * 商品列表界面
 */
public class GoodsListActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;


    /**
     * This starts empty but initGoodsList replaces it with the bean's list before the adapter is
     * built, so click positions index the same list the adapter was given.
     */
    private ArrayList<GoodsBean> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private TitleBar toolbarHelper;
    private OrderDetaileBean orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initGoodsList();
    }

    /**
     * 加载商品列表
     * 从Intent参数"good"中获取
     */
    public void initGoodsList() {

        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleAndRightIconVisible(true, "商品列表", false);

        // The bean arrives as a Serializable extra under the key "good", and its list becomes the
        // source of every row.
        orderDetail = (OrderDetaileBean) getIntent().getSerializableExtra("good");
        goodsList =orderDetail.getList();

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL));

        goodsAdapter = new GoodsAdapter(GoodsListActivity.this, goodsList);
        rvGoods.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(GoodsListActivity.this, GoodDetailedActivity.class);
                // The position comes from the adapter, so it is valid only while goodsList and the
                // adapter's data keep the same order and size.
                intent.putExtra("goodid", goodsList.get(position).getGoodsId());
                intent.putExtra("clickType", "403");
                startActivity(intent);
            }

            // Returning false means long presses are not consumed, and no action is tied to them.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
