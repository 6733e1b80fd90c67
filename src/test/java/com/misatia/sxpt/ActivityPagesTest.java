package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The promotion and activity pages that the home page's banners and links open. (The page
 * passes its title under a key that is blank in this code; the banner below passes it under that key.)
 */
public class ActivityPagesTest extends AppRun {

    @Test
    public void bannersOpenTheActivityPagesAndThePromotionGoods() {
        Screen main = login();
        String user = "userId=1001&provinceId=11&cityId=1101&shopId=";

        jsObj(main).jumpActivity("{\"jumpUrl\":\"/activity/yearEnd.html\"}");
        Screen page = settle(main.activity);
        assertEquals("StoreWebActivity", page.name());
        assertEquals(server.url() + "/activity/yearEnd.html?" + user, loadedUrl(page));
        jsObj(page).showCart();                                   // the page asks for the cart button
        settle(page.activity);
        assertEquals(View.VISIBLE, page.view(R.id.iv_right).getVisibility());
        assertEquals("CartActivity", click(page, R.id.iv_right).name());   // a qualified buyer goes to the cart

        jsObj(main).pageJump("{\"type\":\"TransparentTitle\",\"title\":\"连锁会员\",\"\":true,\"url\":\"/activity/chainVip.html?type=TransparentTitle\"}");
        page = settle(main.activity);
        assertEquals("NoTitleBgWebActivity", page.name());
        assertTrue(loadedUrl(page), loadedUrl(page).startsWith(server.url() + "/activity/chainVip.html?type=TransparentTitle&userId=1001&accountId=1001"));

        jsObj(main).jumpXinPin();
        page = settle(main.activity);
        assertEquals("WebCouponActivity", page.name());
        assertTrue(loadedUrl(page), loadedUrl(page).contains("/activity/jingPin.html?userId="));

        jsObj(main).pageJump("{\"type\":\"special\",\"title\":\"\",\"\":true,\"url\":\"/activity/special.html\"}");
        page = settle(main.activity);
        assertEquals("SxWebActivity", page.name());
        assertEquals(server.url() + "/activity/special.html?accountId=1001&provinceId=11&cityId=1101&shopId=", loadedUrl(page));

        // a banner of promotion goods: the activity's goods, its rules, a goods' detail
        jsObj(main).new_url("{\"appPicJump\":\"3\",\"jumpUrl\":\"/activity/innerRecommendGoods?activityId=p1\",\"\":\"冬季感冒季\"}");
        Screen promotion = settle(main.activity);
        assertEquals("PromotionsActivity", promotion.name());
        List<String> texts = promotion.texts();
        assertTrue(texts.containsAll(List.of("冬季感冒季", "活动规则", "感冒灵颗粒", "蒙脱石散")));

        Screen rules = click(promotion, R.id.tv_right);
        assertEquals("StoreWebActivity", rules.name());
        assertEquals(server.url() + "/rules.html?" + user, loadedUrl(rules));

        Screen detail = clickRow(promotion, "蒙脱石散");
        assertEquals("GoodDetailedActivity", detail.name());
        assertEquals("502", detail.activity.getIntent().getStringExtra("goodid"));

        // a banner of an activity that has ended: the server's message
        jsObj(main).new_url("{\"appPicJump\":\"3\",\"jumpUrl\":\"/activity/innerRecommendGoods?activityId=p0\",\"\":\"已结束\"}");
        settle(main.activity);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagesQualificationPromptShowsWhenCalledOnTheBridgesThread() throws InterruptedException {
        Screen main = login();
        Thread bridge = new Thread(() -> jsObj(main).showPopAttestation());   // a page's calls come on a thread of their own
        bridge.start();
        bridge.join();
        settle(main.activity);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown instanceof AttestationPopupWindow && shown.isShowing());
    }
}
