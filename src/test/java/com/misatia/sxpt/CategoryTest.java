/*
 * Each test starts from `login()` and uses the home page's `jumpShop` bridge call to reach the
 * store. It then switches the bottom navigation to the classification tab and calls that page's
 * bridge methods directly, as its links would, settling the activity after each step. Results are
 * checked by reading row texts from RecyclerViews and the cart lines kept in the server's state.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.misatia.sxpt.Module.KindGood.KindPagerAdapter;

import org.junit.Test;

import java.util.Arrays;

/**
 * Browsing categories and goods lists from the classification tab's H5 page (its links call
 * jsObj.checkAll and jsObj.xymcomm): the category tabs with their goods, adding goods to the cart from a
 * list, and a goods list with a keyword, sorting by sales and a manufacturer filter.
 */
public class CategoryTest extends GoodsRun {

    @Test
    public void aCategoryShowsItsGoodsAndAddsWholeGroupsToTheCart() {
        // `categoryPage` opens KindActivity on the given category id. All category tabs are
        // listed, and the tab shown is the one the id names.
        Screen kind = categoryPage(login(), "2");
        assertEquals("KindActivity", kind.name());
        assertTrue(kind.texts().containsAll(Arrays.asList("感冒用药", "肠胃用药", "维矿物质")));
        RecyclerView goods = currentList(kind);
        assertEquals(Arrays.asList("蒙脱石散"), column(goods, R.id.tv_name));   // the category the page named

        // Tapping `iv_add_cart` in row 0 opens the quantity popup, which shows the stock and a
        // default of one group.
        clickRow(kind, goods, 0, R.id.iv_add_cart);
        View popup = popup().getContentView();
        assertEquals("库存：120", ((TextView) popup.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("2", ((EditText) popup.findViewById(R.id.et_num)).getText().toString());  // one group of 2
        ((EditText) popup.findViewById(R.id.et_num)).setText("122");      // whole groups, more than the stock
        popup.findViewById(R.id.tv_add_cart).performClick();
        assertEquals("商品库存不足", toast());
        assertTrue(popup().isShowing());                                  // still open, to take fewer
        ((EditText) popup.findViewById(R.id.et_num)).setText("2");
        popup.findViewById(R.id.tv_add).performClick();
        // The count is read just before adding, so the check holds whether or not goods 502 was
        // already in the cart.
        int before = inCart("502");
        popup.findViewById(R.id.tv_add_cart).performClick();
        kind = settle(kind.activity);

        assertEquals(before + 4, inCart("502"));
        // The badge must equal the number of cart lines stored for 1001, meaning the array size
        // and not the total quantity.
        assertEquals(String.valueOf(server.state().getAsJsonObject("carts").getAsJsonArray("1001").size()), badge(kind.view(R.id.iv_cart)));
    }

    @Test
    public void aGoodsListSearchesSortsBySalesAndFiltersByManufacturer() {
        Screen list = classifyPage(login());
        // `xymcomm` with a type name opens the goods list with that name as its search keyword.
        jsObj(list.view(R.id.webAllKind)).xymcomm("{\"typeName\":\"感冒用药\"}");
        list = settle(list.activity);
        assertEquals("CommodityActivity", list.name());
        assertEquals("感冒用药", ((EditText) list.view(R.id.et_title)).getText().toString());
        assertEquals(Arrays.asList("感冒灵颗粒 10g*9袋"), column(list.view(R.id.rv_commodity), R.id.tv_name));
        assertEquals(Arrays.asList("￥12.50"), column(list.view(R.id.rv_commodity), R.id.tv_price));

        // A broader keyword lists three goods, and `tv_sales` then reorders them; with this data
        // the order is reversed.
        list = search(list, "药");
        assertEquals(Arrays.asList("感冒灵颗粒 10g*9袋", "蒙脱石散 3g*10袋", "维生素C片 100mg*100片"), column(list.view(R.id.rv_commodity), R.id.tv_name));
        list = click(list, R.id.tv_sales);
        assertEquals(Arrays.asList("维生素C片 100mg*100片", "蒙脱石散 3g*10袋", "感冒灵颗粒 10g*9袋"), column(list.view(R.id.rv_commodity), R.id.tv_name));

        Screen makers = click(list, R.id.tv_manufacturer);
        assertEquals("ManufacturerActivity", makers.name());
        RecyclerView names = makers.view(R.id.rv_manufacturer);
        assertEquals(Arrays.asList("全部", "康泰制药", "仁和药业"), column(names, R.id.tv_name));
        // Row 2 is the second manufacturer after the first row. `returnTo` delivers the choice to
        // the list, which then shows only that maker's goods.
        list = returnTo(list, clickRow(makers, names, 2, 0));
        assertEquals("仁和药业", ((TextView) list.view(R.id.tv_manufacturer)).getText().toString());
        assertEquals(Arrays.asList("蒙脱石散 3g*10袋"), column(list.view(R.id.rv_commodity), R.id.tv_name));
    }

    @Test
    public void aBrandLinkListsTheBrandsGoods() {
        Screen main = login();
        jsObj(main.view(R.id.wb_x5)).brand_url("{\"brandName\":\"康泰\"}");   // a page's brand link (the brand screens are never started)
        Screen list = settle(main.activity);
        assertEquals("CommodityActivity", list.name());
        // The brand name becomes the list's keyword, so the list shows that brand's two goods.
        assertEquals("康泰", ((EditText) list.view(R.id.et_title)).getText().toString());
        assertEquals(Arrays.asList("感冒灵颗粒 10g*9袋", "维生素C片 100mg*100片"), column(list.view(R.id.rv_commodity), R.id.tv_name));
    }

    @Test
    public void anAccountUnderReviewSeesTheGoodsButCannotAddThem() {
        // newshop's goods are listed, but `ll_content` in each row is invisible.
        Screen kind = categoryPage(login("newshop", "new12345"), "1");
        RecyclerView goods = currentList(kind);
        assertEquals(Arrays.asList("感冒灵颗粒"), column(goods, R.id.tv_name));
        assertEquals(View.INVISIBLE, goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).getVisibility());

        clickRow(kind, goods, 0, R.id.iv_add_cart);
        assertEquals("你的采购资质还在审核中", toast());
        // The carts object may have no key 1005 at all, so a missing key counts as an empty cart.
        assertEquals(0, server.state().getAsJsonObject("carts").has("1005") ? server.state().getAsJsonObject("carts").getAsJsonArray("1005").size() : 0);
    }

    /** The home page's classification tab, whose H5 page lists the categories. */
    private Screen classifyPage(Screen main) {
        jsObj(main.view(R.id.wb_x5)).jumpShop("{\"type\":\"home\"}");
        Screen store = settle(main.activity);
        ((BottomNavigationView) store.view(R.id.bottomNav)).setSelectedItemId(R.id.classificationFragment);
        return settle(store.activity);
    }

    /** The classification page's link to all goods of a category. */
    private Screen categoryPage(Screen main, String categoryId) {
        Screen store = classifyPage(main);
        // `stairTypeId` is left empty, so only `goodsTypeId` names the category.
        jsObj(store.view(R.id.webAllKind)).checkAll("{\"stairTypeId\":\"\",\"goodsTypeId\":\"" + categoryId + "\"}");
        return settle(store.activity);
    }

    /** The goods list of the category tab shown. */
    private static RecyclerView currentList(Screen kind) {
        ViewPager pager = kind.view(R.id.kind_pager);
        // The pager's adapter returns the fragment for the current tab, and that fragment's view
        // holds the tab's goods list.
        return ((KindPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv_kind);
    }

    /** Taps the search box, types the keyword and presses Enter. */
    private Screen search(Screen list, String keyword) {
        EditText box = list.view(R.id.et_title);
        box.requestFocus();
        box.setText(keyword);
        // Both a down and an up Enter event are sent, so a key listener reacting to either one
        // sees the press.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return settle(list.activity);
    }

    private static int inCart(String goodsId) {
        // Reads account 1001's cart from the server state. The quantity of the first line with a
        // matching goods id is returned, and 0 if the array or the id is missing.
        JsonArray cart = server.state().getAsJsonObject("carts").getAsJsonArray("1001");
        if (cart != null) for (JsonElement line : cart) {
            if (line.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return line.getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }
}
