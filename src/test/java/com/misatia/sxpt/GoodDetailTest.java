package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

/**
 * A goods detail page, opened from the home page, and adding the goods to the cart. The detail is an
 * H5 page: it hands the app the goods' price, stock, group size and purchase limit through jsObj.price
 * ("loginState" carries the price), as the page does once it has loaded them.
 */
public class GoodDetailTest extends GoodsRun {

    @Test
    public void theDetailAddsTheChosenQuantityToTheCart() {
        Screen detail = detailFromHome(login(), "501");
        assertTrue(((WebView) detail.view(R.id.wb_x5)).getUrl().contains("/newDetails.html?id=501&userId=1001&"));
        page(detail, "12.50", "200", 1, "0");
        assertEquals("1", text(detail, R.id.tv_num));
        assertEquals("总计：12.5", text(detail, R.id.tv_price));

        detail = click(detail, R.id.tv_add);
        assertEquals("2", text(detail, R.id.tv_num));
        assertEquals("总计：25.0", text(detail, R.id.tv_price));

        int before = inCart("501");
        click(detail, R.id.tv_add_cart);
        assertEquals("加入购物车成功", toast());
        assertEquals(before + 2, inCart("501"));
    }

    @Test
    public void theDetailKeepsToWholeGroupsAndThePurchaseLimit() {
        Screen detail = detailFromHome(login(), "502");
        page(detail, "18.00", "120", 2, "4");
        assertEquals("2", text(detail, R.id.tv_num));

        Screen input = click(detail, R.id.tv_num);
        ((EditText) input.view(R.id.dialog_input)).setText("3");
        input = click(input, R.id.right_button);
        assertEquals("此商品一组为2盒，必须整组购买", toast());
        assertTrue(input.dialog.isShowing());
        ((EditText) input.view(R.id.dialog_input)).setText("6");
        detail = click(input, R.id.right_button);
        assertEquals("6", text(detail, R.id.tv_num));

        int before = inCart("502");
        click(detail, R.id.tv_add_cart);
        assertEquals("当前商品限购数量为4,请重新输入购买数量", toast());
        assertEquals(before, inCart("502"));
    }

    @Test
    public void anAccountNotYetAuthorisedIsAskedToCallInsteadOfSeeingTheDetail() {
        Screen main = login("newshop", "new12345");
        jsObj(main.view(R.id.wb_x5)).goods("{\"goodsId\":\"501\"}");
        Screen screen = settle(main.activity);
        assertEquals("MainActivity + TwoButtonDialog", screen.name());
        assertTrue(screen.texts().contains("您账号还未授权，可以联系客服操作"));
    }

    @Test
    public void thePicturesOfTheDetailOpenFullScreen() {
        Screen detail = detailFromHome(login(), "503");
        String picture = server.url() + "/files/splash.png";
        jsObj(detail.view(R.id.wb_x5)).imgBig("{\"index\":1,\"imgUrl\":\"" + picture + "," + picture + "\"}");
        Screen photos = settle(detail.activity);
        assertEquals("PhotoBrowserActivity", photos.name());
        assertEquals("2/2", text(photos, R.id.tv_position));
        ((ViewPager) photos.view(R.id.vp_photo)).setCurrentItem(0);
        assertEquals("1/2", text(settle(photos.activity), R.id.tv_position));
    }

    /** The home page's goods link opens the detail of these goods. */
    private Screen detailFromHome(Screen main, String goodsId) {
        jsObj(main.view(R.id.wb_x5)).jumpShop("{\"type\":\"home\"}");
        Screen store = settle(main.activity);
        jsObj(store.view(R.id.wb_x5)).goods("{\"goodsId\":\"" + goodsId + "\"}");
        Screen detail = settle(store.activity);
        assertEquals("GoodDetailedActivity", detail.name());
        assertEquals(goodsId, ((GoodDetailedActivity) detail.activity).goodId);
        return detail;
    }

    /** What the detail page hands the app once it has the goods: price, stock, group size, purchase limit. */
    private Screen page(Screen detail, String price, String stock, int group, String limit) {
        jsObj(detail.view(R.id.wb_x5)).price("{\"loginState\":\"" + price + "\",\"stock\":\"" + stock + "\",\"minSellCount\":" + group + ",\"onceMaxCount\":\"" + limit + "\"}");
        return settle(detail.activity);
    }

    /** How many of these goods the seeded account's cart holds on the server. */
    private static int inCart(String goodsId) {
        JsonArray cart = server.state().getAsJsonObject("carts").getAsJsonArray("1001");
        if (cart != null) for (JsonElement line : cart) {
            if (line.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return line.getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }
}
