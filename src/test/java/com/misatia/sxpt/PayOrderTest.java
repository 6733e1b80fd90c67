/*
 * Pays the seeded unpaid order 9004 by each method the pay screen offers, reading the result both
 * on screen and from the server's state. The methods are balance, WeChat and Alipay, bank transfer
 * with an uploaded slip, a bound card with an SMS code, and binding a new card. The account-period
 * test buys an order again instead. pay() is the shared entry point for the order-9004 tests, and
 * most tests first untick rb_deduction so the balance is not used. The nested Gallery provider
 * answers MediaStore image queries with the paths in its static photos field, which a test sets
 * before registering it.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

/**
 * Paying an unpaid order (蒙脱石散 x4, ￥72.00) from the order centre. Alipay and WeChat can't pay here: their
 * SDKs refuse the stand-in's unsigned orders, and the app's failure path runs.
 */
public class PayOrderTest extends ShopRun {

    /** The order centre's 待付款 tab, 立即付款. */
    private Screen pay() {
        Screen pay = click(click(mine(), R.id.ll_payment), R.id.tv_operate);
        assertEquals("PayOrderActivity", pay.name());
        return pay;
    }

    @Test
    public void theBalancePaysWhenItCovers() {
        Screen pay = pay();
        // The balance of ￥300.00 covers the ￥72.00 due, so the deduction takes the whole amount.
        assertTrue(pay.texts().containsAll(Arrays.asList("SX202612030004", "72.00元", "当前余额:￥300.00", "余额抵扣:￥72.00")));
        Screen result = click(pay, R.id.tv_pay);
        assertTrue(result.texts().containsAll(Arrays.asList("支付成功", "您已经支付72.00元")));
        // After paying, the order holds status 3, and account 1001's balance is 300.00 − 72.00 =
        // 228.00.
        assertEquals("3", order("9004").get("orderStatus").getAsString());
        assertEquals("228.00", server.state().getAsJsonObject("bankAccounts").getAsJsonObject("1001").get("totalBalance").getAsString());
    }

    @Test
    public void alipayAndWeChatCannotPayHere() {
        // rb_deduction turns the balance off, so the deduction shows ￥0.00 and the full amount
        // goes to the chosen method.
        Screen pay = click(pay(), R.id.rb_deduction);              // no balance this time
        assertTrue(pay.texts().contains("余额抵扣:￥0.00"));
        pay = click(click(pay, R.id.rb_wxpay), R.id.tv_pay);
        assertEquals("PayOrderActivity", pay.name());              // WeChat is not there to take the request
        Screen failed = click(click(pay, R.id.rb_alpay), R.id.tv_pay);
        // Settles up to 20 times, stopping as soon as the failure toast has appeared.
        for (int i = 0; i < 20 && !toasted("订单支付失败"); i++) failed = settle(failed.activity);   // Alipay answers on a thread of its own
        assertTrue(toasted("订单支付失败"));
        assertTrue(failed.texts().containsAll(Arrays.asList("支付失败", "重新支付", "查看订单")));
        // After the failed payment the order keeps status 2, the unpaid status it started with.
        assertEquals("2", order("9004").get("orderStatus").getAsString());
        assertEquals("PayOrderActivity", click(failed, R.id.tv_green_btn).name());   // 重新支付
    }

    @Test
    public void aBankTransferWaitsForThePlatformToConfirm() throws Exception {
        Screen transfer = click(click(pay(), R.id.rb_deduction), R.id.tv_bank_transfer);
        assertEquals("BankTransferActivity", transfer.name());
        assertTrue(transfer.texts().containsAll(Arrays.asList("付款订单：SX202612030004", "应付金额：72.00元",
                "南方医药供应", "平安银行广州分行", "15000087654321")));
        transfer = click(transfer, R.id.tv_release);
        // Submitting without any slip is refused with a toast.
        assertTrue(toasted("请至少上传一张支付凭证"));

        // A 40 by 20 PNG written to the app's files directory serves as the photo of the slip.
        File slip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "slip.png");
        try (FileOutputStream out = new FileOutputStream(slip)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // photos is set before registering the provider, because query reads this static field on
        // every call.
        Gallery.photos = new String[]{slip.getPath()};           // the phone's gallery holds the photo of the slip
        // Registers Gallery under MediaStore's authority, so the image picker's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Screen picker = click(transfer, R.id.iv_pic1);
        assertEquals("ImageGridActivity", picker.name());
        GridView grid = first(picker.root(), GridView.class);
        // Position 1 is chosen because position 0 of the grid is the camera entry; the last two
        // arguments are that position and its id.
        grid.performItemClick(grid.getChildAt(1), 1, 1);          // the slip (the camera comes first)
        transfer = backTo(transfer, settle(picker.activity));
        transfer = click(transfer, R.id.tv_release);
        assertTrue(toasted("提交成功"));
        assertEquals("PaymentSutatsActivity", transfer.name());
        assertTrue(transfer.texts().contains("订单提交成功，等待平台确认收款"));
        // The server records status 14 and keeps the uploaded file as the first payment proof.
        assertEquals("14", order("9004").get("orderStatus").getAsString());
        assertTrue(order("9004").getAsJsonArray("paymentProofs").get(0).getAsString().endsWith("slip.png"));   // the proof, as received
    }

    @Test
    public void aBoundCardPaysWithTheCodeTextedToItsPhone() {
        Screen pay = click(click(click(pay(), R.id.rb_deduction), R.id.rb_bankpay), R.id.tv_pay);
        // The card popup lists the bound card and then the add entry, so child 0 of rv_bank is the
        // card and child 1 adds one.
        assertEquals(Arrays.asList("平安银行(6222 **** **** 1234)", "添加银行卡"), texts(popup().getContentView()));
        Screen card = click(pay, ((ViewGroup) popup().getContentView().findViewById(R.id.rv_bank)).getChildAt(0));
        assertEquals("BankPayActivity", card.name());
        assertTrue(card.texts().containsAll(Arrays.asList("已发送至手机号13800000001", "￥72.00")));
        ((EditText) card.view(R.id.et_code)).setText(server.sentCode("13800000001"));
        Screen result = click(card, R.id.tv_pay);
        assertTrue(toasted("付款成功"));
        assertEquals("3", order("9004").get("orderStatus").getAsString());
        // BankPayActivity finishes after paying, and PaymentSutatsActivity shows the result.
        assertTrue(card.activity.isFinishing());
        assertEquals("PaymentSutatsActivity", result.name());
        assertTrue(result.texts().containsAll(Arrays.asList("支付成功", "您已经支付72.00元")));
    }

    @Test
    public void aCardIsAddedOnTheBanksPage() {
        Screen pay = click(click(click(pay(), R.id.rb_deduction), R.id.rb_bankpay), R.id.tv_pay);
        Screen bank = click(pay, ((ViewGroup) popup().getContentView().findViewById(R.id.rv_bank)).getChildAt(1));   // 添加银行卡
        assertEquals("BankBindingActivity", bank.name());
        // The web view's shadow keeps the last loadDataWithBaseURL call, so the bank form's HTML
        // can be checked as it was handed over.
        String form = shadowOf(webView(bank)).getLastLoadDataWithBaseURL().data;   // the bank's form, posting back where it was told
        assertTrue(form, form.contains("<form method=\"post\" action=\"" + server.url() + "/quickPay/bound\">"));
        // The orig field of the form carries the logged-in user id 1001.
        assertTrue(form, form.contains("name=\"orig\" value=\"1001\""));
    }

    @Test
    public void aWrongCodeDoesNotPay() {
        Screen pay = click(click(click(pay(), R.id.rb_deduction), R.id.rb_bankpay), R.id.tv_pay);
        Screen card = click(pay, ((ViewGroup) popup().getContentView().findViewById(R.id.rv_bank)).getChildAt(0));
        String sent = server.sentCode("13800000001");
        ((EditText) card.view(R.id.et_code)).setText(String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        Screen failed = click(card, R.id.tv_pay);
        assertTrue(toasted("验证码错误"));
        assertTrue(failed.texts().contains("支付失败"));
        assertEquals("2", order("9004").get("orderStatus").getAsString());
    }

    @Test
    public void theAccountPeriodTakesWhatTheCreditLineAllows() throws Exception {
        Screen cart = buyAgain(R.id.ll_shipments);                 // 维生素C片 x6, ￥45.80 with freight, from 华东医药供应
        // Calls the cart page's sureOrder bridge method with goods 503 and no free goods, as the
        // page itself would.
        page(cart).sureOrder("{\"goodsList\":\"503\",\"largessGoodsListStr\":\"\",\"seleNum\":\"1\"}");
        Screen split = submit(settle(cart.activity), "503", "4");  // 账期支付
        assertEquals("PayPeriodOnlineActivity", split.name());
        // The credit line covers all ￥45.80, leaving ￥0.00 to pay online.
        assertTrue(split.texts().containsAll(Arrays.asList("￥45.80", "￥0.00", "去支付￥0.00")));   // the credit line takes it all
        com.google.gson.JsonArray bills = server.state().getAsJsonArray("periodBills");
        // The newest period bill belongs to the new order 9006 and is for the full ￥45.80.
        assertEquals(order("9006").get("oid"), bills.get(bills.size() - 1).getAsJsonObject().get("oid"));   // a bill to repay
        assertEquals("45.80", bills.get(bills.size() - 1).getAsJsonObject().get("amountPayable").getAsString());
        // The pay button still leads to PayOrderActivity, even with ￥0.00 left.
        assertEquals("PayOrderActivity", click(split, R.id.tv_to_pay).name());
    }

    /** The phone's gallery (MediaStore's images). */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * The paths returned by every query, one row each; empty until a test fills it.
         */
        static String[] photos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The query ignores the URI, projection, selection and sort order, and returns a
            // single DATA column with one row per photo path.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String photo : photos) cursor.addRow(new Object[]{photo});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every URI is typed as PNG, matching the slip the tests write.
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
