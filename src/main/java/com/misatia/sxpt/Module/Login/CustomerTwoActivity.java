/*
 * Runs the second step of completing company details. It collects contact and consignee names and
 * phones and an ID-card value, and picks goods and freeze lists through SelectActivity. initView
 * prefills everything from this user's RegisterBean held by MyApplication. onActivityResult
 * replaces a list when SelectActivity returns one. On next, after validation, the values and lists
 * are written into the bean and submit sends the selected goods to ApiClient.chooseLicense. Only a
 * successful reply stores the returned CustomerPicBean list on the bean, saves the bean under the
 * user id, and opens CustomerFourActivity.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CustomerPicBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.WriteBean;
import com.misatia.sxpt.Module.PerfectInformation.SelectActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善公司资料-2
 */

public class CustomerTwoActivity extends BaseActivity {

    @Bind(R.id.et_contacts_name)
    EditText etContactsName;
    @Bind(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @Bind(R.id.et_IDcard)
    EditText etIDcard;
    @Bind(R.id.et_consignee_name)
    EditText etConsigneeName;
    @Bind(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @Bind(R.id.tv_select_sale)
    TextView tvSelectSale;


    private TitleBar toolbarHelper;

    /**
     * onActivityResult tells the two SelectActivity returns apart by these request codes.
     */
    private final int saleRequestCode = 201;//所经营的产品
    private final int freezeRequestCode = 202;//冷链信息


    private String contactsName = "";
    private String contactsPhone = "";
    private String idCard = "";
    private String consigneeName = "";
    private String consigneePhone = "";
    /**
     * True once at least one goodTypes entry is selected. initView and onActivityResult set it,
     * and tv_next requires it.
     */
    private boolean saleSelected = false;
    private RegisterBean registerBean;

    /**
     * Both lists start empty. initView replaces them with the bean's lists when those are not
     * null, and each SelectActivity return replaces them again.
     */
    private ArrayList<WriteBean> goodTypes = new ArrayList<>();
    private ArrayList<WriteBean> freezeTypes = new ArrayList<>();


    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_two);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.tv_select_sale, R.id.tv_select_lc, R.id.tv_lift, R.id.tv_right, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_sale:
                // Sends the current goods list under goodTypelist with isGoods true and isFreeze
                // false. The result comes back to onActivityResult under saleRequestCode.
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putExtra("isGoods", true);
                intent.putExtra("isFreeze", false);
                intent.putExtra("goodTypelist", goodTypes);

                startActivityForResult(intent, saleRequestCode);
                break;
            case R.id.tv_select_lc:
                // Same pattern for the freeze list, with the flags reversed, the list under
                // freezeTypelist, and freezeRequestCode.
                Intent intent2 = new Intent(this, SelectActivity.class);
                intent2.putExtra("isGoods", false);
                intent2.putExtra("isFreeze", true);
                intent2.putExtra("freezeTypelist", freezeTypes);

                startActivityForResult(intent2, freezeRequestCode);
                break;

            case R.id.tv_lift:
                // Confirming dismisses the dialog and finishes this activity. Only the confirm
                // button is wired.
                final TwoButtonDialog dialog = new TwoButtonDialog(CustomerTwoActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否返回上一步?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                break;

            case R.id.tv_right:
                // Confirming calls skipStep, which leaves through goToMain rather than going to
                // the next step.
                final TwoButtonDialog dialog2 = new TwoButtonDialog(CustomerTwoActivity.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.show();
                dialog2.showTitle("提示");
                dialog2.setFirstText("是否跳过完善资料步骤?");
                dialog2.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        skipStep();
                    }
                });
                break;

            case R.id.tv_next:

                // Trimming makes a field holding only spaces count as empty.
                contactsName = etContactsName.getText().toString().trim();
                contactsPhone = etContactsPhone.getText().toString().trim();
                idCard = etIDcard.getText().toString().trim();
                consigneeName = etConsigneeName.getText().toString().trim();
                consigneePhone = etConsigneePhone.getText().toString().trim();

                // Besides the five text fields, at least one product must be selected. The freeze
                // list has no such check, so an empty freezeTypes passes.
                if (contactsName.equals("") || contactsPhone.equals("") || idCard.equals("") || consigneeName.equals("") || consigneePhone.equals("") || !saleSelected) {
                    ToastUtils.show(this, "请填写完整信息", true);
                } else {
                    registerBean.setWtcgr(contactsName);
                    registerBean.setWtrsjh(contactsPhone);
                    registerBean.setWtrsfz(idCard);
                    registerBean.setShr(consigneeName);
                    registerBean.setShrdh(consigneePhone);

                    // Both lists go onto the bean before submit, because submit reads the goods
                    // list back from registerBean, not from goodTypes.
                    registerBean.setGoodTypelist(goodTypes);
                    registerBean.setFreezedTypelist(freezeTypes);

                    // Moving on waits for the server: the bean is saved and the next screen opened
                    // only inside submit's success callback.
                    submit();
                }
                break;
        }
    }


    /**
     * 产品信息提交
     */
    public void submit() {
        // Sends qyxz plus one entry per goods item, keyed by the item's key: "on" when selected,
        // "" when not. For example, three items with only the second selected give key1="",
        // key2="on", key3="".
        RequestParams params = new RequestParams();
        params.put("qyxz", registerBean.getQyxz());
        for (int i = 0; i < registerBean.getGoodTypelist().size(); i++) {
            if (registerBean.getGoodTypelist().get(i).getSelect()) {
                params.put(registerBean.getGoodTypelist().get(i).getKey(), "on");
            } else {
                params.put(registerBean.getGoodTypelist().get(i).getKey(), "");
            }
        }

        // The request result arrives through one of two callbacks: onSuccess with the reply JSON,
        // or onError with a message.
        ApiClient.chooseLicense(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jo) {
                // Parses the JSON under the "date" key into CustomerPicBean items and keeps them
                // on the bean. If that key is missing or unreadable, the exception is only printed
                // and the user stays here with no message.
                try {
                    //将获取的产品信息凭证缓存
                    List<CustomerPicBean> picBeans = JsonUtils.fromJsonList(jo.getString("date"),
                            CustomerPicBean.class);

                    registerBean.setCustomerPiclist((ArrayList<CustomerPicBean>) picBeans);

                    // The bean is saved under the user id only after the list is attached, then
                    // CustomerFourActivity starts. This screen stays on the back stack.
                    MyApplication.getInstance().putRegisterBean(MyApplication.getInstance().getUserInfo().getUserId(), registerBean);
                    startActivity(new Intent(CustomerTwoActivity.this, CustomerFourActivity.class));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

                // Any failure shows one generic message. Nothing is saved and no navigation
                // happens, so next can be pressed again.
                ToastUtils.showMessage(CustomerTwoActivity.this, "获取资料失败，请稍后再试");

            }
        }));
    }


    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setHeaderVisibilityAndBackground(true, true, R.mipmap.icon_ws);
        setProgressDialog(toolbarHelper);

        // Loads this user's stored bean so that earlier input reappears in the fields.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());

        etContactsName.setText(registerBean.getWtcgr());
        etContactsPhone.setText(registerBean.getWtrsjh());
        etIDcard.setText(registerBean.getWtrsfz());

        etConsigneeName.setText(registerBean.getShr());
        etConsigneePhone.setText(registerBean.getShrdh());

        //如果已经填写过了 直接获取填写的信息
        if (registerBean.getGoodTypelist() != null) {
            // Rebuilds the label and saleSelected from the saved goods list. For example, selected
            // values "A" and "C" give "A,C". saleSelected turns true at the first selected item;
            // with none selected, the label is set empty and the flag stays false.
            String proString = "";
            goodTypes = registerBean.getGoodTypelist();
            for (int i = 0; i < goodTypes.size(); i++) {
                if (goodTypes.get(i).getSelect()) {
                    if (proString.equals("")) {
                        saleSelected = true;
                        proString = goodTypes.get(i).getValue();
                    } else {
                        proString += "," + goodTypes.get(i).getValue();
                    }
                }
            }
            tvSelectSale.setText(proString);
        }
        // The freeze list is only restored here; nothing on this screen displays it.
        if (registerBean.getFreezedTypelist() != null) {
            freezeTypes = registerBean.getFreezedTypelist();
        }

        // When the contact name loses focus and the consignee name is blank, the contact name is
        // copied over. A consignee name already typed is never overwritten.
        etContactsName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && etConsigneeName.getText().toString().trim().equals("")) {
                    etConsigneeName.setText(etContactsName.getText().toString().trim());
                }
            }
        });

        // The same default for the phone: a blank consignee phone takes the contact phone when
        // that field loses focus.
        etContactsPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && etConsigneePhone.getText().toString().trim().equals("")) {
                    etConsigneePhone.setText(etContactsPhone.getText().toString().trim());
                }
            }
        });
    }


    /**
     * The unchecked warning is suppressed for casting the Serializable extra to
     * ArrayList<WriteBean>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries an Intent replaces the matching
        // list.
        switch (requestCode) {
            case saleRequestCode:
                // The flag is cleared only when a result arrives. With no data, goodTypes, the
                // label and the flag are left as they were.
                if (data != null) {
                    saleSelected = false;
                    String proString = "";
                    // The returned "list" replaces goodTypes, and the label is rebuilt as in
                    // initView. Deselecting everything empties the label and leaves saleSelected
                    // false.
                    goodTypes = (ArrayList<WriteBean>) data.getSerializableExtra("list");
                    for (int i = 0; i < goodTypes.size(); i++) {
                        if (goodTypes.get(i).getSelect()) {
                            if (proString.equals("")) {
                                saleSelected = true;
                                proString = goodTypes.get(i).getValue();
                            } else {
                                proString += "," + goodTypes.get(i).getValue();
                            }
                        }
                    }
                    tvSelectSale.setText(proString);
                }
                break;
            case freezeRequestCode:
                if (data != null) {
                    // Only the list is replaced; there is no label to refresh for it.
                    freezeTypes = (ArrayList<WriteBean>) data.getSerializableExtra("list");
                }
                break;
        }

    }


    //跳过完善资料步骤
    public void skipStep() {
        goToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the bean on each resume. goodTypes and freezeTypes are not reloaded, and they
        // reach the bean only when next is pressed.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());

    }

    @Override
    public void onBackPressed() {
        // System back uses the same confirmation as tv_lift. super.onBackPressed is not called, so
        // the screen only closes when the user confirms.
        final TwoButtonDialog dialog = new TwoButtonDialog(CustomerTwoActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("是否返回上一步?");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }
}
