package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misatia.sxpt.Utils.DataBeanHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * VIP membership: the VIP goods, the VIP page and buying it. Neither payment app can pay here:
 * WeChat is not installed and the Alipay SDK answers that the payment failed, so the app's failure
 * paths run.
 */
public class VipTest extends AppRun {

    @Test
    public void buyingVipGoesToThePaymentAppsWhichCannotPayHere() {
        Screen main = login();
        jsObj(main).jumpVip();                                    // the home page's VIP goods link
        Screen goods = settle(main.activity);
        assertEquals("VipExclusiveActivity", goods.name());
        assertTrue(loadedUrl(goods), loadedUrl(goods).endsWith("/vipExclu.html?userId=1001"));

        Screen vip = click(click(main, R.id.ib_mine), R.id.tv_vip_open);
        assertEquals("VipWebActivity", vip.name());
        assertTrue(loadedUrl(vip), loadedUrl(vip).contains("/openVip.html?userId=1001"));

        // the page's buy button, with WeChat, then Alipay: the server makes the order each time
        jsObj(vip).openVip("{\"name\":\"年度会员\",\"vipId\":\"v1\",\"payName\":\"2\"}");
        settle(vip.activity);
        assertEquals("请安装微信后支付", ShadowToast.getTextOfLatestToast());
        jsObj(vip).openVip("{\"name\":\"年度会员\",\"vipId\":\"v1\",\"payName\":\"1\"}");
        for (int i = 0; i < 20 && !"订单支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) settle(vip.activity);
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests().stream().filter("/aliPay/payUrlForVip"::equals).count());
        // WeChat reports a payment made (as its result screen tells the app): the server settles the newest VIP order
        DataBeanHolder.FlagBean paid = new DataBeanHolder.FlagBean();
        paid.enabledFlag = true;
        paid.visibleFlag = true;
        EventBus.getDefault().post(paid);
        settle(vip.activity);
        assertEquals("2028-06-29", server.state().getAsJsonArray("vips").get(0).getAsJsonObject().get("expireDate").getAsString());   // a year on
        assertEquals(List.of("unpaid", "paid"), List.of(vipOrderState(0), vipOrderState(1)));
        // a membership the server does not offer is refused with its message
        jsObj(vip).openVip("{\"name\":\"月度会员\",\"vipId\":\"v9\",\"payName\":\"1\"}");
        settle(vip.activity);
        assertEquals("会员类型不存在", ShadowToast.getTextOfLatestToast());

        jsObj(vip).jumpVipProtocol();                             // the page's protocol link
        Screen protocol = settle(vip.activity);
        assertEquals("VipProtocolActivity", protocol.name());
        assertTrue(loadedUrl(protocol), loadedUrl(protocol).endsWith("/protocol.html"));
    }

    private static String vipOrderState(int index) {
        return server.state().getAsJsonArray("vipOrders").get(index).getAsJsonObject().get("state").getAsString();
    }
}
