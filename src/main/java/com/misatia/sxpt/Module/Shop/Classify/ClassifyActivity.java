/*
 * Shows a store's goods categories as a vertical list and opens the commodity screen, either for
 * all of the store's goods or from a category row. The store id comes from the launching intent
 * and goes both to the adapter and to the all-goods click. Categories are fetched once, when the
 * screen is created. The response fills the list the adapter was built with, and then the adapter
 * is told to redraw.
 */
package com.misatia.sxpt.Module.Shop.Classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.KindsBean;
import com.misatia.sxpt.Module.Commodity.CommodityActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//商品分类
public class ClassifyActivity extends BaseActivity{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_all_good)
    RelativeLayout rlAllGood;
    @Bind(R.id.rv_classify)
    RecyclerView rvClassify;


    private TitleBar toolbarHelper;
    private ArrayList<KindsBean> kindsList=new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    /**
     * Overwritten in initViews with the intent extra, which is null when the launcher did not
     * supply "shopId".
     */
    private String shopId="";//药店id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        ButterKnife.bind(this);
        initViews();
    }
    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "商品分类", "");
        setProgressDialog(toolbarHelper);
        shopId=getIntent().getStringExtra("shopId");
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadKinds runs, because the success callback calls
        // notifyDataSetChanged on it.
        classifyAdapter=new ClassifyAdapter(this,kindsList,shopId);
        rvClassify.setAdapter(classifyAdapter);
        loadKinds();
        rlAllGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClassifyActivity.this, CommodityActivity.class);
                // Only the store id is passed here, with no category name, so the commodity screen
                // opens without a category filter from this row.
                intent.putExtra("shopId",shopId);
                startActivity(intent);

            }
        });
    }
    public void loadKinds(){

        RequestParams requestParams=new RequestParams();
        // Province and city ids come from the application-wide state, so the categories follow
        // whichever location is currently selected there.
        requestParams.put("userId",MyApplication.getInstance().isLoggedIn()?MyApplication.getInstance().getUserInfo().getUserId():"");                //用户Id，未登录时为空
        requestParams.put("provinceId",MyApplication.getInstance().getProvinceId2());
        requestParams.put("cityId",MyApplication.getInstance().getCityId2());
        requestParams.put("typeId","1");
        requestParams.put("clickType","");
        ApiClient.getAllGoodsType(this,requestParams,new HttpObserver(new ResultCallback(){
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The list is cleared and refilled in place, so the list object handed to the
                    // adapter at construction stays the one that changes.
                    kindsList.clear();
                    kindsList.addAll(JsonUtils.fromJsonList(response.getString("typeData"),KindsBean.class));
                    classifyAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String msg) {

            }
        },this));
    }
}
