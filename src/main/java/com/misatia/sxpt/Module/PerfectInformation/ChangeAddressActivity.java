/*
 * Lets the user request a change of delivery address, which the server applies after review.
 * Province, city and county come from a three-level picker built from the province tree held by
 * MyApplication. The town comes from a list the server returns for the chosen county. Their codes
 * live in fields shared by both pickers and by submitAddress. The intent's address bean prefills
 * those codes and the visible text, so the current region can be resubmitted with only the detail
 * and reason edited. A county must be set before the town picker opens.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CertifyInfoBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.SelectDialog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAddressActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_address_det)
    EditText etAddressDet;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_next)
    MyCornerTextView tvNext;
    @Bind(R.id.tv_stress)
    TextView tvStress;

    private TitleBar titleBar;
    private CertifyInfoBean certifyInfo;

    /**
     * Set by initProvinceData once at least one province has been converted. The region picker
     * refuses to open while it is false.
     */
    private boolean provincesLoaded = false;
    /**
     * Parallel lists for the picker: cities.get(p) and areas.get(p).get(c) line up with
     * provinces.get(p) and its c-th city, so the picker's three indices read matching entries from
     * each list.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Codes of the current province, city and county. They are prefilled from the intent or set by
     * the region picker, and submitAddress sends them as they are.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    /**
     * Cleared whenever a new county is picked, because towns belong to a county. It is prefilled
     * with the present town from the intent, along with the town's name.
     */
    private String townCode = "";
    private boolean loadingFlag = false;
    /**
     * Town choices for the selection dialog, refilled on each successful town request.
     */
    private ArrayList<SelectBean> selectItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The view binder routes clicks here, and the view id picks the action.
     */
    @OnClick({R.id.rl_stress, R.id.tv_next, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_stress:
                showTownPicker();
                break;
            case R.id.tv_next:
                String etAddress = etAddressDet.getText().toString().trim();
                String etReasonString = etReason.getText().toString().trim();
                // The checks run in the order region, detail, reason, and only the first missing
                // value is reported.
                if (tvAddress.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请选择地址");
                } else if (etAddress.equals("")) {
                    ToastUtils.showToast(this, "请填写详细信息");
                } else if (etReasonString.equals("")) {
                    ToastUtils.showToast(this, "请填写修改理由");
                } else {
                    submitAddress(etAddress, etReasonString);
                }
                break;
            case R.id.rl_address:
                if (provincesLoaded) {
                    showPickerView();
                } else {
                    ToastUtils.showToast(this, "加载省市数据中");
                }
                break;
        }
    }


    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "修改地址", "");
        setProgressDialog(titleBar);
        // Picker data is built before the prefill and does not depend on the intent.
        initProvinceData();
        // getExtras must be non-null here. A missing "address" value only leaves every field
        // blank.
        certifyInfo = (CertifyInfoBean) getIntent().getExtras().get("address");
        if (certifyInfo != null) {
            provinceCode = certifyInfo.getShqyP();
            cityCode = certifyInfo.getShqyC();
            countyCode = certifyInfo.getShqyA();
            if (certifyInfo.getShqtAreaName() != null) {
                tvAddress.setText(certifyInfo.getShqtAreaName() + "");
            }
            if (certifyInfo.getTownName() != null) {
                tvStress.setText(certifyInfo.getTownName());
                // A town code is taken only when the town name is present, and a missing code
                // becomes "" so the request never carries null.
                townCode = certifyInfo.getShqyS() == null ? "" : certifyInfo.getShqyS();
            }
            if (certifyInfo.getShqyDetail() != null) {
                etAddressDet.setText(certifyInfo.getShqyDetail());
            }
        }
    }

    private void showPickerView() {
        hideKeyboard();
        // A new picker is built on each tap from the current lists.
        pickerView = new OptionsPickerView.Builder(ChangeAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // The label joins the province, city and county names with no separator, so names
                // A, B and C show as ABC.
                String province = provinces.get(options1).getPickerViewText() +
                        cities.get(options1).get(options2).getPickerViewText() +
                        areas.get(options1).get(options2).get(option3).getPickerViewText();
                provinceCode = provinces.get(options1).getCode();
                cityCode = cities.get(options1).get(options2).getCode();
                countyCode = areas.get(options1).get(options2).get(option3).getCode();
                tvAddress.setText(province);
                tvStress.setText("");
                townCode = "";
            }
        }).setTitleText("")
                .setDividerColor(ContextCompat.getColor(ChangeAddressActivity.this, R.color.textblack))
                .setTextColorCenter(ContextCompat.getColor(ChangeAddressActivity.this, R.color.textblack)).setContentTextSize(17)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }


    public void showTownPicker() {
        // Towns are looked up by county, so a county code must be set first, either from the
        // prefill or from the region picker.
        if (countyCode == null || countyCode.equals("")) {
            ToastUtils.showToast(ChangeAddressActivity.this, "请先选择所在地区");
        } else {
            RequestParams params = new RequestParams();
            params.put("countyId", countyCode);
            ApiClient.getStreetIdByCountryId(ChangeAddressActivity.this, params, new HttpObserver(new ResultCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Clearing first stops a second opening from appending the same towns
                        // again.
                        selectItems.clear();
                        JSONArray arrary = response.getJSONArray("list");
                        for (int i = 0; i < arrary.length(); i++) {
                            SelectBean bean = new SelectBean();
                            bean.setId(arrary.getJSONObject(i).getString("id"));
                            bean.setValue(arrary.getJSONObject(i).getString("name"));
                            selectItems.add(bean);
                        }
                        final SelectDialog selectDialog = new SelectDialog(ChangeAddressActivity.this, selectItems);
                        selectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        selectDialog.show();
                        selectDialog.showRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chosen bean supplies both the shown name and the code that
                                // submitAddress sends.
                                SelectBean selectBean = selectDialog.getSelectedBean();
                                tvStress.setText(selectBean.getValue());
                                townCode = selectBean.getId();
                                selectDialog.dismiss();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {

                }
            }, ChangeAddressActivity.this));
        }
    }

    /**
     * Sends whatever codes are current. The town is "" if none was chosen or prefilled.
     */
    public void submitAddress(String address, String reason) {
        RequestParams params = new RequestParams();
        params.put("province", provinceCode);
        params.put("city", cityCode);
        params.put("country", countyCode);
        params.put("town", townCode);
        params.put("detailAddress", address);
        params.put("reason", reason);
        // Any success callback shows the pending-review toast and closes the screen without
        // reading the response body.
        ApiClient.applyModifyDeliveryAddress(ChangeAddressActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(ChangeAddressActivity.this, "修改成功,请耐心等待审核");
                finish();
            }

            @Override
            public void onError(String message) {

            }
        }, ChangeAddressActivity.this));
    }

    /**
     * Copies the shared province tree into the picker's parallel lists. A province with no cities
     * gets one empty CityBean, and a city with no counties gets one empty AreaBean, so every index
     * the picker can select exists. Example: a province without cities yields cities[p] = [empty
     * city] and areas[p] = [[empty area]].
     */
    private void initProvinceData() {
        provinces = MyApplication.getInstance().getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> city_AreaList = new ArrayList<>();
            if (provinces.get(i).getCitySet() != null && provinces.get(i).getCitySet().size() != 0) {
                for (int j = 0; j < provinces.get(i).getCitySet().size(); j++) {
                    cityList.add(provinces.get(i).getCitySet().get(j));
                    ArrayList<AreaBean> arealist = new ArrayList<>();
                    if (provinces.get(i).getCitySet().get(j).getCountySet() != null && provinces.get(i).getCitySet().get(j).getCountySet().size() != 0) {
                        for (int k = 0; k < provinces.get(i).getCitySet().get(j).getCountySet().size(); k++) {
                            arealist.add(provinces.get(i).getCitySet().get(j).getCountySet().get(k));
                        }
                    } else {
                        arealist.add(new AreaBean());
                    }
                    city_AreaList.add(arealist);
                }
            } else {
                CityBean cityBean = new CityBean();
                ArrayList<AreaBean> arealist = new ArrayList<>();
                arealist.add(new AreaBean());
                cityBean.setCountySet(arealist);
                cityList.add(cityBean);
                city_AreaList.add(arealist);
            }
            cities.add(cityList);
            areas.add(city_AreaList);
            // Because this is set inside the loop, an empty province list leaves it false.
            provincesLoaded = true;
        }
    }
}
