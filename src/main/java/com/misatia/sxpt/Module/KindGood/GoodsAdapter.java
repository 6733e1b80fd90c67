/*
 * Binds each CommodityBean to the item_types layout: name, specification, picture, promotion
 * badge, new-goods label, supply, retail and gain prices, and an add-to-cart icon whose look
 * depends on stock. Whether the price block is shown comes from login and authorization state read
 * from MyApplication at bind time, so a row only changes when it is bound again. Cart icon clicks
 * go back by row position to the OnAddCartListener given by the owner. getPriceSpannable formats
 * the supply price one way when a promotion price is also shown and another way when it is not.
 */
package com.misatia.sxpt.Module.KindGood;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DtoActivityObj;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.image.CircleGlideUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsAdapter extends CommonAdapter<CommodityBean> {

    /**
     * Used for Glide loads and for the red colour lookup in getPriceSpannable.
     */
    private Context context;
    /**
     * Gets the row position of every cart icon click; it is called without a null check, so the
     * caller must pass one.
     */
    private OnAddCartListener listener;

    public GoodsAdapter(Context context,List<CommodityBean> types,OnAddCartListener listener) {
        super(context, R.layout.item_types, types);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void convert(ViewHolder holder, CommodityBean ComodityBean, final int position) {
        holder.setText(R.id.tv_name,ComodityBean.getName());
        holder.setText(R.id.tv_specification,ComodityBean.getSpecifications()+(ComodityBean.getEachPieceCount().equals("0")?"":""+ComodityBean.getEachPieceCount()+""));
        ScaleImageView scaleImageView= (ScaleImageView) holder.getView(R.id.sv_pic);
        // The image size is fixed at 200 by 200 before Glide loads into the view.
        scaleImageView.setSize(200,200);
        GlideUtils.loadImage(context,ComodityBean.getImgUrl(),scaleImageView);
        holder.setOnClickListener(R.id.iv_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and indexes the list the owner passed in,
                // which KindFragment uses to look up the same item.
                listener.onAddCartClick(position);
            }
        });
        //会员价

        if(!TextUtils.isEmpty(ComodityBean.getPromotionPrice())&&!ComodityBean.getPromotionPrice().equals("0"))
        {
            // The promotion block shows only when the promotion price is non-empty and not the
            // exact string "0"; the check is on text, so "0.00" still shows it.
            holder.setVisible(R.id.ll_Vip,true);
            DtoActivityObj dtoActivityObj=ComodityBean.getDtoActivityObj();
            // The activity icon is loaded only when the bean carries an activity object; otherwise
            // the image view is not touched.
            if(dtoActivityObj!=null)
            {
                CircleGlideUtils.loadCircleImage(context,dtoActivityObj.getPriceImgPath(), (ImageView) holder.getView(R.id.imgKindActivity));
            }
            holder.setText(R.id.tv_Vip_price,ComodityBean.getPromotionPrice());

        }else {
            holder.setVisible(R.id.ll_Vip,false);
        }

        //标签
        if(ComodityBean.getIsNewGoods().equals("1"))
        {
            // The new-goods label shows only when isNewGoods is exactly "1".
            holder.setVisible(R.id.iv_label,true);
        }else {
            holder.setVisible(R.id.iv_label,false);
        }

        //授权认证
        //判断是否已登录
        if(MyApplication.getInstance().isLoggedIn()) {
            // Only a logged-in, authorized user sees the price content. Logged-out and
            // unauthorized users get the authorization hint, and the content is made INVISIBLE
            // rather than GONE, so it keeps its space and grid rows keep the same height.
            if(MyApplication.getInstance().getUserInfo().isAuthorize())
            {
                //已经授权认证
                holder.setVisible(R.id.tv_authorization,false);
                holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            }
            else {
                //没有进行授权认证
                holder.setVisible(R.id.tv_authorization,true);
                holder.getView(R.id.ll_content).setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_authorization,"");
        }else {
            //没有进行授权认证
            holder.setVisible(R.id.tv_authorization,true);
            holder.getView(R.id.ll_content).setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_authorization,"");
        }

        //供货价
        if(!ComodityBean.getMemberPrice().equals("")&&Double.parseDouble(ComodityBean.getMemberPrice())!=0)
        {
            // The supply price is shown when memberPrice is non-empty and parses to a non-zero
            // number; a non-numeric string makes parseDouble throw NumberFormatException.
            TextView tvPrice= (TextView) holder.getView(R.id.tv_supply_price);
            if(!TextUtils.isEmpty(ComodityBean.getPromotionPrice())&&!ComodityBean.getPromotionPrice().equals("0"))
            {
                // With a promotion shown, the supply price is struck through at 12sp, so the
                // promotion price reads as the current one.
                tvPrice.setText(getPriceSpannable(ComodityBean.getMemberPrice(),true));

                tvPrice.setTextSize(12);
            }else {
                // Without a promotion, the base size is 14 and getPriceSpannable sets
                // per-character sizes and colours on top of it.
                tvPrice.setTextSize(14);
                tvPrice.setText(getPriceSpannable(ComodityBean.getMemberPrice(),false));
            }

        }else {
            holder.setText(R.id.tv_supply_price,"--");
        }
        //零售价

        if(!ComodityBean.getSellPrice().equals("")&&Double.parseDouble(ComodityBean.getSellPrice())!=0)
        {
            // Retail price follows the same rule as the supply price: "--" for an empty or zero
            // value.
            holder.setText(R.id.tv_retail_price,ComodityBean.getSellPrice());
        }else {
            holder.setText(R.id.tv_retail_price,"--");
        }
        //毛利率
        if(!ComodityBean.getGain().equals("")&&Double.parseDouble(ComodityBean.getGain())!=0)
        {
            // Gain follows the same empty-or-zero rule, showing "--" in those cases.
            holder.setText(R.id.tv_gain_price,ComodityBean.getGain());
        }else {
            holder.setText(R.id.tv_gain_price,"--");
        }
        if(ComodityBean.getStock().equals("0"))
        {
            // Stock is compared as text. "0" gets the icon_dh background and anything else gets
            // cart_red. The click listener is set either way, and KindFragment checks the entered
            // quantity against stock.
            holder.getView(R.id.iv_add_cart).setBackground(ContextCompat.getDrawable(mContext,R.mipmap.icon_dh));
        }else {
            holder.getView(R.id.iv_add_cart).setBackground(ContextCompat.getDrawable(mContext,R.mipmap.cart_red));
        }
    }

    //会员价格格式
    private SpannableStringBuilder getPriceSpannable(String price,boolean isShow){
        // The builder wraps the price text; a null price becomes the text "null".
        SpannableStringBuilder builder = new SpannableStringBuilder(""+price);
        if(isShow)
        {
            //设置删除线
            StrikethroughSpan span1 = new StrikethroughSpan();
            // The strikethrough covers the whole text.
            builder.setSpan(span1, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }else {

            //设置字体大小 (each range cut to the text, which a short price such as "8" does not reach)
            int length = builder.length();
            // The true argument makes 12 and 11 dip sizes. For "12.50" (length 5): char 0 is
            // 12dip, char 2 is 11dip and red, chars 3 to 4 are red, and char 1 keeps the
            // TextView's own size and colour.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(11, true);
            builder.setSpan(span, 0, Math.min(1, length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(span1, Math.min(2, length), Math.min(3, length), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置字体颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.red));
            builder.setSpan(foregroundColorSpan,Math.min(2, length),Math.min(3, length),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.red));
            builder.setSpan(colorSpan,Math.min(3, length),length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        return builder;


    }
    /**
     * Callback used by the adapter's owner to act on a cart icon tap, given the tapped row's
     * position.
     */
    public interface OnAddCartListener{
        void onAddCartClick(int position);
    }

}
