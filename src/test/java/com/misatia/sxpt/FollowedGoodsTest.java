/*
 * Opens the followed goods, footprint and purchase history screens from the personal centre and
 * checks what each lists. The followed-goods test also changes the server. It adds two goods to
 * account 1001's cart, then unfollows both, after which concernedGoods is empty and the empty view
 * shows. The history test searches the list and opens the orders a goods was bought in.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Followed goods, the browsing footprint and the purchase history, from the personal centre. */
public class FollowedGoodsTest extends ShopRun {

    @Test
    public void followedGoodsGoToTheCartAndAreUnfollowed() {
        Screen screen = click(mine(), R.id.rl_attention);
        assertEquals("AttentionActivity", screen.name());
        assertTrue(screen.texts().containsAll(Arrays.asList("感冒灵颗粒", "库存:200盒", "蒙脱石散")));

        // The bare id taps the first row's button, goods 501, as the cart check below shows.
        screen = click(screen, R.id.tv_add_cart);                  // the first row's "add to cart"
        assertTrue(toasted("已加入购物车"));
        assertEquals("501", cart("1001").get(0).getAsJsonObject().get("goodsId").getAsString());
        // For 502 the added quantity is 2, one whole group, rather than 1.
        screen = click(screen, row(screen, "蒙脱石散").findViewById(R.id.tv_add_cart));   // sold in groups of 2: one whole group
        assertEquals("502", cart("1001").get(1).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(2, cart("1001").get(1).getAsJsonObject().get("quantity").getAsInt());

        screen = click(screen, R.id.tv_right);                     // 编辑
        screen = click(screen, R.id.cb_all);
        screen = click(screen, R.id.tv_unfollow);
        // The count in the question follows the selection: select-all picked both followed goods.
        assertTrue(screen.texts().contains("确定要取消关注这2种商品吗？"));
        screen = click(screen, R.id.right_button);
        // The confirm clears the server's list as well as the screen.
        assertEquals(0, server.state().getAsJsonArray("concernedGoods").size());
        assertEquals(View.VISIBLE, screen.view(R.id.ll_empty_attention).getVisibility());
        assertFalse(screen.texts().contains("感冒灵颗粒"));
    }

    @Test
    public void footprintShowsTheGoodsSeenByDay() {
        Screen screen = click(mine(), R.id.rl_foot);
        assertEquals("FootprintActivity", screen.name());
        // The expected list puts the newer day first, each date before the goods seen that day.
        assertEquals(Arrays.asList("2026-12-02", "维生素C片", "感冒灵颗粒", "2026-12-01", "蒙脱石散"),
                only(screen.texts(), "2026-12-02", "2026-12-01", "维生素C片", "感冒灵颗粒", "蒙脱石散"));
    }

    @Test
    public void purchaseHistorySumsWhatWasBoughtAndSearches() {
        Screen screen = click(mine(), R.id.rl_record);
        assertEquals("ShopHistoryActivity", screen.name());
        List<String> texts = screen.texts();
        assertTrue(texts.containsAll(Arrays.asList("感冒灵颗粒 10g*9袋", "共6盒", "¥75.00", "蒙脱石散 3g*10袋", "共3盒")));

        // An empty search box only toasts.
        screen = click(screen, R.id.tv_search);                    // nothing typed
        assertTrue(toasted("请输入要搜索的内容"));

        ((EditText) screen.view(R.id.filter_edit)).setText("阿莫西林");
        screen = click(screen, R.id.tv_search);
        // No match shows the empty message in place of the list.
        assertTrue(screen.texts().contains("搜索不到该条件的商品哦~"));

        ((EditText) screen.view(R.id.filter_edit)).setText("蒙脱");
        screen = click(screen, R.id.tv_search);
        // A partial name matches: 蒙脱 finds 蒙脱石散 and drops 感冒灵颗粒.
        assertTrue(screen.texts().contains("蒙脱石散 3g*10袋"));
        assertFalse(screen.texts().contains("感冒灵颗粒 10g*9袋"));

        screen = click(screen, R.id.tv_look_oid);                  // the orders it was bought in
        assertEquals("OrderSearchActivity", screen.name());
        // Of the four status labels, the orders of this goods show just 待付款 and 已收货, in that
        // order.
        assertEquals(Arrays.asList("待付款", "已收货"), only(screen.texts(), "待付款", "待发货", "待收货", "已收货"));
    }
}
