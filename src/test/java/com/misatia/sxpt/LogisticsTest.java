/*
 * Opens the personal centre's awaiting-receipt entry and taps the shipped order's operate button
 * to reach LogisticsActivity. Its visible texts must equal, in order, the title, tracking number,
 * carrier, status and two timestamped track events.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Following an order's shipment. */
public class LogisticsTest extends ShopRun {

    @Test
    public void aShippedOrderShowsItsCarrierAndTrack() {
        Screen screen = click(click(mine(), R.id.ll_receiving), R.id.tv_operate);   // 查看物流
        assertEquals("LogisticsActivity", screen.name());
        assertEquals(Arrays.asList("物流", "SF1234567890", "顺丰速运", "运送中", "2026-12-02 08:00:00", "快件已从杭州发出",
                "2026-12-02 20:30:00", "快件到达北京转运中心"), screen.texts());
    }
}
