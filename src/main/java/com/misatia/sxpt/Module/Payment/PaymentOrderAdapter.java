package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.OrderBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.List;

/**
 * Feeds an AdapterView such as a ListView with one item_payment row per OrderBean, showing name,
 * maker, sell price, quantity, specification and picture. The list is held by reference, so
 * getCount and getItem always read its current contents. getView inflates a row only when no
 * recycled view is offered. It caches the row's child views in a ViewHolder stored as the view's
 * tag.
 */
public class PaymentOrderAdapter extends BaseAdapter {
    private Context mContext;
    //数据
    private List<OrderBean> orderList;
    private LayoutInflater inflater;


    //LinearLayout 属性
    LinearLayout.LayoutParams layoutParams;

    public PaymentOrderAdapter(Context context, List<OrderBean> orderList) {
        this.mContext = context;
        this.orderList = orderList;
        this.inflater = LayoutInflater.from(context);

        // These params wrap content in both directions and are centered in the parent. They are
        // built once and kept on the instance.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the row itself. Passing parent
            // still lets the inflated root pick up its layout params.
            convertView = inflater.inflate(R.layout.item_payment, parent, false);
            holder = new ViewHolder();
            holder.goodName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.manufacturer =  (TextView) convertView.findViewById(R.id.tv_place);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_num);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.specification = (TextView) convertView.findViewById(R.id.tv_specification);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the findViewById lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.goodName.setText(orderList.get(position).getGoodName());
        holder.manufacturer.setText(orderList.get(position).getManufacturer());
        // The price shown is getSellPrice rather than a deal price, formatted by formatMoney after
        // a ￥ sign.
        holder.price.setText("￥" + NumberUtils.formatMoney(orderList.get(position).getSellPrice()));
        holder.quantity.setText("x" + orderList.get(position).getQuantity());
        GlideUtils.loadImage(mContext, orderList.get(position).getPictureUrl(), holder.picture);
        holder.specification.setText(orderList.get(position).getSpecification());
        return convertView;
    }

    /**
     * Holds the cached child views of one row, kept in that row's tag so each lookup runs once per
     * inflated view.
     */
    class ViewHolder {
        protected TextView goodName;
        protected TextView manufacturer;
        protected TextView price;
        protected TextView quantity;
        protected ImageView picture;
        protected TextView specification;
    }
}
