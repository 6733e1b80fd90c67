/*
 * Shows a fixed tip dialog from a layout whose single button only dismisses it. It takes no data
 * and reports nothing back to the caller.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class PeriodTipDialog extends Dialog {

    private TextView knowText;

    public PeriodTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.period_dialog);
        // The window background is set after setContentView, with the same color resource
        // PeriodPriceDialog uses.
        getWindow().setBackgroundDrawableResource(R.color.textgrayish);

        knowText = findViewById(R.id.tv_know);
        knowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
