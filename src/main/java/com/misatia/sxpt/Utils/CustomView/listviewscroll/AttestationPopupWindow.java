/*
 * Shows a full-width popup that sends the user to a verification screen chosen by the current
 * user's certificate audit status. The constructor inflates the layout, configures the window,
 * then wires two click handlers: tapping the text starts an activity and dismisses, while the
 * close icon only dismisses. The same activity is used both to start intents and to change its own
 * window alpha.
 */
package com.misatia.sxpt.Utils.CustomView.listviewscroll;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.R;

public class AttestationPopupWindow extends PopupWindow {
    private TextView authenticationText;
    private ImageView closeButton;

    /**
     * Host used both as the Context for intents and as the window whose alpha setWindowAlpha
     * changes.
     */
    private Activity activity;

    public AttestationPopupWindow(Activity activity) {
        this.activity = activity;
        View mPopupWindow = LayoutInflater.from(activity).inflate(R.layout.pop_attestation, null);
        authenticationText = (TextView) mPopupWindow.findViewById(R.id.tv_authentication);
        closeButton = (ImageView) mPopupWindow.findViewById(R.id.iv_close);
        setContentView(mPopupWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        mPopupWindow.setFocusableInTouchMode(true);

        bindClickListeners();
    }

    private void bindClickListeners() {
        authenticationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, so it reflects the user info current when
                // tapped, not when the popup was built.
                String isAuthen = MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();

                // A status of "-1" or "2" opens CustomerOneActivity with no extras; any other
                // status opens EnterpriseActivity.
                if (isAuthen.equals("-1") || isAuthen.equals("2")) {
                    Intent personalAuthentictionIntent = new Intent(activity, CustomerOneActivity.class);
                    activity.startActivity(personalAuthentictionIntent);
                } else {
                    Intent enterpriseInfoIntent = new Intent(activity, EnterpriseActivity.class);

                    // "0" and "1" pass a matching int "state" extra; other values start
                    // EnterpriseActivity without one.
                    if (isAuthen.equals("0")) {
                        enterpriseInfoIntent.putExtra("state", 0);
                    } else if (isAuthen.equals("1")) {
                        enterpriseInfoIntent.putExtra("state", 1);
                    } else if (isAuthen.equals("2")) {
                        enterpriseInfoIntent.putExtra("state", 2);
                    }
                    activity.startActivity(enterpriseInfoIntent);
                }

                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the whole host window's alpha; for example, 0.5f makes it half transparent.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }

}
