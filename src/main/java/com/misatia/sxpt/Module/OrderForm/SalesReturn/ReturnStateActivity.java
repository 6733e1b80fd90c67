/*
 * Shows the return status of one order. It reads the order id and supplier name from the launching
 * intent, binds the views and builds a list adapter over a shared list, then asks the server for
 * the return record. The response sets the text and color of the status banner and refills that
 * list, after which the adapter redraws the rows.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.RerurnStateBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款状态
 */
public class ReturnStateActivity extends BaseActivity {
    private TitleBar titleBar;
    private ReturnStateAdapter adapter;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_oid)
    TextView tvOid;
    @Bind(R.id.tv_supplier)
    TextView tvSupplier;
    @Bind(R.id.rv_return)
    RecyclerView rvReturn;
    /**
     * The adapter is built over this same list object, so the list is changed in place rather than
     * replaced; a new list assigned here would leave the adapter showing stale rows.
     */
    private ArrayList<RerurnStateBean> returnStates = new ArrayList<>();

    private String oid;

    private String supplierName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initViews,
        // which uses the bound views.
        setContentView(R.layout.activity_return_state);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleAndRightIconVisible(true, "退款状态", false);
        setProgressDialog(titleBar);
        // The intent is expected to carry "oid" and "supplierName" strings; if either extra is
        // missing, its field stays null.
        oid = this.getIntent().getStringExtra("oid");
        supplierName = this.getIntent().getStringExtra("supplierName");
        rvReturn.setLayoutManager(new LinearLayoutManager(this));
        tvOid.setText(oid);
        tvSupplier.setText(supplierName);
        adapter = new ReturnStateAdapter(this, returnStates);
        rvReturn.setAdapter(adapter);
        loadReturnState();
    }

    public void loadReturnState() {
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.getReturnList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    llTitle.setVisibility(View.VISIBLE);
                    tvState.setText(result.getString("returnStatusStr"));
                    // A true "bfth" flag takes precedence over returnStatus for the banner color.
                    // For statuses "2" and "3" it also replaces the server's status text with a
                    // fixed one, so bfth true with status "3" gives an orange banner with the
                    // fixed text.
                    if (result.getBoolean("bfth")) {
                        tvState.setBackgroundResource(R.drawable.gradual_orange);
                        if (result.getString("returnStatus").equals("2") || result.getString("returnStatus").equals("3")) {
                            tvState.setText("部分商品已退货");
                        }
                    } else {
                        // Only when bfth is false does the status pick the color: "5" gives red,
                        // "4" gives blue plus the returned wording in the rows, and any other
                        // value gives gray.
                        switch (result.getString("returnStatus")) {
                            case "5":
                                tvState.setBackgroundResource(R.drawable.gradual_red);
                                break;
                            case "4":
                                // Set before the list is refreshed below, so the rows drawn by
                                // notifyDataSetChanged already show the returned label.
                                adapter.setReturned(true);
                                tvState.setBackgroundResource(R.drawable.gradual_bule);
                                break;

                            default:
                                tvState.setBackgroundResource(R.drawable.gradual_gray);
                                break;
                        }
                    }
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    returnStates.clear();
                    List<RerurnStateBean> rerurnStateBeans = JsonUtils.fromJsonList(result.getString("list"), RerurnStateBean.class);
                    returnStates.addAll(rerurnStateBeans);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }, this));
    }
}
