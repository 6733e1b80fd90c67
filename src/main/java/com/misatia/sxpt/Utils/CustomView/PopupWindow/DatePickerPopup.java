/*
 * A popup with two date fields, a complete button and a reset button, for picking a start and an
 * end date. Tapping either field opens a system date dialog; the date chosen there is written back
 * into that field as yyyy-MM-dd. Complete passes the trimmed text of both fields to the
 * TimeSelectListener and closes the popup. Reset clears both fields, shows a toast, passes two
 * empty strings and closes. Both fields use one Calendar, so each new dialog opens on the date
 * last picked in either field.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.Calendar;

public class DatePickerPopup extends PopupWindow {

    private Context context;
    private TimeSelectListener listener;
    /**
     * Shared by both date fields and created in setupListeners, so showDatePicker depends on
     * setupListeners having run first.
     */
    private Calendar calendar;

    private TextView completeButton;
    private TextView resetButton;
    private TextView beginTimeView;
    private TextView finishTimeView;

    /**
     * Views must be found before setupListeners runs, because the click handlers read these
     * fields. The transparent background, outside-touchable and focusable settings let taps
     * outside the window and the back key close the popup.
     */
    public DatePickerPopup(Activity activity, TimeSelectListener listener) {
        this.context = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_time, null);
        completeButton = (TextView) contentView.findViewById(R.id.tv_complete);
        resetButton = (TextView) contentView.findViewById(R.id.tv_reset);
        beginTimeView = (TextView) contentView.findViewById(R.id.tv_begin_time);
        finishTimeView = (TextView) contentView.findViewById(R.id.tv_finsh_time);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        setupListeners();
    }

    /**
     * Public, so a second call replaces the calendar with the current time and re-registers all
     * four click handlers.
     */
    public void setupListeners(){
        calendar = Calendar.getInstance();
        beginTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(beginTimeView);
            }
        });
        finishTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(finishTimeView);
            }
        });
        // The fields are read as displayed text. A field that was never picked passes whatever
        // text the layout gave it, trimmed.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择完毕
                listener.onTimeSelected(beginTimeView.getText().toString().trim(), finishTimeView.getText().toString().trim());
                dismiss();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                beginTimeView.setText("");
                finishTimeView.setText("");
                // The listener receives empty strings in the same two-argument form as a completed
                // pick, so a caller can treat "" as "no date".
                ToastUtils.show(context, "已重置");
                listener.onTimeSelected("", "");
                dismiss();
            }
        });
    }

    /**
     * The dialog opens on the calendar's current fields. onDateSet writes the chosen values back
     * into the calendar, so the next dialog for either field starts from that date.
     */
    private void showDatePicker(final TextView target){
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Calendar.MONTH and DatePicker's monthOfYear are both zero-based, so the value is
                // stored unchanged. MM then renders month index 2 as "03".
                target.setText(DateFormat.format("yyyy-MM-dd", calendar));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** 选择时间完毕监听 */
    public interface TimeSelectListener {
        /**
         * Each argument is either a yyyy-MM-dd string, the field's own text, or "" after a reset.
         */
        void onTimeSelected(String startTime, String endTime);
    }

}
