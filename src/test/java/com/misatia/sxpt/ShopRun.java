package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the shop's tests share: the personal centre, an H5 page's bridge, the last toast, the server's orders. */
public abstract class ShopRun extends AppRun {

    /** Logs in from the start and opens the personal centre from the main screen. */
    protected Screen mine() {
        return click(login(), R.id.ib_mine);
    }

    /** The bridge the screen's H5 page (WebView R.id.wb_x5) calls, as the screen registered it. */
    protected static JavaScriptObject page(Screen screen) {
        WebView web = screen.view(R.id.wb_x5);
        return (JavaScriptObject) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("jsObj");
    }

    /** The address the screen's H5 page shows. */
    protected static String pageUrl(Screen screen) {
        return ((WebView) screen.view(R.id.wb_x5)).getUrl();
    }

    /** Whether the app has shown this toast (in this test). */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The order the server holds under this orderId. */
    protected static JsonObject order(String orderId) {
        for (JsonElement o : server.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The user's cart as the server holds it. */
    protected static JsonArray cart(String userId) {
        JsonObject carts = server.state().getAsJsonObject("carts");
        return carts.has(userId) ? carts.getAsJsonArray(userId) : new JsonArray();
    }

    /** The popup window showing over the screen, or null. */
    protected static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Clicks a view of the popup window and lets the app settle. */
    protected Screen click(Screen screen, PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        return settle(screen.activity);
    }

    /** The views with this id that are shown under the root, in the order of the view tree. */
    protected static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (!root.isShown()) return found;
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The texts shown under the root. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (!root.isShown()) return texts;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the view and lets the app settle. */
    protected Screen click(Screen screen, View view) {
        view.performClick();
        return settle(screen.activity);
    }

    /** The shown view with this id that holds (or is) a view showing this text: the first of the least such. */
    protected static View with(View root, int id, String text) {
        View found = null;
        for (View v : all(root, id)) if (texts(v).contains(text) && (found == null || texts(v).size() < texts(found).size())) found = v;
        if (found == null) throw new AssertionError("no view showing " + text);
        return found;
    }

    /** Back on the caller once this screen has finished: its result is handed to the caller, as Android does. */
    protected Screen backTo(Screen caller, Screen done) {
        org.robolectric.shadows.ShadowActivity finished = shadowOf(done.activity);
        shadowOf(caller.activity).receiveResult(done.activity.getIntent(), finished.getResultCode(), finished.getResultIntent());
        return settle(caller.activity);
    }

    /** A call an H5 page makes to the server itself (the test plays the page): the answer. */
    protected static JsonObject pageCall(String path, String query) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + path + "?" + query).openConnection();
        http.setRequestMethod("POST");
        try (java.io.InputStream in = new java.util.zip.GZIPInputStream(http.getInputStream())) {
            return new com.google.gson.JsonParser().parse(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Buys an order of the order centre's tab (ll_payment, ll_shipments, ...) again: the app opens the cart. */
    protected Screen buyAgain(int tab) {
        Screen screen = click(click(mine(), tab), R.id.tvCopyOrder);
        return click(screen, all(popup().getContentView(), R.id.tvCopyIntent).get(0));     // this account
    }

    /** The confirm-order page submits the chosen goods of the cart, as order.html does, then hands the order to the app. */
    protected Screen submit(Screen confirm, String goodsIds, String payType) throws java.io.IOException {
        String userId = com.misatia.sxpt.Application.MyApplication.getInstance().getUserInfo().getUserId();
        JsonObject made = pageCall("/auth/orders/saveV2", "userId=" + userId + "&goodsList=" + goodsIds + "&orderPayType=" + payType);
        page(confirm).jumpPay("{\"orderId\":\"" + made.get("orderId").getAsString() + "\",\"orderNO\":\"" + made.get("oid").getAsString()
                + "\",\"orderPayType\":\"" + payType + "\"}");
        return settle(confirm.activity);
    }

    /** The first view of this class under the root. */
    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that are among these, in the order shown. */
    protected static List<String> only(List<String> texts, String... wanted) {
        List<String> out = new ArrayList<>(texts);
        out.retainAll(java.util.Arrays.asList(wanted));
        return out;
    }
}
