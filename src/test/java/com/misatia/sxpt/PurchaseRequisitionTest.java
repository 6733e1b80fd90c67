/*
 * Drives the purchase-requisition screens end to end against the test server. Each test logs in,
 * opens the requisition list from the personal centre, and works inside one of its tab fragments.
 * The private helpers find a tab by the "status" argument its fragment carries, reach that tab's
 * RecyclerView and pick rows by requisition number. Every tap goes through tap, which clicks and
 * then settles the list's activity, so each step sees the screen the click led to. The assertions
 * check both what the views show and what the server recorded, so a change to only the UI or only
 * the server call is caught.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A chain's head office (the seeded account) works the purchase requisitions (需求单) its stores sent, from
 * the personal centre; a store fills one in on the page the cart leads to.
 */
public class PurchaseRequisitionTest extends ShopRun {

    /**
     * The head office ticks one submitted requisition and generates an order from it, then pays
     * from the balance. The requisition must end up marked as ordered and linked to the new order.
     */
    @Test
    public void theHeadOfficeTurnsASubmittedRequisitionIntoAnOrder() throws Exception {
        Screen mine = click(login(), R.id.ib_mine);
        Screen list = click(mine, R.id.rl_PurchaseRequisition);
        assertEquals("PurchaseRequisitionActivity", list.name());
        // the centre counts what the tabs list
        assertEquals(String.valueOf(rows(list, "0").size()), text(mine.root(), R.id.tvSubmitted));
        assertEquals(String.valueOf(rows(list, "3").size()), text(mine.root(), R.id.tvShipped));

        List<String> all = numbers(list, "");
        assertTrue(all.indexOf("XQ202612010001") < all.indexOf("XQ202611280003"));   // newest first
        View row = row(list, "", "XQ202612010001");
        assertEquals("康宁大药房(东城店)", text(row, R.id.tvDrugStoreName));
        assertEquals("已提交", text(row, R.id.tvPurchaseStatus));
        // Worked: 10 × 12.50 = 125.00 and 5 × 6.80 = 34.00, which sum to 159.00.
        assertEquals("￥159.00", text(row, R.id.tvPurchaseMoney));       // 10 × 12.50 + 5 × 6.80
        // Ticking the row's checkbox selects it for the generate button. Without a selection the
        // button only shows a toast, as ordersAreMadeOnlyFromSubmittedRequisitions checks.
        row.findViewById(R.id.cbSelect).performClick();

        // The generate button belongs to the all tab's fragment view, not to a row, so it is found
        // through tab(list, "").
        Screen order = tap(tab(list, "").getView().findViewById(R.id.tvGenerateOrders), list);
        assertEquals("PaymentWebActivity", order.name());                // the order page, with the goods in stock
        // Goods ids are comma-joined. 503 appears both among the goods and as the gift. Each
        // requisition number is followed by a comma, so a single requisition still yields a
        // trailing comma.
        assertEquals("501,503", order.activity.getIntent().getStringExtra("goodsList"));
        assertEquals("503", order.activity.getIntent().getStringExtra("largessGoodsListStr"));
        assertEquals("XQ202612010001,", order.activity.getIntent().getStringExtra("oidListStr"));

        // the page submits the requisition's goods (as order.html does) and hands the order over; the balance pays it
        JsonObject made = pageCall("/auth/orders/saveV2", "userId=1001&goodsList=501,503&orderPayType=1&oidListStr=XQ202612010001,");
        // The JSON passed to the bridge's jumpPay carries the saved order's id and number.
        // Settling the order activity then brings up the payment screen.
        page(order).jumpPay("{\"orderId\":\"" + made.get("orderId").getAsString() + "\",\"orderNO\":\"" + made.get("oid").getAsString() + "\",\"orderPayType\":\"1\"}");
        Screen pay = settle(order.activity);
        assertEquals("PayOrderActivity", pay.name());
        // The payment screen shows the same 159.00 as the list row, so the order holds the
        // requisition's quantities.
        assertTrue(pay.texts().contains("159.00元"));                    // the requisition's counts
        Screen paid = click(pay, R.id.tv_pay);
        assertEquals("PaymentSutatsActivity + RaffleDialog", paid.name());
        // Worked: 159.00 contains one full 100.00, so exactly one ticket of each kind is expected.
        assertTrue(paid.texts().contains("获得了1张抽奖券和1张恒远券"));    // a ticket for each full 100.00
        // After payment the app calls both of these paths. Neither may come back as an unknown
        // call, and the second must reach the server.
        assertFalse(toasted("no such call: /drawTicket/getDrawTicketFreq"));
        assertFalse(toasted("no such call: /appChainVip/getDesignatedTimeMoney"));
        assertTrue(server.requests().contains("/appChainVip/getDesignatedTimeMoney"));
        // The test reads the first stored requisition and expects it to be the one just ordered.
        JsonObject requisition = server.state().getAsJsonArray("purchaseOrders").get(0).getAsJsonObject();
        assertEquals(2, requisition.get("purchaseOrderState").getAsInt());   // 已下单
        assertEquals(made.get("orderId"), requisition.get("orderId"));
        // The raffle dialog's link leads to the lottery-ticket list.
        assertEquals("RedeemActivity", click(paid, R.id.tv_look_raffle).name());
    }

    /**
     * Export opens the share popup. Copy asks for confirmation and then adds the requisition's
     * lines, in order and with their quantities, to account 1001's cart on the server.
     */
    @Test
    public void aRequisitionExportsAsAPdfAndCopiesIntoTheCart() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_PurchaseRequisition);
        tap(row(list, "", "XQ202612010001").findViewById(R.id.tvExport), list);
        assertTrue(popup() instanceof ShareFilePopup);
        // The popup is dismissed so the next tap reaches the list below it.
        popup().dismiss();

        Screen confirm = tap(row(list, "", "XQ202612010001").findViewById(R.id.tvCopy), list);
        assertEquals("确定要复制商品到购物车吗？", text(confirm.root(), R.id.dialog_txt_first));
        click(confirm, R.id.right_button);
        assertTrue(toasted("需求单商品已加入购物车"));
        JsonArray cart = cart("1001");                                    // 10 × 感冒灵颗粒, 5 × 维生素C片
        assertEquals(2, cart.size());
        assertEquals("501", cart.get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(10, cart.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("503", cart.get(1).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(5, cart.get(1).getAsJsonObject().get("quantity").getAsInt());
    }

    /**
     * A requisition can be deleted only after it has been returned. The deletion must also hold
     * once the list is reloaded from the server.
     */
    @Test
    public void aReturnedRequisitionCanBeDeleted() {
        Screen mine = click(login(), R.id.ib_mine);
        Screen list = click(mine, R.id.rl_PurchaseRequisition);
        View row = row(list, "", "XQ202612020002");
        // While the requisition is still submitted, its delete button is not shown.
        assertFalse(row.findViewById(R.id.tvDelete).isShown());
        Screen confirm = tap(row.findViewById(R.id.tvReturn), list);
        assertEquals("确定要退回需求单吗？", text(confirm.root(), R.id.dialog_txt_first));
        click(confirm, R.id.right_button);
        assertEquals("退回成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again so the status is read from the list as it stands after the
        // return.
        row = row(list, "", "XQ202612020002");
        assertEquals("已退回", text(row, R.id.tvPurchaseStatus));
        assertFalse(numbers(list, "0").contains("XQ202612020002"));       // the submitted tab reloaded without it

        confirm = tap(row.findViewById(R.id.tvDelete), list);
        click(confirm, R.id.right_button);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(numbers(list, "").contains("XQ202612020002"));

        // Finishing the list and opening it again from the same mine screen loads fresh data. This
        // shows the deletion reached the server and not only the adapter.
        list.activity.finish();
        Screen again = click(mine, R.id.rl_PurchaseRequisition);         // the server holds it no more
        assertFalse(numbers(again, "").contains("XQ202612020002"));
    }

    /**
     * Generating needs at least one ticked requisition, and every ticked one must be submitted. A
     * refused attempt makes no order-creation request.
     */
    @Test
    public void ordersAreMadeOnlyFromSubmittedRequisitions() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_PurchaseRequisition);
        View make = tab(list, "").getView().findViewById(R.id.tvGenerateOrders);
        tap(make, list);
        assertEquals("您还没有勾选任何需求单。", ShadowToast.getTextOfLatestToast());

        // Only requests made after this point are checked below, so calls from opening the list
        // don't count.
        int asked = server.requests().size();
        row(list, "", "XQ202611280003").findViewById(R.id.cbSelect).performClick();   // shipped
        Screen after = tap(make, list);
        assertEquals("仅限“已提交”状态的需求单，可生成订单。", ShadowToast.getTextOfLatestToast());
        assertEquals("PurchaseRequisitionActivity", after.name());
        assertFalse(server.requests().subList(asked, server.requests().size()).contains("/auth/orders/createPurchaseOrder"));
    }

    @Test
    public void aRowShowsItsGoodsAndAShippedOneLeadsToItsLogistics() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_PurchaseRequisition);
        View row = row(list, "", "XQ202612010001");
        // The status link toggles the row between collapsed and expanded. Its expanded label ends
        // in two spaces, and the assertion matches it exactly.
        tap(row.findViewById(R.id.tvRvStatus), list);
        row = row(list, "", "XQ202612010001");
        assertEquals("收起  ", text(row, R.id.tvRvStatus));
        assertEquals(List.of("感冒灵颗粒", "维生素C片"), texts(row.findViewById(R.id.rvChainProcurementProductList), R.id.tvDrugName));
        assertEquals(List.of("维生素C片"), texts(row.findViewById(R.id.rvChainProcurementGiftList), R.id.tvDrugName));   // the gift

        // The shipped requisition's logistics link passes its order id to LogisticsActivity as a
        // string extra.
        Screen logistics = tap(row(list, "", "XQ202611280003").findViewById(R.id.tvViewLogistics), list);
        assertEquals("LogisticsActivity", logistics.name());
        assertEquals("9001", logistics.activity.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void searchingListsTheRequisitionsOfAStoreOrNumber() {
        Screen list = click(click(login(), R.id.ib_mine), R.id.rl_PurchaseRequisition);
        EditText search = list.view(R.id.etDemandListSearch);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        search.setText("东城");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Settling lets the search response reach the list before its numbers are read.
        settle(list.activity);
        assertEquals(List.of("XQ202612010001"), numbers(list, ""));
    }

    @Test
    public void aStoreFillsInARequisitionOnThePageItsCartLeadsTo() {
        login();
        Screen cart = open(CartActivity.class);
        jsObj(cart).sureRequisitionForm("{\"goodsList\":\"501,502\",\"largessGoodsListStr\":\"\",\"storeId\":\"7\",\"seleNum\":\"2\"}");
        Screen form = settle(cart.activity);
        assertEquals("PurchaseActivity", form.name());
        assertEquals(server.url() + "/purchase.html?accountId=1001&seleNum=2&storeId=7", loadedUrl(form));
    }

    /**
     * Clicks the view and settles the given screen's activity, returning whatever screen is then
     * in front, such as a confirmation or a new activity.
     */
    private Screen tap(View view, Screen on) {
        view.performClick();
        return settle(on.activity);
    }

    /**
     * Scans the activity's support fragments and returns the first one whose arguments hold this
     * "status". Fragments without arguments are skipped, and if no tab matches an AssertionError
     * naming the state is thrown.
     */
    private static Fragment tab(Screen list, String state) {
        for (Fragment f : ((FragmentActivity) list.activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && state.equals(f.getArguments().getString("status"))) return f;
        }
        throw new AssertionError("no tab " + state);
    }

    /**
     * The tab's view must already be created, since its RecyclerView is found inside it.
     */
    private static RecyclerView list(Screen screen, String state) {
        return tab(screen, state).getView().findViewById(R.id.rvDemandList);
    }

    private static List<View> rows(Screen screen, String state) {
        return Lists.rows(list(screen, state));
    }

    /**
     * Reads each row's requisition number, in display order.
     */
    private static List<String> numbers(Screen screen, String state) {
        return Lists.column(list(screen, state), R.id.tvDemandListNum);
    }

    /**
     * Returns the row of the given tab that shows this requisition number.
     */
    private static View row(Screen screen, String state, String number) {
        return Lists.row(list(screen, state), number);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        return Lists.column(rv, id);
    }
}
