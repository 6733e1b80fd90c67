/*
 * Shows the user's account periods as a vertical list. onCreate inflates the layout, binds the
 * views and calls initViews, which sets the title bar and attaches an adapter built on periodList
 * before starting loadPeriodList. The request's success callback refills that same list object
 * with the parsed "dataList" array and notifies the adapter. Because the adapter was constructed
 * with this list instance, the list must be cleared and refilled in place rather than replaced, or
 * the adapter would keep showing the old object.
 */
package com.misatia.sxpt.Module.AccountPeriod.Manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.PeriodManageBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PeriodManageActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private PeriodManageAdapter adapter;

    private TitleBar titleBar;
    /**
     * Shared with the adapter from initViews; only loadPeriodList changes it, by clearing and
     * refilling it.
     */
    private ArrayList<PeriodManageBean> periodList = new ArrayList<>();
    @Bind(R.id.rv_period_manage)
    RecyclerView rvPeriodManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_manage);
        // Binding must happen before initViews, which dereferences toolbar and rvPeriodManage.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "账期管理", "");
        rvPeriodManage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PeriodManageAdapter(this, periodList);
        rvPeriodManage.setAdapter(adapter);
        loadPeriodList();
    }

    public void loadPeriodList() {
        // The credit-info request is sent with an empty parameter set.
        RequestParams params = new RequestParams();
        ApiClient.getCreditInfo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    periodList.clear();
                    periodList.addAll(JsonUtils.fromJsonList(jsonObject.getString("dataList"), PeriodManageBean.class));
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            // Errors are ignored, so the list keeps whatever it showed before the request.
            @Override
            public void onError(String msg) {
            }
        }, this));
    }
}
