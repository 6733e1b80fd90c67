/*
 * Renders the goods rows inside one supplier's section of the cart. Each row has a picture, maker,
 * name, prices, quantity, a checkbox and stock or availability hints. The adapter holds the
 * supplier's index and passes it, together with the row position, to the shared CartItemListener,
 * so the host can locate the good in its nested data. The checkbox and the detail area both call
 * onSelectChanged and are told apart by their type codes. The quantity area opens a number dialog,
 * and any value it accepts is reported through onCountChanged.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CartGoodBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CartGoodsAdapter extends CommonAdapter<CartGoodBean> {
    private Context context;
    private CartItemListener listener;
    /**
     * Index of the supplier section this adapter belongs to, set by CartSupplierAdapter. Every
     * call to the listener from this adapter passes it before the row position.
     */
    private int supplierPos;
    /**
     * Type codes sent to onSelectChanged: 1 marks a checkbox toggle and 2 marks a tap on the goods
     * detail area, so the listener has to branch on them.
     */
    private int selectType = 1;
    private int detailType = 2;

    public CartGoodsAdapter(Context context, List<CartGoodBean> datas, int supplierPos, CartItemListener listener) {
        super(context, R.layout.item_cart_goods, datas);
        this.context = context;
        this.listener = listener;
        this.supplierPos = supplierPos;
    }

    @Override
    protected void convert(final ViewHolder holder, final CartGoodBean bean, final int position) {
        GlideUtils.loadImageSizedNoPlaceholder(context, bean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_cart), 140, 140);
        holder.setText(R.id.tv_place, bean.getManufacturer());
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_specification, bean.getSpecification());
        // The deal price and resale price show a dash placeholder when their string is empty and
        // are formatted as money otherwise.
        holder.setText(R.id.tv_price, "" + (bean.getDealPrice().equals("") ? "--" : NumberUtils.formatMoney(bean.getDealPrice())));
        holder.setText(R.id.tv_num, bean.getQuantity() + "");
        holder.setText(R.id.tv_resale, "" + (bean.getResellPrice().equals("") ? "--" : NumberUtils.formatMoney(bean.getResellPrice())));
        // Only the first row of a group shows the ll_pt header with its description. The header
        // background is blue when the description is empty and yellow otherwise; other rows hide
        // the header.
        if (bean.isFirstItem()) {
            holder.setVisible(R.id.ll_pt, true);
            holder.setText(R.id.tv_pt, bean.getDescribe());
            if (bean.getDescribe().equals("")){
                holder.setBackgroundRes(R.id.tv_pt, R.color.bule);
            }else{
                holder.setBackgroundRes(R.id.tv_pt, R.color.yello);
            }

        } else {
            holder.setVisible(R.id.ll_pt, false);
            holder.setText(R.id.tv_pt, bean.getDescribe());
        }

        // The checkbox is set from the bean on every bind, because a recycled holder keeps the
        // checked state of the row it showed before.
        if (bean.isSelect()) {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        }
        if (bean.getDealPrice().contains("")) {
            holder.getView(R.id.tv_stock).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_stock_hint).setVisibility(View.INVISIBLE);
        } else {
            if (bean.getStockCount() == 0) {
                holder.setText(R.id.tv_stock, "");
                holder.setVisible(R.id.tv_stock_hint, true);
                holder.setVisible(R.id.tv_stock, false);
            } else {
                holder.setText(R.id.tv_stock, bean.getStockCount() + "");
                holder.setVisible(R.id.tv_stock_hint, false);
                holder.setVisible(R.id.tv_stock, true);
            }
        }

        // Only goods whose publish flag is "1" show the quantity control. Any other value hides it
        // and shows tv_none instead, so no quantity dialog can be opened for those goods.
        if (bean.getIsPublish().equals("1")) {
            holder.setVisible(R.id.ll_num, true);
            holder.setVisible(R.id.tv_none, false);
        } else {
            holder.setVisible(R.id.ll_num, false);
            holder.setVisible(R.id.tv_none, true);
        }

        // The checkbox has already toggled by the time onClick runs, so its new state is what gets
        // sent. The bean is not changed here; the host must update it and refresh the list.
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectChanged(selectType, supplierPos, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });

        // A tap on the detail area reuses onSelectChanged with detailType and passes along the
        // checkbox's current state unchanged.
        holder.setOnClickListener(R.id.ll_good_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectChanged(detailType, supplierPos, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });


        holder.setOnClickListener(R.id.ll_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is the size of one sale unit, and typed quantities are checked against it
                // as multiples.
                final int count = bean.getMinSellCount();
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
                dialog.show();
                dialog.showTitle("此商品一组为" + count + "");
                dialog.setInput(((TextView) holder.getView(R.id.tv_num)).getText().toString(), "请输入想要购买的数量");
                dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.getInputView().setMaxLines(1);
                dialog.moveCursorToEnd();
                SoftInputUtils.showSoftInput(dialog.getInputView(), context);
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String num = dialog.getInputView().getText().toString();
                        // An empty entry or "0" skips every check and only closes the dialog,
                        // leaving the quantity as it was.
                        if (!num.equals("") && !num.equals("0")) {
                            int stockCount = bean.getStockCount();
                            // When stock covers at least one sale unit, an entry is accepted only
                            // if it divides evenly by the unit. With a unit of 6, typing 12 is
                            // shown and reported. Typing 10 shows a toast and returns early, which
                            // leaves the dialog and keyboard open for another try.
                            if (stockCount >= count) {
                                if (Integer.parseInt(num) % count == 0) {
                                    ((TextView) holder.getView(R.id.tv_num)).setText(num);
                                    listener.onCountChanged(supplierPos, position, Integer.parseInt(num));
                                } else {
                                    ToastUtils.showToast(context, "此商品一组为" + count + "", true);
                                    return;
                                }
                            } else {
                                ((TextView) holder.getView(R.id.tv_num)).setText(bean.getStockCount() + "");
                                // When stock is below one sale unit, whatever was typed is
                                // replaced by the stock count. With stock 4 and a unit of 6, any
                                // entry displays 4 and reports 4 to the listener.
                                ToastUtils.showWarning(context, "此商品库存仅为" + bean.getStockCount() + "");
                                listener.onCountChanged(supplierPos, position, bean.getStockCount());
                            }
                        }
                        // This point is reached after an accepted entry, a stock clamp, or an
                        // empty or zero entry. The keyboard is hidden first, and then the dialog
                        // is dismissed.
                        SoftInputUtils.hideSoftInput(dialog.getInputView(), context);
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
