package com.misatia.sxpt;

import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import org.junit.Test;

public class ExploreOrdersTest extends ShopRun {
    @Test
    public void explore() throws Exception {
        Screen screen = click(mine(), R.id.ll_shipments);          // 9005 503x6
        screen = click(screen, R.id.tvCopyOrder);
        Screen cart = click(screen, all(popup().getContentView(), R.id.tvCopyIntent).get(0));
        page(cart).jumpFullSendSearch("{\"voucherSelectId\":\"v7\",\"thisSelectGoodsIds\":\"501\"}");
        Screen gift = settle(cart.activity);
        System.out.println("SCREEN " + gift.name() + " " + gift.texts() + " " + pageUrl(gift));
        page(gift).jumpCart("{\"seleall\":\"1\",\"seleNum\":\"2\"}");
        Screen back = settle(cart.activity);
        System.out.println("SCREEN " + back.name() + " " + gift.activity.isFinishing() + " " + pageUrl(cart));
        page(cart).sureOrder("{\"goodsList\":\"503\",\"largessGoodsListStr\":\"\",\"seleNum\":\"1\"}");
        Screen pay = settle(cart.activity);
        JsonObject made = pageCall("/auth/orders/saveV2", "userId=1001&goodsList=503&orderPayType=3");
        page(pay).jumpPay("{\"orderId\":\"" + made.get("orderId").getAsString() + "\",\"orderNO\":\"" + made.get("oid").getAsString() + "\",\"orderPayType\":\"3\"}");
        screen = settle(pay.activity);
        System.out.println("SCREEN " + screen.name() + " " + screen.texts());
        System.out.println("REQ " + server.requests());
    }
}
