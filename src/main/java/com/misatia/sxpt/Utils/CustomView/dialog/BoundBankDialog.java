/*
 * Shows a one-button confirmation dialog with an optional message. Tapping the complete view
 * notifies the caller's ConfirmListener and then closes the dialog.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class BoundBankDialog extends Dialog {

    private String content = "";
    private Context context;
    private TextView completeView, contentView;
    private ConfirmListener listener;

    /**
     * onCreate calls equals on content, so it must not be null. Each tap on the complete view
     * calls listener, so it must not be null either.
     */
    public BoundBankDialog(Context context, String content, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bound_bank_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        completeView = findViewById(R.id.tv_complete);
        contentView = findViewById(R.id.tv_content);

        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so listener code still sees the dialog on
                // screen.
                listener.onConfirm();
                BoundBankDialog.this.dismiss();
            }
        });

        // An empty string leaves the text from the layout in tv_content instead of blanking it.
        if (!content.equals("")) {
            contentView.setText(content);
        }
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

}
