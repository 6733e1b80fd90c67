/*
 * Lets the user pick one SelectBean from a list shown with SelectAddressAdapter, with a cancel
 * button and an optional right action button supplied by the caller. onCreate marks the first
 * entry chosen, and the adapter's item callback moves the single choice to the tapped row. Both
 * write the choose flags on the caller's own list, and the caller reads the pick back through
 * getSelectedBean.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.Module.Login.SelectAddressAdapter;
import com.misatia.sxpt.R;

import java.util.ArrayList;

public class SelectDialog extends Dialog implements View.OnClickListener {
    public SelectDialog(Context context, ArrayList<SelectBean> selects) {
        super(context);
        this.context = context;
        // The list is held by reference, so the choose flags written here stay visible to the
        // caller after the dialog closes.
        this.selects = selects;
    }

    Context context;
    Button leftButton, rightButton;
    private SelectAddressAdapter adapter;
    private RecyclerView recyclerView;
    EditText inputEdit;
    LinearLayout buttonsLayout;
    private ArrayList<SelectBean> selects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dialog);
        getWindow().setBackgroundDrawableResource(R.color.textgrayish);
        leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_select);
        rightButton = (Button) findViewById(R.id.right_button);
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_two_btn);
        inputEdit = (EditText) findViewById(R.id.dialog_input);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The first entry starts out selected
        for (int i = 0; i < selects.size(); i++) {
            if (i == 0) {
                selects.get(i).setChoose(true);
            } else {
                selects.get(i).setChoose(false);
            }
        }

        adapter = new SelectAddressAdapter(context, selects, new SelectAddressAdapter.OnAddressSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Clears every other row and marks only position: for three rows and a tap on
                // index 2 the flags become false, false, true before the refresh.
                for (int i = 0; i < selects.size(); i++) {
                    if (i == position) {
                        selects.get(i).setChoose(true);
                    } else {
                        selects.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the left button is routed through this listener; the right button gets the
            // caller's listener in showRightButton.
            case R.id.left_button:
                dismiss();
                break;
        }
    }

    /**
     * Must be called after show, since rightButton is looked up in onCreate.
     */
    public void showRightButton(String text, View.OnClickListener onClickListener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(onClickListener);
    }

    /**
     * Returns the first chosen bean, or null when the list is empty, so callers must check for
     * null.
     */
    public SelectBean getSelectedBean() {
        SelectBean bean = null;
        for (int i = 0; i < selects.size(); i++) {
            if (selects.get(i).isChoose()) {
                bean = selects.get(i);
                break;
            }
        }
        return bean;
    }
}
