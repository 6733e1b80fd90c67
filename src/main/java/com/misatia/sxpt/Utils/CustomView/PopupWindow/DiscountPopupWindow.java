/*
 * Popup listing discount offers. The constructor inflates the layout and binds the given offer
 * list to a vertical RecyclerView through OfferAdapter. It then makes the window full-width,
 * content-height, focusable and dismissible by an outside touch. It has no other behaviour;
 * showing and dimming are left to the caller.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misatia.sxpt.Bean.OfferBean;
import com.misatia.sxpt.Module.Payment.OfferAdapter;
import com.misatia.sxpt.R;

import java.util.ArrayList;

/**
 * 展示满减优惠详情
 */

public class DiscountPopupWindow extends PopupWindow {

    private Context context;
    private RecyclerView offerList;
    private OfferAdapter adapter;
    private ArrayList<OfferBean> offers;

    public DiscountPopupWindow(Activity context, ArrayList<OfferBean> offers) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_discounts, null);
        setContentView(contentView);
        this.offers = offers;
        offerList = (RecyclerView) contentView.findViewById(R.id.rv_offer_det);
        offerList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OfferAdapter(context, this.offers);
        offerList.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions, and the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
    }
}
