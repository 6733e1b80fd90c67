/*
 * Shows a shop's qualification page. The shop name, logo and account state come from the ShopBean
 * in the intent, and the address, minimum distribution, goods-type count and image grid are
 * fetched by shopId. The follow row toggles following through two requests when the shop has an
 * account. Otherwise it opens SupplierDetActivity or shows a toast, depending on the user's audit
 * status. The followed flag is set by updateAccountStatus and by the two request callbacks, and it
 * is read by the click handler to pick the next request.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.ShopBean;
import com.misatia.sxpt.Module.Goods.PhotoBrowserActivity;
import com.misatia.sxpt.Module.Suppliers.SupplierDetActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseActivity {
    private TitleBar titleBar;
    private ShopBean shopBean;
    private ShopImageAdapter imageAdapter;
    /**
     * Array copy of imageList handed to the photo browser; it stays null until loadShopInfo
     * succeeds.
     */
    private String[] imageUrls;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    @Bind(R.id.tv_account_status)
    TextView tvAccountStatus;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.ll_attention)
    LinearLayout llAttention;

    /**
     * Mirrors the server's follow state as last known here, and decides whether a click follows or
     * unfollows.
     */
    private boolean followed=false;
    /**
     * Read separately from the intent, not from shopBean, and sent as the shop id in all three
     * requests.
     */
    private String shopId="";
    private ArrayList<String> imageList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Binding must come before initView, which dereferences the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ll_attention)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_attention) {
            // isKaiHu means the shop has an account: only then does the row act as a follow
            // toggle.
            if(shopBean.isKaiHu()){
                if(followed){
                    unfollowShop();
                }else {
                    followShop();
                }
            }else {
                if(shopBean!=null){
                    // Audit status "1" opens the supplier page with the supplier id and shop name
                    // as title. "0" shows a toast saying the purchasing qualification is still
                    // under review. Any other value shows a toast saying the user has no
                    // purchasing qualification and cannot open an account.
                    if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")){
                        Intent intent=new Intent(this, SupplierDetActivity.class);
                        intent.putExtra("supplierId",shopBean.getSupplierId());
                        intent.putExtra("title",shopBean.getShopName());
                        startActivity(intent);
                    }else if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                        ToastUtils.showToast(this,"你的采购资质还在审核中");
                    }else {
                        ToastUtils.showToast(this,"你还未有采购资质,无法开户");
                    }

                }
            }
        }
    }

    public void initView() {
        titleBar=new TitleBar(this,toolbar);
        titleBar.setTitleWithRightText(true,"店铺资质","");
        // Images are laid out in a grid three columns wide.
        rvImg.setLayoutManager(new GridLayoutManager(this,3));
        setProgressDialog(titleBar);
        applyThemeBackground(rlRoot);
        // The caller must pass a ShopBean under "shopBean", because the next lines read it without
        // a check.
        shopBean= (ShopBean) getIntent().getSerializableExtra("shopBean");
        shopId=getIntent().getStringExtra("shopId");
        tvCompany.setText(""+shopBean.getShopName());
        updateAccountStatus();
        GlideUtils.loadImage(this,shopBean.getLogo(),ivHead);
        // The adapter holds imageList itself, so loadShopInfo only has to append to that list and
        // notify the adapter.
        imageAdapter=new ShopImageAdapter(this,imageList);
        rvImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewSource, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(ShopDetailActivity.this, PhotoBrowserActivity.class);
                // Sends all URLs plus the tapped index, so the browser opens at that photo. For
                // example, tapping the third image sends num 2.
                intent.putExtra("albums",imageUrls);
                intent.putExtra("num",position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View viewSource, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Runs last, after the adapter exists, because its success callback notifies imageAdapter.
        loadShopInfo();

    }

    /**
     * Sets the labels from shopBean. For a shop with no account, followed and the heart icon are
     * left as they were, and the row reads as "go open account".
     */
    public void updateAccountStatus(){
        if(shopBean.isKaiHu()){
            tvAccountStatus.setText("已开户");
            if(shopBean.isFollowStatus()){
                followed=true;
                tvAttention.setText("已关注");
                ivAttention.setVisibility(View.GONE);
            }else {
                followed=false;
                tvAttention.setText("关注");
                ivAttention.setVisibility(View.VISIBLE);
            }
        }else {
            tvAccountStatus.setText("未开户");
            tvAttention.setText("去开户");
        }
    }

    //获取店铺信息
    public void loadShopInfo(){
        RequestParams params=new RequestParams();
        params.put("shopId",shopId);
        // onError is empty, so on failure the address, price, count and images stay blank.
        ApiClient.getShopQualificationDescription(this,params,new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String message) {

            }
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A missing key throws JSONException here. Fields already set keep their
                    // values and the image grid is not filled.
                    tvAddress.setText(jsonObject.getString("address"));
                    tvPrice.setText(jsonObject.getString("minDistribution"));
                    tvNum.setText(jsonObject.getString("goodsTypeCount"));
                    JSONArray imgArray=jsonObject.getJSONArray("imgList");
                    // Appends without clearing, so each successful call adds its images after any
                    // already in the list.
                    for (int i=0;i<imgArray.length();i++){
                        imageList.add(imgArray.getString(i));
                    }
                    // Rebuilt after the loop so the array passed to the browser matches the grid's
                    // contents.
                    imageUrls=imageList.toArray(new String[imageList.size()]);
                    imageAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },this));
    }

    //关注店铺
    public void followShop(){
        RequestParams params=new RequestParams();
        params.put("shopId",shopId);
        // The UI and followed change only in onSuccess, so a failed request leaves the toggle
        // where it was.
        ApiClient.isFollowShop(this,params,new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                tvAttention.setText("已关注");
                ivAttention.setVisibility(View.GONE);
                followed=true;
                ToastUtils.showToast(ShopDetailActivity.this,"关注成功");
            }
        },this));
    }

    //取消关注
    public void unfollowShop(){
        RequestParams params=new RequestParams();
        params.put("shopId",shopId);
        // Mirror of followShop: on success it shows the follow label and icon again and clears
        // followed.
        ApiClient.isNotFollowShop(this,params,new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                tvAttention.setText("关注");
                ivAttention.setVisibility(View.VISIBLE);
                followed=false;
                ToastUtils.showToast(ShopDetailActivity.this,"已取消关注");
            }
        },this));
    }
}
