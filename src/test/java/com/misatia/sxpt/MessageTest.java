/*
 * Covers three flows after login. First, the message centre list: it is read through Lists so each
 * row is scrolled into view, and its unread dot clears once an order message has been opened and
 * closed. Second, the notice list, filtered to the user's province, where each notice opens a web
 * page. Third, the network-sales agreement popup shown to an account that has not yet agreed. Its
 * agree button is enabled only after a countdown, so the test polls it, agrees, then starts the
 * app again to see that the popup stays closed.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.column;
import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The message centre, the platform's notices, and the network-sales agreement notice on the main screen. */
public class MessageTest extends AppRun {

    @Test
    public void messagesShowNewestFirstAndAnOrderMessageOpensItsOrder() {
        Screen messages = click(click(login(), R.id.ib_mine), R.id.ib_message);
        assertEquals("MessageActivity", messages.name());
        RecyclerView list = messages.view(R.id.rv_message);
        // column scrolls each row into view in turn, so the whole adapter is compared in its own
        // order, not just the rows that fit on screen.
        assertEquals(List.of("订单已发货", "系统通知"), column(list, R.id.tv_title));
        assertEquals("2026-12-02", text(Lists.row(list, "订单已发货"), R.id.tv_time));
        // iv_read is shown on the unread order message and hidden on the already read notice.
        assertTrue(Lists.row(list, "订单已发货").findViewById(R.id.iv_read).isShown());     // unread
        assertFalse(Lists.row(list, "系统通知").findViewById(R.id.iv_read).isShown());

        // Lists.row is called afresh each time instead of keeping one view, because a row scrolled
        // away may be reused for another item.
        Lists.row(list, "订单已发货").performClick();
        Screen order = settle(messages.activity);
        assertEquals("ShopOrderDetaileActivity", order.name());
        assertEquals("9001", order.activity.getIntent().getStringExtra("orderId"));
        // Finishing the order screen and settling returns to the message list, which must now draw
        // that row as read.
        order.activity.finish();
        settle(messages.activity);
        assertFalse(Lists.row(list, "订单已发货").findViewById(R.id.iv_read).isShown());    // read now
    }

    @Test
    public void theNoticesOfTheUsersProvinceOpenAsPages() {
        Screen notices = click(click(login(), R.id.ib_mine), R.id.rl_notice);
        assertEquals("AfficheActivity", notices.name());
        RecyclerView list = notices.view(R.id.rv_affiche);
        assertEquals(List.of("关于春节期间配送安排的通知", "北京地区冷链药品配送调整"), column(list, R.id.tv_name));   // none for 广东

        Lists.row(list, "北京地区冷链药品配送调整").performClick();
        Screen page = settle(notices.activity);
        // The notice page opens in StoreWebActivity with a fixed title, and its URL carries the
        // notice's id.
        assertEquals("StoreWebActivity", page.name());
        assertEquals("通知公告详情", page.activity.getIntent().getStringExtra("title"));
        assertTrue(loadedUrl(page).startsWith(server.url() + "/notice.html?id=n2"));
    }

    @Test
    public void theNetworkSalesNoticeIsShownUntilAgreedTo() throws InterruptedException {
        Screen screen = click(passGuide(click(start(), R.id.right_button)), R.id.tv_go);
        ((EditText) screen.view(R.id.et_username)).setText("oldshop");   // an account that has not agreed yet
        ((EditText) screen.view(R.id.et_password)).setText("old12345");
        Screen main = click(screen, R.id.tv_login);
        assertEquals("MainActivity", main.name());
        // Robolectric's application shadow keeps the latest popup window shown, which here is the
        // agreement notice.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        View content = notice.getContentView();
        assertEquals("网络销售服务协议", text(content, R.id.tvProtocolTitle));
        View agree = content.findViewById(R.id.btnAgree);
        // Polls up to 100 times, each time with 100 ms of real sleep and 100 ms of main-looper
        // time. That allows about 10 s against the 5 s countdown, and the loop stops as soon as
        // the button is enabled.
        for (int i = 0; i < 100 && !agree.isEnabled(); i++) {           // it can be agreed to after a 5 s countdown
            Thread.sleep(100);
            settleBriefly();
        }
        // Once enabled, the button's label has changed from the countdown to the agree text.
        assertEquals("同意", text(content, R.id.btnAgree));
        agree.performClick();
        settle(main.activity);
        assertFalse(notice.isShowing());

        Screen later = start();                                        // the server holds the agreement
        assertEquals("MainActivity", later.name());
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Either no new popup was shown, so the latest is still the closed one, or a newer one
        // exists but is not showing.
        assertTrue(again == notice || !again.isShowing());
    }

    /**
     * Advances the main looper's clock by 100 ms, so the countdown's due ticks run between sleeps.
     */
    private static void settleBriefly() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
