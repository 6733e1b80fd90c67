/*
 * Exercises the H5 cart. `buyAgain` opens the cart with goods already in it. The tests then call
 * the page's bridge methods through `page(...)` as the H5 page would, settle the activity, and
 * check the title, the next screen and the URL it loaded.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.CookieManager;

import org.junit.Test;

/** The H5 cart (CartActivity) and choosing gifts for a full-gift voucher. */
public class CartTest extends ShopRun {

    @Test
    public void theCartShowsItsCountAndChecksOutTheChosenGoods() {
        Screen cart = buyAgain(R.id.ll_shipments);                 // 维生素C片 x6 into the cart
        assertEquals("CartActivity", cart.name());
        assertEquals(server.url() + "/carts.html?accountId=1001&certificateAuditStatus=1&seleall=&seleNum=", pageUrl(cart));

        // `setCartsNum` takes JSON from the page. A count of 1 appears in the title, while 0
        // leaves the plain title and hides `tv_right`.
        page(cart).setCartsNum("{\"cartsNum\":\"1\"}");            // the page has counted the cart
        cart = settle(cart.activity);
        assertTrue(cart.texts().contains("购物车(1)"));
        page(cart).setCartsNum("{\"cartsNum\":\"0\"}");
        cart = settle(cart.activity);
        assertTrue(cart.texts().contains("购物车"));
        assertEquals(View.GONE, cart.view(R.id.tv_right).getVisibility());

        // `sureOrder` opens the order page. `seleNum` goes into its query string, while the chosen
        // goods are passed as cookies on that URL.
        page(cart).sureOrder("{\"goodsList\":\"503\",\"largessGoodsListStr\":\"\",\"seleNum\":\"1\"}");   // 去结算
        Screen confirm = settle(cart.activity);
        assertEquals("PaymentWebActivity", confirm.name());
        assertEquals(server.url() + "/order.html?accountId=1001&seleNum=1&oidListStr=", pageUrl(confirm));
        assertEquals("goodsList=503; largessGoodsListStr=", CookieManager.getInstance().getCookie(pageUrl(confirm)));
    }

    @Test
    public void choosingGiftsGoesBackToTheCartWithTheChoice() {
        Screen cart = buyAgain(R.id.ll_shipments);
        page(cart).jumpFullSendSearch("{\"voucherSelectId\":\"v7\",\"thisSelectGoodsIds\":\"501\"}");
        Screen gifts = settle(cart.activity);
        assertEquals("GiftWebActivity", gifts.name());
        assertEquals(server.url() + "/sendSearch.html?accountId=1001&voucherSelectId=v7", pageUrl(gifts));

        // `jumpCart` finishes the gift page and reloads the cart with `seleall` and `seleNum`
        // taken from its JSON.
        page(gifts).jumpCart("{\"seleall\":\"1\",\"seleNum\":\"2\"}");   // gifts chosen
        settle(cart.activity);
        assertTrue(gifts.activity.isFinishing());
        assertEquals(server.url() + "/carts.html?accountId=1001&certificateAuditStatus=1&seleall=1&seleNum=2", pageUrl(cart));
    }
}
