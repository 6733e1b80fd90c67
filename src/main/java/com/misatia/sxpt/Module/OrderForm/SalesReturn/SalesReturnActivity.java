/*
 * Lets the user choose goods from one order to return and then submit the request. The goods list
 * arrives in the intent and backs the adapter. Tapping a row opens ReturnReasonActivity for that
 * item, and its result replaces the item in place and refreshes the counts. The operation button
 * asks for confirmation only when at least one item is selected; submitReturn then posts the whole
 * list, notifies other screens through EventBus on success and closes the page.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.JsonReturnBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.HttpHelper;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购单退货申请页面
 */
public class SalesReturnActivity extends BaseActivity {

    private TitleBar titleBar;
    private SalesReturnAdapter adapter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_oid)
    TextView tvOid;
    @Bind(R.id.tv_supplier)
    TextView tvSupplier;
    @Bind(R.id.rv_return)
    RecyclerView rvReturn;
    @Bind(R.id.tv_kind_num)
    TextView tvKindNum;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.tv_operation)
    TextView tvOperation;
    /**
     * Shared with the adapter as its data, so every update goes through this object.
     */
    private ArrayList<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Request code for ReturnReasonActivity; onActivityResult tests the literal 100, so the two
     * must stay equal.
     */
    private final int requestCode = 100;
    /**
     * Starts empty and is overwritten in initViews with the intent's "oid", which submitReturn
     * sends.
     */
    private String oid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleAndRightIconVisible(true, "申请退款", false);
        setProgressDialog(titleBar);
        // The caller must put an ArrayList of GoodsBean under "good"; a missing extra makes addAll
        // fail here.
        goodsList.addAll((ArrayList<GoodsBean>) this.getIntent().getSerializableExtra("good"));
        rvReturn.setLayoutManager(new LinearLayoutManager(this));
        tvOid.setText("包裹单号：" + this.getIntent().getStringExtra("oid"));
        tvSupplier.setText(this.getIntent().getStringExtra("supplierName"));
        adapter = new SalesReturnAdapter(this, goodsList);
        rvReturn.setAdapter(adapter);
        oid = this.getIntent().getStringExtra("oid");
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, final int position) {
                Intent intent = new Intent(SalesReturnActivity.this, ReturnReasonActivity.class);
                // The item travels to the reason page together with its index under the key
                // "postion", which onActivityResult reads back to know which slot to overwrite.
                intent.putExtra("good", (Serializable) goodsList.get(position));
                intent.putExtra("postion", position);
                SalesReturnActivity.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateSelectedCount also refreshes the two summary labels, so they are current
                // even when nothing is selected.
                if (updateSelectedCount() != 0) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(SalesReturnActivity.this);
                    // Window features must be requested before show(), which is why this call
                    // comes first.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setFirstText("确定退货吗？");
                    dialog.setRightButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the right button is wired here; the request starts before the
                            // dialog is dismissed.
                            submitReturn();
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast(SalesReturnActivity.this, "当前暂无选择退货商品");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored; otherwise the returned bean replaces the one at
        // the reported index, and the list and counts are redrawn.
        if (requestCode == 100 && data != null) {
            GoodsBean goodsBean = (GoodsBean) data.getSerializableExtra("good");
            goodsList.set(data.getExtras().getInt("postion"), goodsBean);
            adapter.notifyDataSetChanged();
            updateSelectedCount();
        }
    }

    /**
     * 统计已选择退货商品
     *
     * @return 已选择的商品种类数
     */
    public int updateSelectedCount() {
        // Counts the selected items and sums their request counts, each of which must parse as a
        // decimal int. For example, two selected items with counts "2" and "3" plus one unselected
        // item give kindNum 2 and goodsNum 5, and the method returns 2.
        int kindNum = 0;
        int goodsNum = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelect()) {
                kindNum += 1;
                goodsNum += Integer.parseInt(goodsList.get(i).getReturnRequestCount());
            }
        }
        tvKindNum.setText("已选择" + kindNum + "种商品");
        tvGoodsNum.setText("共退商品" + goodsNum + "个");
        return kindNum;
    }

    /**
     * 退货
     */
    public void submitReturn() {
        RequestParams requestParams = new RequestParams();
        // The payload carries the order id, the logged-in user's id and the full goodsList,
        // selected or not, serialized to one JSON string under "jsonGoodsList".
        JsonReturnBean jsonReturnBean = new JsonReturnBean();
        jsonReturnBean.setOid(oid);
        jsonReturnBean.setAccountId(MyApplication.getInstance().getUserInfo().getUserId());
        jsonReturnBean.setList(goodsList);
        requestParams.put("jsonGoodsList", JsonUtils.toJson(jsonReturnBean));
        HttpHelper.postFormWithHeaders(this, ApiClient.baseUrl + "/salesReturn/createReturnOrders", requestParams, new HttpHelper.ResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A nonzero errorNo means failure and its errorInfo is shown; the page stays
                    // open.
                    if (jsonObject.getInt("errorNo") != 0) {
                        ToastUtils.showToast(SalesReturnActivity.this, jsonObject.getString("errorInfo"));
                    } else {
                        ToastUtils.showToast(SalesReturnActivity.this, "申请退货成功");
                        // Two events follow: one ValueBean with no value set, and one whose value
                        // is "7". Both are posted before finish() closes this page.
                        EventBus.getDefault().post(new DataBeanHolder.ValueBean());
                        DataBeanHolder.ValueBean value = new DataBeanHolder.ValueBean();
                        value.value = "7";
                        EventBus.getDefault().post(value);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
