/*
 * Shows tracking for one order: the carrier, the tracking number, a delivered or in-transit status
 * and a timeline of events. onCreate binds the views, then initView reads the order id from the
 * launching intent, attaches a LogisticsAdapter to logisticsList and starts the request. The
 * response handler refills that same list in place and notifies the adapter, because the adapter
 * reads the list object it was given.
 */
package com.misatia.sxpt.Module.Logistics;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.LogisticsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsActivity extends BaseActivity{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_oid)
    TextView tvOid;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.lv_odd)
    MyListView lvOdd;
    private TitleBar titleBar;
    @Bind(R.id.ll_kuang)
    LinearLayout llKuang;

    private String orderId = "";
    private LogisticsAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private ArrayList<LogisticsBean> logisticsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);

        initView();
    }


    public void initView(){
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleAndRightIconVisible(true, "物流", false);
        setProgressDialog(titleBar);


        // Null when the launching intent carries no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");


        adapter = new LogisticsAdapter(this, logisticsList);
        lvOdd.setAdapter(adapter);

        loadLogistics();
    }


    //获取列表；
    public void loadLogistics(){
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.showLogistics(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Expects data.result. If that key is missing, JSONException is thrown before
                    // anything is cleared, so the earlier rows and labels stay as they were.
                    JSONObject jsonObject = response.getJSONObject("data").getJSONObject("result");
                    logisticsList.clear();
                    tvCompany.setText(jsonObject.optString("company"));
                    tvOid.setText(jsonObject.optString("no"));
                    // Only the status string "1" counts as signed for. Any other value, including
                    // a missing one (optString returns ""), shows as in transit.
                    tvStatus.setText(jsonObject.optString("status").equals("1") ? "已签收" : "运送中");

                    List<LogisticsBean> list = JsonUtils.fromJsonList(jsonObject.getJSONArray("list").toString(), LogisticsBean.class);
                    logisticsList.addAll(list);

                    // The frame around the timeline is shown only when there is at least one
                    // event.
                    if (list.size() > 0)
                        llKuang.setVisibility(View.VISIBLE);
                    else
                        llKuang.setVisibility(View.GONE);
                    // Needed because the adapter reads logisticsList directly and does not know it
                    // changed.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Parse failures are only logged.
                    e.printStackTrace();
                }

            }

            // Request errors are ignored, so the screen keeps its previous content.
            @Override
            public void onError(String errorMsg) {

            }
        }, this));
    }


}
