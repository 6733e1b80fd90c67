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
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.List;

public class ChangeGiftAdapter extends a_2<CartGiftBean> {
    private Context context;
    private GiftChangeListener listener;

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
    protected void a(final c holder, CartGiftBean bean, final int position) {
        holder.a(R.id.tv_name, bean.getName());
        holder.a(R.id.tv_place, bean.getManufacturer());
        holder.a(R.id.tv_price, "" + NumberUtils.formatMoney(Double.valueOf(bean.getPrice())));
        holder.a(R.id.tv_num, bean.getCount() + "");
        GlideUtils.loadImage(this.a, bean.getImgUrl(), (ImageView) holder.a(R.id.iv_pic));
        holder.a(R.id.tv_specification,"" +bean.getSpecification());
        ((CheckBox) holder.a(R.id.cb_select)).setChecked(bean.isSelect());

        holder.a(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectChanged(position, ((CheckBox) holder.a(R.id.cb_select)).isChecked());
            }
        });

        holder.a(R.id.ll_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
                dialog.show();
                dialog.showTitle("请输入要兑换的赠品数量");
                dialog.setInput(((TextView) holder.a(R.id.tv_num)).getText().toString(), "");
                dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.getInputView().setMaxLines(1);
                dialog.moveCursorToEnd();
                SoftInputUtils.showSoftInput(dialog.getInputView(), context);
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String num = dialog.getInputView().getText().toString();
                        if (!num.equals("")) {
                            ((TextView) holder.a(R.id.tv_num)).setText(num);
                            listener.onCountChanged(position, Integer.parseInt(num));
                        }
                        SoftInputUtils.hideSoftInput(dialog.getInputView(), context);
                        dialog.dismiss();
                    }
                });
            }
        });

    }
}
