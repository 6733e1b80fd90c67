package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

/** My lottery tickets, and the lucky draw they open. */
public class RedeemTest extends AppRun {

    @Test
    public void lotteryTicketsOpenTheLuckyDrawAndShowTheirResults() {
        Screen tickets = click(click(login(), R.id.ib_mine), R.id.rl_redeem);
        assertEquals("RedeemActivity", tickets.name());
        assertTrue(tickets.texts().contains("2026-12-01 至 2026-12-31"));   // a ticket not drawn yet

        Screen draw = clickRow(tickets, "2026-12-01 至 2026-12-31");
        assertEquals("SxWebActivity", draw.name());
        assertTrue(loadedUrl(draw), loadedUrl(draw).contains("/activity/luckyDraw.html?userId=1001&certificateAuditStatus=1&accountId=1001"));

        jsObj(draw).jumpMeHome();                                          // the draw page's "my tickets" link
        Screen drawn = settle(draw.activity);
        assertEquals("RedeemActivity", drawn.name());
        assertTrue(drawn.texts().containsAll(List.of("A0001", "一等奖")));  // drawn, and won
        assertFalse(drawn.texts().contains("2026-12-01 至 2026-12-31"));

        Screen expired = click(drawn, R.id.tv_three);
        assertTrue(expired.texts().contains("抽奖截止:2026-10-31"));
        assertEquals("RedeemActivity", clickRow(expired, "抽奖截止:2026-10-31").name());   // an expired ticket opens nothing
    }
}
