/*
 * Lists the goods the user follows and lets them open a product, add goods to the cart, or
 * unfollow them. initViews fills the empty-state picture and text from the application's
 * default-pic map, wires the swipe list, adapter callbacks and pull-to-refresh, and then calls
 * loadList(true). goodsList backs the adapter, and every action reads its per-row selection flags.
 * The 编辑/完成 button toggles isEditing, which shows the select-all box and the bottom bar and
 * switches the adapter's edit mode. Unfollow and add-to-cart act either on one row, from the
 * adapter callback or the swipe menu, or on all selected rows, whose ids are joined into
 * comma-separated strings.
 */
package com.misatia.sxpt.Module.Attention;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AttentionBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.OnValuesChangedListener;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_attention)
    SwipeMenuRecyclerView rvAttention;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.cb_all)
    CheckBox cbAll;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_empty_attention)
    LinearLayout llEmptyAttention;
    @Bind(R.id.llTransitionManager)
    LinearLayout llTransitionManager;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_go_home)
    MyCornerTextView tvGoHome;
    private AttentionAdapter attentionAdapter;
    private TitleBar titleBar;
    /**
     * Shared with attentionAdapter; rows are cleared, appended to and removed in place so the
     * adapter sees the changes.
     */
    private ArrayList<AttentionBean> goodsList = new ArrayList<>();
    /**
     * Also read by loadList after a non-empty reload, to restore the right button's text.
     */
    private boolean isEditing = false;
    private int pageNum = 1;
    /**
     * With pageNum reset to 1 and this page size, one request fetches up to 10000 goods. In the
     * code here loadList is only ever called with refresh true, so pageNum stays 1.
     */
    private int pageSize = 10000;
    /**
     * Sent as the quantity by addToCart, so it must be set before each call. It holds one value
     * for a single row, or a comma list kept in the same order as the goods ids.
     */
    private String minSellCounts = "";
    /**
     * Passed as the position to cancelAttention to mean a batch unfollow, whose success reloads
     * the whole list instead of removing one row.
     */
    private final int unsetValue = -1;
    /**
     * Recomputed as a side effect of getSelectedConcernedIds and shown in the unfollow
     * confirmation text.
     */
    private int selectedCount = 0;
    @Bind(R.id.sfAttention)
    SmartRefreshLayout sfAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // Views must be bound before initViews dereferences them.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "关注的商品", "编辑");
        setProgressDialog(titleBar);
        // The default-pic map must hold an entry for this key, because the result is dereferenced
        // without a check.
        DefaultPicBean bean = MyApplication.getInstance().getDefaultPicMap().get("kx_my_attention");
        GlideUtils.loadImageResource(this, bean.getPicPath(), ivPic, R.drawable.icon_attention);
        tvExplain.setText(bean.getWord());
        rvAttention.setLayoutManager(new LinearLayoutManager(this));
        attentionAdapter = new AttentionAdapter(this, goodsList);
        rvAttention.setSwipeMenuCreator(swipeMenuCreator);
        rvAttention.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        rvAttention.setAdapter(attentionAdapter);
        // Mode 0 and any unknown mode open the product, mode 1 adds one row to the cart, and mode
        // 2 toggles that row's selection flag.
        attentionAdapter.setListener(new OnValuesChangedListener() {
            @Override
            public void onValuesChanged(int mode, int position) {
                switch (mode) {
                    case 0:
                    default:
                        // A row whose isPublish is "0" ignores the tap; any other value opens the
                        // detail screen with the goods id.
                        if (!goodsList.get(position).getIsPublish().equals("0")) {
                            //下架
                            Intent intent = new Intent(AttentionActivity.this, GoodDetailedActivity.class);
                            intent.putExtra("goodid", goodsList.get(position).getGoodsId());
                            intent.putExtra("clickType", "402");
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // A quantity of exactly "0" shows the no-stock toast. Otherwise this row's
                        // minimum sell count is stored first, because addToCart reads
                        // minSellCounts rather than taking a quantity argument.
                        if (!goodsList.get(position).getQuantity().equals("0")) {
                            minSellCounts = goodsList.get(position).getMinSellCount();
                            addToCart(goodsList.get(position).getGoodsId());
                        } else
                            ToastUtils.showToast(AttentionActivity.this, "商品无库存，无法加入购物车");
                        break;
                    case 2:
                        if (goodsList.get(position).isSelect)
                            goodsList.get(position).setSelect(false);
                        else goodsList.get(position).setSelect(true);
                        break;
                }
            }
        });
        // The first load runs directly; later reloads come from pull-to-refresh, which also
        // requests refresh.
        loadList(true);
        sfAttention.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadList(true);
            }
        });
    }

    /**
     * With refresh true, pageNum resets to 1 and the result replaces goodsList; with false,
     * pageNum is incremented and the result is appended. For example, from pageNum 1 a call with
     * false requests page 2, and if that fails, onError steps pageNum back to 1.
     */
    public void loadList(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("pageSize", pageSize + "");
        params.put("pageNum", pageNum + "");
        ApiClient.getConcernedGoodsList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The goods are read from the "data" field. If parsing fails, the catch clears
                    // the whole list even for an append.
                    List<AttentionBean> list = JsonUtils.fromJsonList(jsonObject.getString("data"), AttentionBean.class);
                    if (refresh)
                        goodsList.clear();
                    goodsList.addAll(list);
                    attentionAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    goodsList.clear();
                    attentionAdapter.notifyDataSetChanged();
                }
                // An empty result disables and blanks the edit button, hides the select-all box
                // and the bottom bar, and shows the empty view. A non-empty result re-enables the
                // button with text matching isEditing.
                if (goodsList.size() == 0) {
                    tvRight.setText("");
                    tvRight.setEnabled(false);
                    cbAll.setVisibility(View.GONE);
                    llRoot.setVisibility(View.GONE);
                    llEmptyAttention.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText(isEditing ? "完成" : "编辑");
                    tvRight.setEnabled(true);
                    llEmptyAttention.setVisibility(View.GONE);
                }
                // The refresh indicator is stopped on both the success and error paths.
                sfAttention.finishRefresh();
            }

            @Override
            public void onError(String msg) {
                // A failed refresh clears the list; a failed later page keeps it and steps
                // pageNum back.
                if (refresh) {
                    goodsList.clear();
                } else {
                    pageNum--;
                }
                attentionAdapter.notifyDataSetChanged();
                if (goodsList.size() == 0) {
                    llEmptyAttention.setVisibility(View.VISIBLE);
                } else
                    llEmptyAttention.setVisibility(View.GONE);
                sfAttention.finishRefresh();
            }
        }));
    }


    /**
     * A single handler serves all five bound ids, distinguished by view id.
     */
    @OnClick({R.id.tv_unfollow, R.id.tv_addCart, R.id.tv_right, R.id.cb_all, R.id.tv_go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unfollow:
                // This call both checks that something is selected and sets selectedCount, which
                // the dialog text below depends on. The ids are rebuilt again at confirm time.
                if (!getSelectedConcernedIds().equals("")) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(this);
                    // A window feature must be requested before show, since it cannot be requested
                    // once the dialog's content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setFirstText("确定要取消关注这" + selectedCount + "种商品吗？");
                    dialog.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // unsetValue marks a batch unfollow, so success reloads the list.
                            cancelAttention(getSelectedConcernedIds(), unsetValue);
                        }
                    });
                }
                break;
            case R.id.tv_addCart:
                // getSelectedGoodsIds also fills minSellCounts in matching order. For example,
                // valid selected rows A (minimum 2) and B (minimum 5) give the ids "A,B" with the
                // quantities "2,5".
                if (!getSelectedGoodsIds().equals("")) {
                    addToCart(getSelectedGoodsIds());
                }

                break;
            case R.id.tv_right:
                // Toggles between edit mode and normal mode; in both directions the adapter is
                // told the new mode and redrawn so the rows change appearance.
                if (isEditing) {
                    tvRight.setText("编辑");
                    isEditing = false;
                    cbAll.setVisibility(View.GONE);
                    llRoot.setVisibility(View.GONE);
                    attentionAdapter.setEditMode(false);
                    attentionAdapter.notifyDataSetChanged();
                    TransitionManager.beginDelayedTransition(llTransitionManager);
                } else {
                    tvRight.setText("完成");
                    isEditing = true;
                    cbAll.setVisibility(View.VISIBLE);
                    llRoot.setVisibility(View.VISIBLE);
                    attentionAdapter.setEditMode(true);
                    attentionAdapter.notifyDataSetChanged();
                    TransitionManager.beginDelayedTransition(llTransitionManager);
                }
                break;
            case R.id.cb_all:
                // Sets every row's flag to the checkbox state, whether or not the row can be
                // bought.
                if (cbAll.isChecked()) {
                    for (int i = 0; i < goodsList.size(); i++)
                        goodsList.get(i).setSelect(true);
                } else {
                    for (int i = 0; i < goodsList.size(); i++)
                        goodsList.get(i).setSelect(false);
                }
                attentionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_go_home:
                goToMain();
        }
    }

    /**
     * A position of unsetValue reloads the whole list after a successful cancel. Any other
     * position removes that single row with an item animation and updates the empty view. Errors
     * are ignored.
     */
    public void cancelAttention(String concernedIds, final int position) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("ids", concernedIds);
        ApiClient.cancelConcerned(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (position == unsetValue) {
                    loadList(true);
                } else {
                    goodsList.remove(position);
                    attentionAdapter.notifyItemRemoved(position);
                    if (goodsList.size() == 0) {
                        llEmptyAttention.setVisibility(View.VISIBLE);
                    } else {
                        llEmptyAttention.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * goodsId may be a single id or a comma list, paired with minSellCounts in the same order. On
     * success a toast is shown and MyApplication is given "1" as the cart count; errors are
     * ignored.
     */
    public void addToCart(String goodsId) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsId);
        params.put("quantity", minSellCounts);
        ApiClient.addToCart(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(AttentionActivity.this, "已加入购物车");
                MyApplication.getInstance().setCartCount("1");
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * Joins the concerned ids of the selected rows with commas and counts them. For example,
     * selected ids 7 and 9 give "7,9" with selectedCount 2, and no selection gives "" with 0.
     */
    public String getSelectedConcernedIds() {
        String selectedConcernedIds = "";
        selectedCount = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelect()) {
                if (selectedConcernedIds.equals("")) {
                    selectedConcernedIds = goodsList.get(i).getConcernedId();
                } else {
                    selectedConcernedIds += "," + goodsList.get(i).getConcernedId();
                }
                selectedCount++;
            }
        }
        return selectedConcernedIds;
    }

    /**
     * Selected rows that are unpublished ("0") or out of stock ("0") are skipped, with a tip for
     * each. minSellCounts is reset first, so only the included rows contribute quantities.
     */
    public String getSelectedGoodsIds() {
        String selectedGoodsIds = "";
        minSellCounts = "";
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelect()) {
                if (!goodsList.get(i).getIsPublish().equals("0") && !goodsList.get(i).getQuantity().equals("0")) {
                    if (selectedGoodsIds.equals("")) {
                        selectedGoodsIds = goodsList.get(i).getGoodsId();
                        minSellCounts = goodsList.get(i).getMinSellCount();
                    } else {
                        selectedGoodsIds += "," + goodsList.get(i).getGoodsId();
                        minSellCounts += "," + goodsList.get(i).getMinSellCount();
                    }
                } else {
                    ToastUtils.showTip(AttentionActivity.this, "该商品已下架或无库存");
                }
            }
        }
        return selectedGoodsIds;
    }

    /**
     * Each row gets one right-side delete item. A height of -1 is MATCH_PARENT, so the item fills
     * the row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Delete item in the right-hand swipe menu
            SwipeMenuItem deleteItem = new SwipeMenuItem(AttentionActivity.this)
                    .setBackgroundDrawable(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.x160))
                    .setHeight(-1);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * The delete item is the only menu entry, at menuPosition 0. The menu is closed first, and
     * confirming unfollows just this row, passing its position so only it is removed.
     */
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int position, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            switch (menuPosition) {
                case 0:
                    final TwoButtonDialog dialog = new TwoButtonDialog(AttentionActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setFirstText("确定要取消关注这" + "1" + "种商品吗？");
                    dialog.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The row is looked up by the position captured when the menu item was
                            // tapped, read at the moment the dialog is confirmed.
                            cancelAttention(goodsList.get(position).getConcernedId(), position);
                        }
                    });
                    break;
            }
        }
    };
}
