/*
 * Logs in and follows the main page's shop link into StoreActivity. It then checks the home,
 * classification and personal tabs there, and the web view behind each tab loads a URL carrying
 * the account's ids. A second test logs in with an account whose purchase qualification is under
 * review. For that account, choosing the cart tab only shows a toast and never adds the cart
 * fragment. Tabs are switched through the BottomNavigationView directly, and the store activity is
 * settled again before anything is read.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

/** The H5 shop front: the main page, and the home page with its bottom tabs that the main page opens. */
public class HomeTest extends GoodsRun {

    @Test
    public void theMainPageOpensTheHomePageAndItsTabs() {
        Screen main = login();
        WebView index = main.view(R.id.wb_x5);
        // The time parameter changes on every load, so only the part before it and the part after
        // it are compared.
        assertTrue(index.getUrl(), index.getUrl().startsWith(server.url() + "/index.html?versionCode=45&time="));
        assertTrue(index.getUrl(), index.getUrl().endsWith("&accountId=1001&provinceId=11&cityId=1101"));

        // Calling jumpShop on the bridge plays the page's shop link; the title field of the
        // payload becomes the store screen's title.
        jsObj(index).jumpShop("{\"type\":\"home\",\"shopId\":\"\",\"title\":\"康宁大药房\"}"); // the page's shop link
        Screen store = settle(main.activity);
        assertEquals("StoreActivity", store.name());
        assertEquals("康宁大药房", ((TextView) store.view(R.id.tv_title)).getText().toString());
        WebView home = store.view(R.id.wb_x5);
        assertTrue(home.getUrl(), home.getUrl().startsWith(server.url() + "/home9.html?certificateAuditStatus=1&userId=1001&provinceId=11&cityId=1101"));
        // Opening the home page also asks the server for the activity theme, as its request log
        // shows.
        assertTrue(server.requests().contains("/activityTheme/getActivityTheme"));

        BottomNavigationView tabs = store.view(R.id.bottomNav);
        // Tapping the search box checks the bottom navigation's second item (index 1), which is
        // the tab with the classification web view.
        store = click(store, R.id.et_title);                                    // the search box leads to the classification tab
        assertTrue(tabs.getMenu().getItem(1).isChecked());
        WebView classify = store.view(R.id.webAllKind);
        assertTrue(classify.getUrl(), classify.getUrl().startsWith(server.url() + "/classify.html?userId=1001&"));
        assertTrue(classify.getUrl(), classify.getUrl().contains("&authorize=true&certificateAuditStatus=1"));

        tabs.setSelectedItemId(R.id.myFragment);
        store = settle(store.activity);
        assertTrue(store.texts().toString(), store.texts().contains("张三"));
        assertTrue(store.texts().contains("[已认证]"));
    }

    @Test
    public void theCartTabStaysClosedWhileTheQualificationIsUnderReview() {
        Screen main = login("newshop", "new12345");
        // A payload holding only the type is enough to open the store.
        jsObj(main.view(R.id.wb_x5)).jumpShop("{\"type\":\"home\"}");
        Screen store = settle(main.activity);

        ((BottomNavigationView) store.view(R.id.bottomNav)).setSelectedItemId(R.id.shoppingCartFragment);
        store = settle(store.activity);
        assertEquals("你的采购资质还在审核中", toast());
        // cartWebFragment is read straight off the StoreActivity; not being added means the
        // refused tab never showed it.
        assertFalse(((StoreActivity) store.activity).cartWebFragment.isAdded());
    }
}
