/*
 * Shows the followed goods in a swipe-enabled RecyclerView list and reports taps on each row back
 * to the host through one listener. The item view is inflated in onCreateContentView and wrapped
 * by onCompatCreateViewHolder, which hands the adapter's current listener to each new holder.
 * onBindViewHolder then passes the bean at that position to the holder's bind. bind fills name,
 * maker, stock, picture, promotion and flag views, and uses the shared editMode flag to show or
 * hide the checkbox. Clicks go out as a code (1 add to cart, 2 checkbox, 3 anywhere else on the
 * row) plus the adapter position.
 */
package com.misatia.sxpt.Module.Attention;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.AttentionBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.OnValuesChangedListener;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.image.CircleGlideUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class AttentionAdapter extends SwipeMenuAdapter {
    /**
     * Kept by reference, not copied; a null list counts as zero rows rather than failing.
     */
    private List<AttentionBean> attentionList;
    private Context context;
    /**
     * Copied into each holder when it is created, so setListener must run before the first holders
     * are made; a later call does not reach holders that already exist.
     */
    private OnValuesChangedListener listener;
    /**
     * Read only inside bind, so a change shows on rows as they are next bound, not on rows already
     * on screen.
     */
    public boolean editMode = false;

    public AttentionAdapter(Context context,List<AttentionBean> attentionList) {
        this.attentionList = attentionList;
        this.context = context;
    }
    public void setListener(OnValuesChangedListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return attentionList == null?0: attentionList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params of item_attention apply.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attention, viewGroup, false);
    }
    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int i) {
        // The view type is ignored: every row uses the same holder class.
        return createHolder(view, i);
    }


    public AttentionViewHolder createHolder(View itemView, int viewType) {
        AttentionViewHolder holder = new AttentionViewHolder(itemView);
        holder.listener=listener;
        return holder;
    }

    public void bindHolder(AttentionViewHolder holder, final int position) {
        // The position indexes straight into attentionList, so the list must still hold at least
        // getItemCount() entries when rows are bound.
        holder.bind(attentionList.get(position));
    }


    public void  setEditMode(boolean editMode) {
        this.editMode=editMode;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCompatCreateViewHolder only ever returns AttentionViewHolder.
        bindHolder((AttentionViewHolder) viewHolder, i);
    }
    class AttentionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView priceView;
        TextView nameView;
        TextView placeView;
        TextView stockView,addCartView,noneView,vipPriceView;
        ImageView picView;
        ImageView oldBatchView;
        /**
         * 活动标记
         */
        ImageView activityIconView;
        /**
         * vip价格父控件
         */
        LinearLayout vipLayout;
        TextView newGoodsView;
        CheckBox selectBox;
        OnValuesChangedListener listener;
        public AttentionViewHolder(View itemView) {
            super(itemView);
            // A tap on the row body falls to the default branch of onClick and is reported as code
            // 3.
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            picView = (ImageView) itemView.findViewById(R.id.iv_pic);
            activityIconView = (ImageView) itemView.findViewById(R.id.imgActivityIcon);
            stockView = (TextView) itemView.findViewById(R.id.tv_stock);
            placeView = (TextView) itemView.findViewById(R.id.tv_place);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            addCartView = (TextView) itemView.findViewById(R.id.tv_add_cart);
            selectBox = (CheckBox) itemView.findViewById(R.id.cb_select);
            noneView=(TextView) itemView.findViewById(R.id.tv_none);
            noneView=(TextView) itemView.findViewById(R.id.tv_none);
            //vip价格的父控件
            vipLayout=(LinearLayout)itemView.findViewById(R.id.ll_Vip);
            //vip价格
            vipPriceView=(TextView) itemView.findViewById(R.id.tv_Vip_price);
            newGoodsView = (TextView) itemView.findViewById(R.id.tvNewGoos);
            oldBatchView = (ImageView) itemView.findViewById(R.id.imgOldBatchNumber);

            // The checkbox and the add-cart view get their own handlers so their ids reach codes 2
            // and 1 instead of the row's code 3.
            selectBox.setOnClickListener(this);
            addCartView.setOnClickListener(this);
        }
        public void bind(AttentionBean bean){
            nameView.setText(bean.getGoodsName());
            String Place=bean.getManufacturer();
            // Concatenating with an empty string makes a null manufacturer display as the text
            // "null" rather than failing.
            placeView.setText(Place+"");
            // The quantity is compared as a string, so "0" shows the none label and any other
            // value is shown with the box unit, e.g. "12" becomes 库存:12盒.
            if (bean.getQuantity().equals("0"))
            {
                stockView.setText("库存:"+"无");
            }
            else
            {
                stockView.setText("库存:"+bean.getQuantity()+"盒");
            }
            GlideUtils.loadImage(context, bean.getPictureUrl(), picView);
            // Both states are always set because holders are recycled; setting only one would
            // leave the previous row's check state on this row.
            if (bean.isSelect){
                selectBox.setChecked(true);
            }else {
                selectBox.setChecked(false);
            }
            // The checkbox exists only in edit mode; GONE also removes its space from the layout.
            if (editMode){
                selectBox.setVisibility(View.VISIBLE);
            }else {
                selectBox.setVisibility(View.GONE);
            }
            //是否上架
            if(bean.getIsPublish().equals("1"))//上架
            {
                addCartView.setVisibility(View.VISIBLE);
                noneView.setVisibility(View.GONE);
            }else {
                addCartView.setVisibility(View.GONE);
                noneView.setVisibility(View.VISIBLE);
            }
            //是否有vip价格
            if (TextUtils.isEmpty(bean.getPromotionPrice())||bean.getPromotionPrice().equals("0"))
            {
                vipLayout.setVisibility(View.GONE);
                priceView.setText(formatPrice(NumberUtils.formatMoney(bean.getMemberPrice()) + "", false));
            }else {
                vipLayout.setVisibility(View.VISIBLE);
                //vip价格
                vipPriceView.setText(bean.getPromotionPrice());
                //活动icon
                CircleGlideUtils.loadCircleImage(context, ApiClient.baseUrl+bean.getPath(), activityIconView);
                //价格
                priceView.setText(formatPrice(NumberUtils.formatMoney(bean.getMemberPrice()) + "", true));
            }
            //标记是否新品
            if ("1".equals(bean.isNewGoods))
            {
                newGoodsView.setVisibility(View.VISIBLE);
            }else {
                newGoodsView.setVisibility(View.GONE);
            }
            //是否是临期
            if ("1".equals(bean.getIsOid())) {
                oldBatchView.setVisibility(View.VISIBLE);
            } else {
                oldBatchView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener set, every click is dropped.
            if (listener!=null){
                switch (view.getId()){
                    case R.id.tv_add_cart:
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being laid out or removed, and that value is passed through as is.
                        listener.onValuesChanged(1,getAdapterPosition());
                        break;
                    case R.id.cb_select:
                        listener.onValuesChanged(2,getAdapterPosition());
                        break;
                    default:
                        listener.onValuesChanged(3,getAdapterPosition());
                        break;
                }
            }
        }
    }
    /**
     * Prefixes ￥ and spans the whole text. For example, "12.50" with discount true becomes ￥12.50
     * with a strikethrough, and with discount false it becomes ￥12.50 in red.
     */
    private SpannableStringBuilder formatPrice(String money, boolean discount) {
        //价格前面加￥符号
        SpannableStringBuilder fmoney =
                new SpannableStringBuilder("￥" + money);
        if (discount) {
            //是否有vip价
            fmoney.setSpan(new StrikethroughSpan(), 0,
                    fmoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            //无vip价则不显示删除线而是红色显示
            fmoney.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0
                    , fmoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return fmoney;
    }
}
