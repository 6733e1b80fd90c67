/*
 * Shows report reasons in a RecyclerView with single selection, plus a free-text field and an
 * optional right button. The caller's list is changed in place: onCreate marks the first entry
 * chosen, and each adapter selection callback re-marks exactly one entry and refreshes the list.
 * After show, the caller adds an action with showRightButton and reads the result through
 * getSelectedValue and getInput.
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

import com.misatia.sxpt.Bean.ReportBean;
import com.misatia.sxpt.Module.OrderForm.OnReportSelectListener;
import com.misatia.sxpt.Module.OrderForm.ReportAdapter;
import com.misatia.sxpt.R;

import java.util.List;

public class ReportDialog extends Dialog implements View.OnClickListener {
    public ReportDialog(Context context, List<ReportBean> Reports) {
        super(context);
        this.context = context;
        // Only the reference is stored, so the caller's ReportBean objects receive the choose
        // flags set by this dialog.
        reports = Reports;
    }

    Context context;
    Button leftButton, rightButton;
    private ReportAdapter adapter;
    private RecyclerView recyclerView;
    EditText inputEdit;
    LinearLayout buttonsLayout;
    private List<ReportBean> reports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_dialog);
        getWindow().setBackgroundDrawableResource(R.color.textgrayish);
        leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.lv_report);
        rightButton = (Button) findViewById(R.id.right_button);
        buttonsLayout = (LinearLayout) findViewById(R.id.ll_two_btn);
        inputEdit = (EditText) findViewById(R.id.dialog_input);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The first entry starts out selected
        for (int i = 0; i < reports.size(); i++) {
            if (i == 0) {
                reports.get(i).setChoose(true);
            } else {
                reports.get(i).setChoose(false);
            }
        }

        adapter = new ReportAdapter(context, reports, new OnReportSelectListener() {
            @Override
            public void onReportSelected(int position) {
                // Walks the whole list so the tapped position ends up as the only chosen entry.
                for (int i = 0; i < reports.size(); i++) {
                    if (i == position) {
                        reports.get(i).setChoose(true);
                    } else {
                        reports.get(i).setChoose(false);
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
            case R.id.left_button:
                dismiss();
                break;
        }
    }

    /**
     * Views are looked up in onCreate, which runs on the first show, so this must be called after
     * show or rightButton is still null.
     */
    public void showRightButton(String text, View.OnClickListener onClickListener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(onClickListener);
    }

    /**
     * Returns the value of the first chosen entry, or an empty string when the list is empty or no
     * entry is chosen.
     */
    public String getSelectedValue() {
        String value = "";
        for (int i = 0; i < reports.size(); i++) {
            if (reports.get(i).isChoose()) {
                value = reports.get(i).getValue();
                break;
            }
        }
        return value;
    }

    /**
     * Returns the current text of dialog_input, possibly empty; like showRightButton it needs
     * onCreate to have run.
     */
    public String getInput() {
        return inputEdit.getText().toString();
    }
}
