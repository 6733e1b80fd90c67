/*
 * Shows a result message with three actions. The close icon only dismisses. The two text buttons
 * report action code 1 or 2 to RaffleListener and then dismiss.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class RaffleDialog extends Dialog {

    private Context context;
    private RaffleListener listener;
    private ImageView closeButton;
    private TextView lookRaffleButton, lookCouponButton, contentView;
    private String content;

    /**
     * listener must be non-null because both text buttons call it. content goes straight into
     * tv_content.
     */
    public RaffleDialog(Context context, String content, RaffleListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.raffle_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        closeButton = findViewById(R.id.iv_close);
        lookRaffleButton = findViewById(R.id.tv_look_raffle);
        lookCouponButton = findViewById(R.id.tv_look_coupon);
        contentView = findViewById(R.id.tv_content);

        contentView.setText(content);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RaffleDialog.this.dismiss();
            }
        });

        lookRaffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 belongs to the tv_look_raffle button.
                listener.onRaffleAction(1);
                RaffleDialog.this.dismiss();
            }
        });

        lookCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 belongs to the tv_look_coupon button.
                listener.onRaffleAction(2);
                RaffleDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives 1 or 2, before the dialog is dismissed. Closing through the icon produces no
     * callback.
     */
    public interface RaffleListener {
        public void onRaffleAction(int action);
    }

}
