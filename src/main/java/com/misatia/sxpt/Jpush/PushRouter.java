/*
 * Turns a tapped push's extra JSON into navigation. dispatch first reports the pushId as read,
 * starts MainActivity in a new task and asks the activity stack to finish everything but
 * MainActivity, then switches on pushType to open one target screen above it. Most targets are
 * opened only when checkLogin passes, and three types open nothing and instead post an IdBean on
 * the default EventBus. Lookups use getString, so a missing key throws JSONException, which is
 * caught at the end and skips every later step while earlier steps have already taken effect.
 */
package com.misatia.sxpt.Jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Attention.AttentionActivity;
import com.misatia.sxpt.Module.Calender.SigninActivity;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.MyWealth.Gold.MyGoldActivity;
import com.misatia.sxpt.Module.MyWealth.Integral.MyIntegralActivity;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.Module.Suppliers.SuppliersActivity;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.GlobalConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushRouter {


    /**
     * Must hold pushId and pushType; without pushId nothing happens at all, and without pushType
     * only the read report and MainActivity take place.
     */
    private JSONObject pushData;
    private Context context;
    /**
     * Used only as the page title for the banner-path type.
     */
    private String noticeTitle;



    public PushRouter(Context context, String noticeTitle, JSONObject pushData) {
        this.context = context;
        this.pushData = pushData;
        this.noticeTitle = noticeTitle;
    }

    public void dispatch() {
        try {

            // Runs before any navigation, so a missing pushId throws here and no screen is opened.
            reportDeviceToken(context, pushData.getString("pushId"));
            // FLAG_ACTIVITY_NEW_TASK is required because the context is not an Activity; every
            // start below sets it for the same reason.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Done after MainActivity is started, so the target screen opened below sits over the
            // home screen alone.
            MyApplication.getInstance().getActivityStack().finishAllExcept(MainActivity.class);
            GlobalConfig.log("messageObj", pushData + "");
            Intent intent2;
            // A String switch compares with equals; a type not listed matches no case and leaves
            // the user on MainActivity.
            String string = pushData.getString("pushType");
            switch (string) {
                case "001":


                    //订单详情【pushType:001】
                    if (MyApplication.getInstance().checkLogin(context)) {
                        intent2 = new Intent(context, ShopOrderDetaileActivity.class);
                        intent2.putExtra("orderId", pushData.getString(""));
                        intent2.putExtra("orderStatus", pushData.getString("orderStatus"));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }
                    break;
                case "002":
                    //跳转至公告【pushType:002】
                    intent2 = new Intent(context, StoreWebActivity.class);
                    // The notice id travels in the "url" extra of the web page screen, with a
                    // fixed title.
                    intent2.putExtra("url", pushData.getString("noticeId"));
                    intent2.putExtra("title", "通知公告详情");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;

                case "003":
                    //跳转至轮播图【pushType:003】
                    intent2 = new Intent(context, StoreWebActivity.class);
                    // Banner path as the page address and the push title as the page title.
                    intent2.putExtra("url", pushData.getString("bannerPath"));
                    intent2.putExtra("title", noticeTitle);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;

                case "004":

                    //跳转至商品详情【pushType:004】
                    intent2 = new Intent(context, GoodDetailedActivity.class);
                    intent2.putExtra("goodid", pushData.getString("goodsId"));
                    intent2.putExtra("clickType", "99");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                case "005":
                    // This type, 006 (when logged in) and 999 open nothing themselves; each posts
                    // an IdBean with an empty id for EventBus subscribers to act on.
                    DataBeanHolder.IdBean bean0 = new DataBeanHolder.IdBean();
                    bean0.id = "";
                    EventBus.getDefault().post(bean0);
                    break;
                case "006":

                    if (MyApplication.getInstance().checkLogin(context)) {

                        DataBeanHolder.IdBean bean6 = new DataBeanHolder.IdBean();
                        bean6.id = "";
                        EventBus.getDefault().post(bean6);
                    }


                    break;
                case "007":

                    //有关关注企业都跳转【pushType:007】

                    if (MyApplication.getInstance().checkLogin(context)) {
                        intent2 = new Intent(context, AttentionActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }

                    break;
                case "008":
                    //有关供应商入驻都跳转【pushType:008】
                    if (MyApplication.getInstance().checkLogin(context)) {

                        intent2 = new Intent(context, SuppliersActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }

                    break;
                case "009":

                    //有关企业认证都跳转【pushType:009】

                    if (MyApplication.getInstance().checkLogin(context)) {
                        // The user's audit status picks the screen: "-1" opens
                        // CustomerOneActivity, while "0", "1" and "2" open EnterpriseActivity with
                        // the matching int state; any other value opens EnterpriseActivity with no
                        // state extra.
                        String auditStatus = MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();

                        if (auditStatus.equals("-1")) {
                            intent2 = new Intent(context, CustomerOneActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);

                        } else {
                            intent2 = new Intent(context, EnterpriseActivity.class);


                            if (auditStatus.equals("0")) {
                                intent2.putExtra("state", 0);
                            } else if (auditStatus.equals("1")) {
                                intent2.putExtra("state", 1);
                            } else if (auditStatus.equals("2")) {
                                intent2.putExtra("state", 2);
                            }
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        }


                    }
                    break;

                case "010":

                    //有关我的红包都跳转【pushType:010】

                    if (MyApplication.getInstance().checkLogin(context)) {

                        // This and the cases below reuse intent; MainActivity was already started
                        // from it, so reassigning only changes what this case starts.
                        intent = new Intent(context, MyRedRacketActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }


                    break;

                case "011":
                    //有关我的优惠券都跳转【pushType:011】

                    if (MyApplication.getInstance().checkLogin(context)) {

                        intent = new Intent(context, CouponActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }


                    break;
                case "012":
                    //代表我的钱包下积分界面都跳转【pushType:012】

                    if (MyApplication.getInstance().checkLogin(context)) {

                        intent = new Intent(context, MyIntegralActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;

                case "013":
                    //代表我的钱包下金币界面都跳转【pushType:013】

                    if (MyApplication.getInstance().checkLogin(context)) {

                        intent = new Intent(context, MyGoldActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case "014":
                    //有关邀请好友获得奖励都跳转【pushType:014】


                    if (MyApplication.getInstance().checkLogin(context)) {

                        // A relative link built from the user's invite code, e.g. code ABC gives
                        // "/shareL?inviteCode=ABC", opened with an empty title.
                        String shareLink = "/shareL" + "?inviteCode=" + MyApplication.getInstance().getUserInfo().getInviteCode();
                        intent = new Intent(context, StoreWebActivity.class);
                        intent.putExtra("url", shareLink);
                        intent.putExtra("title", "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }


                    break;
                case "015":
                    //有关签到都跳转【pushType:015】
                    if (MyApplication.getInstance().checkLogin(context)) {

                        intent = new Intent(context, SigninActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);


                    }
                    break;
                case "999":
                    DataBeanHolder.IdBean bean = new DataBeanHolder.IdBean();
                    bean.id = "";
                    EventBus.getDefault().post(bean);

                    break;


            }
        } catch (JSONException e) {
            // Only JSON errors are caught; steps already run, such as the read report and
            // MainActivity, are not undone.
            e.printStackTrace();
        }
    }

    /**
     * Sends the device's registration ID and the push's id to the read-status endpoint;
     * concatenating with "" turns a null registration ID into the text "null".
     */
    public void reportDeviceToken(Context context, String pushId) {
        RequestParams params = new RequestParams();
        params.put("deviceToken", "" + JPushInterface.getRegistrationID(context));
        params.put("pushId", pushId);

        // Both callbacks are empty and dispatch never looks at the outcome, so a failed report
        // changes nothing in navigation.
        ApiClient.updatePushIsRead(context, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {

            }


            @Override
            public void onError(String errMsg) {

            }

        }));
    }
}
