/*
 * Shows a non-cancelable prompt with the user's lottery chance count, the count phrase highlighted
 * in red through an HTML font span. Either button dismisses the dialog and posts a
 * DataBeanHolder.FlagBean with enabledFlag false on the default EventBus. Only tv_go_perfect then
 * opens StoreWebActivity with the url and title captured at construction.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DataBeanHolder;

public class LotteryChanceDialog extends Dialog implements View.OnClickListener {
    private BaseActivity activity;
    private TextView goStoreButton, countText;
    private int chances=1;
    private String url="",title="";
    private TextView goPerfectButton;

    public LotteryChanceDialog(BaseActivity activity,int lotteryCount,String url,String title) {
        super(activity);
        this.activity = activity;
        this.chances=lotteryCount;
        this.title=title;
        // The current user's id is appended here as a userId query parameter, once, so
        // MyApplication must already hold user info when the dialog is built.
        this.url=url+"?userId="+ MyApplication.getInstance().getUserInfo().getUserId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgister_gialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        goStoreButton = (TextView) findViewById(R.id.tv_go_store);
        countText = (TextView) findViewById(R.id.tv_count);
        goPerfectButton = (TextView) findViewById(R.id.tv_go_perfect);
        goStoreButton.setOnClickListener(this);
        goPerfectButton.setOnClickListener(this);
        // With cancel disabled, back presses and outside taps do nothing, so the two buttons are
        // the only way out.
        setCancelable(false);
        String raw = "恭喜您获得" + chances + "次平台千元好礼抽奖的机会，奖品丰富等你来领，快来看看吧。";
        // Show the part with the chance count in red
        int start = raw.indexOf("得");
        // For chances = 3 the text begins 恭喜您获得3次, so start is 4 (the 得), end is 7 and the red
        // span is 得3次. The first 次 always follows the count, because the fixed prefix holds none.
        int end = raw.indexOf("次") + 1;
        String starts = raw.substring(0, start);
        String changes = raw.substring(start, end);
        String ends = raw.substring(end, raw.length());
        String lastStr = starts + "<font color=red>" + changes + "</font>" + ends;
        countText.setText(Html.fromHtml(lastStr));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_perfect:
                dismiss();
                DataBeanHolder.FlagBean bean = new DataBeanHolder.FlagBean();
                bean.enabledFlag = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                Intent to = new Intent(activity, StoreWebActivity.class);
                to.putExtra("url", url);
                to.putExtra("title", title);
                activity.startActivity(to);
                break;
            case R.id.tv_go_store:
                dismiss();
                DataBeanHolder.FlagBean flagBean = new DataBeanHolder.FlagBean();
                flagBean.enabledFlag = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(flagBean);
                break;
        }
    }
}
