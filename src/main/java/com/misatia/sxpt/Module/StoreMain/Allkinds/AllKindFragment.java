/*
 * Shows a two-pane catalogue: a category list on the left loaded from the server, and on the right
 * a paged goods list filtered by the selected category and an optional search keyword. Choosing a
 * category clears the keyword and reloads page one, scrolling to the footer fetches the next page,
 * and the search screen returns a new keyword through onActivityResult. The shared fields
 * typeList, goodsList, pageNum, keyword and selectedTypeName/Id are changed by these callbacks and
 * read by loadGoods, so goods are requested only after loadTypes has picked a category. Adding to
 * cart runs through login and audit checks, the host activity's popup, a stock check and a network
 * call, and ends in a fly-to-cart animation that posts an event.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.TypeBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.Zxing.OptionsScannerActivity;
import com.misatia.sxpt.Module.Zxing.ScanResultHandler;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.HttpHelper;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:全部分类界面
 */
public class AllKindFragment extends BaseFragment {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.ib_news)
    ImageButton ibNews;
    /**
     * Badge shown under the news button. onResume resets it to zero while nobody is logged in.
     */
    private BadgeView badgeView;
    private BadgeFactory badgeFactory;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    @Bind(R.id.rv_kind)
    RecyclerView rvKind;
    @Bind(R.id.rv_good)
    RecyclerView rvGood;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.rv_root)
    RelativeLayout rlRoot;

    //左侧分类列表
    private ArrayList<TypeBean> typeList = new ArrayList<>();
    /**
     * Renders typeList in place. The list is changed directly, so every change needs
     * notifyDataSetChanged to show.
     */
    private KindsAdapter kindsAdapter;

    //右侧商品列表
    private ArrayList<CommodityBean> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * Wraps goodsAdapter and is the adapter actually set on rvGood, so list refreshes go through
     * this wrapper.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Page size and one-based page number. A refresh resets pageNum to 1, and each load-more
     * increments it before the request: the second scroll-triggered load sends pageNum=3.
     */
    private int pageSize = 6;
    private int pageNum = 1;
    /**
     * Search text returned from the search screen. It is cleared when a category is tapped.
     */
    private String keyword = "";
    //当前选中的分类名
    private String selectedTypeName = "";
    //当前选中的分类id
    private String selectedTypeId = "";
    private boolean searchActive = false;
    //跳转到搜索页面的编码
    private final int searchRequestCode = 202;
    private TitleBar titleBar;
    /**
     * The cast requires the fragment to be hosted by a StoreActivity. Its popups are used when
     * adding to cart.
     */
    private StoreActivity storeActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kinds_select, container, false);
        // Binding has to happen before initViews, which reads the bound toolbar, ivPic, ibNews and
        // lists.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        storeActivity = (StoreActivity) getActivity();
        titleBar = new TitleBar(getActivity(), toolbar);
        titleBar.setLiftVisible(true);
        setProgressDialog(titleBar);
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("search");
        GlideUtils.loadImageResource(getActivity(), defaultPicBean.getPicPath(), ivPic, R.drawable.icon_search);
        badgeFactory = new BadgeFactory(getActivity());
        badgeView = badgeFactory.createBottomBadge(ibNews);
        rvKind.setLayoutManager(new LinearLayoutManager(getActivity()));
        kindsAdapter = new KindsAdapter(getActivity(), typeList);
        rvKind.setAdapter(kindsAdapter);
        //分类点击切换
        kindsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Clears the selection on every type and sets it only on the tapped one, so
                // exactly one category stays highlighted. Its name and id are kept for loadGoods.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelect(false);
                    if (i == position) {
                        typeList.get(i).setSelect(true);
                        selectedTypeName = typeList.get(i).getTypeName();
                        selectedTypeId = typeList.get(i).getTypeId();
                    }
                }
                // Dropping the keyword and the field text makes the new category show all of its
                // goods instead of the previous search.
                searchActive = false;
                keyword = "";
                etTitle.setText("");
                kindsAdapter.notifyDataSetChanged();
                //当前分类被选中，加载该分类的物品
                loadGoods(true);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        rvGood.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new GoodsAdapter(getActivity(), goodsList, new GoodsAdapter.OnAddCartListener() {
            @Override
            public void onAddToCart(int position, ImageView image) {
                // Nothing happens unless checkLogin returns true. An audit status of "1" opens the
                // quantity popup, "0" shows the under-review toast, and any other value opens the
                // city popup.
                if (MyApplication.getInstance().checkLogin(getActivity())) {
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        storeActivity.showCommodityPopup(position, goodsList.get(position), new AddCartPopup.AddCartListener() {
                            @Override
                            public void onAddToCart(int index, String quantity) {
                                // Compares the chosen quantity with the stock as integers, so both
                                // strings must be numeric. For example, quantity "5" against stock
                                // "3" shows the out-of-stock toast and sends no request.
                                if (Integer.parseInt(quantity) <= Integer.parseInt(goodsList.get(position).getStock())) {
                                    // Uses the index reported by the popup to pick the item and
                                    // the row image from the adapter as the animation source.
                                    addToCart(index, quantity, image);
                                } else {
                                    ToastUtils.showToast(getActivity(), "商品库存不足");
                                }
                            }
                        });
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                        ToastUtils.showToast(getActivity(), "你的采购资质还在审核中");
                    } else {
                        storeActivity.showCityPopup();
                    }
                }
            }
        });
        loadMoreAdapter = new LoadMoreAdapter(getActivity(), goodsAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // Only a footer reporting more data triggers loadGoods(false), which moves to the
                // next page.
                if (hasMore) {
                    loadGoods(false);
                }
            }
        });
        rvGood.setAdapter(loadMoreAdapter);
        //跳转商品详情
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                if (MyApplication.getInstance().checkLogin(getActivity())) {
                    // Users who are not authorized get a dialog offering a call to customer
                    // service instead of the detail screen. The dialog appears only after
                    // CALL_PHONE is granted, and onDenied does nothing, so a refusal leaves the
                    // tap with no visible effect.
                    if (!MyApplication.getInstance().getUserInfo().isAuthorize()) {
                        //未认证
                        String[] permissions = {android.Manifest.permission.CALL_PHONE};
                        PermissionHelper permissionHelper = new PermissionHelper(getActivity(), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                final String phone = AppPrefs.getInstance().getUser().getSalesManPhone();
                                final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                                dialog.showTitle("");
                                dialog.setFirstText("您账号还未授权，可以联系客服操作");
                                dialog.setRightButton("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String phoneNum = "";
                                        if (phone.equals("")) {
                                            phoneNum = "";
                                        } else {
                                            phoneNum = phone;
                                        }
                                        // ACTION_CALL dials directly and needs the CALL_PHONE
                                        // permission requested above.
                                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                                Uri.parse("" + phoneNum));
                                        startActivity(phoneIntent);
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                        permissionHelper.requestPermissions(permissions);

                    } else {
                        Intent intent = new Intent(getActivity(), GoodDetailedActivity.class);
                        // The detail screen receives the item's searchId under "goodid".
                        intent.putExtra("goodid", goodsList.get(position).getSearchId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        //加载分类
        loadTypes("1");
        //跳转到商品搜索界面
        etTitle.setFocusable(false);
        // With focus and the key listener removed, the field cannot be edited. A tap reaches the
        // click listener and opens the search screen instead.
        etTitle.setKeyListener(null);
        etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchDataActivity.class);
                // Passes the current text so the search screen can prefill it. The result comes
                // back with searchRequestCode.
                intent.putExtra("search", etTitle.getText().toString());
                startActivityForResult(intent, searchRequestCode);
                // Zero resources turn off the transition animation for the search screen.
                getActivity().overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * 监听按钮点击事件
     */
    @OnClick({R.id.ib_news, R.id.tv_refresh, R.id.tv_lift})
    public void onViewClicked(View view) {
        // One handler serves the three ids wired in the view binder.
        switch (view.getId()) {
            //跳转消息界面
            case R.id.ib_news:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                //刷新分类
                loadTypes("1");
                break;
            case R.id.tv_lift:
                // The camera permission must be granted before the scanner opens. The scan text
                // comes back under request code 1000.
                PermissionHelper permissionHelper = new PermissionHelper(getActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), OptionsScannerActivity.class);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showNotice(getActivity(), "");
                    }
                });
                permissionHelper.requestPermissions(com.yanzhenjie.permission.Permission.CAMERA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, for example when the user backs out, is ignored for both request
        // codes.
        if (data != null) {
            //更改商品列表数据
            switch (requestCode) {
                case searchRequestCode:
                    if (data != null) {
                        // Only the keyword changes. selectedTypeName stays, so loadGoods searches
                        // within the current category.
                        keyword = data.getStringExtra("search");
                        etTitle.setText(keyword);
                        loadGoods(true);
                    }
                    break;
                //扫描回调
                case 1000:
                    // The scanner returns its text under "data", which ScanResultHandler acts on.
                    String result = data.getStringExtra("data");
                    new ScanResultHandler().handleResult(getActivity(), result);
                    break;
            }
        }
    }

    /**
     * 获取商品分类
     */
    public void loadTypes(String typeId) {
        RequestParams params = new RequestParams();
        params.put("typeId", typeId);
        // A logged-out user sends an empty userId instead of reading the user info.
        params.put("userId", MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        params.put("clickType", "111");
        ApiClient.getAllGoodsTypeByOrgId(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                // A successful response hides the no-network panel before parsing.
                llNetwork.setVisibility(View.GONE);
                try {
                    // Cleared before parsing, so a JSONException leaves the list empty and shows
                    // the network panel.
                    typeList.clear();
                    List<TypeBean> types = JsonUtils.fromJsonList(obj.getString("typeList"), TypeBean.class);
                    typeList.addAll(types);
                    // The first category is selected and its goods are requested automatically. An
                    // empty type list sends no goods request, and the goods pane keeps whatever it
                    // held.
                    if (typeList.size() > 0) {
                        typeList.get(0).setSelect(true);
                        selectedTypeName = typeList.get(0).getTypeName();
                        selectedTypeId = typeList.get(0).getTypeId();
                        loadGoods(true);
                    }
                    // Notifying after the selection is set makes the first item render as
                    // highlighted.
                    kindsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    llNetwork.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code) {
                // Only the NO_NETWORK code shows the panel. Other error codes leave the screen
                // unchanged.
                if (code.equals("NO_NETWORK")) {
                    llNetwork.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity()));
    }


    /**
     * 获取商品
     */
    public void loadGoods(final boolean refresh) {
        // A refresh starts again at page 1 and shows the loading footer. A load-more only advances
        // the page, for example from 2 to 3.
        if (refresh) {
            pageNum = 1;
            loadMoreAdapter.showLoading();
        } else {
            pageNum++;
        }
        keyword = NumberUtils.trimText(keyword);
        RequestParams params = new RequestParams();
        // The selected category name is sent as "senior". Together with "key", this limits results
        // to that category.
        params.put("senior", selectedTypeName.equals("") ? "" : selectedTypeName);
        params.put("secondary", "");
        params.put("thirdly", "");
        params.put("isSaleGoods", "0");
        params.put("isNewGoods", "0");
        params.put("userId", MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        params.put("isSalesVolume", "0");
        params.put("isRetailprice", "0");
        params.put("brand", "");
        params.put("key", keyword);
        params.put("isLargess", "0");
        params.put("isGift", "");
        params.put("manufacturer", "");
        params.put("agentType", "");
        params.put("rxType", "");
        params.put("medicareType", "");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        // Page values are sent as strings, such as pageSize "6" and pageNum "1".
        params.put("pageSize", pageSize + "");
        params.put("pageNum", pageNum + "");
        params.put("longitude", MyApplication.getInstance().getLongitude());
        params.put("latitude", MyApplication.getInstance().getLatitude());
        params.put("", selectedTypeId.equals("") ? "0" : "");
        params.put("clickType", "");
        //all--搜索全部
        params.put("noMedicineType", selectedTypeId.equals("all") ? "" : selectedTypeId);
        // Posts the form directly to the goods search endpoint and parses the raw response string
        // as JSON.
        HttpHelper.postFormWithHeaders(getActivity(), ApiClient.baseUrl + "/goods/search.do",  params, new HttpHelper.ResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The response can arrive after onDestroyView has unbound the fields, so the
                    // empty-state view is checked for null before use.
                    if (llEmptyGood != null) {
                        llEmptyGood.setVisibility(View.GONE);
                    }
                    List<CommodityBean> goods = JsonUtils.fromJsonList(obj.getString("searchData"), CommodityBean.class);
                    // On a refresh the old page is cleared first, so a new category or keyword
                    // does not mix with earlier results.
                    if (refresh) {
                        goodsList.clear();
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                    goodsList.addAll(goods);
                    // A page shorter than pageSize marks the end: if 4 items come back for a size
                    // of 6, the footer is hidden.
                    if (goods.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    if (llEmptyGood != null) {
                        // The empty-state view depends on the whole accumulated list, not on the
                        // page just received.
                        if (goodsList.size() == 0) {
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建加入购物车动画
     */
    private void playAddToCartAnimation(ImageView imageView) {
        // A copy of the tapped row's image, sized like it, is added to rlRoot so it can fly across
        // the screen without moving the row's own view.
        final ImageView imageView1 = new ImageView(getContext());
        imageView1.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getWidth(), imageView.getHeight()));
        imageView1.setBackground(imageView.getDrawable());
        rlRoot.addView(imageView1);

        AnimationSet set=new AnimationSet(false);
        int[] outLocation = new int[2];
        // The source image's window position becomes the starting offset of the translation.
        imageView.getLocationInWindow(outLocation); //封面所在控件的位置
        // The horizontal target is four fifths of the root width minus one tenth: for a width of
        // 1080, 1080/5*4 = 864, minus 108 gives 756. Vertically it travels to the root's full
        // height.
        TranslateAnimation translateAnimation = new TranslateAnimation(outLocation[0], rlRoot.getWidth() / 5 * 4 - rlRoot.getWidth() / 10,
                outLocation[1] - 100, rlRoot.getHeight());
        // Shrinks from full size to nothing around the same point the translation aims at, so the
        // copy vanishes where it lands.
        ScaleAnimation scaleAnimation=new ScaleAnimation(1,0,1,0, rlRoot.getWidth() / 5 * 4 - rlRoot.getWidth() / 10,rlRoot.getHeight());
        translateAnimation.setInterpolator(new LinearInterpolator());
        set.addAnimation(translateAnimation);
        set.addAnimation(scaleAnimation);
        // The set's duration applies to both animations, so they move and shrink together over 500
        // ms.
        set.setDuration(500);
        imageView1.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the temporary copy and posts EmptyBeanC on the default EventBus once the
                // flight ends.
                rlRoot.removeView(imageView1);
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanC());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 加入购物车
     *
     * @param position
     */
    public void addToCart(final int position, final String quantity, final ImageView imageView) {
        RequestParams params = new RequestParams();
        // Reads the user info without a login check, because the only caller has already passed
        // checkLogin.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        // position indexes goodsList as it is when the request is built, so the list must still
        // hold the same item at that index.
        params.put("goodsId", goodsList.get(position).getSearchId());
        params.put("quantity", quantity);
        params.put("goodsTypeId", "");
        ApiClient.addToCart(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                // A successful add sets the promo flag and the cart count to "1" in the
                // application before showing the toast.
                MyApplication.getInstance().setPromoFlag("1");
                MyApplication.getInstance().setCartCount("1");
                ToastUtils.showToast(getContext(), "加入购物车成功");
                // The animation plays only after the server accepts the item.
                playAddToCartAnimation(imageView);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // While nobody is logged in, the news badge is cleared on every resume.
        if (!MyApplication.getInstance().isLoggedIn() && badgeView != null) {
            badgeFactory.updateBadgeCount(badgeView, 0);
        }
        // Pairs with onPageEnd in onPause so the analytics agent records time spent on this page.
        MobclickAgent.onPageStart("AllKindFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AllKindFragment");
    }

    /**
     * An EmptyBeanI event reloads the categories, which also reloads the first category's goods.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI bean) {
        loadTypes("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why late network callbacks check llEmptyGood
        // for null.
        ButterKnife.unbind(this);
    }
}
