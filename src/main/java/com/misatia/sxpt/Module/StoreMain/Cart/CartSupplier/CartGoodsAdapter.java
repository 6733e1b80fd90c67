/*
 * Binds the goods rows of one supplier group in a cart RecyclerView and draws the promotion bar
 * that lists full-amount gift rules. convert fills each row from its CartGoodBean and wires its
 * clicks to SupplierCartCallback, tagged with this adapter's groupPosition and the row position.
 * The row that is the first sale-full item keeps its holder in cachedHolder. updateGiftRules then
 * writes rule text into that row from the shared CartGiftCountBean and the application cart. That
 * method mutates the bean's current and next coupon positions and its max money, then hands the
 * bean back through onGiftCountChanged.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CartBean;
import com.misatia.sxpt.Bean.CartGiftCountBean;
import com.misatia.sxpt.Bean.CartGoodBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.StoreMain.Cart.CartGiftAdapter;
import com.misatia.sxpt.Module.StoreMain.H5Web.SxWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row uses R.layout.item_cart_goods_new. At most one bound row at a time owns the promotion
 * bar.
 */
public class CartGoodsAdapter extends CommonAdapter<CartGoodBean> {

    /**
     * Gift-rule state shared with the caller. updateGiftRules replaces it and writes positions and
     * max money into it.
     */
    private CartGiftCountBean giftCount;
    /**
     * Holder of the row showing the promotion bar, or null when no bound row shows it.
     * updateGiftRules draws only into this holder.
     */
    private ViewHolder cachedHolder;
    private Context context;
    private int selectType = 1;//一般点击多选框选中或取消
    private int detailType = 2;//一般点击跳转商品详情
    private SupplierCartCallback listener; //购物车里商品数量改变或者选中了sku回调
    /**
     * Index of this supplier group in the outer list. It is passed unchanged to every callback so
     * the listener knows which group changed.
     */
    private int groupPosition;//改变的gropu  位置
    /**
     * Compared with "1" in convert. Any other value, including the empty default, keeps the
     * promotion bar hidden on every row.
     */
    private String saleFlag="";//满赠活动标志，为"1"时显示活动栏

    /**
     * The data list is handed to CommonAdapter. countBean is stored without any work here; the bar
     * is only drawn later, when the first sale-full row is bound.
     */
    public CartGoodsAdapter(Context context, String saleFlag,List<CartGoodBean> data, CartGiftCountBean countBean, int groupPosition, SupplierCartCallback listener) {
        super(context, R.layout.item_cart_goods_new, data);
        this.context = context;
        this.listener = listener;
        this.giftCount = countBean;
        this.groupPosition = groupPosition;
        this.saleFlag=saleFlag;
    }

    /**
     * Runs for every bind, including recycled holders. Every view is set on both branches so that
     * state left over from a previous row does not leak into this one.
     */
    @Override
    protected void convert(final ViewHolder holder, final CartGoodBean bean, final int position) {

        GlideUtils.loadImageSizedNoPlaceholder(context, bean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_cart), 140, 140);

        holder.setText(R.id.tv_place, bean.getManufacturer());
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_specification, bean.getSpecification());
        // An empty deal price shows "--". Otherwise NumberUtils.formatMoney formats the string.
        // The resale price below follows the same rule.
        holder.setText(R.id.tv_price, "" + (bean.getDealPrice().equals("") ? "--" : NumberUtils.formatMoney(bean.getDealPrice())));
        holder.setText(R.id.tv_num, bean.getQuantity() + "");
        holder.setText(R.id.tv_resale, "" + (bean.getResellPrice().equals("") ? "--" : NumberUtils.formatMoney(bean.getResellPrice())));

        holder.setText(R.id.tv_type, bean.getSaleName());
        // Only the first sale-full item gets the bar, and only when saleFlag is "1". Its holder is
        // cached first because updateGiftRules reads cachedHolder and returns at once while it is
        // null.
        if (bean.isFirstSaleFullItem() && saleFlag.equals("1")){
            holder.setVisible(R.id.rl_activity,true);
            cachedHolder=holder;
            updateGiftRules(giftCount);
        }else {
            holder.setVisible(R.id.rl_activity,false);
            // A recycled holder that used to show the bar now shows another row, so the cache is
            // dropped. Later updateGiftRules calls will not draw into the wrong row.
            if (cachedHolder == holder)
                cachedHolder = null;
        }

        holder.setOnClickListener(R.id.tv_good, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three bar buttons differ only in the code they send: 1 for tv_good, 2 for
                // tv_choose and 3 for tv_reelect.
                listener.onSupplierRemoved(1);
            }
        });
        holder.setOnClickListener(R.id.tv_choose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSupplierRemoved(2);
            }
        });

        holder.setOnClickListener(R.id.tv_reelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSupplierRemoved(3);
            }
        });

        // The group header ll_pt appears only on the first item. Its text is blue when the
        // description is empty and yellow otherwise.
        if (bean.isFirstItem()) {
            holder.setVisible(R.id.ll_pt, true);
            holder.setText(R.id.tv_pt, bean.getDescribe());
            if (bean.getDescribe().equals(""))
                holder.setTextColorRes(R.id.tv_pt, R.color.bule);
            else
                holder.setTextColorRes(R.id.tv_pt, R.color.yello);
        } else {
            holder.setVisible(R.id.ll_pt, false);
            holder.setText(R.id.tv_pt, bean.getDescribe());
        }

        // Sets the checkbox from the bean on every bind, so a recycled checkbox never keeps the
        // tick of another row.
        if (bean.isSelect())
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        else
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        if (bean.getDealPrice().contains("")) {
            holder.getView(R.id.tv_stock).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_stock_hint).setVisibility(View.INVISIBLE);
        } else {
            if (bean.getStockCount() == 0) {
                holder.setText(R.id.tv_stock, "");
                holder.setVisible(R.id.tv_stock_hint, true);
                holder.setVisible(R.id.tv_stock, false);
            } else {
                holder.setText(R.id.tv_stock, "" + bean.getStockCount() + "");
                holder.setVisible(R.id.tv_stock_hint, false);
                holder.setVisible(R.id.tv_stock, true);
            }
        }
        // Only published goods ("1") show the quantity control. Every other value shows tv_none in
        // its place.
        if (bean.getIsPublish().equals("1")) {
            holder.setVisible(R.id.ll_num, true);
            holder.setVisible(R.id.tv_none, false);
        } else {
            holder.setVisible(R.id.ll_num, false);
            holder.setVisible(R.id.tv_none, true);
        }
        // On a CheckBox, Android toggles the checked state before the click listener runs.
        // isChecked therefore reports the new state, and that value is sent with selectType 1.
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSkuSelected(selectType, groupPosition, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });
        // A tap on the detail area sends detailType 2 together with the current checkbox state.
        // The listener decides what to open.
        holder.setOnClickListener(R.id.ll_good_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSkuSelected(detailType, groupPosition, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });

        // Opens a numeric input dialog prefilled with the shown quantity. A value is accepted only
        // when it fits the minimum sell group or equals the whole stock.
        holder.setOnClickListener(R.id.ll_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured once per click, so the dialog checks against the bean's value at the
                // time it was opened.
                final int minSellCount = bean.getMinSellCount();

                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//不带标题 注意：要在dialog.show();之前
                dialog.show();
                // Shows the smaller of stock and minimum group. Example: with stock 3 and a
                // minimum of 5, the title shows 3.
                dialog.showTitle("此商品一组为" + (bean.getStockCount() >= minSellCount ? minSellCount : bean.getStockCount()) + "");
                dialog.setInput(((TextView) holder.getView(R.id.tv_num)).getText().toString(), "请输入想要购买的数量");
                dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.getInputView().setMaxLines(1);
                dialog.moveCursorToEnd();
                // The keyboard is raised here and hidden again only on the accepted path, just
                // before dismiss.
                SoftInputUtils.showSoftInput(dialog.getInputView(), context);
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input and "0" close the dialog and send no callback. Any other
                        // value goes through the checks below.
                        String num = dialog.getInputView().getText().toString();
                        if (!(num.equals("") || num.equals("0"))) {
                            // When stock is at least the minimum, the input must be a multiple of
                            // the minimum or exactly equal to the stock. Example: with minimum 5
                            // and stock 20, input 12 gives 12 % 5 = 2, so a toast is shown and the
                            // dialog stays open. Inputs 15 and 20 are both accepted.
                            if (bean.getStockCount() >= minSellCount) {
//                               库存大于必须整数倍
                                if (bean.getStockCount() == Integer.parseInt(num)) { //输入量刚好等于库存就不提示
                                    // Input equal to the stock is accepted as is. The row's number
                                    // is not set here, so the listener's refresh has to show it.
                                    listener.onQuantityChanged(groupPosition, position, Integer.parseInt(num));
                                } else if (Integer.parseInt(num) % minSellCount != 0) {
                                    {
                                        ToastUtils.showToast(context, "此商品一组为" + minSellCount + "", true);
                                        // Returning keeps the dialog and keyboard open so the user
                                        // can correct the number.
                                        return;
                                    }
                                } else {
                                    {
                                        ((TextView) holder.getView(R.id.tv_num)).setText(num);
                                        // tv_num is set before the callback, so the row already
                                        // shows the new number while the listener works.
                                        listener.onQuantityChanged(groupPosition, position, Integer.parseInt(num));
                                    }
                                }
                            } else {
                                // When stock is below the minimum, only the exact stock is
                                // accepted. Any other number shows a toast and rewrites the input
                                // to the stock count, and the dialog stays open.
                                if (Integer.parseInt(num) != bean.getStockCount()) {
                                    ToastUtils.showToast(context, "此商品库存只剩" + bean.getStockCount() + "", true);
                                    dialog.getInputView().setText(bean.getStockCount() + "");
                                    return;
                                } else
                                    listener.onQuantityChanged(groupPosition, position, Integer.parseInt(num));
                            }
                            // The keyboard is hidden before dismiss so it does not stay on screen
                            // after the dialog is gone.
                            SoftInputUtils.hideSoftInput(dialog.getInputView(), context);
                            dialog.dismiss();
                        } else
                            dialog.dismiss();
                    }
                });
            }
        });

        // A fresh layout manager and CartGiftAdapter are attached on every bind. The nested list
        // always matches this row's bean.
        final RecyclerView rvGood = (RecyclerView) holder.getView(R.id.rv_good);
        rvGood.setLayoutManager(new LinearLayoutManager(context));
        // A null gift list becomes an empty list, so the nested adapter always has a list to show.
        final CartGiftAdapter cartAdapter = new CartGiftAdapter(context, bean.getOtherGoodsCartList() == null ? new ArrayList<CartBean>() : bean.getOtherGoodsCartList());
        rvGood.setAdapter(cartAdapter);
        holder.setText(R.id.tv_saleTypeName, bean.getSaleTypeName());
        // The inner position parameter shadows the row position. It indexes the gift list, not the
        // cart rows.
        cartAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mContext is the context kept by CommonAdapter. The opened detail page gets the
                // gift's goods id and an empty clickType.
                Intent intent = new Intent(mContext, GoodDetailedActivity.class);
                intent.putExtra("goodid", bean.getOtherGoodsCartList().get(position).getGoodsId());
                intent.putExtra("clickType", "");
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The gift title bar and the nested gift list are shown together only when saleGift is
        // "1".
        if (bean.getSaleGift().equals("1")) {
            holder.setVisible(R.id.rl_type, true);
            holder.setVisible(R.id.rv_good, true);
        } else {
            holder.setVisible(R.id.rl_type, false);
            holder.setVisible(R.id.rv_good, false);
        }
        holder.setOnClickListener(R.id.rl_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity page URL is the client's current base URL joined with the bean's
                // relative activity path. The title is passed empty.
                Intent intent=new Intent(mContext, SxWebActivity.class);
                intent.putExtra("url", ApiClient.currentUrl+bean.getSaleGiftActivityUrl());
                intent.putExtra("title", "");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Recomputes the promotion bar for the cached row. It also writes currentCouponPos,
     * nextCouponPos and maxMoney into the bean. The flow splits on whether the application cart is
     * empty and on whether the rule set is initiative-coupon.
     */
    public void updateGiftRules(CartGiftCountBean countBean) {

        // Nothing happens with no cached row. In that case the stored giftCount is not replaced
        // either, because the assignment comes after this return.
        if (cachedHolder == null)
            return;

        ViewHolder holder=cachedHolder;

        this.giftCount = countBean;

        // Outside initiative mode the position is reset to -1, and the rule scan below derives it
        // again from the amounts.
        if (!giftCount.isInitiativeCoupon())
            giftCount.setCurrentCouponPos(-1);


        // The bar shows only when at least one rule exists.
        if (giftCount.getRuleList().size() == 0) {
            holder.setVisible(R.id.rl_activity, false);
        } else {
            holder.setVisible(R.id.rl_activity, true);
        }

        //情况1 购物车无商品
        if (MyApplication.getInstance().getCartItems().size() == 0) {
            // Empty application cart: the choose button and the satisfy text are shown. The good
            // and reselect buttons are hidden.
            holder.setVisible(R.id.rl_choose, true);
            holder.setVisible(R.id.tv_satisfy, true);
            holder.setVisible(R.id.tv_choose, true);
            holder.setVisible(R.id.tv_good, false);
            holder.setVisible(R.id.tv_reelect, false);

            if (giftCount.isInitiativeCoupon()) {
                double maxRobe, fullAmount, faceAmount;
                // In initiative mode a single rule is checked: the chosen position, or rule 0 when
                // none is set.
                int couponPos = giftCount.getCurrentCouponPos() == -1 ? 0 : giftCount.getCurrentCouponPos();   // the first rule when no position is set
                // A rule with type "27" is measured against the total amount. Every other type is
                // measured against getmMoneyOff. The same test is used for robe and nextRobe
                // below.
                maxRobe = giftCount.getRuleList().get(couponPos).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                fullAmount = Double.parseDouble(giftCount.getRuleList().get(couponPos).getFull());
                faceAmount = Double.parseDouble(giftCount.getRuleList().get(couponPos).getFaceValue());
                // The rule counts as met only when the amount is strictly above its full value.
                // Example: with full 100 and face 10, an amount of 150 shows the satisfy text and
                // stores maxMoney "10.0". An amount of 60 shows add2(100, -60) = 40 still missing,
                // and maxMoney is set to "0".
                if (maxRobe > fullAmount) {
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, false);
                    holder.setText(R.id.tv_satisfy, "" + fullAmount + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("" + faceAmount);
                }
                else {
                    holder.setVisible(R.id.tv_satisfy, false);
                    holder.setVisible(R.id.tv_receive, true);
                    holder.setText(R.id.tv_receive, "" + NumberUtils.add2(fullAmount, -maxRobe) + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("0");
                }
                // The initiative path returns here, so onGiftCountChanged at the end is not called
                // on it.
                return;
            } else {
                double maxRobe, fullAmount, faceAmount;
                String showMoney = "";
                maxRobe = fullAmount = faceAmount = 0;
                //找出当前金额可用的最大面值券，并记录下一档规则
                for (int i = 0; i < giftCount.getRuleList().size(); i++) {
                    double robe = giftCount.getRuleList().get(i).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                    // Seeds the displayed tier from the first rule, so something is shown even
                    // when no rule is reached.
                    if (i == 0) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());
                    }
                    if (Double.parseDouble(giftCount.getRuleList().get(i).getFull()) <= robe) {
                        if (!giftCount.getRuleList().get(i).isExchange()) {
                            if (maxRobe < Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue())) {
                                maxRobe = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//优惠券
                                showMoney = giftCount.getRuleList().get(i).getFull();//打印给用户看
                                giftCount.setCurrentCouponPos(i);//现在可使用的最大券
                            }
                        }
                    }
                    // Rules at or before the current position only move the displayed tier and
                    // next position forward. The next tier is therefore searched after the best
                    // reached rule.
                    if (i <= giftCount.getCurrentCouponPos()) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());//打印给用户看
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//打印给用户看
                        giftCount.setNextCouponPos(i);
                        continue;
                    }
                    // A nonzero getmMoneyOffOnly stops at the first rule after the current one.
                    // Example: with rules 100→10 and 200→30 and an amount of 150, rule 0 becomes
                    // current and rule 1 becomes next, so the bar later shows 50 missing for 30.
                    if (giftCount.getmMoneyOffOnly() != 0) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());
                        giftCount.setNextCouponPos(i);
                        break;
                    } else if (giftCount.getRuleList().get(i).getTypeValue().equals("27")) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());//打印给用户看
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//打印给用户看
                        giftCount.setNextCouponPos(i);
                        // With no rule reached, the scan stops at the first rule of type "27".
                        // Rules of any other type also stop the scan when nothing is reached.
                        if (giftCount.getCurrentCouponPos() == -1)
                            break;
                    } else if (giftCount.getCurrentCouponPos() == -1)
                        break;
                }

                // The amount that fits the next rule's type. A -1 next position falls back to rule
                // 0.
                double nextRobe = 0;
                if (giftCount.getRuleList().size() > 0) {
                    nextRobe = giftCount.getRuleList().get(giftCount.getNextCouponPos() == -1 ? 0 : giftCount.getNextCouponPos()).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                }

                // maxRobe stays 0 when no non-exchange rule was reached. Then only tv_rule is
                // filled, and the choose area is hidden.
                if (maxRobe == 0) {
                    //还未能享受优惠
                    if (nextRobe == 0) {
                        holder.setVisible(R.id.rl_choose, false);
                        holder.setText(R.id.tv_rule, "" + fullAmount + "" + faceAmount + "");
                        giftCount.setMaxMoney("0");
                    } else {
                        holder.setVisible(R.id.rl_choose, false);
                        holder.setText(R.id.tv_rule, "" + NumberUtils.add2(fullAmount, -nextRobe) + "" + faceAmount + "");
                        giftCount.setMaxMoney("" + maxRobe);
                    }
                } else if (nextRobe >= fullAmount) {
                    holder.setVisible(R.id.tv_choose, true);
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, false);
                    holder.setText(R.id.tv_satisfy, "" + showMoney + "元，可享受送" + maxRobe + "");
                    giftCount.setMaxMoney("" + maxRobe);
                } else {
                    // Shows both the reached reward and the amount still missing for the next
                    // tier, computed as fullAmount minus nextRobe.
                    holder.setVisible(R.id.tv_choose, true);
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, true);
                    holder.setText(R.id.tv_satisfy, "" + showMoney + "元，可享受送" + maxRobe + "");
                    holder.setText(R.id.tv_receive, "" + NumberUtils.add2(fullAmount, -nextRobe) + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("" + maxRobe);
                }
            }
        } else {
            // Non-empty cart: the good and reselect buttons replace the choose button, and the
            // satisfy text starts hidden.
            holder.setVisible(R.id.rl_choose, true);
            holder.setVisible(R.id.tv_satisfy, false);
            holder.setVisible(R.id.tv_choose, false);
            holder.setVisible(R.id.tv_good, true);
            holder.setVisible(R.id.tv_reelect, true);

            // Same single-rule check as the empty-cart initiative path, and it also returns before
            // the listener call.
            if (giftCount.isInitiativeCoupon()) {
                double maxRobe, fullAmount, faceAmount;
                int couponPos = giftCount.getCurrentCouponPos() == -1 ? 0 : giftCount.getCurrentCouponPos();   // the first rule when no position is set
                maxRobe = giftCount.getRuleList().get(couponPos).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                fullAmount = Double.parseDouble(giftCount.getRuleList().get(couponPos).getFull());
                faceAmount = Double.parseDouble(giftCount.getRuleList().get(couponPos).getFaceValue());
                if (maxRobe > fullAmount) {
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, false);
                    holder.setText(R.id.tv_satisfy, "" + fullAmount + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("" + faceAmount);
                } else {
                    holder.setVisible(R.id.tv_satisfy, false);
                    holder.setVisible(R.id.tv_receive, true);
                    holder.setText(R.id.tv_receive, "" + NumberUtils.add2(fullAmount, -maxRobe) + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("0");
                }
                return;
            } else {
                String showMoney = "";
                double maxRobe, fullAmount, faceAmount;
                maxRobe = fullAmount = faceAmount = 0;
                //找出当前金额可用的最大面值券，并记录下一档规则
                for (int i = 0; i < giftCount.getRuleList().size(); i++) {
                    double robe = giftCount.getRuleList().get(i).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                    if (i == 0) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());
                    }
                    if (Double.parseDouble(giftCount.getRuleList().get(i).getFull()) <= robe) {
                        if (!giftCount.getRuleList().get(i).isExchange()) {
                            if (maxRobe < Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue())) {
                                maxRobe = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//优惠券
                                showMoney = giftCount.getRuleList().get(i).getFull();//打印给用户看
                                giftCount.setCurrentCouponPos(i);
                            }
                        }
                    }
                    if (i <= giftCount.getCurrentCouponPos()) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());//打印给用户看
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//打印给用户看
                        giftCount.setNextCouponPos(i);
                        continue;
                    }

                    if (giftCount.getmMoneyOffOnly() != 0) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());
                        giftCount.setNextCouponPos(i);
                        // Rule 0, or a previous rule whose type value equals the shop id, ends the
                        // scan here. Otherwise control falls through to the cart clearing below.
                        if (i == 0 || giftCount.getRuleList().get(i - 1).getTypeValue().equals(MyApplication.getInstance().getShopId()))
                            break;
                    } else if (giftCount.getRuleList().get(i).getTypeValue().equals("27")) {
                        fullAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFull());//打印给用户看
                        faceAmount = Double.parseDouble(giftCount.getRuleList().get(i).getFaceValue());//打印给用户看
                        giftCount.setNextCouponPos(i);
                        if (giftCount.getCurrentCouponPos() == -1)
                            break;
                        if (i == 0 || giftCount.getRuleList().get(i - 1).getTypeValue().equals(MyApplication.getInstance().getShopId()))
                            continue;
                    } else if (giftCount.getCurrentCouponPos() == -1)
                        break;
                    else if (i == 0 || giftCount.getRuleList().get(i - 1).getTypeValue().equals(MyApplication.getInstance().getShopId()))
                        continue;

                    // Reached when no break or continue applies to this rule. The application cart
                    // is cleared and the whole method runs again from the cart-size check, then
                    // this call returns. This call therefore skips the rest of its work, including
                    // its own listener call.
                    MyApplication.getInstance().clearCart();
                    updateGiftRules(giftCount);
                    return;
                }
                // Computed the same way as in the empty-cart case.
                double nextRobe = 0;
                if (giftCount.getRuleList().size() > 0) {
                    nextRobe = giftCount.getRuleList().get(giftCount.getNextCouponPos() == -1 ? 0 : giftCount.getNextCouponPos()).getTypeValue().equals("27") ? giftCount.getmMoneyTotal() : giftCount.getmMoneyOff();
                }
                if (maxRobe == 0) {
                    if (nextRobe == 0) {
                        holder.setVisible(R.id.rl_choose, false);
                        holder.setText(R.id.tv_rule, "" + fullAmount + "" + faceAmount + "");
                        giftCount.setMaxMoney("0");
                    } else {
                        holder.setVisible(R.id.rl_choose, false);
                        holder.setText(R.id.tv_rule, "" + NumberUtils.add2(fullAmount, -nextRobe) + "" + faceAmount + "");
                        giftCount.setMaxMoney("" + maxRobe);
                    }
                } else if (nextRobe >= fullAmount) {
                    // Unlike the empty-cart case, the choose button stays hidden on both rule-met
                    // branches.
                    holder.setVisible(R.id.tv_choose, false);
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, false);
                    holder.setText(R.id.tv_satisfy, "" + showMoney + "元，可享受送" + maxRobe + "");
                    giftCount.setMaxMoney("" + maxRobe);
                } else {
                    holder.setVisible(R.id.tv_choose, false);
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_receive, true);
                    holder.setText(R.id.tv_satisfy, "" + showMoney + "元，可享受送" + maxRobe + "");
                    holder.setText(R.id.tv_receive, "" + NumberUtils.add2(fullAmount, -nextRobe) + "元，可享受送" + faceAmount + "");
                    giftCount.setMaxMoney("" + maxRobe);
                }

                // Runs after maxMoney is stored. When the chosen gifts are worth more than
                // maxMoney, a warning replaces the satisfy text. Example: gifts of 50 against
                // maxMoney "30.0" show the over-limit text with 30.0. A maxMoney of 0 blanks the
                // text instead.
                if (giftCount.getGriftTotal() > Double.parseDouble(giftCount.getMaxMoney())) {
                    holder.setVisible(R.id.rl_choose, true);
                    holder.setVisible(R.id.tv_satisfy, true);
                    holder.setVisible(R.id.tv_choose, false);
                    if (Double.parseDouble(giftCount.getMaxMoney()) == 0)
                        holder.setText(R.id.tv_satisfy, "");
                    else
                        holder.setText(R.id.tv_satisfy, "选择赠品已超过" + giftCount.getMaxMoney() + "");
                }
            }
        }
        // Reached only on the two non-initiative paths that were not cut short by the cart
        // clearing. It hands the mutated bean back to the listener.
        listener.onGiftCountChanged(giftCount);
    }
}
