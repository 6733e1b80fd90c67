/*
 * Works on the shop account's seeded orders, reached from the personal centre's order tabs. Each
 * action is checked twice: on screen, through texts and toasts, and on the server, by reading the
 * order, a cart or the goods stock back from its state. There is one test each for receiving,
 * cancelling, urging shipment, buying again, copying to another account, sharing and exporting
 * PDFs, and searching by goods name. Order status codes are compared as strings read from the
 * server's JSON. stock is the one helper here, scanning the server's goods array by id.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The order centre, order search and order detail with their actions. */
public class OrderTest extends ShopRun {

    @Test
    public void receivingAnOrderMovesItToReceived() {
        Screen screen = click(mine(), R.id.ll_receiving);          // 待收货
        assertEquals("OrderFormActivity", screen.name());
        List<String> texts = screen.texts();
        // The awaiting-receipt tab shows order 9001's supplier, amount, goods and quantity, with
        // its logistics link.
        assertTrue(texts.containsAll(Arrays.asList("待收货", "供应商：华东医药供应", "金额：￥59.00", "感冒灵颗粒", "x2", "查看物流")));
        assertFalse(texts.contains("蒙脱石散"));                  // the received order is on another tab

        screen = click(screen, R.id.ll_root);
        assertEquals("ShopOrderDetaileActivity", screen.name());
        assertTrue(screen.texts().containsAll(Arrays.asList("包裹单号：SX202612010001", "小计：￥59.00", "确认收货")));
        screen = click(screen, R.id.tv_receive);
        assertTrue(screen.texts().contains("确定收货吗?"));
        // right_button confirms the dialog. Afterwards the server holds order 9001 with status 5,
        // and the detail no longer offers the receive button.
        screen = click(screen, R.id.right_button);
        assertTrue(toasted("订单已收货"));
        assertEquals("5", order("9001").get("orderStatus").getAsString());
        assertFalse(screen.texts().contains("确认收货"));
    }

    @Test
    public void cancellingAnUnpaidOrderKeepsTheReason() {
        Screen screen = click(mine(), R.id.ll_payment);            // 待付款
        assertTrue(screen.texts().containsAll(Arrays.asList("待付款", "立即付款", "蒙脱石散", "x4")));
        screen = click(screen, R.id.ll_root);
        screen = click(screen, R.id.tv_cancel);
        assertEquals("ShopOrderDetaileActivity + ReportDialog", screen.name());
        ((EditText) screen.view(R.id.dialog_input)).setText("采购计划有变");
        // After confirming, the server sets status 11 and stores the reason as 质量问题 followed by a
        // newline and the typed text.
        screen = click(screen, R.id.right_button);
        assertTrue(toasted("订单已取消"));
        assertEquals("11", order("9004").get("orderStatus").getAsString());
        assertEquals("质量问题\n采购计划有变", order("9004").get("reason").getAsString());
        assertEquals(124, stock("502"));                           // the 4 boxes go back to stock
    }

    @Test
    public void urgingShipmentOncePerDay() {
        Screen screen = click(mine(), R.id.ll_shipments);          // 待发货
        assertTrue(screen.texts().containsAll(Arrays.asList("待发货", "维生素C片", "催促发货")));
        screen = click(screen, R.id.tv_operate);
        assertTrue(toasted("已提醒华东医药供应尽快发货"));
        // A second urge on the same day gets a different toast; nothing in the test moves the date
        // between the two taps.
        screen = click(screen, R.id.tv_operate);
        assertTrue(toasted("今天已催促过，请耐心等待"));
    }

    @Test
    public void buyingAgainFillsTheCart() {
        Screen screen = click(mine(), R.id.rl_order);
        screen = click(screen, R.id.tvCopyOrder);                  // first order: 蒙脱石散 x4, 待付款
        PopupWindow accounts = popup();
        // The account popup must list both account names, in this order.
        assertEquals(Arrays.asList("康宁大药房", "康宁大药房西城店"), only(texts(accounts.getContentView()), "康宁大药房", "康宁大药房西城店"));
        // The tvCopyIntent buttons follow the account order above. Index 0 is the logged-in
        // account 1001, whose cart then holds goods 502 with quantity 4.
        screen = click(screen, all(accounts.getContentView(), R.id.tvCopyIntent).get(0));   // this account: buy again
        assertEquals("CartActivity", screen.name());
        assertEquals("502", cart("1001").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(4, cart("1001").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void copyingAnOrderToTheOtherAccountSwitchesToItsCart() {
        Screen screen = click(mine(), R.id.rl_order);
        screen = click(screen, R.id.ll_root);
        screen = click(screen, R.id.tvCopyOrder2);
        // Index 1 is the second account. Copying to it shows a toast, fills cart 1002 and switches
        // the logged-in user to 1002.
        screen = click(screen, all(popup().getContentView(), R.id.tvCopyIntent).get(1));    // the other account
        assertTrue(toasted("订单商品已复制到康宁大药房西城店的购物车"));
        assertEquals("CartActivity", screen.name());
        assertEquals(4, cart("1002").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("1002", MyApplication.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void sharingAndExportingAnOrderGiveItsPdf() {
        Screen screen = click(click(mine(), R.id.ll_receiving), R.id.ll_root);
        screen = click(screen, R.id.tv_right);                     // 分享订单
        assertTrue(popup() instanceof ShareFilePopup);
        // The share popup comes with a request for the order's share PDF, as the server's request
        // log shows.
        assertTrue(server.requests().contains("/files/share/SX202612010001.pdf"));
        // Closing the share popup leaves the detail screen free for the more-menu taps that
        // follow.
        popup().dismiss();

        screen = click(screen, R.id.tvMore);
        screen = click(screen, popup(), R.id.tvExportDetails);     // 导出明细
        assertTrue(popup() instanceof ShareFilePopup);
        // Exporting the details fetches a separate purchase PDF for the same order number.
        assertTrue(server.requests().contains("/files/purchase/SX202612010001.pdf"));
    }

    @Test
    public void searchingOrdersByGoodsName() {
        Screen screen = click(click(mine(), R.id.rl_order), R.id.etOrderSearch);
        assertEquals("OrderSearchActivity", screen.name());
        screen = click(screen, R.id.tv_search);
        // Searching with an empty box is refused with a toast.
        assertTrue(toasted("请输入要搜索的内容"));

        ((EditText) screen.view(R.id.filter_edit)).setText("蒙脱石散");
        screen = click(screen, R.id.tv_search);
        // Two orders contain 蒙脱石散: the unpaid one first, then the received one. No order with the
        // other two statuses matches.
        assertEquals(Arrays.asList("待付款", "已收货"), only(screen.texts(), "待付款", "待发货", "待收货", "已收货"));
        // Tapping ll_root opens the first result, the unpaid order SX202612030004.
        screen = click(screen, R.id.ll_root);
        assertEquals("ShopOrderDetaileActivity", screen.name());
        assertTrue(screen.texts().contains("包裹单号：SX202612030004"));
    }

    /**
     * Finds the goods item with this id in the server's state and returns its stock. An unknown id
     * fails the test with an AssertionError naming the id.
     */
    static int stock(String goodsId) {
        for (com.google.gson.JsonElement g : server.state().getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return g.getAsJsonObject().get("stock").getAsInt();
        }
        throw new AssertionError(goodsId);
    }
}
