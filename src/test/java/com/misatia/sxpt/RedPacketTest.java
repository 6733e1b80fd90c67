/*
 * Checks that the personal centre counts one red packet and that the red-packet list shows it with
 * its amount and the minimum order it needs, with the empty view hidden.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

/** My red packets. */
public class RedPacketTest extends AppRun {

    @Test
    public void myRedPacketsListTheUsableOnes() {
        Screen mine = click(login(), R.id.ib_mine);
        assertEquals("1", ((TextView) mine.view(R.id.tv_redpack_num)).getText().toString());
        Screen packets = click(mine, R.id.ll_redpack);
        assertEquals("MyRedRacketActivity", packets.name());
        assertTrue(packets.texts().containsAll(List.of("5.00元", "下单满100元可用")));
        // With a packet listed, the empty placeholder must be gone.
        assertEquals(View.GONE, packets.view(R.id.ll_empty_red).getVisibility());
    }
}
