/*
 * Fills the goods grid shown under one footprint date, with one cell per FootGoodBean in the list
 * it is given. getView reuses a cell's ViewHolder when it can, then sets name, specification,
 * factory, picture and the new-goods badge. For users who are not authorized, it hides the price
 * block behind an authorization notice. When an item has a non-zero promotion price, the VIP row
 * shows that price and buildPriceSpan strikes through the member price; otherwise the member price
 * is drawn in red.
 */
package com.misatia.sxpt.Module.Footprint;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.FootGoodBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.image.CircleGlideUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

public class FootGoodsAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in; getCount, getItem and getView read it directly.
     */
    private ArrayList<FootGoodBean> goods;
    private Context context;

    public FootGoodsAdapter(Context context, ArrayList<FootGoodBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the goods
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A new cell inflates the layout and caches its views in a ViewHolder stored as the tag; a
        // recycled cell reuses that holder. Every field below is therefore set on each call, to
        // clear the previous item's state.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_footgoods, null, false);
            holder.ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.ivActivityIcon = (ImageView) view.findViewById(R.id.imgActivityIcon);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvSpecification = (TextView) view.findViewById(R.id.tv_specification);
            holder.tvManufacturers = (TextView) view.findViewById(R.id.tv_manufacturers);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            holder.llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            holder.tvAuthorization = (TextView) view.findViewById(R.id.tv_authorization);
            holder.llVip = (LinearLayout) view.findViewById(R.id.ll_Vip);
            holder.tvVipPrice = (TextView) view.findViewById(R.id.tv_Vip_price);
            holder.tvNewGoods = (TextView) view.findViewById(R.id.tvNewGoods);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(goods.get(position).getGoodsName());
        holder.tvSpecification.setText("规格：" + goods.get(position).getSpecification());
        holder.tvManufacturers.setText(goods.get(position).getProductionFactory());
        holder.tvMoney.setText("￥" + goods.get(position).getMemberPrice());
        GlideUtils.loadImage(context, goods.get(position).getPictureUrl(), holder.ivPic);
        // Only the string "1" shows the badge; any other value, including null, hides it.
        if ("1".equals(goods.get(position).isNewGoods)){
            holder.tvNewGoods.setVisibility(View.VISIBLE);
        } else{
            holder.tvNewGoods.setVisibility(View.GONE);
        }
        // INVISIBLE, not GONE, keeps the price block's space, so cells of authorized and
        // unauthorized users keep the same height.
        if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
            holder.tvAuthorization.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthorization.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.INVISIBLE);
        }
        // Example: promotionPrice "9.9" shows the VIP row with 9.9 and a struck-through member
        // price. An empty, null or "0" value hides the row and draws the member price in red. Only
        // the exact text "0" counts as no promotion, so "0.00" still shows the row.
        if (!TextUtils.isEmpty(goods.get(position).getPromotionPrice()) && !(goods.get(position).getPromotionPrice().equals("0"))) {
            holder.llVip.setVisibility(View.VISIBLE);
            holder.tvVipPrice.setText(goods.get(position).getPromotionPrice());
            // The activity icon URL is ApiClient.baseUrl followed by the item's path.
            CircleGlideUtils.loadCircleImage(context, ApiClient.baseUrl + goods.get(position).getPath(), holder.ivActivityIcon);
            // Replaces the plain price text set earlier with the styled version.
            holder.tvMoney.setText(buildPriceSpan("" + NumberUtils.formatMoney(goods.get(position).getMemberPrice()), true));
        } else {
            holder.llVip.setVisibility(View.GONE);
            holder.tvMoney.setText(buildPriceSpan("" + NumberUtils.formatMoney(goods.get(position).getMemberPrice()), false));
        }
        return view;
    }


    /**
     * Caches a cell's views so recycled cells skip findViewById.
     */
    private class ViewHolder {

        protected ImageView ivPic;
        protected ImageView ivActivityIcon;
        protected TextView tvName;
        protected TextView tvSpecification;
        protected TextView tvManufacturers;
        protected TextView tvMoney;
        protected LinearLayout llContent;
        protected TextView tvAuthorization;
        protected LinearLayout llVip;
        protected TextView tvVipPrice;
        protected TextView tvNewGoods;

    }

    /**
     * Prefixes ￥ and spans the whole text, sign included: strikethrough when isVip, red otherwise.
     * Example: "12.00" with true gives "￥12.00" struck through.
     */
    private SpannableStringBuilder buildPriceSpan(String priceText, boolean isVip) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("￥" + priceText);
        if (isVip) {
            spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

}
