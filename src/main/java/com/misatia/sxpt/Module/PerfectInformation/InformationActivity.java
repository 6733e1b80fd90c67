/*
 * Runs a form in which a user completes company, consignee, delegate, invoice and licence details
 * and submits them in one request. Typing two or more characters of a company name starts a Baidu
 * POI search limited to one city, and its result pages fill a list. Picking a result fills the
 * name and address and reverse-geocodes its location. The names that come back are then matched
 * against the region tree that MyApplication supplies and that is loaded into three parallel
 * picker lists. Each of six licence images is uploaded as soon as it is picked, and only the
 * server path is kept. Submitting gathers every field, the region codes, the selected goods keys
 * and those paths into one RequestParams map.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Bean.WriteBean;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.WrapLinearLayoutManager;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.AppPrefs;
import com.yanzhenjie.permission.Permission;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善信息
 **/
public class InformationActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_company_phone)
    EditText etCompanyPhone;
    @Bind(R.id.et_contact_name)
    EditText etContactName;

    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.tv_select_company)
    TextView tvSelectCompany;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;

    @Bind(R.id.et_consignee_name)
    EditText etConsigneeName;
    @Bind(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @Bind(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @Bind(R.id.tv_select_consignee)
    TextView tvSelectConsignee;
    @Bind(R.id.et_consignee_address)
    EditText etConsigneeAddress;
    @Bind(R.id.tv_pic_one)
    TextView tvPicOne;
    @Bind(R.id.tv_pic_two)
    TextView tvPicTwo;
    @Bind(R.id.tv_pic_three)
    TextView tvPicThree;
    /**
     * Right-hand text of the title bar; it is made unclickable while the submit request is pending
     * and enabled again by either callback.
     */
    @Bind(R.id.tv_right)
    TextView tvRight;
    /**
     * Shows POI search results inside llAddress, which appears when a page of results arrives and
     * is hidden on close, on a pick, or when the keyword is too short.
     */
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_sile)
    TextView tvSile;
    @Bind(R.id.tv_goodsType)
    TextView tvGoodsType;
    @Bind(R.id.tv_pic_four)
    TextView tvPicFour;
    @Bind(R.id.tv_pic_five)
    TextView tvPicFive;
    @Bind(R.id.tv_pic_six)
    TextView tvPicSix;
    @Bind(R.id.et_referee_name)
    EditText etRefereeName;
    @Bind(R.id.et_consignor_name)
    EditText etConsignorName;
    @Bind(R.id.et_consignor_phone)
    EditText etConsignorPhone;
    @Bind(R.id.et_consignor_ID)
    EditText etConsignorID;
    @Bind(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @Bind(R.id.et_deposit_name)
    EditText etDepositName;
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_bank_account)
    EditText etBankAccount;
    @Bind(R.id.et_duty_paragraph)
    EditText etDutyParagraph;
    @Bind(R.id.et_principal_name)
    EditText etPrincipalName;
    @Bind(R.id.rb_type1)
    RadioButton rbType1;
    @Bind(R.id.rb_type)
    RadioButton rbType;
    @Bind(R.id.rb_type2)
    RadioButton rbType2;
    @Bind(R.id.rb_type3)
    RadioButton rbType3;
    @Bind(R.id.scllview)
    ScrollView scllview;
    @Bind(R.id.tv_close)
    TextView tvClose;
    /**
     * A tap on tv_complete runs the submit branch of onViewClicked.
     */
    @Bind(R.id.tv_complete)
    MyCornerTextView tvComplete;

    /**
     * Request codes for the six image pickers; onActivityResult maps each one to its own setFlag
     * value, label view and path field.
     */
    private final int requestPicOne = 101;
    private final int requestPicTwo = 102;
    private final int requestPicThree = 103;
    private final int requestPicFour = 104;
    private final int requestPicFive = 105;
    private final int requestPicSix = 106;

    /**
     * 下滑菜单选择器
     */
    private OptionsPickerView pickerView;

    /**
     * The three region lists are index-aligned: cities.get(i) holds the cities of
     * provinces.get(i), and areas.get(i).get(j) holds the districts of that city, which is the
     * shape showAddressPicker hands to the picker.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
    /**
     * Becomes true once initAddressData has processed at least one province; both region-row
     * clicks check it before opening the picker.
     */
    private boolean dataLoaded = false;
    private TitleBar titleBarHelper;

    /**
     * Which address the picker writes: 1 for the company address, any other value for the
     * consignee address.
     */
    private int addressTarget = 1;

    /**
     * Server paths returned by successful uploads; an image that was never uploaded is submitted
     * as an empty string.
     */
    private String picOnePath = "";
    private String picTwoPath = "";
    private String picThreePath = "";
    private String picFourPath = "";
    private String picFivePath = "";
    private String picSixPath = "";

    private String companyName = "";    //公司名称
    private String companyPhone = "";   //公司电话
    private String contactName = "";    //联系人
    private String detailAddress = "";  //公司详细地址
    private String invoiceTitle = "";   //开票抬头
    private String depositName = "";    //开户名称
    private String bankName = "";   //开户银行
    private String bankAccount = "";    //银行账号
    private String consigneeName = "";  //收货人姓名
    private String consigneePhone = "";  //收货人电话
    private String consigneeDetailAddress = "";
    private String companyType = "";
    private String refereeName = "";
    private String principalName = "";  //负责人
    private String dutyParagraph = "";  //纳税人识别号

    /**
     * Region codes sent on submit. They come from the intent, the logged-in user, the picker or
     * the reverse-geocode match, and the company set is cleared when the company name is emptied.
     */
    private String companyProvinceId = "";
    private String companyCityId = "";
    private String companyAreaId = "";

    private String consigneeProvinceId = "";
    /*被委托人相关*/
    private String consignorName = "";
    private String consignorId = "";
    private String consignorPhone = "";

    private String consigneeCityId = "";
    private String consigneeAreaId = "";

    /**
     * 百度地理编码
     */
    private GeoCoder geoCoder;

    /**
     * 百度城市内搜索服务
     */
    private PoiSearch poiSearch;

    private AddressPoiAdapter poiAdapter;

    /**
     * Backing list shared with poiAdapter and changed in place, so every change must be followed
     * by a notify on loadMoreAdapter, which wraps poiAdapter.
     */
    private ArrayList<PoiInfo> poiItems = new ArrayList<>();

    /**
     * Page index for the POI search: a new keyword resets it to 0 and each load-more adds one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private LoadMoreAdapter loadMoreAdapter;

    /**
     * 输入公司名称时本不想触发模糊查询的标记
     */
    private boolean suppressSearch = false;

    /**
     * Set in onActivityResult to whether any returned goods item is selected.
     */
    private boolean goodsSelected = false;

    /**
     * Request codes for SelectActivity, which returns a company type or a goods list depending on
     * its isGoods extra.
     */
    private final int requestSelectCompanyType =200;
    private  final int requestSelectGoodsType =201;
    /**
     * Replaced by the list SelectActivity returns; on submit each item's key is sent, so an empty
     * list sends no goods keys.
     */
    private ArrayList<WriteBean> goodsItems = new ArrayList<>();

    /**
     * ButterKnife.bind must come before initViews, which reads the bound views; initAddressData
     * needs no views and fills the region lists afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initViews();
        initAddressData();

    }

    /**
     * Fills the form from the intent or the logged-in user, asks for camera permission, configures
     * the image picker, and wires the POI list and the company-name watcher. geoCoder is created
     * last, so a POI pick can only use it once this method has returned.
     */
    public void initViews() {

        titleBarHelper = new TitleBar(this, toolbar);
        setProgressDialog(titleBarHelper);
        // An isSkip extra gives the title bar a right-hand action, and the company name and region
        // then come from intent extras instead of the user record.
        if (getIntent().getStringExtra("isSkip") != null) {
            titleBarHelper.setTitleWithRightText(true, "完善信息", "跳过");
            companyName = getIntent().getStringExtra("companyName");
            etCompanyName.setText(companyName);
            companyProvinceId = getIntent().getStringExtra("consigneeProvinceId");
            companyCityId = getIntent().getStringExtra("consigneeCityId");
            companyAreaId = getIntent().getStringExtra("consigneeAreaId");
            tvCompanyAddress.setText(getIntent().getStringExtra("addressName"));

            // The consignee region starts as a copy of the company region, so a user who never
            // opens the consignee picker submits the same codes for both.
            consigneeProvinceId = companyProvinceId;
            consigneeCityId = companyCityId;
            consigneeAreaId = companyAreaId;
            tvConsigneeAddress.setText(getIntent().getStringExtra("addressName"));
            tvSelectConsignee.setVisibility(View.GONE);
            tvSelectCompany.setVisibility(View.GONE);
        } else {
            titleBarHelper.setTitleWithRightText(true, "完善信息", "");
            UserBean user = MyApplication.getInstance().getUserInfo();
            // Without a user record the activity shows a toast and calls finish, but finish does
            // not end this method, so the rest of initViews still runs.
            if (user != null) {

                companyProvinceId = user.getProvinceId();
                companyCityId = user.getCityId();
                companyAreaId = user.getAreaId();
                consigneeProvinceId = companyProvinceId;
                consigneeCityId = companyCityId;
                consigneeAreaId = companyAreaId;
                tvCompanyAddress.setText(user.getAreaName());
                tvConsigneeAddress.setText(user.getAreaName());
                etCompanyName.setText(user.getCompanyName());

                tvSelectConsignee.setVisibility(View.GONE);
                tvSelectCompany.setVisibility(View.GONE);
            } else {
                ToastUtils.show(InformationActivity.this, "用户异常,请重新登录");
                finish();
            }
        }


        //获取权限
        PermissionHelper mHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {

            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
        // Both permission callbacks are empty, so the outcome of the camera request does not
        // change the form.
        mHelper.requestPermissions(Permission.CAMERA);

        // ImagePicker is a shared instance, so these settings also apply to any other screen using
        // it; multi-mode allows several picks, although onActivityResult uploads only the first.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(true);

        rvAddress.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        poiAdapter = new AddressPoiAdapter(this, poiItems);
        loadMoreAdapter = new LoadMoreAdapter(this, poiAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean mayHasMore) {
                // The page advances only when the adapter reports that more may be available, and
                // the next page uses the current text of the company-name field as its keyword.
                if (mayHasMore) {
                    pageNum++;
                    searchPoi(pageNum, etCompanyName.getText().toString(), pageSize);
                }
            }
        });
        rvAddress.setAdapter(loadMoreAdapter);
        poiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The flag makes afterTextChanged skip the search that the following setText would
                // otherwise start; the watcher resets it to false after that one change.
                suppressSearch = true;
                etCompanyName.setText(poiItems.get(position).name);
                etDetailAddress.setText(poiItems.get(position).address);
                if (poiItems.get(position).location != null) {
                    // The reverse-geocode answer arrives in onGetReverseGeoCodeResult, which fills
                    // the company region by name.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiItems.get(position).location));
                } else {
                    ToastUtils.show(InformationActivity.this, "未能定位到该地点,请手动选择省市区");
                }
                llAddress.setVisibility(View.GONE);
                // The list is emptied and hidden after a pick so that a later search starts from a
                // clean list.
                poiItems.clear();
                loadMoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //公司名称清空时，同时清空公司地址
                if (s.toString().trim().length() == 0) {
                    llAddress.setVisibility(View.GONE);
                    companyProvinceId = "";
                    companyCityId = "";
                    companyAreaId = "";
                    tvCompanyAddress.setText("");
                    etDetailAddress.setText("");
                    tvSelectCompany.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();
                // A keyword needs at least two characters: typing "a" only hides the list, while
                // "ab" resets to page 0, clears old results and searches. suppressSearch is reset
                // after every change, so it only ever skips one search.
                if (keyWord.length() > 1 && !suppressSearch) {
                    pageNum = 0;
                    poiItems.clear();
                    loadMoreAdapter.showLoading();
                    searchPoi(pageNum, keyWord, pageSize);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
                //重置
                suppressSearch = false;
            }
        });


        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }


    /**
     * Every clickable view reaches this method through the binder's listeners, and the view id
     * picks the branch.
     */
    @OnClick({R.id.rl_select_address_consignee, R.id.rl_select_address, R.id.tv_pic_one, R.id.tv_pic_two,
            R.id.tv_pic_three, R.id.tv_complete, R.id.tv_pic_four, R.id.tv_pic_five, R.id.tv_pic_six, R.id.tv_right,
            R.id.tv_close, R.id.tv_sile, R.id.tv_goodsType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_address:
                // The picker needs the region lists built by initAddressData; until dataLoaded is
                // true, only a toast is shown.
                if (dataLoaded) {
                    ToastUtils.show(this, "加载地区信息中。。。");
                    // Set before the picker opens because its select callback reads addressTarget
                    // to decide which address to fill.
                    addressTarget = 1;
                    showAddressPicker();
                } else {
                    ToastUtils.show(this, "加载省市数据中");
                }
                break;

            case R.id.rl_select_address_consignee:
                if (dataLoaded) {
                    ToastUtils.show(this, "加载地区信息中。。。");
                    addressTarget = 2;
                    showAddressPicker();
                } else {
                    ToastUtils.show(this, "加载省市数据中");
                }
                break;
            case R.id.tv_pic_one:
                // Each image button starts the picker with its own request code, which is how
                // onActivityResult knows which licence the picked image belongs to.
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, requestPicOne);
                break;
            case R.id.tv_pic_two:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent2, requestPicTwo);
                break;
            case R.id.tv_pic_three:
                Intent intent3 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent3, requestPicThree);
                break;
            case R.id.tv_pic_four:
                Intent intent4 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent4, requestPicFour);
                break;
            case R.id.tv_pic_five:
                Intent intent5 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent5, requestPicFive);
                break;
            case R.id.tv_pic_six:
                Intent intent6 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent6, requestPicSix);
                break;
            case R.id.tv_sile:
                // isGoods=false asks SelectActivity for a company type; the answer comes back
                // under requestSelectCompanyType.
                Intent intentSileType=new Intent(this, SelectActivity.class);
                intentSileType.putExtra("isGoods",false);
                startActivityForResult(intentSileType, requestSelectCompanyType);
                break;
            case R.id.tv_goodsType:
                Intent intentGoodsType=new Intent(this, SelectActivity.class);
                intentGoodsType.putExtra("isGoods",true);
                startActivityForResult(intentGoodsType, requestSelectGoodsType);
                break;

            case R.id.tv_right:
                // The right-hand action posts an EmptyBeanAb event and a FlagHolder with checked
                // set to true on the default EventBus, then passes MainActivity.class to
                // finishActivity; a subscriber only sees these events if it is registered before
                // this click.
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAb());
                DataBeanHolder.FlagHolder flagHolder = new DataBeanHolder.FlagHolder();
                flagHolder.checked = true;
                EventBus.getDefault().post(flagHolder);
                finishActivity(MainActivity.class);
                break;
            case R.id.tv_close:
                llAddress.setVisibility(View.GONE);
                break;
            case R.id.tv_complete:
                // All text is trimmed and copied into fields first, so the request below is built
                // from these copies rather than from the views.
                companyName = etCompanyName.getText().toString().trim();
                companyPhone = etCompanyPhone.getText().toString().trim();
                contactName = etContactName.getText().toString().trim();
                consigneeName = etConsigneeName.getText().toString().trim();
                consigneePhone = etConsigneePhone.getText().toString().trim();
                detailAddress = etDetailAddress.getText().toString().trim();
                consigneeDetailAddress = etConsigneeAddress.getText().toString().trim();
                refereeName = etRefereeName.getText().toString().trim();
                principalName = etPrincipalName.getText().toString().trim();

                // 被委托人相关信息
                consignorName = etConsignorName.getText().toString().trim();
                consignorPhone = etConsignorPhone.getText().toString().trim();
                consignorId = etConsignorID.getText().toString().trim();

                invoiceTitle = etInvoiceTitle.getText().toString().trim();
                depositName = etDepositName.getText().toString().trim();
                bankName = etBankName.getText().toString().trim();
                bankAccount = etBankAccount.getText().toString().trim();
                dutyParagraph = etDutyParagraph.getText().toString().trim();
                    // tvRight stays disabled until a callback runs; onSuccess and onError both
                    // turn it back on.
                    tvRight.setClickable(false);
                    RequestParams params = new RequestParams();
                    params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
                    params.put("dwmc", companyName);
                    params.put("qyxz", companyType);
                    params.put("dwszdP", companyProvinceId);
                    params.put("dwszdC", companyCityId);
                    params.put("dwszdA", companyAreaId);
                    params.put("dwszdDetail", detailAddress);
                    params.put("fddbr", refereeName);
                    params.put("qyfzr", principalName);
                    params.put("lxr", contactName);
                    params.put("lxrdh", companyPhone);

                    // 被委托人相关信息
                    params.put("wtcgr", consignorName);
                    params.put("wtrsjh", consignorPhone);
                    params.put("wtrsfz", consignorId);

                    // zmdcky is "0" when rbType is checked and "1" otherwise, so with neither
                    // button checked it is sent as "1".
                    params.put("zmdcky", rbType.isChecked() ? "0" : "1");
                    params.put("shr", consigneeName);
                    params.put("shrdh", consigneePhone);
                    params.put("shqyP", consigneeProvinceId);
                    params.put("shqyC", consigneeCityId);
                    params.put("shqyA", consigneeAreaId);
                    params.put("shqyDetail", consigneeDetailAddress);
                    params.put("fptt", invoiceTitle);
                    // fplx is "2" only when rbType2 is checked; any other state, including nothing
                    // checked, sends "1".
                    params.put("fplx", rbType2.isChecked() ? "2" : "1");
                    params.put("khmc", depositName);
                    params.put("sh", dutyParagraph);
                    params.put("khh", bankName);
                    params.put("jyzh", bankAccount);

                    // Every returned goods item is sent under its own key, "on" when selected and
                    // an empty string when not; for example, keys x and y with only x selected put
                    // x=on and y=empty.
                    for (int i = 0; i < goodsItems.size(); i++) {
                        if (goodsItems.get(i).getSelect()){
                            params.put(goodsItems.get(i).getKey(), "on");
                        }else {
                            params.put(goodsItems.get(i).getKey(), "");
                        }
                    }
                    // Path fields are keyed by licence, not by button order: picFourPath goes
                    // under drlylqx and picOnePath under yyzz.
                    params.put("drlylqx", picFourPath);
                    params.put("spjyxkz", picSixPath);
                    params.put("yljgzyxkz", picFivePath);
                    params.put("yyzz", picOnePath);
                    params.put("ypjyxkz", picTwoPath);
                    params.put("gpszs", picThreePath);
                    // On success the locally stored user gets certificate audit status "0" and is
                    // saved through AppPrefs before the activity closes; on error only tvRight is
                    // enabled again and the form stays filled.
                    ApiClient.saveCertifyInfo(InformationActivity.this, params, new HttpObserver(new ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject resultBean) {
                            tvRight.setClickable(true);
                            ToastUtils.show(InformationActivity.this, "提交成功,请耐心等待审核");
                            UserBean user = MyApplication.getInstance().getUserInfo();
                            user.setCertificateAuditStatus("0");
                            AppPrefs.getInstance().setUser(user);
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                            tvRight.setClickable(true);
                        }
                    }, InformationActivity.this));
                break;
        }
    }

    /**
     * Handles three kinds of result: image picks, which upload at once, a company type, and a
     * goods list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are recognised by ImagePicker's result code rather than by request code,
        // so the switch below still needs the request code to pick the slot.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //取第一个图片的路径
                if (images != null && images.size() > 0) {
                    Map<String, RequestBody> params = new HashMap<>();
                    // Only the first picked image is uploaded, even in multi-mode.
                    File file = new File(images.get(0).path);
                    // The file part always goes as form field attachFile named abc.png, whatever
                    // the real file name, with the user id and setFlag sent as plain-text parts
                    // beside it.
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachFile", "abc.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    params.put("userId", RequestBody.create(MediaType.parse("text/plain"), MyApplication.getInstance().getUserInfo().getUserId()));
                    // Each case differs only in its setFlag value, the label it marks as uploaded
                    // and the path field it fills.
                    switch (requestCode) {
                        case requestPicOne:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "001"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicOne.setText("已上传");
                                    tvPicOne.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        // If the response lacks filePath, the exception is printed
                                        // and picOnePath keeps its previous value, while the label
                                        // already reads as uploaded.
                                        picOnePath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Upload errors are ignored here, so the label and path stay as
                                // they were before the pick.
                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;
                        case requestPicTwo:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "002"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicTwo.setText("已上传");
                                    tvPicTwo.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        picTwoPath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;
                        case requestPicThree:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "003"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicThree.setText("已上传");
                                    tvPicThree.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        picThreePath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;

                        case requestPicFour:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "004"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicFour.setText("已上传");
                                    tvPicFour.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        picFourPath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;
                        case requestPicFive:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "005"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicFive.setText("已上传");
                                    tvPicFive.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        picFivePath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;
                        case requestPicSix:
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "006"));
                            ApiClient.uploadPicture(InformationActivity.this, params, filePart, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject resultBean) {
                                    ToastUtils.showResult(InformationActivity.this, "上传成功", true);
                                    tvPicSix.setText("已上传");
                                    tvPicSix.setTextColor(ContextCompat.getColor(InformationActivity.this, R.color.textblack));
                                    try {
                                        picSixPath = resultBean.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            }, this));
                            break;

                    }
                }
            }
        }
        // The type id is what gets submitted as qyxz, and the name is only shown. This branch runs
        // whenever data is present, whatever the result code.
        if (requestCode == requestSelectCompanyType && data != null) {
            companyType = data.getStringExtra("id");
            tvSile.setText(data.getStringExtra("name"));
        }
        // goodsSelected is cleared first so that it reflects only this result; if no data comes
        // back, goodsItems keeps its earlier list while goodsSelected stays false.
        if (requestCode == requestSelectGoodsType) {
            goodsSelected = false;
            if (data != null) {
                String type = "";
                goodsItems = (ArrayList<WriteBean>) data.getSerializableExtra("list");
                // Builds the shown text by joining the values of selected items with commas:
                // values A, B and C with A and C selected show "A,C", and with none selected the
                // text is cleared.
                for (int i = 0; i < goodsItems.size(); i++) {
                    if (goodsItems.get(i).getSelect()){
                        if (type.equals("")) {
                            goodsSelected = true;
                            type = goodsItems.get(i).getValue();
                        } else {
                            type = type + "," + goodsItems.get(i).getValue();
                        }
                    }
                }
                tvGoodsType.setText(type);
            }
        }
    }

    /**
     * 百度地图搜索服务，范围为当前城市内
     */
    private void searchPoi(int page, String keyword, int size) {
        // A new PoiSearch is created for every page and stored in poiSearch, which onDestroy
        // destroys; results come back to onGetPoiResult.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        PoiCitySearchOption searchOption = new PoiCitySearchOption();
        // The search is limited to the city saved in AppPrefs.
        searchOption.city(AppPrefs.getInstance().getCityInfo());
        searchOption.keyword(keyword);
        searchOption.pageCapacity(size);
        searchOption.pageNum(page);
        poiSearch.searchInCity(searchOption);
    }

    /**
     * Builds a fresh three-level picker each time it opens, hiding the keyboard first so it does
     * not cover the picker.
     */
    private void showAddressPicker() {
        hideKeyboard();
        pickerView = new OptionsPickerView.Builder(InformationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2).getPickerViewText() + areas.get(options1).get(options2).get(options3).getPickerViewText();
                // The shown text joins the three picker names with no separator, while the codes
                // of the same three entries are stored for submit.
                if (addressTarget == 1) {
                    companyProvinceId = provinces.get(options1).getCode();
                    companyCityId = cities.get(options1).get(options2).getCode();
                    companyAreaId = areas.get(options1).get(options2).get(options3).getCode();
                    tvCompanyAddress.setText(tx);
                    tvSelectCompany.setVisibility(View.GONE);
                } else {
                    consigneeProvinceId = provinces.get(options1).getCode();
                    consigneeCityId = cities.get(options1).get(options2).getCode();
                    consigneeAreaId = areas.get(options1).get(options2).get(options3).getCode();
                    tvConsigneeAddress.setText(tx);
                    tvSelectConsignee.setVisibility(View.GONE);
                }
            }
        }).setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.textblack))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.textblack))
                .setContentTextSize(17)
                .setOutSideCancelable(true)
                .build();
        // setPicker relies on the index alignment of the three lists built by initAddressData.
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }

    /**
     * Builds the city and district levels from the province tree in MyApplication, adding
     * placeholders so every index the picker can reach exists. A province with no cities gets one
     * empty CityBean whose county list holds one empty AreaBean, and a city with no counties gets
     * one empty AreaBean.
     */
    private void initAddressData() {
        provinces = MyApplication.getInstance().getProvinces();
        for (int i = 0; i < provinces.size(); i++) {// 遍历省份
            ArrayList<CityBean> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> area_set = new ArrayList<>();// 该省的所有地区列表（第三级）

            if (provinces.get(i).getCitySet() == null || provinces.get(i).getCitySet().size() == 0) {
                CityBean cityBean = new CityBean();
                ArrayList<AreaBean> cityList1 = new ArrayList<>();
                cityList1.add(new AreaBean());
                cityBean.setCountySet(cityList1);
                cityList.add(cityBean);
                area_set.add(cityList1);

            } else {
                for (int c = 0; c < provinces.get(i).getCitySet().size(); c++) {// 遍历该省份的所有城市
                    cityList.add(provinces.get(i).getCitySet().get(c));
                    ArrayList<AreaBean> area_list = new ArrayList<>();// 该城市的所有地区列表

                    if (provinces.get(i).getCitySet().get(c).getCountySet() == null || provinces.get(i).getCitySet().get(c).getCountySet().size() == 0) {
                        area_list.add(new AreaBean());
                    } else {
                        for (int d = 0; d < provinces.get(i).getCitySet().get(c).getCountySet().size(); d++) {
                            //该城市对应地区所有数据
                            AreaBean areaBean = (provinces.get(i).getCitySet().get(c).getCountySet().get(d));

                            area_list.add(areaBean);
                        }
                    }
                    area_set.add(area_list);
                }
            }
            // cities and areas grow by exactly one entry per province, which keeps them aligned
            // with provinces.
            cities.add(cityList);
            areas.add(area_set);
            // Set inside the loop, so an empty province list leaves dataLoaded false and the
            // pickers never open.
            dataLoaded = true;

        }
    }

    /**
     * Fills the company region by exact name match of province, city and district against the
     * loaded tree; if any name fails to match, the codes and address text are left unchanged. The
     * break leaves only the district loop.
     */
    public void selectAddressByName(String province, String city, String district) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(province) && provinces.get(i).getCitySet() != null) {
                for (int j = 0; j < provinces.get(i).getCitySet().size(); j++) {
                    if (provinces.get(i).getCitySet().get(j).getName().equals(city) && provinces.get(i).getCitySet().get(j).getCountySet() != null) {
                        for (int k = 0; k < provinces.get(i).getCitySet().get(j).getCountySet().size(); k++) {
                            if (provinces.get(i).getCitySet().get(j).getCountySet().get(k).getName().equals(district)) {
                                companyProvinceId = provinces.get(i).getCode();
                                companyCityId = provinces.get(i).getCitySet().get(j).getCode();
                                companyAreaId = provinces.get(i).getCitySet().get(j).getCountySet().get(k).getCode();
                                tvCompanyAddress.setText(province + city + district);
                                tvSelectCompany.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ButterKnife.unbind nulls the view fields after super.onDestroy; poiSearch exists only if a
     * search ran, while geoCoder is always created in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        geoCoder.destroy();
    }

    /**
     * Forward geocoding is never requested here, so this callback has nothing to do.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Any error or null result leaves the company region as it was, and the user then picks it
        // by hand.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            selectAddressByName(reverseGeoCodeResult.getAddressDetail().province, reverseGeoCodeResult.getAddressDetail().city,
                    reverseGeoCodeResult.getAddressDetail().district);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed page hides the load-more footer and adds nothing to the list.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            loadMoreAdapter.hideFooter();
        } else {
            // An empty result changes nothing. A full page keeps the footer, while a short one,
            // say 7 items with pageSize 10, hides it as the last page.
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                List<PoiInfo> resultItems = poiResult.getAllPoi();
                poiItems.addAll(resultItems);
                if (resultItems.size() < pageSize) {
                    loadMoreAdapter.hideFooter();
                }
                loadMoreAdapter.setHasMore(true);
                loadMoreAdapter.notifyDataSetChanged();
                llAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Detail and indoor searches are not started by this screen, so this callback and the next do
     * nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
