/*
 * Opens the personal centre from the logged-in main screen and compares each figure's text with
 * the seeded account: name, certification label, points, coins, coupons, red packets, the message
 * badge, and the VIP renewal text and date. A second account, still under review, shows the
 * unverified label and the open-VIP text with the expiry hidden. When that account taps followed
 * goods, it stays on the page and gets a toast.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The personal centre, from the main page's account button: who is logged in, their figures, badges and VIP state. */
public class MineTest extends GoodsRun {

    @Test
    public void thePersonalCentreShowsTheAccountItsFiguresAndVipState() {
        Screen mine = click(login(), R.id.ib_mine);
        assertEquals("MineActivity", mine.name());
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("[已认证]", text(mine, R.id.tv_authentication));
        assertEquals("签到", text(mine, R.id.tv_signin));
        assertEquals("120", text(mine, R.id.tv_integral_num));
        assertEquals("35", text(mine, R.id.tv_gold_num));
        assertEquals("2", text(mine, R.id.tv_coupon_num));       // the two usable coupons of the seed
        assertEquals("1", text(mine, R.id.tv_redpack_num));
        assertEquals("1", badge(mine.view(R.id.ib_message)));      // one unread message
        assertEquals("VIP续费", text(mine, R.id.tv_vip_open));
        assertEquals("2027-06-30到期", text(mine, R.id.tvExpireDate));

        Screen vip = click(mine, R.id.tv_vip_open);
        // The VIP button opens the VIP web page for an account that already has VIP.
        assertEquals("VipWebActivity", vip.name());
    }

    @Test
    public void anAccountUnderReviewSeesNoVipAndCannotOpenFollowedGoods() {
        Screen mine = click(login("newshop", "new12345"), R.id.ib_mine);
        assertEquals("王五", text(mine, R.id.tv_name));
        assertEquals("[未认证]", text(mine, R.id.tv_authentication));
        assertEquals("开通VIP", text(mine, R.id.tv_vip_open));
        assertEquals(View.GONE, mine.view(R.id.tvExpireDate).getVisibility());

        // The same activity stays on top, because the tap is refused instead of navigating.
        Screen same = click(mine, R.id.rl_attention);
        assertEquals("MineActivity", same.name());
        assertEquals("你还没有商品的采购资质，无法查看关注的商品", toast());
    }

    /**
     * Reads the current text of the TextView with this id on the given screen.
     */
    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }
}
