/*
 * Binds each gift commodity row in a RecyclerView list, showing the image, name, specification,
 * member price, quantity field and selection checkbox. Checkbox clicks and quantity edits go to a
 * GiftChangeListener along with the row position. The plus and minus buttons only rewrite the
 * quantity text, and that edit fires the row's TextWatcher, which reports the new value.
 */
package com.misatia.sxpt.Module.Gifts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class GiftCommodityAdapter extends CommonAdapter<CommodityBean> {

    private Context context;
    private GiftChangeListener listener;

    public GiftCommodityAdapter(Context context, ArrayList<CommodityBean> commodityBeans,GiftChangeListener listener) {
        super(context, R.layout.item_pop_gift,commodityBeans);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, CommodityBean commodityBean,final int position) {
        GlideUtils.loadImageSizedNoPlaceholder(context, commodityBean.getImgUrl(), (ImageView) holder.getView(R.id.iv_cart),140, 140);
        holder.setText(R.id.tv_name,commodityBean.getName());
        holder.setText(R.id.tv_specification,commodityBean.getSpecifications());
        holder.setText(R.id.tv_price,NumberUtils.formatMoney(commodityBean.getMemberPrice()) + "");
        // 移除复用视图上之前绑定的监听
        if(((EditText)holder.getView(R.id.et_num)).getTag() instanceof TextWatcher){
            ((EditText)holder.getView(R.id.et_num)).removeTextChangedListener((TextWatcher)((EditText)holder.getView(R.id.et_num)).getTag());
        }
        // The stored quantity is set after the old watcher has been removed and before the new one
        // is added, so loading the model value never reports a change for this or a previously
        // bound row.
        holder.setText(R.id.et_num,commodityBean.getNum() + "");


        // Both branches set the state because a recycled checkbox would otherwise keep the check
        // state of the row it showed before.
        if(commodityBean.isSelect()){
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        }else {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        }

        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click fires after the CheckBox has toggled itself, so isChecked reads the
                // new state; the model is not updated here, so the listener has to record it.
                listener.onSelectChanged(position,((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });

        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((EditText)holder.getView(R.id.et_num)).getText().toString().trim().equals("")){
                    ToastUtils.show(context,"");
                }else {
                    // For example, "3" becomes "4", and setText then triggers the watcher, which
                    // reports "4" to the listener.
                    int num = Integer.parseInt(((EditText)holder.getView(R.id.et_num)).getText().toString().trim())+1;
                    ((EditText)holder.getView(R.id.et_num)).setText(num + "");
                }
            }
        });

        holder.setOnClickListener(R.id.tv_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((EditText)holder.getView(R.id.et_num)).getText().toString().trim().equals("")){
                    ToastUtils.show(context,"");
                }else {
                    int num = Integer.parseInt(((EditText)holder.getView(R.id.et_num)).getText().toString().trim())-1;
                    // Quantity never drops below 1: "2" becomes "1", but "1" would give 0, so the
                    // text stays "1" and the minimum-quantity toast is shown.
                    if(num>0) {
                        ((EditText) holder.getView(R.id.et_num)).setText(num + "");
                    }else {
                        ToastUtils.show(context,"最小数量不能小于1盒哦");
                    }
                }
            }
        });

        // The watcher is kept in the EditText tag so the next bind of this recycled view can find
        // it and detach it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!((EditText)holder.getView(R.id.et_num)).getText().toString().trim().equals("")){
                    // The minus button turns green only while the quantity is above 1, and grey at
                    // 1 or below, where pressing it would be rejected.
                    if(Integer.parseInt(((EditText)holder.getView(R.id.et_num)).getText().toString().trim())>1){
                        ((TextView)holder.getView(R.id.tv_down)).setTextColor(ContextCompat.getColor(context,R.color.green));
                    }else {
                        ((TextView)holder.getView(R.id.tv_down)).setTextColor(ContextCompat.getColor(context,R.color.hint_gray));
                    }
                    // Only non-empty text is reported, passed on as the trimmed string; an emptied
                    // field never reaches the listener.
                    listener.onNumChanged(position,((EditText)holder.getView(R.id.et_num)).getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((EditText)holder.getView(R.id.et_num)).addTextChangedListener(textWatcher);
        ((EditText)holder.getView(R.id.et_num)).setTag(textWatcher);
    }

    /**
     * Each callback receives the position captured when the row was bound.
     */
    public interface GiftChangeListener{
        void onSelectChanged(int position,boolean isChecked);
        void onNumChanged(int position,String num);
    }
}
