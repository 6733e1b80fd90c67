/*
 * Confirms a submitted withdrawal, showing a message that includes the customer service phone
 * number from AppPrefs and a button that opens WithdrawRecordActivity.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Module.Bank.WithdrawRecordActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;

public class WithdrawDialog extends Dialog {
    public WithdrawDialog(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;
    private TextView contentText, lookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        contentText = (TextView) findViewById(R.id.tv_content);
        lookButton = (TextView) findViewById(R.id.tv_look);
        // The phone number is read in onCreate, so the text reflects AppPrefs as it was at the
        // first show.
        contentText.setText("客服人员会尽快处理您的提现申请,如有疑问,请拨打客服热线:" + AppPrefs.getInstance().getServiceTel() + "进行咨询");
        lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen is started before the dismiss, using the context given at
                // construction.
                context.startActivity(new Intent(context, WithdrawRecordActivity.class));
                dismiss();
            }
        });
    }
}
