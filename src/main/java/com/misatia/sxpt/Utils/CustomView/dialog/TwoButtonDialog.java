/*
 * Builds a general two-button dialog from the dialog layout. Its title, text, buttons and optional
 * input field stay hidden until a setter shows and fills them. In onCreate the left button is
 * wired to this dialog's onClick, which hides the soft keyboard when an input field was shown and
 * then dismisses. The setters use the dialog's views, so they must run after the dialog has been
 * created, for example after show(). setLinkText turns two fixed character ranges of a text into
 * tappable links that open web pages.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    Button leftButton, rightButton;
    TextView titleView, firstText, secondText, thirdText;
    EditText inputView;
    LinearLayout buttonLayout;
    Context context;

    public TwoButtonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        leftButton = findViewById(R.id.left_button);
        // This is the default left-button behavior. setLeftButton replaces this listener later.
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.dialog_title_big);
        firstText = findViewById(R.id.dialog_txt_first);
        secondText = findViewById(R.id.dialog_txt_second);
        thirdText = findViewById(R.id.dialog_txt_third);
        buttonLayout = findViewById(R.id.ll_two_btn);
    }

    @Override
    public void onClick(View view) {
        // inputView is non-null only after setInput, so the keyboard is hidden only when an input
        // field was shown.
        if (view.getId() == R.id.left_button) {
            if (inputView != null) {
                SoftInputUtils.hideSoftInput(inputView, context);
            }
            dismiss();
        }
    }

    /**
     * 展示带协议链接的内容（链接位置固定）
     */
    public void setLinkText(String content) {
        firstText.setVisibility(View.VISIBLE);
        // A transparent highlight keeps a tapped link from getting a colored background.
        firstText.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); //点击背景透明

        SpannableString spanString = new SpannableString(content);
        ClickableSpan span1 = new AgreementLinkSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://www.mall.example/help?name=%E7%9B%9B%E6%98%9F%E5%90%88%E4%BD%9C%E5%95%86%E5%8D%8F%E8%AE%AE%E6%9D%A1%E6%AC%BE");
                // ACTION_VIEW lets whichever app handles the URI open the page.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        };
        // The offsets are fixed. The first link covers characters 114 to 119 and the second covers
        // 121 to 126, so content must be at least 127 characters long or setSpan throws
        // IndexOutOfBoundsException. The link wording must also sit exactly at those positions.
        spanString.setSpan(span1, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span2 = new AgreementLinkSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://www.mall.example/help?name=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        };
        spanString.setSpan(span2, 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan onClick methods. Without
        // it the spans are only styled text.
        firstText.setMovementMethod(LinkMovementMethod.getInstance());
        // Colors the same two ranges as the clickable spans with R.color.bule.
        spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bule)), 114, 120, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置text显示为蓝色
        spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bule)), 121, 127, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置text显示为蓝色
        firstText.setText(spanString);
    }

    /**
     * The given listener replaces any earlier one. The dialog is not dismissed automatically.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
    }

    /**
     * This replaces the default handler that hides the keyboard and dismisses, so the given
     * listener must do both itself if they are needed.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(text);
        leftButton.setOnClickListener(listener);
    }

    public void showTitle(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    public void setFirstText(String text) {
        firstText.setVisibility(View.VISIBLE);
        firstText.setText(text);
    }

    /**
     * Assigning inputView here is what makes the keyboard hiding in onClick take effect and makes
     * getInputView return non-null.
     */
    public void setInput(String inputStr, String hintStr) {
        inputView = findViewById(R.id.dialog_input);
        inputView.setVisibility(View.VISIBLE);
        inputView.setText(inputStr);
        inputView.setHint(hintStr);
    }

    /**
     * Puts the cursor after the last character; for example, "abc" gives selection 3. Call this
     * only after setInput, because inputView is null before that.
     */
    public void moveCursorToEnd() {
        inputView.setSelection(inputView.getText().toString().length());
    }

    public Button getLeftButton() {
        return leftButton;
    }

    /**
     * Returns null until setInput has been called.
     */
    public EditText getInputView() {
        return inputView;
    }

    /**
     * Base for the two agreement links. updateDrawState paints the text in the paint's link color
     * without an underline. onClick is empty, so each subclass supplies its own action.
     */
    public class AgreementLinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
