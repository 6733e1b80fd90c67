/*
 * Receives WeChat payment results and turns them into a toast. On success or failure it also posts
 * a FlagBean EventBus event, which VipWebActivity listens for. WeChat delivers its response
 * through the activity's intent, which is handled in onCreate and again in onNewIntent when the
 * activity is reused.
 */
package com.misatia.sxpt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handed to
        // the WeChat API.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 means paid and posts both flags as true, and -2 means the user cancelled and
        // posts nothing. Any other code posts visibleFlag as false, which VipWebActivity ignores.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                ToastUtils.showMessage(this, "付款成功");
                // 支付成功
                DataBeanHolder.FlagBean bean = new DataBeanHolder.FlagBean();
                bean.enabledFlag = true;
                bean.visibleFlag = true;
                EventBus.getDefault().post(bean);
            } else if (baseResp.errCode == -2) {
                ToastUtils.showMessage(this, "付款已取消");
            } else {
                ToastUtils.showMessage(this, "付款失败");
                DataBeanHolder.FlagBean bean = new DataBeanHolder.FlagBean();
                bean.enabledFlag = true;
                bean.visibleFlag = false;
                EventBus.getDefault().post(bean);
            }
        }
        // finish runs for every response, including those that are not payments, so this screen
        // closes after each callback.
        finish();
    }
}
