/*
 * Drives a group-buy web page through its JavaScript bridge, starting from the logged-in main
 * screen. Each jsObj call plays the page calling into the app, and the settle that follows yields
 * the screen that results. The test checks three things: the URL built from the account's ids, the
 * "my group buys" button that showGroup reveals, and that addGroupBuySuccess replaces the group
 * page with a success page whose green button closes it.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** Group buying, on the group-buy pages. */
public class GroupBuyTest extends AppRun {

    @Test
    public void applyingForAGroupBuyEndsOnItsSuccessPage() {
        Screen main = login();
        jsObj(main).jumpGroupBuyDetail("{\"jumpUrl\":\"/activity/groupBuy.html?groupId=g1\",\"title\":\"感冒灵拼团\"}");
        Screen group = settle(main.activity);
        assertEquals("GroupWebActivity", group.name());
        // The shopId parameter is left empty. userId 1001, province 11 and city 1101 are those of
        // the logged-in seed account.
        assertEquals(server.url() + "/activity/groupBuy.html?groupId=g1&userId=1001&provinceId=11&cityId=1101&shopId=", loadedUrl(group));
        assertTrue(group.texts().contains("感冒灵拼团"));

        jsObj(group).showGroup();                                 // the page asks for its "my group buys" button
        settle(group.activity);
        TextView mine = group.view(R.id.tv_right);
        assertEquals(View.VISIBLE, mine.getVisibility());
        Screen myGroups = click(group, R.id.tv_right);
        assertEquals("GroupWebActivity", myGroups.name());
        assertTrue(myGroups.texts().contains("我的团购"));
        // The message form of assertTrue prints the loaded URL when only its suffix is checked and
        // the check fails.
        assertTrue(loadedUrl(myGroups), loadedUrl(myGroups).endsWith("/activity/myGroupBuy.html?userId=1001&provinceId=11&cityId=1101&shopId="));

        jsObj(group).addGroupBuySuccess();                        // the page has applied
        Screen done = settle(group.activity);
        assertEquals("GroupSucceedActivity", done.name());
        // The group page is finishing, so the success page takes its place instead of stacking
        // above it.
        assertTrue(group.activity.isFinishing());
        assertTrue(done.texts().contains("可在\"我的团购\"内查看"));
        click(done, R.id.tv_green_btn);
        assertTrue(done.activity.isFinishing());
    }
}
