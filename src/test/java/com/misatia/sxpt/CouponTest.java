/*
 * Walks from the home page's coupon-centre link to my coupons, checking the tab counts, which
 * coupons each tab lists, and converting one coupon through its confirm dialog.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The coupon centre and my coupons: usable and expired ones, converting a coupon. */
public class CouponTest extends AppRun {

    /**
     * Reads a TextView's text by id; the cast throws if the id names another kind of view.
     */
    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    @Test
    public void myCouponsListUsableAndExpiredOnesAndConvertOne() {
        Screen main = login();
        jsObj(main).jumpLingquan();                       // the home page's coupon-centre link
        Screen centre = settle(main.activity);
        assertEquals("WebCouponActivity", centre.name());
        // The URL is built from the stub server's base address and the logged-in user's id, 1001.
        assertEquals(server.url() + "/activity/coupon.html?userId=1001", loadedUrl(centre));   // from the configured server

        jsObj(centre).jumpCoupon();                       // the page's "my coupons" link
        Screen coupons = settle(centre.activity);
        assertEquals("CouponActivity", coupons.name());
        // The tab counters read two usable coupons and one expired.
        assertEquals("可使用(2)", text(coupons, R.id.tv_one));
        assertEquals("已过期(1)", text(coupons, R.id.tv_three));
        assertTrue(coupons.texts().containsAll(List.of("满100减10", "全场通用抵扣券", "有效期：2026-12-01 至 2027-01-31")));
        // The expired coupon stays off the usable tab until tv_three is selected.
        assertFalse(coupons.texts().contains("满200减20"));

        // the convertible coupon: confirm, and it is converted once
        View convertible = row(coupons, "全场通用抵扣券");
        // The conversion icon of this row starts visible.
        assertEquals(View.VISIBLE, convertible.findViewById(R.id.iv_change).getVisibility());
        convertible.findViewById(R.id.iv_change).performClick();
        Screen dialog = settle(coupons.activity);
        assertTrue(dialog.texts().contains("是否转化优惠券类型?"));
        // right_button confirms the dialog; the conversion then toasts and hides the icon, so the
        // coupon cannot be converted a second time.
        coupons = click(dialog, R.id.right_button);
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again, on the screen that the confirm returned.
        assertEquals(View.GONE, row(coupons, "全场通用抵扣券").findViewById(R.id.iv_change).getVisibility());

        coupons = click(coupons, R.id.tv_three);
        assertTrue(coupons.texts().containsAll(List.of("满200减20", "有效期：2026-10-01 至 2026-11-30")));
        assertFalse(coupons.texts().contains("满100减10"));
    }
}
