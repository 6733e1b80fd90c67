/*
 * Lists candidate gifts in item_change_gift rows, each with name, maker, price, count, picture,
 * specification and a selection checkbox. The adapter keeps no selection state of its own.
 * Checkbox taps, and counts typed into a number dialog, are passed to GiftChangeListener along
 * with the row position. The host then updates the backing list, so what the adapter displays
 * after a rebind depends on those updates.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CartGiftBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChangeGiftAdapter extends CommonAdapter<CartGiftBean> {
    private Context context;
    private GiftChangeListener listener;

    /**
     * Callbacks to the host, keyed by the adapter position of the gift that changed.
     */
    public interface GiftChangeListener {
        void onSelectChanged(int pos, boolean select);

        void onCountChanged(int pos, int count);
    }

    public ChangeGiftAdapter(Context context, List<CartGiftBean> datas, GiftChangeListener listener) {
        super(context, R.layout.item_change_gift, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, CartGiftBean bean, final int position) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_place, bean.getManufacturer());
        // The price string is parsed with Double.valueOf before it is formatted, so a price that
        // is not numeric text throws NumberFormatException while the row is being bound.
        holder.setText(R.id.tv_price, "" + NumberUtils.formatMoney(Double.valueOf(bean.getPrice())));
        holder.setText(R.id.tv_num, bean.getCount() + "");
        // mContext is the context stored by the CommonAdapter base class from the constructor.
        GlideUtils.loadImage(this.mContext, bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_specification,"" +bean.getSpecification());
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(bean.isSelect());

        // The checkbox has already toggled when onClick runs, so the reported state is the new
        // one. The bean is not changed here, so the checkbox and the list agree only after the
        // host updates that entry.
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectChanged(position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });

        holder.setOnClickListener(R.id.ll_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a number dialog prefilled with the count currently shown, restricted to
                // digits on a single line, with the cursor at the end and the keyboard raised.
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
                dialog.show();
                dialog.showTitle("请输入要兑换的赠品数量");
                dialog.setInput(((TextView) holder.getView(R.id.tv_num)).getText().toString(), "");
                dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.getInputView().setMaxLines(1);
                dialog.moveCursorToEnd();
                SoftInputUtils.showSoftInput(dialog.getInputView(), context);
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String num = dialog.getInputView().getText().toString();
                        // Any non-empty entry, 0 included, is displayed and reported. Limits on
                        // selection and total quantity are checked later by
                        // ChangeGiftActivity.submitGifts.
                        if (!num.equals("")) {
                            ((TextView) holder.getView(R.id.tv_num)).setText(num);
                            listener.onCountChanged(position, Integer.parseInt(num));
                        }
                        // Also runs for an empty entry, so clearing the field and confirming still
                        // hides the keyboard and closes the dialog.
                        SoftInputUtils.hideSoftInput(dialog.getInputView(), context);
                        dialog.dismiss();
                    }
                });
            }
        });

    }
}
