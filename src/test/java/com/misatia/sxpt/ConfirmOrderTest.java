/*
 * Drives the cart's confirm-order page through the app's bridge and checks what the shared helpers
 * read back from the server afterwards. confirm() builds the page each test starts from. It
 * reopens the cart, replays the page's sureOrder call with a goods list, and settles onto the
 * confirm screen. Each test then submits and taps through the pay, share or dialog screens. The
 * tests read order 9006 and the cart of account 1001 to follow the order's status.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;

import java.util.Arrays;

import org.junit.Test;

/** Confirming the order of the cart's goods (H5 order.html), on to paying it. */
public class ConfirmOrderTest extends ShopRun {

    /** The cart, then its confirm-order page for 维生素C片 x6. */
    private Screen confirm() {
        Screen cart = buyAgain(R.id.ll_shipments);
        // The JSON is what the cart page passes: goods 503 selected, no gifts. Only after this
        // call does settle land on the confirm page.
        page(cart).sureOrder("{\"goodsList\":\"503\",\"largessGoodsListStr\":\"\",\"seleNum\":\"1\"}");
        return settle(cart.activity);
    }

    @Test
    public void theOrderMadeFromTheCartIsPaidAndListed() throws Exception {
        // With "1" as the last argument, submit lands on PayOrderActivity. With "3", in the
        // cash-on-delivery test, it goes straight to the result screen.
        Screen pay = submit(confirm(), "503", "1");
        assertEquals("PayOrderActivity", pay.name());
        assertEquals("2", order("9006").get("orderStatus").getAsString());
        // Submitting empties the account's cart, so the ordered line is no longer there.
        assertEquals(0, cart("1001").size());
        // The balance of 300.00 is above the 45.80 due, which is why one tap on tv_pay succeeds
        // below.
        assertTrue(pay.texts().containsAll(Arrays.asList(order("9006").get("oid").getAsString(), "45.80元", "当前余额:￥300.00")));

        Screen result = click(pay, R.id.tv_pay);                   // the balance covers it
        assertEquals("PaymentSutatsActivity", result.name());
        assertTrue(result.texts().containsAll(Arrays.asList("支付成功", "您已经支付45.80元")));
        // The status moves from 2 on submit to 3 once paid.
        assertEquals("3", order("9006").get("orderStatus").getAsString());

        Screen orders = click(result, R.id.tv_green_btn);          // 查看订单
        assertEquals("OrderFormActivity", orders.name());
        assertTrue(orders.texts().containsAll(Arrays.asList("待发货", "金额：￥45.80", "维生素C片", "x6")));
    }

    @Test
    public void sharingThenPayingOnDelivery() throws Exception {
        // Before the page has sent orderInfo, the share tap only toasts. The popup appears once
        // orderInfo is replayed and the screen settled.
        Screen confirm = click(confirm(), R.id.tv_right);          // 分享订单
        assertTrue(toasted("暂时无法分享订单"));
        // The 45.80 due is the 40.80 goods total plus the 5.00 in yf.
        page(confirm).orderInfo("{\"yf\":\"5.00\",\"amount\":\"订单应付金额：45.80 元\",\"totalAmount\":\"40.80\",\"goodsIds\":\"503\"}");
        confirm = click(settle(confirm.activity), R.id.tv_right);
        assertTrue(popup() instanceof ShareFilePopup);
        popup().dismiss();

        Screen result = submit(confirm, "503", "3");               // 货到付款
        assertEquals("PaymentSutatsActivity", result.name());
        // Paying on delivery skips PayOrderActivity. The result shows 0.0 paid and the total
        // without its trailing zero, and the order already reaches status 3.
        assertTrue(result.texts().containsAll(Arrays.asList("订单提交成功", "0.0", "￥45.8")));
        assertEquals("3", order("9006").get("orderStatus").getAsString());
    }

    @Test
    public void aStoreThatBuysFromNoSupplierYetIsAskedToOpenAnAccount() throws Exception {
        Screen screen = click(click(click(mine(), R.id.rl_order), R.id.ll_root), R.id.tvCopyOrder2);   // 蒙脱石散 x4
        // The second tvCopyIntent of the popup, index 1, is the one that leads to the other
        // store's cart.
        Screen cart = click(screen, all(popup().getContentView(), R.id.tvCopyIntent).get(1));        // into the other store's cart
        page(cart).sureOrder("{\"goodsList\":\"502\",\"largessGoodsListStr\":\"\",\"seleNum\":\"1\"}");
        // Submitting goods 502 yields the two-button dialog instead of the pay page.
        Screen dialog = submit(settle(cart.activity), "502", "1");
        assertTrue(dialog.texts().containsAll(Arrays.asList("订单提交成功", "您未与平台上任一供应商建立采购关系，建议您先开户后付款。", "去开户", "去付款")));
        Screen pay = click(dialog, R.id.left_button);              // 去付款
        assertEquals("PayOrderActivity", pay.name());
        assertTrue(pay.texts().contains("72.00元"));
    }
}
