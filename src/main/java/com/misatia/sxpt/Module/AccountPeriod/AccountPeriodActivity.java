/*
 * Lets the user look through account-period bills supplier by supplier and repay them. loadTitles
 * fetches the suppliers into titles, which fill the horizontal list. selectTitle copies the chosen
 * supplier's figures to the header views and refills periods, the vertical list of bill groups.
 * Checkbox changes from the adapters, the select-all box and a switch of supplier all end in
 * countSelected, which rebuilds selectedTotal and selectedOids from the bills' select flags. The
 * pay button hands selectedOids to gotoPayment. A checked bill whose getIsEphedrineOrder() is "1"
 * opens a confirm dialog, and confirming repays that bill at once through repayOrder.
 */
package com.misatia.sxpt.Module.AccountPeriod;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.PeriodBean;
import com.misatia.sxpt.Bean.PeriodPriceBean;
import com.misatia.sxpt.Bean.PeriodTitleBean;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PeriodPriceDialog;
import com.misatia.sxpt.Utils.CustomView.PeriodTipDialog;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountPeriodActivity extends BaseActivity {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.rv_period)
    RecyclerView rvPeriod;
    @Bind(R.id.cb_all)
    CheckBox cbAll;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_deduction)
    TextView tvDeduction;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_det)
    TextView tvMoneyDet;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_period_title)
    RecyclerView rvPeriodTitle;
    private TitleBar titleBar;

    private PeriodAdapter periodAdapter;
    private PeriodTitleAdapter titleAdapter;
    /**
     * Bill groups of the supplier on screen; selectTitle clears and refills this list, and the
     * adapters report groupIndex values as positions in it.
     */
    private ArrayList<PeriodBean> periods = new ArrayList<>();
    /**
     * Suppliers from the last load; each one carries its own group list, select flag and
     * select-all flag.
     */
    private ArrayList<PeriodTitleBean> titles = new ArrayList<>();
    /**
     * Sum of pendingPayment over the checked bills, kept up to date by countSelected.
     */
    private double selectedTotal = 0;
    /**
     * The selected supplier's getTotalReturnMoney(); the selected total must be above this amount
     * before the user can pay.
     */
    private double returnMoney = 0;
    /**
     * Comma-joined oids of the checked bills; an empty string means nothing is checked.
     */
    private String selectedOids = "";
    /**
     * Position in titles of the supplier on screen; starts at 0, which matches the first supplier
     * that loadTitles selects.
     */
    private int selectedTitleIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_period);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.cb_all, R.id.tv_pay, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passing -1 as the group index makes selectItem set every group and bill on screen to
            // the box's state.
            case R.id.cb_all:
                selectItem(-1, -1, cbAll.isChecked());
                // Stored per supplier, so switching back to this supplier restores the box.
                titles.get(selectedTitleIndex).setSelectAll(cbAll.isChecked());
                break;
            case R.id.tv_pay: // 去还款
                if (!selectedOids.equals("")) {
                    // Paying needs the total to be strictly above the deduction: 300 selected
                    // against 100 goes on to payment, while 100 against 100 shows the toast.
                    if (selectedTotal > returnMoney) {
                        gotoPayment(selectedOids);
                    } else {
                        ToastUtils.showToast(this, "还款金额大于退款抵扣才可退款");
                    }
                } else {
                    ToastUtils.showToast(this, "请选择还款的账单");
                }
                break;
        }
    }

    /**
     * Sets up both lists, starts the first load and shows the tip dialog. The dialog appears every
     * time the activity is created, and touching outside it does not close it.
     */
    public void initView() {
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);
        // Bills scroll vertically and suppliers horizontally.
        rvPeriod.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeriodTitle.setLayoutManager(linearLayoutManager);

        // The level argument is dropped, because itemIndex -1 already tells a group click from a
        // bill click.
        periodAdapter = new PeriodAdapter(this, periods, new PeriodSelectListener() {
            @Override
            public void onSelectionChanged(int level, int groupIndex, int itemIndex, boolean isSelect) {
                selectItem(groupIndex, itemIndex, isSelect);
            }
        });
        rvPeriod.setAdapter(periodAdapter);
        titleAdapter = new PeriodTitleAdapter(this, titles);
        rvPeriodTitle.setAdapter(titleAdapter);
        // The load is asynchronous: titles stays empty and no supplier is selected until the
        // response arrives.
        loadTitles(true);

        //开启账期提醒对话框
        final PeriodTipDialog dialog = new PeriodTipDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Switching supplier clears every title's flag, then marks and loads the new one, then
        // recomputes the total from the bills now shown.
        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on the supplier already shown does nothing.
                if (position != selectedTitleIndex) {
                    selectedTitleIndex = position;
                    for (int i = 0; i < titles.size(); i++) {
                        titles.get(i).setSelect(false);
                    }
                    titleAdapter.notifyDataSetChanged();
                    selectTitle(selectedTitleIndex);
                    // the supplier's bills that are still checked, whether all or only some of them
                    countSelected();
                    // Restores the select-all state stored the last time cb_all was clicked for
                    // this supplier.
                    cbAll.setChecked(titles.get(selectedTitleIndex).isSelectAll());
                    // The total is shown as the plain double text, for example 30.3 shows as
                    // "30.3".
                    tvPrice.setText(selectedTotal + "");

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    /**
     * 多选框复选事件
     *
     * @param groupIndex  多选框组索引（供应商组）
     * @param itemIndex   选择框索引（账单项）
     * @param isCollapsed 是否选择
     */
    public void selectItem(int groupIndex, int itemIndex, boolean isCollapsed) {
        // The -1 values choose the scope. groupIndex -1 sets every group and bill; itemIndex -1
        // sets one group and all its bills; otherwise only one bill is set. Checking a single bill
        // leaves its group's flag as it was.
        if (groupIndex == -1) {
            for (int i = 0; i < periods.size(); i++) {
                periods.get(i).setSelect(isCollapsed);
                for (int j = 0; j < periods.get(i).getDataList().size(); j++) {
                    periods.get(i).getDataList().get(j).setSelect(isCollapsed);
                }
            }
        } else if (itemIndex == -1) {
            periods.get(groupIndex).setSelect(isCollapsed);
            for (int i = 0; i < periods.get(groupIndex).getDataList().size(); i++) {
                periods.get(groupIndex).getDataList().get(i).setSelect(isCollapsed);
            }
        } else {
            periods.get(groupIndex).getDataList().get(itemIndex).setSelect(isCollapsed);
            // The bill's flag is already set before the dialog opens. Confirming repays that bill
            // at once, using the group and bill indexes captured here.
            if (periods.get(groupIndex).getDataList().get(itemIndex).getIsEphedrineOrder().equals("1")) {
                //如果是麻黄还款弹出确认窗口
                PeriodPriceDialog priceDialog = new PeriodPriceDialog(this, periods.get(groupIndex).getDataList().get(itemIndex), new PeriodPriceDialog.OnPriceConfirmListener() {
                    @Override
                    public void onConfirm(PeriodPriceBean bean) {
                        //调用还款操作
                        repayOrder(bean.getOid(), groupIndex, itemIndex);
                    }
                });
                priceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                priceDialog.setCanceledOnTouchOutside(false);
                priceDialog.show();
            }
        }
        // Every branch ends here, so the total, the list and the price label always match the new
        // flags.
        countSelected();
        periodAdapter.notifyDataSetChanged();
        tvPrice.setText(selectedTotal + "");
    }

    /**
     * Counts the checked bills of the periods shown into selectedTotal and selectedOids.
     */
    private void countSelected() {
        // Rebuilds both values from scratch, over periods only, so checked bills of other
        // suppliers never count. Example: checked bills A1 at 10.1 and B2 at 20.2 give a total of
        // 30.3 (not 30.299999999999997, because of addPrecise) and oids "A1,B2".
        // Double.parseDouble throws if a pendingPayment string is not a number.
        selectedTotal = 0;
        selectedOids = "";
        for (int i = 0; i < periods.size(); i++) {
            for (int j = 0; j < periods.get(i).getDataList().size(); j++) {
                if (periods.get(i).getDataList().get(j).isSelect()) {
                    selectedTotal = addPrecise(selectedTotal, Double.parseDouble(periods.get(i).getDataList().get(j).getPendingPayment()));
                    // The first oid is added without a leading comma.
                    if (selectedOids.equals("")) {
                        selectedOids = periods.get(i).getDataList().get(j).getOid();
                    } else {
                        selectedOids = selectedOids + "," + periods.get(i).getDataList().get(j).getOid();
                    }
                }
            }
        }
    }

    /**
     * 加载账期内容
     *
     * @param isLoadData
     */
    public void loadTitles(final boolean isLoadData) {
        // Sends no parameters and gets every supplier; if isLoadData is false, the response is
        // ignored.
        RequestParams params = new RequestParams();
        ApiClient.getAccountPeriodList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultObj) {
                try {
                    if (isLoadData) {
                        titles.clear();
                        // titles is cleared and refilled in place rather than reassigned, so it
                        // stays the list object that was handed to titleAdapter.
                        titles.addAll(JsonUtils.fromJsonList(resultObj.getString("dataList"), PeriodTitleBean.class));
                        titleAdapter.notifyDataSetChanged();
                        // With no suppliers nothing is selected, and the header views keep their
                        // last text.
                        if (titles.size() > 0) {
                            selectTitle(0);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and onError leaves the screen as it
                    // was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        }, this));
    }

    /**
     * 选择某个供应商队务
     *
     * @param index
     */
    public void selectTitle(int index) {
        // Does not clear the other titles' flags; the title click handler does that before calling
        // this.
        titles.get(index).setSelect(true);
        tvNum.setText(titles.get(index).getOrdersCount() + "");
        tvMoney.setText(titles.get(index).getTotalNoPayMoney() + "");
        tvMoneyDet.setText(titles.get(index).getTotalToPayMoney() + "" + titles.get(index).getTotalReturnMoney() + ")");
        tvDeduction.setText(titles.get(index).getTotalReturnMoney() + "");
        // Kept for the pay check in onViewClicked.
        returnMoney = titles.get(index).getTotalReturnMoney();
        periods.clear();
        // periods is refilled in place, so periodAdapter keeps the same list object.
        periods.addAll(titles.get(index).getList());
        // The top bar is shown only when the supplier has at least one group.
        if (periods.size() > 0) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }
        periodAdapter.notifyDataSetChanged();
    }

    /**
     * 账期还款
     *
     * @param orderIds 账单id
     */
    public void repayOrder(String orderIds, final int groupIndex, final int itemIndex) {
        // groupIndex and itemIndex must still point at the repaid bill when the response arrives,
        // because the success path reads and removes by them.
        RequestParams params = new RequestParams();
        params.put("", orderIds);
        ApiClient.submitZhangQiRepayment(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultObj) {
                // Negated so the additions below subtract it: a pending 120 brings a total of 500
                // down to 380.0.
                double price = -Double.parseDouble(periods.get(groupIndex).getDataList().get(itemIndex).getPendingPayment());
                // The order count is stored as a string, so it is parsed, reduced by one and
                // turned back into text.
                titles.get(selectedTitleIndex).setOrdersCount((Integer.parseInt(titles.get(selectedTitleIndex).getOrdersCount()) - 1) + "");
                titles.get(selectedTitleIndex).setTotalNoPayMoney(addPrecise(Double.parseDouble(titles.get(selectedTitleIndex).getTotalNoPayMoney()), price) + "");
                titles.get(selectedTitleIndex).setTotalToPayMoney(addPrecise(Double.parseDouble(titles.get(selectedTitleIndex).getTotalToPayMoney()), price) + "");
                // A group whose last bill is repaid is dropped whole; otherwise only that bill
                // leaves its group. The removal has to happen before selectTitle, so that the
                // refill leaves the bill out.
                if (periods.get(groupIndex).getDataList().size() == 1) {
                    // the group goes from the supplier's own list, which selectTitle refills periods from
                    titles.get(selectedTitleIndex).getList().remove(groupIndex);
                } else {
                    periods.get(groupIndex).getDataList().remove(itemIndex);
                }
                // Selecting the same index again shows the header figures just changed and reloads
                // periods.
                selectTitle(selectedTitleIndex);
                countSelected();   // the repaid bill leaves the selection
                tvPrice.setText(selectedTotal + "");
                periodAdapter.notifyDataSetChanged();
                ToastUtils.showToast(AccountPeriodActivity.this, "还款成功,待供应商确认");
            }

            @Override
            public void onError(String error) {
            }
        }, this));
    }

    /**
     * 跳到支付页面
     *
     * @param orderIds 账单id
     */
    public void gotoPayment(String orderIds) {
        // Posts the comma-joined oids; on success it opens the payment screen with the payable
        // amount from the response and a first amount of "0".
        RequestParams params = new RequestParams();
        params.put("", orderIds);
        ApiClient.paymentOrder(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultObj) {
                try {
                    Intent intent = new Intent(AccountPeriodActivity.this, PayOrderActivity.class);
                    intent.putExtra("", resultObj.getString(""));
                    intent.putExtra("money", resultObj.getString("amountPayable"));
                    intent.putExtra("fristAmount", "0");
                    startActivity(intent);
                } catch (JSONException e) {
                    // If the response lacks the expected fields, the error is logged and no screen
                    // opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        }, this));
    }

    /**
     * 价格相加
     *
     * @param d1
     * @param d2
     * @return
     */
    public double addPrecise(double d1, double d2) {
        // Going through Double.toString keeps each value's shortest decimal form, so 0.1 + 0.2
        // gives 0.3 instead of 0.30000000000000004. The sum is then turned back into a double.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Any posted DataBeanHolder.ValueBean reloads everything from the server. The price label is
     * blanked, but selectedTotal and selectedOids keep their values until countSelected next runs.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean bean) {
        loadTitles(true);
        tvPrice.setText("");
    }
}
