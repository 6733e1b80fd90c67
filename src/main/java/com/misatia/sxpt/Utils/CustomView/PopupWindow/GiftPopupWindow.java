/*
 * Popup for picking gift items under a price cap. The caller's gift list is passed to
 * GiftCommodityAdapter, whose callbacks write quantity and selection back into that list and
 * refresh the selected count and the total from totalPrice. The confirm view rejects the choice
 * when the total exceeds maxPrice or when a selected item has a quantity of zero. Otherwise it
 * passes the selected items to the listener and dismisses. setBackgroundAlpha dims the given
 * activity's window.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Module.Gifts.GiftCommodityAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

public class GiftPopupWindow extends PopupWindow {

    private GiftsSelectedListener listener;
    private ArrayList<CommodityBean> gifts;
    private Activity activity;
    private RecyclerView recyclerView;
    private TextView queryView;
    private TextView priceView;
    private TextView maxPriceView;
    /**
     * Kept as text for display and parsed with Double.parseDouble each time confirm is tapped.
     */
    private String maxPrice;
    private TextView numberView;
    private GiftCommodityAdapter giftAdapter;

    public GiftPopupWindow(Activity context, ArrayList<CommodityBean> gifts,String maxPrice, GiftsSelectedListener listener) {
        this.activity = context;
        this.maxPrice=maxPrice;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_gift);
        queryView = (TextView) contentView.findViewById(R.id.tv_query);
        maxPriceView = (TextView) contentView.findViewById(R.id.tv_max_price);
        numberView = (TextView) contentView.findViewById(R.id.tv_number);
        priceView = (TextView) contentView.findViewById(R.id.tv_price);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height of 400 dp converted to pixels; at a display density of 2.0 that is 800 px.
        setHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics())));
        this.listener = listener;
        this.gifts = gifts;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupViews();
    }

    private void setupViews() {
        maxPriceView.setText("(最多优惠￥"+maxPrice+")");
        // The initial count and total reflect the items the caller marked selected before opening.
        int selected=0;
        for (int i=0;i<gifts.size();i++){
            if (gifts.get(i).isSelect()){
                selected++;
            }
        }
        numberView.setText("已选"+selected+"盒    总计:");
        priceView.setText("￥"+totalPrice());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        giftAdapter = new GiftCommodityAdapter(activity, gifts, new GiftCommodityAdapter.GiftChangeListener() {
            @Override
            public void onNumChanged(int position, String num) {
                // The adapter reports quantity as a string, which is parsed here. Only the total
                // is refreshed, since the selected count does not depend on quantity.
                gifts.get(position).setNum(Integer.parseInt(num));
                priceView.setText("￥"+totalPrice());
            }

            @Override
            public void onSelectChanged(int position,boolean select) {
                gifts.get(position).setSelect(select);
                // Notified before recounting so the list redraws with the new selection. The count
                // and the total are then recomputed over the whole list.
                giftAdapter.notifyDataSetChanged();
                int number=0;
                for (int i=0;i<gifts.size();i++){
                    if (gifts.get(i).isSelect()){
                        number++;
                    }
                }
                numberView.setText("已选"+number+"盒    总计:");
                priceView.setText("￥"+totalPrice());
            }
        });
        recyclerView.setAdapter(giftAdapter);
        queryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is strict, so a total equal to maxPrice is accepted; e.g. with
                // maxPrice "50", a total of 50.0 passes and 50.01 shows the over-limit message.
                if (totalPrice()>Double.parseDouble(maxPrice)){
                    ToastUtils.showMessage(activity,"您选的赠品价格已超过满送价，无法继续添加",true);
                }else{
                    ArrayList<CommodityBean>gifts1 = new ArrayList<>();
                    for (int i=0;i<gifts.size();i++){
                        if (gifts.get(i).isSelect()){
                            // Any selected item with a quantity of zero aborts the whole
                            // confirmation, leaving the popup open and the listener uncalled.
                            if (gifts.get(i).getNum()==0){
                                ToastUtils.showToast(activity,gifts.get(i).getName()+"的数量不能为0");
                                return;
                            }
                            gifts1.add(gifts.get(i));
                        }
                    }
                    listener.onGiftsSelected(gifts1);
                    dismiss();
                }
            }
        });
    }

    /**
     * 计算已选赠品的总价格
     */

    public double totalPrice(){
        // Accumulates memberPrice, parsed from text, times quantity for selected items only,
        // passing each product and running sum through NumberUtils helpers. Unselected items add
        // nothing, and an empty or all-unselected list gives 0.
        double total=0;
        for (int i=0;i<gifts.size();i++){
            if (gifts.get(i).isSelect()){
                total=NumberUtils.add2(
                        total,
                        NumberUtils.multiply2(
                                Double.parseDouble(gifts.get(i).getMemberPrice()),
                                gifts.get(i).getNum()
                        )
                );
            }
        }
        return total;

    }


    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface GiftsSelectedListener {
        void onGiftsSelected(ArrayList<CommodityBean> gifts);
    }
}
