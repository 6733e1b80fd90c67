/*
 * Shows an update prompt whose button can be swapped for a progress bar and a percentage text. The
 * caller drives the order after show: setUpdateListener first, then showProgressView when the
 * download starts, then setProgress repeatedly.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class UpdateDialog extends Dialog {
    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    Context context;
    TextView updateButton,scheduleText;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        updateButton=(TextView)findViewById(R.id.tvUpdate);
        scheduleText= (TextView) findViewById(R.id.tvSchedule);
        progressBar= (ProgressBar) findViewById(R.id.updateProgressBar);
    }

    public void setUpdateListener(View.OnClickListener listener) {
        updateButton.setOnClickListener(listener);
    }

    public void showProgressView(){
        updateButton.setVisibility(View.GONE);
        scheduleText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The text always shows the value, but the bar moves only above 4: setProgress(3) shows 3% and
     * leaves the bar unchanged, while setProgress(5) moves it to 5.
     */
    public void setProgress(int progress){
        if(progress>4) {
            progressBar.setProgress(progress);
        }
        scheduleText.setText(progress+"%");
    }
}
