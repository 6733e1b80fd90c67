/*
 * Collects the first step of a new customer: company name, area, street, address, legal
 * representative and an id chosen on SelectActivity. Typing a name of two or more characters runs
 * a city-limited POI search whose results fill a paged list. Picking a result reverse-geocodes its
 * location, and selectAreaByName maps the returned province, city and district names to codes from
 * the cached province tree. Area codes can also come from a three-level picker, and streets are
 * fetched from the server for the chosen county. On next the fields are validated, copied into a
 * RegisterBean stored per user id, and the second step starts; lift, right and back ask to skip
 * and then go to the main screen.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.Module.PerfectInformation.AddressPoiAdapter;
import com.misatia.sxpt.Module.PerfectInformation.SelectActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.WrapLinearLayoutManager;
import com.misatia.sxpt.Utils.CustomView.dialog.SelectDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.AppPrefs;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明:新增客户 第一步
 */

public class CustomerOneActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.tv_select_company)
    TextView tvSelectCompany;
    @Bind(R.id.tv_select_sale)
    TextView tvSelectSale;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_fddbr)
    EditText etFddbr;
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_as)
    TextView tvAs;
    @Bind(R.id.tv_select_street)
    TextView tvStreet;
    private TitleBar toolbarHelper;
    private GeoCoder geoCoder;
    //数据相关
    private OptionsPickerView pickerView;
    /**
     * Set by loadAreaData only when at least one province is processed. With an empty province
     * list it stays false and the area picker never opens.
     */
    private boolean ifOptionsPickLoaded = false;
    /**
     * These three lists are parallel and share the picker's indexes: options2Items.get(p) holds
     * the cities of province p, and options3Items.get(p).get(c) holds the counties of city c.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Province, city and county codes of the chosen area. dwszdA must be non-empty before streets
     * can be fetched.
     */
    private String dwszdP = "";
    private String dwszdC = "";
    private String dwszdA = "";
    private String dwmc = "";
    private String dwszdDetail = "";
    private String fddbr = "";
    private LoadMoreAdapter loadMoreAdapter;
    private AddressPoiAdapter addressPoiAdapter;
    private PoiSearch poiSearch;
    /**
     * Street id chosen in the street dialog. It is cleared whenever the area changes.
     */
    private String dwszdS = "";
    /**
     * Id returned from SelectActivity. next refuses to continue while it is empty.
     */
    private String qyxz = "";
    private ArrayList<PoiInfo> poiInfos = new ArrayList<>();
    /**
     * Page index for the POI search. A new keyword resets it to 0, and each load-more adds 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set just before a list-item click rewrites the name field, so the afterTextChanged that
     * follows skips starting a new search.
     */
    private boolean bSelectAddress = false;
    /**
     * Replaced by the stored bean in setupViews and onResume.
     */
    private RegisterBean bean = new RegisterBean();
    private ArrayList<SelectBean> selectListBeen = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_one);
        // Views must be bound before setupViews reads and fills them.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * One handler serves seven ids. tv_lift and tv_right show the same skip confirmation as back.
     */
    @OnClick({R.id.tv_next, R.id.tv_select_company, R.id.tv_right, R.id.tv_close, R.id.tv_select_sale, R.id.tv_lift, R.id.tv_select_street})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Only hides the POI list. The results stay in poiInfos until the next search or
                // item click clears them.
                llAddress.setVisibility(View.GONE);
                break;
            case R.id.tv_lift:
                final TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否跳过完善资料步骤?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        exitWithoutCompleting();
                    }
                });
                break;
            case R.id.tv_right:
                final TwoButtonDialog dialog1 = new TwoButtonDialog(this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.show();
                dialog1.showTitle("提示");
                dialog1.setFirstText("是否跳过完善资料步骤?");
                dialog1.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        exitWithoutCompleting();
                    }
                });
                break;
            case R.id.tv_next:
                // The name loses the characters that stripIllegalChars removes before it is
                // validated, so a name made only of such characters counts as empty.
                dwmc = stripIllegalChars(etCompanyName.getText().toString().trim());
                dwszdDetail = etAddress.getText().toString().trim();
                fddbr = etFddbr.getText().toString().trim();
                // Requires the name, the SelectActivity id, the address and the area label text,
                // not the area codes. The legal representative and the street may be empty.
                if (dwmc.equals("") || qyxz.equals("") || etAddress.getText().toString().trim().equals("") || tvSelectCompany.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(this, "请填写完整信息", true);
                } else {
                    bean.setDwmc(dwmc);
                    bean.setFddbr(fddbr);
                    bean.setQyxz(qyxz);
                    bean.setDwszdS(dwszdS);
                    // The legal representative is also stored as qyfzr, and the location fields
                    // double as the shqy fields, so both sets carry the same values.
                    bean.setQyfzr(fddbr);
                    bean.setDwszdDetail(dwszdDetail);
                    bean.setDwszdP(dwszdP);
                    bean.setDwszdC(dwszdC);
                    bean.setDwszdA(dwszdA);
                    bean.setShqyP(dwszdP);
                    bean.setShqyC(dwszdC);
                    bean.setDwszdSName(tvStreet.getText().toString().trim());
                    bean.setShqyA(dwszdA);
                    bean.setShqyDetail(dwszdDetail);
                    // Stored under the current user id, which setupViews and onResume read back,
                    // so returning to this screen restores the entries.
                    MyApplication.getInstance().putRegisterBean(MyApplication.getInstance().getUserInfo().getUserId(), bean);
                    startActivity(new Intent(this, NewCustomerTwoActivity.class));
                }
                break;
            case R.id.tv_select_sale:
                //选择销售
                Intent intent = new Intent(this, SelectActivity.class);
                // The chosen id and name come back in onActivityResult under request code 1000.
                intent.putExtra("isGoods", false);
                intent.putExtra("isFreeze", false);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_select_company:
                // ifOptionsPickLoaded is set synchronously during setupViews, so this toast
                // appears only when the province list was empty.
                if (ifOptionsPickLoaded) {
                    showAreaPicker();
                } else {
                    ToastUtils.showMessage(this, "加载省市数据中");
                }
                break;
            case R.id.tv_select_street:
                showStreetSelector();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result that carries data under request 1000 replaces qyxz
        // and the label.
        if (requestCode == 1000 && data != null) {
            qyxz = data.getStringExtra("id");
            tvSelectSale.setText(data.getStringExtra("name"));
        }
    }

    public void setupViews() {
        //设置toolBar
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setHeaderVisibilityAndBackground(true, true, R.mipmap.icon_ws);
        setProgressDialog(toolbarHelper);
        // Restores the values saved by an earlier next press for this user. The restored codes are
        // later compared with equals.
        bean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());
        dwmc = bean.getDwmc();
        dwszdP = bean.getDwszdP();
        dwszdC = bean.getDwszdC();
        dwszdA = bean.getDwszdA();
        etCompanyName.setText(dwmc);
        tvStreet.setText(bean.getDwszdSName());
        tvSelectCompany.setText(bean.getDwsAddress());
        etAddress.setText(bean.getDwszdDetail());
        etFddbr.setText(bean.getFddbr());
        //数据
        if (dwszdP.equals(""))
            dwszdP = MyApplication.getInstance().getProvinceId2();
        // Runs synchronously here, so the option lists are ready before the picker or
        // selectAreaByName read them.
        loadAreaData();
        rvAddress.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressPoiAdapter = new AddressPoiAdapter(this, poiInfos);
        loadMoreAdapter = new LoadMoreAdapter(this, addressPoiAdapter);
        loadMoreAdapter
                .setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(boolean canLoadMore) {
                        if (canLoadMore) {
                            pageNum++;
                            searchPoi(pageNum, etCompanyName.getText().toString(), pageSize);
                        }
                    }
                });
        rvAddress.setAdapter(loadMoreAdapter);
        addressPoiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Setting the name text fires afterTextChanged, and this flag makes it skip the
                // search for this change.
                bSelectAddress = true;
                etCompanyName.setText((poiInfos.get(position)).name);
                if (poiInfos.get(position).location != null) {
                    // The result arrives in onGetReverseGeoCodeResult, which turns names into area
                    // codes. Without a location, the area is left as it was.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiInfos.get(position).location));
                } else {
                    ToastUtils.showMessage(CustomerOneActivity.this, "未能定位到该地点,请手动选择省市区");
                }
                llAddress.setVisibility(View.GONE);
                // Emptied after hiding so that stale results are not shown when the next search
                // starts.
                poiInfos.clear();
                loadMoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the name also drops the area and street codes and labels, so a stale area is never
                // kept with a blank name.
                if (s.toString().trim().length() == 0) {
                    llAddress.setVisibility(View.GONE);
                    dwszdP = "";
                    dwszdC = "";
                    dwszdA = "";
                    dwszdS = "";
                    tvStreet.setText("");
                    tvSelectCompany.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String add = s.toString();
                //启动搜索
                if (add.length() > 1 && !bSelectAddress) {
                    pageNum = 0;
                    poiInfos.clear();
                    // onGetPoiResult appends to poiInfos, so the list is cleared here for a fresh
                    // keyword.
                    loadMoreAdapter.showLoading();
                    searchPoi(pageNum, add, pageSize);
                } else {
                    if (poiSearch != null) {
                        poiSearch.destroy();
                        poiSearch = null;
                    }
                    llAddress.setVisibility(View.GONE);
                }
                // Reset every time, so only the one change caused by an item click is skipped.
                bSelectAddress = false;
            }
        });
        //地理编码
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void showAreaPicker() {
        hideKeyboard();
        // Builds a new picker on each call over the prebuilt option lists.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Indexes all three lists with the same positions. This relies on loadAreaData
                // giving every province at least one city and every city at least one county.
                String text = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2).getPickerViewText() +
                        options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                dwszdP = options1Items.get(options1).getCode();
                dwszdC = options2Items.get(options1).get(option2).getCode();
                dwszdA = options3Items.get(options1).get(option2).get(options3).getCode();
                // A new area invalidates the street, so the street id and label are cleared.
                dwszdS = "";
                tvStreet.setText("");
                tvSelectCompany.setText(text);
            }
        })
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.textblack))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.textblack))
                .setContentTextSize(17)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    /**
     * Each call destroys the previous PoiSearch and makes a new one bound to this activity as
     * listener; onDestroy releases the last. The search is limited to the city from AppPrefs.
     */
    private void searchPoi(int pageNum, String keyWord, int pageSize) {
        if (poiSearch != null)
            poiSearch.destroy();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        // The search city comes from saved preferences, not from the chosen area.
        citySearchOption.city(AppPrefs.getInstance().getCityInfo());
        citySearchOption.keyword(keyWord);
        citySearchOption.pageCapacity(pageSize);
        // A new keyword asks for page 0, and each load-more asks for the next page: 1, 2 and so
        // on.
        citySearchOption.pageNum(pageNum);
        poiSearch.searchInCity(citySearchOption);
    }

    //加载省市数据
    private void loadAreaData() {
        // options2Items and options3Items are only appended to, never cleared, so their indexes
        // match options1Items only if this runs once.
        options1Items = MyApplication.getInstance().getProvinces();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> area_list = new ArrayList<>();
            // A province with no cities gets one empty CityBean holding one empty AreaBean, and a
            // city with no counties gets one empty AreaBean. For example, a province with two
            // cities, one of them without counties, yields county lists of sizes n and 1.
            if (options1Items.get(i).getCitySet() == null || options1Items.get(i).getCitySet().size() == 0) {
                CityBean cityBean = new CityBean();
                ArrayList<AreaBean> city_AreaList = new ArrayList<>();
                AreaBean areaBean = new AreaBean();
                city_AreaList.add(areaBean);
                cityBean.setCountySet(city_AreaList);
                cityList.add(cityBean);
                area_list.add(city_AreaList);
            } else {
                for (int c = 0; c < options1Items.get(i).getCitySet().size(); c++) {
                    cityList.add(options1Items.get(i).getCitySet().get(c));
                    ArrayList<AreaBean> city_AreaList = new ArrayList<>();
                    if (options1Items.get(i).getCitySet().get(c).getCountySet() == null ||
                            options1Items.get(i).getCitySet().get(c).getCountySet().size() == 0) {
                        AreaBean areaBean = new AreaBean();
                        city_AreaList.add(areaBean);
                    } else {
                        for (int ar = 0; ar < options1Items.get(i).getCitySet().get(c).getCountySet().size(); ar++) {
                            city_AreaList.add(options1Items.get(i).getCitySet().get(c).getCountySet().get(ar));
                        }
                    }
                    area_list.add(city_AreaList);
                }
            }
            options2Items.add(cityList);
            options3Items.add(area_list);
            // Set inside the loop, so it becomes true only when at least one province exists.
            ifOptionsPickLoaded = true;
        }
    }

    /**
     * Names must match exactly as the reverse geocoder returns them. A matched province without
     * a city set, or city without a county set, matches no area. The break ends only the county
     * loop; the outer loops keep scanning.
     */
    public void selectAreaByName(String province, String city, String area) {
        // If names repeat across provinces or cities, the last match wins, because the outer loops
        // keep running.
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().equals(province) && options1Items.get(i).getCitySet() != null) {
                for (int j = 0; j < options1Items.get(i).getCitySet().size(); j++) {
                    if (options1Items.get(i).getCitySet().get(j).getName().equals(city) && options1Items.get(i).getCitySet().get(j).getCountySet() != null) {
                        for(int k= 0;k<options1Items.get(i).getCitySet().get(j).getCountySet().size();k++){
                            if (options1Items.get(i).getCitySet().get(j).getCountySet().get(k).getName().equals(area)) {
                                dwszdP = options1Items.get(i).getCode();
                                dwszdC = options1Items.get(i).getCitySet().get(j).getCode();
                                dwszdA= options1Items.get(i).getCitySet().get(j).getCountySet().get(k).getCode();
                                dwszdS = "";
                                tvStreet.setText("");
                                tvSelectCompany.setText(province + city + area);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    //选择街道
    public void showStreetSelector() {
        // The county code is the server's query key. It is cleared when the name field is emptied
        // and set by the picker or the geocoder.
        if (dwszdA.equals("")) {
            ToastUtils.showMessage(this, "请先选择所在地区");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("countyId", dwszdA);
        ApiClient.getStreetIdByCountryId(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Cleared before refilling, so opening the selector again does not pile up
                    // entries.
                    selectListBeen.clear();
                    // Expects a "list" array of objects with "id" and "name" strings. A missing
                    // key throws JSONException, which is printed, and no dialog appears.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SelectBean selectBean = new SelectBean();
                        selectBean.setId(jsonArray.getJSONObject(i).getString("id"));
                        selectBean.setValue(jsonArray.getJSONObject(i).getString("name"));
                        selectListBeen.add(selectBean);
                    }
                    final SelectDialog selectDialog = new SelectDialog(CustomerOneActivity.this, selectListBeen);
                    selectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    selectDialog.show();
                    selectDialog.showRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SelectBean selectBean = selectDialog.getSelectedBean();
                            // Confirming with nothing selected just closes the dialog and keeps
                            // the previous street.
                            if (selectBean != null) {
                                tvStreet.setText(selectBean.getValue());
                                dwszdS = selectBean.getId();
                            }
                            selectDialog.dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Does nothing on failure, so the street values stay as they were.
            @Override
            public void onError(String msg) {

            }
        }, this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the bean is reloaded here; the fields and views keep what the user has entered.
        bean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId()); // 重新读取已保存的资料
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoCoder is destroyed without a null check, which relies on setupViews having created it
        // in onCreate.
        ButterKnife.unbind(this);
        if (poiSearch != null)
            poiSearch.destroy();
        geoCoder.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only a successful result updates the area. On failure the area is left as it was.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            selectAreaByName(result.getAddressDetail().province, result.getAddressDetail().city, result.getAddressDetail().district);
        }

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // On any search error, the only effect is that the loading footer is hidden.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            loadMoreAdapter.hideFooter();
        } else {
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                List<PoiInfo> infoList = poiResult.getAllPoi();
                poiInfos.addAll(infoList);
                // A short page means there are no further pages. For example, 7 results with a
                // page size of 10 hide the footer.
                if (infoList.size() < pageSize) {
                    loadMoreAdapter.hideFooter();
                }
                loadMoreAdapter.setHasMore(true);
                loadMoreAdapter.notifyDataSetChanged();
                // The list is shown only when this page added results. An empty page leaves
                // visibility unchanged.
                llAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Shared exit for lift, right and back. Nothing from this step is saved on this path.
     */
    public void exitWithoutCompleting() {
        goToMain();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super, so back leaves only through
        // the dialog's confirm button.
        final TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("是否跳过完善资料步骤?");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitWithoutCompleting();
            }
        });
    }

    public static String stripIllegalChars(String filehead) throws PatternSyntaxException {
        // Removes slash, colon, asterisk, question mark, angle brackets, pipe, double quote,
        // newline and tab. For example, "A/B:C" becomes "ABC".
        String regEx = "[/\\:*?<>|\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(filehead);
        return m.replaceAll("");
    }
}
