/*
 * Renders every goods row after the coupon header: name and specifications, prices, a product
 * image and an add-to-cart button. When the member price is present and does not contain "认证", the
 * promotion price is shown as a formatted amount with the member price struck through beside it;
 * otherwise the promotion price is shown as is and the member-price view is hidden. The
 * add-to-cart button posts one unit of the row's goods to the cart, but only for a logged-in user
 * whose profile allows price viewing.
 */
package com.misatia.sxpt.Module.StoreMain.Promotion;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.PromotionBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.json.JSONObject;

public class PromotionItemDelegate implements ItemViewDelegate<PromotionBean> {


    private Context context;

    public PromotionItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_promotion;
    }

    @Override
    public boolean isForViewType(PromotionBean item, int position) {
        // This is the complement of FirstPromotionDelegate's position == 0, so every position
        // matches exactly one delegate.
        return position > 0;
    }

    @Override
    public void convert(ViewHolder holder, final PromotionBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName() + " " + bean.getSpecifications());
        holder.setText(R.id.tv_place, bean.getSpecifications());

        //价格设置
        if(bean.getMemberPrice()!=null&&!bean.getMemberPrice().contains("认证")){
            holder.setText(R.id.tv_new_price,"￥"+ NumberUtils.formatMoney(bean.getPromotionPrice()));
            SpannableString m = new SpannableString("￥" + NumberUtils.formatMoney(bean.getMemberPrice()));
            // The span runs from 0 to the full length, so the currency sign is struck through
            // together with the digits.
            m.setSpan(new StrikethroughSpan(), 0, m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tv_price)).setText(m);
            holder.setVisible(R.id.tv_price, true);
        }else{
            holder.setText(R.id.tv_new_price,bean.getPromotionPrice());
            // Hiding the view matters because rows are recycled, and a row that showed a struck
            // price earlier would otherwise keep it.
            holder.setVisible(R.id.tv_price, false);
        }
        ScaleImageView scaleImageView = (ScaleImageView) holder.getView(R.id.iv_pic);
        scaleImageView.setFixedSize(500, 500);
        GlideUtils.loadImage(context, bean.getImgUrl(), scaleImageView);

        //添加到购物车
        holder.setOnClickListener(R.id.tv_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured per bind, so a recycled row's button always adds the goods
                // it currently shows.
                addToCart(bean.getSearchId());
            }
        });
    }

    /**
     * Two checks run before any request is sent: checkLogin returns false when not logged in,
     * which stops here, and a user whose getViewPrice is false gets a warning and nothing is sent.
     * Otherwise one unit with an empty goodsTypeId is posted. Failures are silent, and success
     * shows a toast and sets the promo flag and cart count to "1".
     */
    public void addToCart(String goodsId) {
        if (!MyApplication.getInstance().checkLogin(context)) {
            return;
        }
        if (!MyApplication.getInstance().getUserInfo().getViewPrice()) {
            ToastUtils.showWarning(context, "您还未认证会员资质，无法加入购物车");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsId);
        params.put("quantity", "1");
        params.put("goodsTypeId", "");
        ApiClient.addToCart(context, params, new HttpObserver(
                new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonBean) {
                        ToastUtils.showWarning(context, "添加到购物车成功");
                        MyApplication.getInstance().setPromoFlag("1");
                        MyApplication.getInstance().setCartCount("1");
                    }

                    @Override
                    public void onError(String jsonString) {
                    }
                }, context));
    }
}
