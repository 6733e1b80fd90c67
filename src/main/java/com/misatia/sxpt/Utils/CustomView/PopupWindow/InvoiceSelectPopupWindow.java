/*
 * Popup offering two invoice choices, each a tappable row with a matching marker image. Tapping a
 * row shows its marker, hides the other one, reports a type code to the listener and dismisses at
 * once. Row pt reports "2" and row zp reports "1". Because dismiss follows immediately, the marker
 * change is seen only if the same instance is shown again.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.misatia.sxpt.R;

public class InvoiceSelectPopupWindow extends PopupWindow {

    private InvoiceTypeListener listener;
    private Context context;
    private ImageView ptImage;
    private ImageView zpImage;
    private RelativeLayout ptLayout;
    private RelativeLayout zpLayout;

    public InvoiceSelectPopupWindow(Activity context,InvoiceTypeListener listener){
        this.context=context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_invoice, null);
        ptImage = (ImageView) contentView.findViewById(R.id.iv_pt);
        zpImage = (ImageView) contentView.findViewById(R.id.iv_zp);
        ptLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pt);
        zpLayout = (RelativeLayout) contentView.findViewById(R.id.rl_zp);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height of 300 dp converted to pixels, e.g. 900 px at density 3.0.
        setHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics())));
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupClicks();
    }

    private void setupClicks() {
        ptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptImage.setVisibility(View.VISIBLE);
                zpImage.setVisibility(View.GONE);
                // The marker is updated before the callback, so this instance keeps the last
                // choice if it is reopened.
                listener.onInvoiceTypeSelected("2");
                dismiss();
            }
        });
        zpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptImage.setVisibility(View.GONE);
                zpImage.setVisibility(View.VISIBLE);
                listener.onInvoiceTypeSelected("1");
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller and called on the UI thread once per tap, before the popup closes,
     * with only the type code string.
     */
    public interface InvoiceTypeListener{
        void onInvoiceTypeSelected(String type);
    }
}
