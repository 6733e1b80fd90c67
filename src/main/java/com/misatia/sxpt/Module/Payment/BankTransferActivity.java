/*
 * Offline bank-transfer payment screen: it shows the order number, the amount and the payee's bank
 * account fetched for the order, lets the user attach up to three proof images, and uploads them
 * with the order number. Each image slot launches the picker with its own request code, and
 * onActivityResult stores the chosen path in the matching slot field. On release,
 * collectSelectedFiles rebuilds the file list from the filled slots and submitTransfer sends it.
 * Success notifies other screens through EventBus and moves on to the payment status screen.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.MultipartUtils;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankTransferActivity extends BaseActivity {
    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_oid)
    TextView tvOid;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.iv_pic1)
    ImageView ivPic1;
    @Bind(R.id.iv_pic2)
    ImageView ivPic2;
    @Bind(R.id.iv_pic3)
    ImageView ivPic3;
    @Bind(R.id.tv_release)
    MyCornerTextView tvRelease;
    /**
     * Intent values: they label the screen, money and orderId are forwarded to the status screen,
     * and orderNumber is the oid sent with the upload.
     */
    private String money = "";
    private String orderNumber = "";
    private String orderId = "";
    /**
     * Constant initialisers make these compile-time constants, which lets onActivityResult use
     * them as switch case labels.
     */
    private final int requestCodePic1 = 101;
    private final int requestCodePic2 = 102;
    private final int requestCodePic3 = 103;
    /**
     * An empty string marks an empty slot; collectSelectedFiles compares with "", so a slot must
     * not be left null.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    /**
     * Rebuilt on every release tap from the slot paths; submitTransfer reads it, so it must be
     * collected first.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                // All slots open the same picker; only the request code tells onActivityResult
                // which slot the result fills.
                startActivityForResult(new Intent(this, ImageGridActivity.class), requestCodePic1);
                break;
            case R.id.iv_pic2:
                startActivityForResult(new Intent(this, ImageGridActivity.class), requestCodePic2);
                break;
            case R.id.iv_pic3:
                startActivityForResult(new Intent(this, ImageGridActivity.class), requestCodePic3);
                break;
            case R.id.tv_release:
                // collectSelectedFiles both validates and fills selectedFiles, so the upload uses
                // the current slots.
                if (collectSelectedFiles()) {
                    submitTransfer();
                } else {
                    ToastUtils.show(this, "请至少上传一张支付凭证");
                }
                break;
        }
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        titleBar.setTitleWithRightText(true, "银行转账", "");
        money = getIntent().getStringExtra("money");
        orderNumber = getIntent().getStringExtra("oid");
        orderId = getIntent().getStringExtra("orderId");
        loadBankInfo();
        tvOid.setText("付款订单：" + orderNumber);
        tvMoney.setText("应付金额：" + money + "元");
        // Camera permission is requested on entry; both callbacks are empty, so the outcome
        // changes nothing here.
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }).requestPermissions(com.yanzhenjie.permission.Permission.CAMERA);
        // Single mode without cropping makes the picker return one image as chosen, matching the
        // one path per slot.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(false);
    }

    public boolean collectSelectedFiles() {
        // Clearing first keeps repeated taps from adding the same files twice. With only slot 2
        // filled the result is [file2] and true; with all three filled the files follow slot order
        // 1, 2, 3.
        selectedFiles.clear();
        boolean hasFiles = false;
        if (!picPath1.equals("")) {
            selectedFiles.add(new File(picPath1));
            hasFiles = true;
        }
        if (!picPath2.equals("")) {
            selectedFiles.add(new File(picPath2));
            hasFiles = true;
        }
        if (!picPath3.equals("")) {
            selectedFiles.add(new File(picPath3));
            hasFiles = true;
        }
        return hasFiles;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is accepted, so a cancelled pick leaves the slot and
        // its preview unchanged. Picking again for a slot replaces its previous path.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                        ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    switch (requestCode) {
                        case requestCodePic1:
                            // Only the first returned item is used, as the picker is in single
                            // mode.
                            picPath1 = images.get(0).path;
                            GlideUtils.loadImage(this, picPath1, ivPic1);
                            break;
                        case requestCodePic2:
                            picPath2 = images.get(0).path;
                            GlideUtils.loadImage(this, picPath2, ivPic2);
                            break;
                        case requestCodePic3:
                            picPath3 = images.get(0).path;
                            GlideUtils.loadImage(this, picPath3, ivPic3);
                            break;
                    }
                }
            }
        }
    }

    public void loadBankInfo() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.getSupplierUserReceivables(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A missing data object throws and shows the failure toast; a missing key
                    // inside it gives empty text through optString.
                    JSONObject data = jsonObject.getJSONObject("data");
                    tvName.setText(data.optString("receivablesOpenAcctName"));
                    tvBank.setText(data.optString("receivablesOpenAcctBankName"));
                    tvAccount.setText(data.optString("receivablesOpenAcctNo"));
                    tvName.setText(data.optString("receivablesOpenAcctName"));
                    // The service phone number comes from stored app preferences, not from this
                    // response.
                    tvPhone.setText("若有不清楚的地方，欢迎致电："+AppPrefs.getInstance().getServiceTel());
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(BankTransferActivity.this, "获取收款信息失败");
                }
            }

            @Override
            public void onError(String message) {

            }
        }));
    }

    public void submitTransfer() {
        // The order number goes as a text part named oid, and the files go as parts built by
        // MultipartUtils.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("oid", MultipartUtils.createTextBody(orderNumber));
        ApiClient.saveOfflinePayment(this, params, MultipartUtils.createSyParts(selectedFiles), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.show(BankTransferActivity.this, "提交成功");
                DataBeanHolder.ValueBean valueBean = new DataBeanHolder.ValueBean();
                // Posts value "3" on the default EventBus, then opens PaymentSutatsActivity
                // flagged as a successful bank payment and closes this screen, so back does not
                // return to the upload form.
                valueBean.value = "3";
                org.greenrobot.eventbus.EventBus.getDefault().post(valueBean);
                Intent intent = new Intent(BankTransferActivity.this, PaymentSutatsActivity.class);
                intent.putExtra("isBank", "1");
                intent.putExtra("isSucceed", true);  //是否支付成功
                intent.putExtra("orderId", orderId);
                intent.putExtra("money", money);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String message) {

            }
        }, this));
    }

}
