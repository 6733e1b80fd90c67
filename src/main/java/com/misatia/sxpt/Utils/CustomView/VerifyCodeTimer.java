/*
 * Drives a TextView as a countdown button. While the timer ticks, the view cannot be clicked and
 * shows the remaining seconds plus a suffix in one colour. When it finishes, the view shows an
 * idle text and can be clicked again. The two style methods change the colour and texts, and they
 * take effect from the next tick or finish. The highlight style also sets a background colour on
 * finish.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {
    private int tickColor = Color.GRAY;
    private String tickText = "秒后重新发送";
    private String idleText = "重新获取验证码";
    /**
     * Read in onFinish to decide whether the finish background is applied.
     */
    private Boolean highlightOnFinish = false;
    private Boolean defaultOnFinish = false;
    private TextView textView;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The countdown ends with its view: when the view leaves the window, as its screen is
        // destroyed, the timer is cancelled, so it never keeps a finished screen.
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancel();
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates the seconds, so 59,500 ms shows 59 followed by tickText.
        textView.setText(millisUntilFinished / 1000 + tickText);
        // The text is read back and wrapped in a span over its full length, so tickColor colours
        // all of it.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(tickColor);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        textView.setText(idleText);
        textView.setClickable(true);
        if (highlightOnFinish) {
            // onTick never resets this background, so it stays set after later ticks.
            textView.setBackgroundColor(Color.parseColor("#028f4a"));
        }
        if (defaultOnFinish) {

        }
    }

    /**
     * Switches to white tick text and the shorter texts for both states.
     */
    public void useHighlightStyle() {
        tickColor = Color.WHITE;
        tickText = "秒后重发";
        idleText = "重新发送";
        highlightOnFinish = true;
    }

    /**
     * Does not clear highlightOnFinish, so calling it after useHighlightStyle keeps the finish
     * background.
     */
    public void useDefaultStyle() {
        tickColor = Color.GRAY;
        tickText = "秒后重发";
        idleText = "重新发送";
        defaultOnFinish = true;
    }
}
