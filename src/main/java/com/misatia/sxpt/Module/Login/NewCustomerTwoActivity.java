/*
 * Second step of a customer registration: collects the consignee, phone, province/city/area,
 * street, detail address and the goods types sold, then asks the server for the licence pictures
 * that are needed. onCreate binds the views, and initData restores these values from the
 * RegisterBean that MyApplication keeps per user id and builds the three-level area lists for the
 * picker. Taps arrive at onViewClicked. Goods are chosen in SelectActivity and read back in
 * onActivityResult, the area comes from showAreaPicker, and the next button validates the input
 * and calls submitInfo. On success the updated bean is stored back in MyApplication and
 * CustomerFourActivity opens.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.CustomerPicBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.Bean.WriteBean;
import com.misatia.sxpt.Module.PerfectInformation.SelectActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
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

public class NewCustomerTwoActivity extends BaseActivity
{
    @Bind(R.id.tv_lift)
    TextView tvLift;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_consignee)
    EditText etConsignee;
    @Bind(R.id.tv_as)
    TextView tvAs;
    @Bind(R.id.tv_select_company)
    TextView tvSelectCompany;
    @Bind(R.id.tv_jd)
    TextView tvJd;
    @Bind(R.id.tv_select_street)
    TextView tvStreet;
    @Bind(R.id.tv_qy)
    TextView tvQy;
    @Bind(R.id.tv_select_sale)
    TextView tvSelectSale;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_next)
    MyCornerTextView tvNext;
    /**
     * Set by loadAreaData once at least one province has been added, and checked before the area
     * picker opens.
     */
    private boolean dataLoaded = false;
    /**
     * A new picker is built every time showAreaPicker runs.
     */
    private OptionsPickerView pickerView;
    /**
     * provinces, cities and areas run in parallel by picker position: cities.get(i) holds the
     * cities of provinces.get(i), and areas.get(i).get(j) holds the counties of that city.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Goods options passed to SelectActivity and replaced by the list it returns, with each
     * entry's select flag marking a chosen type.
     */
    private ArrayList<WriteBean> goodTypes = new ArrayList<>();
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
    /**
     * The three codes start from the saved bean and are overwritten by a picker choice, then
     * copied into the bean on next.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    private String consignee = "";
    private String phone = "";
    private String address = "";
    private String remark = "";
    /**
     * Must equal the literal 201 tested in onActivityResult, or the goods result is ignored.
     */
    private final int requestCode = 201;
    private TitleBar titleBar;
    //已选货物
    private boolean goodsSelected = false;
    //注册信息
    private RegisterBean registerBean = new RegisterBean();
    private ArrayList<SelectBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer_two);
        // Views must be bound before initData, which writes to them straight away.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The ids here are the ones the binder attaches listeners to, and each case below handles one
     * of them.
     */
    @OnClick({R.id.tv_select_company, R.id.tv_select_sale, R.id.tv_next, R.id.tv_lift, R.id.tv_select_street})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Sends the current goodTypes so SelectActivity can show what is already ticked, and
            // the choice comes back to onActivityResult under requestCode.
            case R.id.tv_select_sale:
                //出售货物
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putExtra("isGoods", true);
                intent.putExtra("isFreeze", false);
                intent.putExtra("goodTypelist", goodTypes);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_select_company:
                //收货区域
                if (dataLoaded)
                {
                    //选择省市
                    showAreaPicker();
                }
                else
                {
                    ToastUtils.showShort(NewCustomerTwoActivity.this, "加载省市数据中");
                }
                break;
            case R.id.tv_right:
                //跳过完善资料
                final TwoButtonDialog dialogSkip = new TwoButtonDialog(NewCustomerTwoActivity.this);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before show.
                dialogSkip.requestWindowFeature(1);
                dialogSkip.show();
                dialogSkip.showTitle("提示");
                dialogSkip.setFirstText("是否跳过完善资料步骤?");
                dialogSkip.setRightButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialogSkip.dismiss();
                        skipPerfectInfo();
                    }
                });
                break;
            // Asks for confirmation before finishing, the same as onBackPressed.
            case R.id.tv_lift:
                //返回上一步
                final TwoButtonDialog dialog = new TwoButtonDialog(NewCustomerTwoActivity.this);
                dialog.requestWindowFeature(1);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否返回上一步?");
                dialog.setRightButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                        finish();
                    }
                });
                break;
            case R.id.tv_next:
                //下一步
                consignee = etConsignee.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                address = etAddress.getText().toString();
                // The area counts as filled when tvSelectCompany shows text, and goodsSelected
                // needs at least one goods type ticked.
                if (phone.equals("") || consignee.equals("") || etAddress.getText().toString().trim().equals("") ||
                        tvSelectCompany.getText().toString().trim().equals("") || !goodsSelected)
                {
                    ToastUtils.showToast(NewCustomerTwoActivity.this, "请填写完整信息", true);
                }
                else
                {
                    //跳转完善信息
                    registerBean.setShr(consignee);
                    registerBean.setShrdh(phone);
                    // The street text is cleared whenever a new area is picked, so it may be empty
                    // here.
                    registerBean.setShqySName(tvStreet.getText().toString().trim());
                    registerBean.setShqyDetail(address);
                    registerBean.setShqyP(provinceCode);
                    registerBean.setShqyC(cityCode);
                    registerBean.setShqyA(areaCode);
                    // submitInfo reads the goods list back from the bean, so this must be set
                    // before that call.
                    registerBean.setGoodTypelist(goodTypes);
                    //提交信息
                    submitInfo();
                }
                break;
        }
    }

    public void initData()
    {
        // Builds the title bar on the bound toolbar, so it runs only after ButterKnife.bind.
        titleBar = new TitleBar(this, toolbar);
        titleBar.setHeaderVisibilityAndBackground(true, true, R.mipmap.icon_ws);
        setProgressDialog(titleBar);
        // Restores what earlier steps saved for the current user, and the views below are filled
        // from it.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());
        provinceCode = registerBean.getShqyP();
        cityCode = registerBean.getShqyC();
        areaCode = registerBean.getShqyA();
        tvStreet.setText(registerBean.getShqySName());
        tvSelectCompany.setText(registerBean.getDwsAddress());
        etAddress.setText(registerBean.getShqyDetail());
        etConsignee.setText(registerBean.getShr());
        etPhone.setText(registerBean.getShrdh());
        // With no saved province, the app-wide province id is used instead.
        if (provinceCode.equals(""))
        {
            provinceCode = MyApplication.getInstance().getProvinceId2();
        }
        loadAreaData();
        // Rebuilds the goods summary: with values "A" and "B" ticked the text becomes "A,B", and
        // goodsSelected is true only when at least one is ticked.
        if (registerBean.getGoodTypelist() != null)
        {
            String selectGoods = "";
            goodTypes = registerBean.getGoodTypelist();
            for (int i = 0; i < goodTypes.size(); i++)
            {
                if (goodTypes.get(i).getSelect())
                {
                    if (selectGoods.equals(""))
                    {
                        goodsSelected = true;
                        selectGoods = goodTypes.get(i).getValue();
                    }
                    else
                    {
                        selectGoods += "," + goodTypes.get(i).getValue();
                    }
                }
            }
            tvSelectSale.setText(selectGoods);
        }
    }

    /**
     * 提交注册信息
     */
    public void submitInfo()
    {
        // Sends qyxz plus one entry per goods type key, "on" for ticked and "" otherwise; ticked
        // k1 and unticked k2 give k1=on and k2="".
        RequestParams requestParams = new RequestParams();
        requestParams.put("qyxz", registerBean.getQyxz());
        for (int i = 0; i < registerBean.getGoodTypelist().size(); i++)
        {
            if (registerBean.getGoodTypelist().get(i).getSelect())
            {
                requestParams.put(registerBean.getGoodTypelist().get(i).getKey(), "on");
            }
            else
            {
                requestParams.put(registerBean.getGoodTypelist().get(i).getKey(), "");
            }
        }
        // The callback runs on the response. Only a successful parse saves the bean and moves on.
        ApiClient.chooseLicense(this, requestParams, new HttpObserver(new ResultCallback()
        {
            @Override
            public void onSuccess(JSONObject response)
            {
                try
                {
                    // The list is read from the "date" field. A JSONException is printed and the
                    // user is shown an error message.
                    List<CustomerPicBean> list = JsonUtils.fromJsonList(response.getString("date"), CustomerPicBean.class);
                    registerBean.setCustomerPiclist((ArrayList<CustomerPicBean>) list);
                    // Saving under the user id lets CustomerFourActivity, and onResume here, read
                    // the bean with the picture list.
                    MyApplication.getInstance().putRegisterBean(MyApplication.getInstance().getUserInfo().getUserId(), registerBean);
                    // This activity is not finished, so back from the next step returns here.
                    startActivity(new Intent(NewCustomerTwoActivity.this, CustomerFourActivity.class));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    ToastUtils.showShort(NewCustomerTwoActivity.this, "获取资料失败，请稍后再试");
                }
            }

            @Override
            public void onError(String error)
            {
                // On a request failure nothing is saved and the user stays on this step.
                ToastUtils.showShort(NewCustomerTwoActivity.this, "获取资料失败，请稍后再试");
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only request 201 is handled, and resultCode is not checked, so any returned intent
        // counts.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
            case 201:
                //出售货物的取值
                if (intent != null)
                {
                    // Reset before the recount so that unticking every type blocks the next button
                    // again.
                    goodsSelected = false;
                    // Replaces the whole list, so the next SelectActivity launch shows the
                    // returned ticks.
                    goodTypes = (ArrayList<WriteBean>) intent.getSerializableExtra("list");
                    String selectGoods = "";
                    for (int i = 0; i < goodTypes.size(); i++)
                    {
                        if (goodTypes.get(i).getSelect())
                        {
                            if (selectGoods.equals(""))
                            {
                                goodsSelected = true;
                                selectGoods = goodTypes.get(i).getValue();
                            }
                            else
                            {
                                selectGoods += "," + goodTypes.get(i).getValue();
                            }
                        }
                    }
                    tvSelectSale.setText(selectGoods);
                }
                break;
        }
    }

    private void showAreaPicker()
    {
        // The keyboard is hidden first so it does not cover the picker.
        hideKeyboard();
        pickerView = new OptionsPickerView.Builder(NewCustomerTwoActivity.this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                String areaName = provinces.get(options1).getPickerViewText()
                        + cities.get(options1).get(option2).getPickerViewText()
                        + areas.get(options1).get(option2).get(options3).getPickerViewText();
                provinceCode = provinces.get(options1).getCode();
                cityCode = cities.get(options1).get(option2).getCode();
                areaCode = areas.get(options1).get(option2).get(options3).getCode();
                // The street belongs to the old area, so it is cleared whenever the area changes.
                tvStreet.setText("");
                tvSelectCompany.setText(areaName);
            }
        })
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.textblack))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.textblack))
                .setContentTextSize(17)
                .setOutSideCancelable(true).build();
        // Works only if the three lists have matching shapes, which loadAreaData ensures by
        // filling empty levels with placeholders.
        pickerView.setPicker(provinces, cities, areas);//三级选择器
        pickerView.show();
    }

    private void loadAreaData()
    {
        // Appends to cities and areas without clearing them, so it must run only once, as initData
        // does.
        provinces = MyApplication.getInstance().getProvinces();
        for (int i = 0; i < provinces.size(); i++)
        {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> provinceAreaList = new ArrayList<>();
            // A province without cities still gets one city list and one area list, so picker
            // indexes stay valid.
            if (provinces.get(i).getCitySet() != null && provinces.get(i).getCitySet().size() != 0)
            {
                for (int c = 0; c < provinces.get(i).getCitySet().size(); c++)
                {
                    cityList.add(provinces.get(i).getCitySet().get(c));
                    //该省的所有县S
                    ArrayList<AreaBean> cityAreaList = new ArrayList<>();
                    if (provinces.get(i).getCitySet().get(c).getCountySet() != null && provinces.get(i).getCitySet().get(c).getCountySet().size() != 0)
                    {
                        for (int d = 0; d < provinces.get(i).getCitySet().get(c).getCountySet().size(); d++)
                        {
                            cityAreaList.add(provinces.get(i).getCitySet().get(c).getCountySet().get(d));
                        }
                    }
                    else
                    {
                        // A city with no counties gets one empty AreaBean, so the third column is
                        // never empty.
                        AreaBean areaBean = new AreaBean();
                        cityAreaList.add(areaBean);
                    }
                    //该城市的所有地区S
                    provinceAreaList.add(cityAreaList);
                }
            }
            else
            {
                // The placeholder city's county list dd is the same list added to areas, so both
                // levels show one empty entry.
                CityBean cityBean = new CityBean();
                ArrayList<AreaBean> dd = new ArrayList<>();
                AreaBean areaBean = new AreaBean();
                dd.add(areaBean);
                cityBean.setCountySet(dd);
                cityList.add(cityBean);
                provinceAreaList.add(dd);
            }
            cities.add(cityList);
            areas.add(provinceAreaList);
            // Set inside the loop, so an empty province list leaves it false.
            dataLoaded = true;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Picks up bean changes made in later steps when the user comes back. It also runs right
        // after onCreate, but the codes and views filled in initData are not reloaded.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        ButterKnife.unbind(this);
    }

    /**
     * 跳过完善资料步骤
     */
    public void skipPerfectInfo()
    {
        // Goes to the main screen without saving anything further. It is called from the skip
        // dialog's confirm button.
        goToMain();
    }

    /**
     * super is not called, so back leaves only after the user confirms in the dialog.
     */
    @Override
    public void onBackPressed()
    {
        //返回上一步
        final TwoButtonDialog dialog = new TwoButtonDialog(NewCustomerTwoActivity.this);
        dialog.requestWindowFeature(1);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("是否返回上一步?");
        dialog.setRightButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                finish();
            }
        });
    }
}
