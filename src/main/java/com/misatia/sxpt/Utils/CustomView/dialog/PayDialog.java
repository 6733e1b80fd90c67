/*
 * Presents the caller's OrderPayBean payment options through PayWayAdapter. The tapped option goes
 * to PaySelectListener, and then the dialog closes. The adapter and the click handler read the
 * same payments list, so a tapped position maps to the option shown in that row.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misatia.sxpt.Bean.OrderPayBean;
import com.misatia.sxpt.Module.Payment.PayWayAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class PayDialog extends Dialog {

    private Context context;
    private PaySelectListener listener;
    private ArrayList<OrderPayBean> payments;
    private RecyclerView recyclerView;
    private PayWayAdapter payAdapter;

    /**
     * payments is kept as given and indexed by position on each tap. listener must be non-null
     * because every item tap calls it.
     */
    public PayDialog(Context context, ArrayList<OrderPayBean> payments, PaySelectListener listener) {
        super(context);
        this.context = context;
        this.payments = payments;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        recyclerView = findViewById(R.id.rv_pay);
        payAdapter = new PayWayAdapter(context, payments);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(payAdapter);

        payAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //通过接口回调告知
                listener.onPaySelected(payments.get(position));
                // The dismissal comes after the callback, so the listener handles the choice while
                // the dialog is still showing.
                PayDialog.this.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    /**
     * Receives the chosen OrderPayBean exactly as stored in the list at the tapped position.
     */
    public interface PaySelectListener {
        public void onPaySelected(OrderPayBean payment);
    }

}
