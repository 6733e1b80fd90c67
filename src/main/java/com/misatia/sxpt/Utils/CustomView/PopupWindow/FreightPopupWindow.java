/*
 * Confirmation popup for the delivery fee: it shows the threshold text, how much more is needed
 * and the fee, with confirm and cancel buttons. The constructor stores the three amounts and the
 * listener before calling setupViews, which reads them when it builds the texts and click
 * handlers. Confirm notifies the listener and then dismisses, while cancel only dismisses.
 * setBackgroundAlpha dims the passed activity's window and is left for the caller to call around
 * showing and dismissing.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class FreightPopupWindow extends PopupWindow {

    private ConfirmListener listener;
    private TextView cancelView;
    private TextView confirmView;
    private Activity activity;
    private TextView freightView;
    private TextView differView;
    private String diffAmount;
    private String freight;
    private String fullAmount;

    /**
     * The amounts are strings and are concatenated into the text unparsed, so the caller's format
     * is shown verbatim; e.g. fullAmount "30" and diffAmount "5.5" give 满30起送，还差5.5元可免配送费.
     */
    public FreightPopupWindow(Activity activity,String fullAmount,String diffAmount,String freight,ConfirmListener listener){
        this.activity = activity;
        this.fullAmount=fullAmount;
        this.diffAmount=diffAmount;
        this.freight=freight;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_freight,null);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        differView = (TextView) contentView.findViewById(R.id.tv_differ);
        freightView = (TextView) contentView.findViewById(R.id.tv_freight);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupViews();
    }

    private void setupViews() {
        differView.setText("满"+fullAmount+"起送，还差"+diffAmount+"元可免配送费");
        freightView.setText("运费"+freight+"元");
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so during the callback the popup is still
                // showing.
                listener.onConfirm();
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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

    public interface ConfirmListener{
        void onConfirm();
    }
}
