/*
 * Binds each CommodityBean of a product list into a RecyclerView row, in either a vertical or a
 * cross layout chosen by layoutType. convert casts every item to CommodityBean and passes it to
 * bindItem, which fills in the name, price, stock, tags and images and sets which views are
 * visible. getItemViewType returns layoutType for every position, so onCreateViewHolder inflates
 * the matching layout. A tap on the cart icon passes the row position to the OnAddToCartListener
 * set through setCartClickListener, after login, stock and certification checks.
 */
package com.misatia.sxpt.Module.Commodity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.TallyBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CommodityAdapter extends CommonAdapter {
    private Context context;
    /**
     * The same value decides both the view type and the image size in bindItem, so all rows of one
     * adapter share one layout.
     */
    private int layoutType=1;//0竖向排列，否则为交叉排列
    private OnAddToCartListener cartClickListener;

    @Override
    protected void convert(ViewHolder holder, Object computer,int position) {
        // The cast assumes the list holds only CommodityBean items, as the constructor's parameter
        // type requires.
        bindItem(holder,(CommodityBean) computer,position);
    }

    public CommodityAdapter(Context context, ArrayList<CommodityBean> datas,int layoutType) {
        // The layout given to super follows the same rule as onCreateViewHolder: 0 gives the
        // vertical layout, any other value the cross layout.
        super(context, layoutType==0 ? R.layout.item_commodity_vertical : R.layout.item_commodity_across, datas);
        this.context = context;
        this.layoutType=layoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always the current layoutType, so holders created after setLayoutType use
        // the new layout. setListener is still called so the base adapter's listener wiring
        // applies to these custom holders.
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_vertical, parent, false);
            ViewHolder viewHolder = new ViewHolder(context, view);
            setListener(parent, viewHolder, viewType);
            return viewHolder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_across, parent, false);
            ViewHolder viewHolder = new ViewHolder(context, view);
            setListener(parent, viewHolder, viewType);
            return viewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    public void setCartClickListener(OnAddToCartListener cartClickListener){
        this.cartClickListener=cartClickListener;
    }

    protected void bindItem(ViewHolder holder, final CommodityBean bean, final int position){
        holder.setText(R.id.tv_name,bean.getName()+" "+bean.getSpecifications());
        holder.setText(R.id.tv_place,bean.getManufacturer());
        holder.setText(R.id.tv_price,"￥"+NumberUtils.formatMoney(bean.getSellPrice()));
        // The quantity badge shows only for a positive count. Zero or below resets it to "0" and
        // hides it, so a recycled row does not keep an old count.
        if(bean.getNum()>0){
            holder.setText(R.id.tv_goods_num,bean.getNum()+"");
            holder.setVisible(R.id.tv_goods_num,true);
        }else{
            holder.setText(R.id.tv_goods_num,"0");
            holder.setVisible(R.id.tv_goods_num,false);
        }
        // Both branches set the stock line and cart icon so a recycled row never keeps the other
        // state's look. The click handler repeats this certification check.
        if(bean.getSellPrice().contains("认证")){
            //无价格-认证用户可见
            holder.setVisible(R.id.tv_stock,false);
            holder.setImageResource(R.id.iv_tocart,R.mipmap.gray_cart);
        }else{
            holder.setVisible(R.id.tv_stock,true);
            //有效价格
            holder.setVisible(R.id.iv_tocart,true);
            // Stock is compared as text, so only the exact string "0" counts as out of stock. Any
            // other value is shown with the 盒 unit, for example "12" becomes 库存:12盒.
            if(bean.getStock().equals("0")){
                holder.setText(R.id.tv_stock,"库存:无");
                holder.setImageResource(R.id.iv_tocart,R.mipmap.gray_cart);
            }else{
                holder.setText(R.id.tv_stock,"库存:"+bean.getStock()+"盒");
                holder.setImageResource(R.id.iv_tocart,R.mipmap.red_cart);
            }
        }

        final ScaleImageView imageView = (ScaleImageView)(holder.getView(R.id.iv_pic));
        // Vertical rows get a square 1000 by 1000 size and cross rows a 1000 by 750 one, set
        // before the image load starts.
        if (layoutType == 0) {
            imageView.setImageSize(1000, 1000);
        } else {
            imageView.setImageSize(1000, 750);
        }
        GlideUtils.loadImage(context, bean.getImgUrl(),imageView);

        // Only the first tag in signList is drawn as the corner label.
        if(bean.getSignList().size()>0){
            holder.setVisible(R.id.iv_label,true);
            ImageView labelIv=(ImageView)holder.getView(R.id.iv_label);
            // The regex splits on either / or *, so "40*30" gives width 40 and height 30. Any
            // other number of parts leaves the current layout params as they are, and both parts
            // must parse as integers.
            String[] size = ((TallyBean)bean.getSignList().get(0)).getCornerImgSize().split("[/*]");
            if ( size.length==2) {

                ViewGroup.LayoutParams para=labelIv.getLayoutParams();
                para.height=Integer.parseInt(size[1]);
                para.width=Integer.parseInt(size[0]);
                labelIv.setLayoutParams(para);
            }
            GlideUtils.loadImageResource(mContext, ((TallyBean)bean.getSignList().get(0)).getCornerImgPath(), labelIv, R.color.transparent);
        }else{
            holder.setVisible(R.id.iv_label,false);
        }

        // Any non-empty value shows the refrigerated tag, while below only the exact string "0"
        // hides the ephedrine tag.
        if(!bean.getHasRefrigerated().equals("")){
            holder.setVisible(R.id.tv_leng,true);
        }else{
            holder.setVisible(R.id.tv_leng,false);
        }
        if(bean.getIsOrNotEphedrine().equals("0")){
            holder.setVisible(R.id.tv_ma,false);
        }else{
            holder.setVisible(R.id.tv_ma,true);
        }

        // INVISIBLE rather than GONE keeps the supplier view's space in the row when there is no
        // shop name.
        if(bean.getShopName().equals("")){
            holder.getView(R.id.tv_supplier).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.tv_supplier).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_supplier, bean.getShopName());

        // "Rx" gets the red style and any other non-empty type gets the green one. An empty type
        // hides the tag, though its text is still set below.
        if(!bean.getRxType().equals("")){
            if(bean.getRxType().equals("Rx")){
                holder.setBackgroundRes(R.id.tv_cf,R.drawable.round_red_white_2);
                holder.setTextColor(R.id.tv_cf, ContextCompat.getColor(context,R.color.red_l));
            }else{
                holder.setBackgroundRes(R.id.tv_cf,R.drawable.round_green_white_2);
                holder.setTextColor(R.id.tv_cf, ContextCompat.getColor(context,R.color.green_l));
            }
            holder.setVisible(R.id.tv_cf,true);
        }else{
            holder.setVisible(R.id.tv_cf,false);
        }
        holder.setText(R.id.tv_cf,bean.getRxType());

        // position is captured at bind time and passed on unchanged. The checks run in order:
        // login, then stock "0", then the certification price text. Any failure stops before the
        // listener, which must already be set through setCartClickListener.
        holder.setOnClickListener(R.id.iv_tocart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MyApplication.getInstance().checkLogin(context)){
                    if(bean.getStock().equals("0")){
                        ToastUtils.show(context,"当前商品无库存");
                        return;
                    }
                    if(bean.getSellPrice().contains("认证")){
                        ToastUtils.show(context,"您未认证会员采购资质，无法此操作");
                        return;
                    }
                    cartClickListener.onAddToCart(position);
                }
            }
        });
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Changes the view type and image size used by later holder creations and binds. Rows that are
     * already bound keep their layout until the adapter is refreshed.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }
}
