/*
 * Builds a dialog from the dialog2 layout. It offers setters for a title, a first line of text and
 * a right-hand button, and each view becomes visible only when its setter is called. The setters
 * use views looked up in onCreate, so they work only after the dialog has been created, for
 * example after show().
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;

public class InputDialog extends Dialog implements View.OnClickListener {

    Button rightButton;
    TextView titleView, firstText, secondText, thirdText;
    EditText inputView;
    LinearLayout buttonLayout;
    Context context;

    /**
     * Only the context is stored. It is needed later to hide the soft keyboard.
     */
    public InputDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog2);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.dialog_title_big);
        firstText = findViewById(R.id.dialog_txt_first);
        secondText = findViewById(R.id.dialog_txt_second);
        thirdText = findViewById(R.id.dialog_txt_third);
        buttonLayout = findViewById(R.id.ll_two_btn);
    }

    @Override
    public void onClick(View view) {
        // Reacts only to a view with id left_button. It hides the keyboard when inputView is set,
        // then dismisses.
        if (view.getId() == R.id.left_button) {
            if (inputView != null) {
                SoftInputUtils.hideSoftInput(inputView, context);
            }
            dismiss();
        }
    }

    /**
     * The given listener replaces any earlier one. The dialog is not dismissed automatically, so
     * the listener must call dismiss if that is wanted.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
    }

    public void showTitle(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    public void setFirstText(String text) {
        firstText.setVisibility(View.VISIBLE);
        firstText.setText(text);
    }

}
