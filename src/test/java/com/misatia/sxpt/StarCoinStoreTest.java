package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import in.srain.cube.views.ptr.PtrHandler;

/**
 * The star-coin store (points mall), its search, exchange list and orders. (The home page
 * passes "has a url" under a key that is blank in this code; the link below passes it under that key.)
 */
public class StarCoinStoreTest extends AppRun {

    @Test
    public void theStarCoinStoreSearchesAndLeadsToTheExchangeListAndOrders() {
        Screen main = login();
        String user = "accountId=1001&provinceId=11&cityId=1101&shopId=";
        jsObj(main).pageJump("{\"type\":\"starCoinStore\",\"title\":\"星币商城\",\"\":true,\"url\":\"/starCoinStore/index.html\"}");
        Screen store = settle(main.activity);
        assertEquals("H5StoreActivity", store.name());
        assertEquals(server.url() + "/starCoinStore/index.html?" + user, loadedUrl(store));
        android.webkit.WebView page = webView(store);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.url() + "/starCoinStore/list.html?" + user);   // a link on the page
        ((PtrHandler) store.activity).onRefreshBegin(store.view(R.id.refresh_view));   // pulled down
        assertEquals(server.url() + "/starCoinStore/list.html?" + user, loadedUrl(store));   // a refresh reloads the page shown

        Screen search = click(store, R.id.et_title);
        assertEquals("H5SearchActivity", search.name());
        assertEquals(server.url() + "/starCoinStore/types.html?" + user, loadedUrl(search));
        EditText key = search.view(R.id.filter_edit);
        key.onEditorAction(EditorInfo.IME_ACTION_DONE);          // nothing typed
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        key.setText("维生素");
        key.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(search.activity);
        assertEquals("javascript:filter(\"" + URLEncoder.encode("{\"key\":\"维生素\",\"noMedicineType\":\"\"}", StandardCharsets.UTF_8) + "\")",
                shadowOf(webView(search)).getLastEvaluatedJavascript());        // the page filters its list

        Screen carts = click(store, R.id.tv_right);
        assertEquals("SxWebActivity", carts.name());
        assertTrue(carts.texts().contains("兑换清单"));
        assertEquals(server.url() + "/starCoinStore/carts.html?" + user, loadedUrl(carts));

        jsObj(carts).toOrderSuccess("");                          // the exchange is done
        Screen success = settle(carts.activity);
        assertTrue(carts.activity.isFinishing());
        assertEquals(server.url() + "/starCoinStore/orderSuccess.html?" + user, loadedUrl(success));
        jsObj(success).toOrderDetail("{\"orderId\":\"S1\"}");
        Screen order = settle(success.activity);
        assertEquals("SxWebActivity", order.name());
        assertEquals(server.url() + "/starCoinStore/orderDetail.html?" + user + "&orderId=S1", loadedUrl(order));

        jsObj(store).toGoodsDetail("{\"\":\"G1\"}");                  // the goods id, under the key this code leaves blank
        Screen goods = settle(store.activity);
        assertEquals(server.url() + "/starCoinStore/goodsDetail.html?" + user + "&goodsId=G1", loadedUrl(goods));
    }
}
