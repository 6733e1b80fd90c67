/*
 * Shows the user's gold and points totals and links to pages with details and rules. onCreate
 * binds the views, then initViews sets up the title bar and calls loadWealth. loadWealth requests
 * the totals for the logged-in user and writes them into tvMoney and tvIntegral. onViewClicked
 * sends taps on the rules text and on the four detail rows to their screens.
 */
package com.misatia.sxpt.Module.MyWealth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.MyWealth.Gold.MyGoldActivity;
import com.misatia.sxpt.Module.MyWealth.Integral.MyIntegralActivity;
import com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：  我的财富
 */
public class MyWeakthActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_jinbi)
    ImageView ivJinbi;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_det)
    TextView tvMoneyDet;
    @Bind(R.id.iv_jifen)
    ImageView ivJifen;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_integral_det)
    TextView tvIntegralDet;
    @Bind(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @Bind(R.id.tv_red_packet_det)
    TextView tvRedPacketDet;
    @Bind(R.id.iv_coupon)
    ImageView ivCoupon;
    @Bind(R.id.tv_coupon_det)
    TextView tvCouponDet;
    private TitleBar toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_weakth);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "我的财富", "使用规则");
        setProgressDialog(toolbarHelper);
        // The totals are loaded once per activity creation and are not reloaded when the user
        // comes back from a detail screen.
        loadWealth();
    }


    @OnClick({R.id.tv_right, R.id.rl_money_det, R.id.rl_integral_det, R.id.rl_red_packet_det, R.id.rl_coupon_det})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_right:

                // The default rules page; province ids "9" and "21" get their own page, so id "9"
                // becomes baseUrl + "/jinbi9.html".
                String rule= ApiClient.baseUrl+"/jinbi.html";
                if(MyApplication.getInstance().getProvinceId2().equals("9")||MyApplication.getInstance().getProvinceId2().equals("21")){
                    rule=ApiClient.baseUrl+"/jinbi"+MyApplication.getInstance().getProvinceId2()+".html";
                }

                // StoreWebActivity receives the built address as "url" and the page heading as
                // "title".
                intent = new Intent(MyWeakthActivity.this, StoreWebActivity.class);
                intent.putExtra("url",rule);
                intent.putExtra("title","使用规则");
                startActivity(intent);

                break;
            case R.id.rl_money_det://金币
                // Each detail row starts its screen with no extras.
                intent = new Intent(this, MyGoldActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_integral_det://积分
                intent = new Intent(this, MyIntegralActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_red_packet_det://红包
                intent = new Intent(this, MyRedRacketActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_coupon_det://优惠券
                intent = new Intent(this, CouponActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 加载财富
     */
    public void loadWealth() {

        RequestParams params = new RequestParams();
        // The user id comes from the stored user info and is the only parameter of the request.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        final HttpObserver observer = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // goldSum is converted to an int, so a decimal such as 12.7 is shown as 12;
                    // integralSum is shown as the text the server sent.
                    tvMoney.setText(object.getInt("goldSum") + "");//金币
                    tvIntegral.setText(object.getString("integralSum"));//积分
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this);
        // The observer also receives this activity, and its success callback fills in the two
        // totals.
        ApiClient.getTotalIntegralAndGold(this, params, observer);
    }
}
