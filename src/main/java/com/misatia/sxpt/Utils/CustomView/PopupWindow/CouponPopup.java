/*
 * Shows the supplied coupons in a full-width list 300 dp high. The user toggles selections, and
 * the chosen coupon code ids are reported as one comma-separated string. Item clicks flip the
 * isSelect flag on the PopCouBean items in place, and entry 0 is kept exclusive. The query text
 * collects the flagged ids in list order, calls OnCouponSelectListener and dismisses.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Bean.PopCouBean;
import com.misatia.sxpt.Module.Payment.PopCouponAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class CouponPopup extends PopupWindow {
    private OnCouponSelectListener listener;
    private PopCouponAdapter couponAdapter;
    /**
     * The Activity passed in is stored only as a Context, for inflation and the adapter.
     */
    private Context context;
    private RecyclerView couponList;
    private TextView queryText;
    /**
     * Replaced by the constructor argument. The flags set below live on the caller's bean objects,
     * so they remain after the popup closes.
     */
    private ArrayList<PopCouBean> coupons = new ArrayList<>();

    public CouponPopup(Activity activity, OnCouponSelectListener listener, ArrayList<PopCouBean> coupons) {
        this.context = activity;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
        couponList = mMenuView.findViewById(R.id.rv_coupon);
        queryText = mMenuView.findViewById(R.id.tv_query);

        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 300 dp converted to pixels with the display density.
        this.setHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,300,activity.getResources().getDisplayMetrics())));//高

        this.listener = listener;
        this.coupons = coupons;
        //设置外部可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);

        mMenuView.setFocusableInTouchMode(true);

        setupViews();

    }

    private void setupViews() {

        couponList.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new PopCouponAdapter(context, coupons);
        couponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Deselecting never touches other entries; only a selection applies the exclusion
                // rule.
                if(coupons.get(position).isSelect()){
                    coupons.get(position).setSelect(false);
                }else{
                    coupons.get(position).setSelect(true);
                    // the first entry excludes all others, and any other entry excludes the first
                    if(position == 0){
                        // Example: with entries 1 and 3 selected, tapping 0 clears both. Tapping 2
                        // afterwards clears 0, leaving only 2 selected.
                        if (coupons.size() > 1) {
                            for (int i = 1; i < coupons.size(); i++) {
                                coupons.get(i).setSelect(false);
                            }
                        }

                    }else{
                        coupons.get(0).setSelect(false);
                    }


                }
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses, so they do not toggle the entry.
                return true;
            }
        });

        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts empty so the first id gets no leading comma. With entries 1 and 3
                // selected and ids A and C, the result is "A,C". With nothing selected, the result
                // stays the empty string.
                String ids = "";
                for (int i=0;i<coupons.size();i++){
                    if(coupons.get(i).isSelect()){
                        if(ids.equals("")){
                            ids = coupons.get(i).getCouponCodeId();
                        }else{
                            ids = ids+","+coupons.get(i).getCouponCodeId();
                        }
                    }
                }
                // Called on every press, even with an empty string, before the popup closes.
                listener.onCouponsSelected(ids);
                dismiss();
            }
        });

    }

    /**
     * ids is a comma-separated list in list order, or empty when nothing is selected.
     */
    public interface OnCouponSelectListener{
        void onCouponsSelected(String ids);
    }

}
