/*
 * Drives the daily sign-in screen: the points total, a sign button, a seven-day strip of rewards
 * and a paged grid of sale goods. The sign-in state (isSign, signinCount and integral) comes from
 * intent extras when isSign is passed, and otherwise from the signBoard request, whose reply
 * rebuilds the strip. Each day's reward comes from computeIntegral, using rules read from the
 * user's parameterKey JSON or a built-in ramp when there are none. The sign button calls signIn,
 * which marks today, raises the count and posts an EventBus event. Goods load six per page through
 * LoadMoreAdapter.
 */
package com.misatia.sxpt.Module.Calender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.SaleGoodBean;
import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.Bean.SigninMessageBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.MyWealth.Integral.MyIntegralActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FullyGridLayoutManager;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//签到界面

public class SigninActivity extends BaseActivity {

    private int signinCount = 0;
    private int integral = 0;
    /**
     * "0" means not signed today and "1" means signed; it picks the button style, the strip's
     * rewards and the count text.
     */
    private String isSign="0";
    private SigninMessageBean signinMessage;

    /**
     * The seven strip days, with index 0 today and index 1 tomorrow.
     */
    private ArrayList<SigninBean> signDays = new ArrayList<>();
    private ArrayList<SaleGoodBean> goodsList = new ArrayList<>();
    private TitleBar titleBar;
    private SignDayAdapter signAdapter;
    private SaleGoodAdapter goodsAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    private int pageIndex = 1;
    private int pageSize = 6;
    /**
     * Reward per consecutive day, where index 0 holds key "1" of parameterKey; when it is empty,
     * computeIntegral uses its built-in ramp.
     */
    public ArrayList<Integer> integralRules = new ArrayList<>();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_signin_count)
    TextView tvSigninCount;
    @Bind(R.id.rv_sign)
    RecyclerView rvSign;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_integral)
    LinearLayout llintegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        // Binding must come after setContentView so the ids exist, and before initViews, which
        // uses the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.tv_right, R.id.ll_integral, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 我的积分
            case R.id.ll_integral:
                Intent intent=new Intent(SigninActivity.this, MyIntegralActivity.class);
                startActivity(intent);
                break;
            // 右侧文字
            case R.id.tv_right:
                Intent intent2=new Intent(SigninActivity.this,SignRuleActivity.class);
                startActivity(intent2);
                break;
            // 签到按钮
            case R.id.tv_sign:
                if (isSign.equals("0")) {
                    // Stays disabled until the request returns in either callback, so only one
                    // sign-in request is in flight at a time.
                    tvSign.setClickable(false);
                    signIn();
                } else {
                    ToastUtils.showToast(SigninActivity.this, "您今天已签到");
                }
                break;
        }
    }

    /*
    *初始化
    * */
    private void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true,"","");
        setProgressDialog(titleBar);
        applyThemeBackground(llRoot);
        // 没有传入签到数据时从服务器读取
        if(getIntent().getStringExtra("isSign")==null){
            // 加载签到信息
            loadSigninInfo();
        }else {
            // Extras path: the caller supplies the count, points and state, so no board request is
            // made.
            this.signinCount=getIntent().getExtras().getInt("signinCount");
            integral=getIntent().getExtras().getInt("integral");
            isSign=getIntent().getStringExtra("isSign");
            tvIntegral.setText(integral + "");
            if (isSign.equals("0")) {
                tvSign.setText("");
                tvSign.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvSign.setBackground(ContextCompat.getDrawable(this, R.drawable.round_white_transparent));
            } else {
                tvSign.setText("");
                tvSign.setTextColor(getThemeColor());
                tvSign.setBackground(ContextCompat.getDrawable(this, R.drawable.round_white_deal));
            }
        }
        String parameterkey = MyApplication.getInstance().getUserInfo().getParameterKey();
        if(!parameterkey.equals("")){
            try {
                // Reads keys "1" to n in order, where n is the object's key count; e.g.
                // {"1":5,"2":10} gives [5, 10], and a missing key adds 0 through optInt. A parse
                // error leaves the list empty, so the ramp is used.
                JSONObject obj = new JSONObject(parameterkey);
                for (int i = 0; i < obj.length(); i++) {
                    this.integralRules.add(obj.optInt(i+1+""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The rules must be parsed before this so computeIntegral can use them; on the request
        // path the strip is first built from the defaults (not signed, count 0) and then rebuilt
        // when signBoard answers.
        initSignDays();
        rvSign.setLayoutManager(new GridLayoutManager(this, 7));
        signAdapter = new SignDayAdapter(this, signDays);
        rvSign.setAdapter(signAdapter);

        rvGoods.setLayoutManager(new FullyGridLayoutManager(this, 3));
        goodsAdapter = new SaleGoodAdapter(this, goodsList);
        loadMoreAdapter = new LoadMoreAdapter(this, goodsAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadGoods(false);
                }
            }
        });
        rvGoods.setAdapter(loadMoreAdapter);
        loadGoods(true);

        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                 // Only authorized users open the detail page; for anyone else the tap does
                 // nothing.
                 if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
                Intent mIntent=new Intent(SigninActivity.this,GoodDetailedActivity.class);
                mIntent.putExtra("goodid",goodsList.get(position).getGoodsId());
                mIntent.putExtra("clickType","");
                startActivity(mIntent);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /*
    *初始化7天的签到数据
    * */
    public void initSignDays() {

        // When signed, today's cell is marked and the text offers tomorrow's reward; otherwise it
        // offers today's.
        for (int i = 0; i < 7; i++) {
            SigninBean signData = new SigninBean();
            signData.setIntegral(computeIntegral(i));
            if (isSign.equals("1")) {
                if (i == 0) {
                    signData.setSign(true);
                }
                if (i == 1) {
                    tvSigninCount.setText(signinCount + "天，明日签到可领取" + signData.getIntegral() + "");
                }

            } else {
                if (i == 0) {
                    tvSigninCount.setText(signinCount + "天，今日签到可领取" + signData.getIntegral() + "");
                }
            }

            if (i == 0) {
                signData.setTimeData("");
            } else if (i == 1) {
                signData.setTimeData("");
            } else {
                signData.setTimeData(formatDate(i));

            }

            // add(i, ...) inserts at i, so the days land in order only when the list starts empty;
            // loadSigninInfo clears it before rebuilding.
            signDays.add(i, signData);
        }

    }

    /*
    *计算7天的积分
    * */
    private int computeIntegral(int i){
        // Ramp example for count 0 and not signed: 5, 10, 15, then 30 from the fourth day on. When
        // signed, today is already counted, so the field itself is decremented once at i 0; e.g.
        // count 3 becomes 2, giving 15 and then 30.
        int res;
        if(integralRules.size()==0){
            if (isSign.equals("1")&&i==0){
                signinCount--;
            }
            if((i+signinCount)<3){
                res=5+(signinCount+i)*5;
            }else {
                res=30;
            }
        }else {
            // With rules, a signed day uses index i + count - 1 and an unsigned day uses i +
            // count, both capped at the last rule; e.g. 7 rules, count 2, not signed: i 0 to 4 use
            // indexes 2 to 6, and i 5 and 6 use the last. A count at or past the rule count gives
            // every day the last rule.
            if(isSign.equals("1")){
                if(i>=integralRules.size()-signinCount){
                    res=integralRules.get(integralRules.size()-1);
                }else {
                    res=integralRules.get(i+signinCount-1);
                }
            }else {
                if(i>=integralRules.size()-signinCount){
                    res=integralRules.get(integralRules.size()-1);
                }else {
                    res=integralRules.get(i+signinCount);
                }
            }
        }
        return res;
    }

    /*
    *输入i,获取i天后的日期
    * */
    public static String formatDate(int i) {
        // Calendar is lenient by default, so going past the year's end rolls over; e.g. day 364
        // plus 3 in a 365-day year gives 2 January of the next year.
        Calendar calendar = Calendar.getInstance();
        // i天后日期
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i);
        Date date = calendar.getTime();
        //设置返回的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("");
        //格式化后的日期
        String rq = sdf.format(date);
        return rq;
    }

    /*
    *签到
    * */
    public void signIn() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        ApiClient.signin(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(SigninActivity.this, "");

                // The strip is not rebuilt: tomorrow's reward at index 1 was computed for the
                // unsigned count, and it equals what the signed rules give once the count grows by
                // one.
                SigninBean signIn = signDays.get(0);
                signIn.setSign(true);
                signDays.set(0, signIn);
                signAdapter.notifyDataSetChanged();
                tvSign.setText("");
                tvSign.setTextColor(getThemeColor());
                tvSign.setBackground(ContextCompat.getDrawable(SigninActivity.this, R.drawable.round_white_deal));
                isSign="1";
                signinCount = signinCount+1;
                tvSigninCount.setText(signinCount + "天，明日签到可领取" + signDays.get(1).getIntegral() + "");
                try {
                    // The new points total is read from "score"; if it is missing, the
                    // JSONException is caught and the old total stays.
                    tvIntegral.setText(response.getString("score"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvSign.setClickable(true);
                // 通知其他页面刷新签到状态
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanH());
            }

            @Override
            public void onError(String message) {
                tvSign.setClickable(true);
            }
        }, this));
    }
    /*
    *读取商品
    * */
    public void loadGoods(final boolean isRefresh) {
        // A refresh restarts at page 1 and shows the loading state; a load-more asks for the next
        // page.
        if (isRefresh) {
            pageIndex = 1;
            loadMoreAdapter.showLoading();
        } else {
            pageIndex = pageIndex + 1;
        }
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);

        ApiClient.getSaleGoodsList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<SaleGoodBean> tempGoodsList = JsonUtils.fromJsonList(response.getString("dataList"), SaleGoodBean.class);
                    if (isRefresh) {
                        goodsList.clear();
                    }
                    goodsList.addAll(tempGoodsList);
                    // A page shorter than pageSize (6) is treated as the last, so the footer is
                    // hidden.
                    if (tempGoodsList.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                if (isRefresh) {
                    goodsList.clear();
                } else {
                    // Rolls the page number back so the next load-more asks for the same page
                    // again.
                    pageIndex = pageIndex - 1;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }));
    }

    /*
    *加载签到信息
    * */
    public void loadSigninInfo(){
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("sessionId", MyApplication.getInstance().getUserInfo().getSessionId());
        ApiClient.signBoard(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The whole response is mapped onto SigninMessageBean; a null result leaves the
                // screen as it was.
                signinMessage= JsonUtils.fromJson(response.toString(), SigninMessageBean.class);
                if (signinMessage!=null) {
                    signinCount=signinMessage.getSigninCount();
                    integral=signinMessage.getIntegralSum();
                    isSign=signinMessage.getIsSign();
                    //设置签到和积分情况
                    tvIntegral.setText(integral+"");
                    if (isSign.equals("0")){
                        tvSign.setText("");
                        tvSign.setTextColor(ContextCompat.getColor(SigninActivity.this,R.color.white));
                        tvSign.setBackground(ContextCompat.getDrawable(SigninActivity.this, R.drawable.round_white_transparent));
                    }else{
                        tvSign.setText("");
                        tvSign.setTextColor(ContextCompat.getColor(SigninActivity.this,R.color.green));
                        tvSign.setBackground(ContextCompat.getDrawable(SigninActivity.this, R.drawable.round_white_deal));
                    }
                    // the seven days and the count were built from the defaults: build them again
                    signDays.clear();
                    initSignDays();
                    signAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String message) {

            }
        }));
    }
}
