/*
 * Drives the search flows through the app's own screens: each test logs in, reaches a screen by
 * clicking views or calling a page's bridge object, and settles the activity before checking
 * visible texts or the last script a WebView evaluated. The classification-page tests go from the
 * store to the search screen and, through returnTo, back to the store, so the chosen keyword is
 * checked where it lands. The H5 test checks the URL-encoded JSON that the page's filter receives.
 * classifyPage and filter are the shared steps.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Searching goods. The classification page's search box opens the search screen (hot keys from
 * the searches made, suggestions from the goods' names) and hands the chosen keyword to the page's filter;
 * the H5 goods lists search in their page with a keyword and a non-medicine type.
 */
public class SearchTest extends GoodsRun {

    @Test
    public void aSuggestedGoodsNameFiltersTheClassificationPage() {
        // The title box on the classification tab is clicked rather than typed into, and the next
        // line checks that this opens the search screen.
        Screen store = classifyPage(login());
        Screen search = click(store, R.id.etTitle);
        assertEquals("SearchDataActivity", search.name());
        assertTrue(search.texts().containsAll(Arrays.asList("感冒灵颗粒", "蒙脱石散")));   // hot keys

        ((EditText) search.view(R.id.filter_edit)).setText("蒙");
        // Typing only changes the field, so the test settles and takes a fresh Screen before it
        // reads the suggestion list the app has rebuilt.
        search = settle(search.activity);
        RecyclerView suggestions = search.view(R.id.rv_search);
        // Exactly one goods name matches the typed character, so the list must hold that one name
        // and nothing else.
        assertEquals(Arrays.asList("蒙脱石散"), column(suggestions, R.id.tv_content));

        // clickRow(…, 0, 0) clicks the first suggestion, and returnTo brings control back to the
        // store screen, whose title box and WebView are checked next.
        store = returnTo(store, clickRow(search, suggestions, 0, 0));
        assertEquals("蒙脱石散", ((EditText) store.view(R.id.etTitle)).getText().toString());
        // Here the keyword goes into filter raw, between quotes, unlike the H5 list further down,
        // whose JSON is URL-encoded.
        assertEquals("javascript:filter(\"蒙脱石散\")", lastScript(store.view(R.id.webAllKind)));
    }

    @Test
    public void aHotKeyFiltersTheClassificationPage() {
        Screen store = classifyPage(login());
        Screen search = click(store, R.id.etTitle);
        ViewGroup hot = search.view(R.id.fl_hot);
        assertEquals("感冒灵颗粒", ((TextView) hot.getChildAt(0)).getText().toString());   // searched most
        // The click lands on the first child of the hot-key group, the key shown at its head.
        hot.getChildAt(0).performClick();

        // The click alone does not change screens: settling lets the search activity finish before
        // returnTo hands back to the store.
        store = returnTo(store, settle(search.activity));
        assertEquals("javascript:filter(\"感冒灵颗粒\")", lastScript(store.view(R.id.webAllKind)));
    }

    @Test
    public void anH5GoodsListSearchesByKeywordAndNonMedicineType() throws Exception {
        Screen main = login();
        jsObj(main.view(R.id.wb_x5)).toMoreType("{\"type\":\"1\"}");
        Screen list = settle(main.activity);
        assertEquals("H5SearchActivity", list.name());
        WebView page = list.view(R.id.wb_x5);
        // startsWith allows further query parameters after cityId, and the URL is the failure
        // message so a mismatch shows it.
        assertTrue(page.getUrl(), page.getUrl().startsWith(server.url() + "/starCoinStore/types.html?accountId=1001&provinceId=11&cityId=1101"));

        EditText box = list.view(R.id.filter_edit);
        // With the box empty, the Done action only shows the toast below.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入要搜索的内容", toast());
        box.setText("感冒");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // noMedicineType stays empty until a type is picked.
        assertEquals(filter("{\"key\":\"感冒\",\"noMedicineType\":\"\"}"), lastScript(page));

        jsObj(page).setDrugsType("{\"drugsType\":\"1\"}");   // the page's kind of goods
        Screen types = click(settle(list.activity), R.id.tv_right);
        RecyclerView rows = types.view(R.id.rv_type);
        assertEquals(Arrays.asList("", "保健食品", "医疗器械"), column(rows, R.id.tv_pay));
        // Index 2 picks the third row, 医疗器械, whose label then shows in tv_right.
        list = clickRow(types, rows, 2, 0);
        assertEquals("医疗器械", ((TextView) list.view(R.id.tv_right)).getText().toString());
        // After the pick the script carries an empty key rather than the earlier 感冒, together with
        // that row's type value.
        assertEquals(filter("{\"key\":\"\",\"noMedicineType\":\"12\"}"), lastScript(page));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        Screen list = classifyPage(login());
        jsObj(list.view(R.id.webAllKind)).xymcomm("{\"typeName\":\"感冒用药\"}");
        list = settle(list.activity);
        EditText box = list.view(R.id.et_title);
        box.setText("");
        // Both the down and the up event are sent, as a real Enter press makes them, and settling
        // lets the toast post.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle(list.activity);
        assertEquals("请输入要搜索的内容", toast());
        assertEquals("", box.getText().toString());
    }

    /**
     * Encodes the JSON as UTF-8 form data and wraps it in a filter call, e.g.
     * {"key":"","noMedicineType":"12"} becomes
     * javascript:filter("%7B%22key%22%3A%22%22%2C%22noMedicineType%22%3A%2212%22%7D").
     */
    private static String filter(String json) throws Exception {
        return "javascript:filter(\"" + URLEncoder.encode(json, StandardCharsets.UTF_8.name()) + "\")";
    }

    /**
     * Two settles, because the bridge call switches activity and selecting the bottom tab then
     * swaps its fragment.
     */
    private Screen classifyPage(Screen main) {
        jsObj(main.view(R.id.wb_x5)).jumpShop("{\"type\":\"home\"}");
        Screen store = settle(main.activity);
        ((BottomNavigationView) store.view(R.id.bottomNav)).setSelectedItemId(R.id.classificationFragment);
        return settle(store.activity);
    }
}
