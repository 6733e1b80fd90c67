/*
 * Shows a payment-confirmation dialog for one PeriodPriceBean: the pending amount, payee name,
 * bank and account number, with confirm, cancel and close controls. The constructor only stores
 * the bean and the listener. Views are found and filled in onCreate, so the bean's values are read
 * when the dialog is first created, not at construction. Confirm hands the same bean back through
 * OnPriceConfirmListener and then dismisses. Cancel and close only dismiss, without calling the
 * listener.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.PeriodPriceBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;

public class PeriodPriceDialog extends Dialog {

    private OnPriceConfirmListener listener;
    private TextView priceText, nameText, bankText, accountText;
    private PeriodPriceBean priceBean;
    private TextView cancelText;
    private TextView confirmText;
    private ImageView closeImage;

    /**
     * The listener must be non-null, because the confirm button calls it directly.
     */
    public PeriodPriceDialog(@NonNull Context context, PeriodPriceBean priceBean, OnPriceConfirmListener listener) {
        super(context);
        this.priceBean = priceBean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.period_mhj_dialog);
        // The window background is set after setContentView, so the dialog frame uses this color
        // resource.
        getWindow().setBackgroundDrawableResource(R.color.textgrayish);

        priceText = findViewById(R.id.tv_price);
        closeImage = findViewById(R.id.iv_close);
        nameText = findViewById(R.id.tv_name);
        bankText = findViewById(R.id.tv_bank);
        accountText = findViewById(R.id.tv_account);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_affirm);

        // The pending amount goes through NumberUtils.formatMoney before the currency sign is
        // prepended. Each line below prefixes a fixed label to the raw bean value.
        priceText.setText("￥" + NumberUtils.formatMoney(priceBean.getPendingPayment()));
        nameText.setText("收款方：" + priceBean.getName());
        bankText.setText("开户行：" + priceBean.getDepositBank());
        accountText.setText("账    号：" + priceBean.getPaBankRightPublic());

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss and receives the same bean instance that
                // filled the texts.
                listener.onConfirm(priceBean);
                dismiss();
            }
        });
    }

    /**
     * Callback for the confirm button. Its argument is the bean passed to the dialog's
     * constructor.
     */
    public interface OnPriceConfirmListener {
        void onConfirm(PeriodPriceBean hkBean);
    }
}
