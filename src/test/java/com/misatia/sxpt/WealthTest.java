/*
 * Checks the two balances on the wealth screen, then the star-coin and gold-coin record screens
 * opened from it, against the test server's data.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import java.util.List;

/** My wealth, gold coins and star coins (points) with their records. */
public class WealthTest extends AppRun {

    /**
     * Reads a view's text by id; the cast throws ClassCastException if the id names a view that is
     * not a TextView.
     */
    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    @Test
    public void myWealthShowsGoldAndStarCoinsWithTheirRecords() {
        Screen wealth = click(click(login(), R.id.ib_mine), R.id.rl_treasure);
        assertEquals("MyWeakthActivity", wealth.name());
        assertEquals("35", text(wealth, R.id.tv_money));
        assertEquals("120", text(wealth, R.id.tv_integral));

        // star coins: newest record first, with the totals by source
        Screen points = click(wealth, R.id.rl_integral_det);
        assertEquals("MyIntegralActivity", points.name());
        List<String> texts = points.texts();
        // indexOf gives -1 when the tab label is missing, and then the text at index 0 is compared
        // instead.
        assertEquals("星币商城兑换", texts.get(texts.indexOf("支出") + 1));   // the first record, after the tabs
        assertTrue(texts.containsAll(List.of("-25", "+10", "+5", "+30")));
        assertEquals("120", text(points, R.id.tv_use_integral));
        assertEquals("130", text(points, R.id.tv_order_integral));
        assertEquals("15", text(points, R.id.tv_sigin_integral));
        // the expenditure tab lists only what was spent
        texts = click(points, R.id.tv_expend).texts();
        assertTrue(texts.contains("-25"));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("+")));

        Screen gold = click(wealth, R.id.rl_money_det);
        assertEquals("MyGoldActivity", gold.name());
        texts = gold.texts();
        assertTrue(texts.containsAll(List.of("订单抵扣金币", "-15", "订单返金币", "+50")));
        // The texts keep their screen order, so the -15 record must be listed above the +50 one.
        assertTrue(texts.indexOf("-15") < texts.indexOf("+50"));
    }
}
