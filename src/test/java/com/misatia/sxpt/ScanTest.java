/*
 * Tests scanning from the main page without a camera. decode reads the private completion listener
 * that the scanner screen set on its ScannerView and calls it with a QR-code result built from the
 * given text, as the scanner would after decoding. It then expects the scanner screen to finish
 * and returns it, so returnTo can settle back on the main screen. A known barcode opens that
 * goods' detail, an unknown one leaves main showing the server's message, and an encoded login
 * link confirms a PC login only for the app's own server.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/**
 * Scanning from the main page. There is no camera here: the test hands the decoded code to the
 * completion listener that the scanner screen registered on its scanner view, as the scanner would.
 */
public class ScanTest extends GoodsRun {

    @Test
    public void scanningAGoodsBarCodeOpensItsDetail() throws Exception {
        Screen main = login();
        Screen scanner = click(main, R.id.tv_lift);
        assertEquals("OptionsScannerActivity", scanner.name());

        Screen detail = returnTo(main, decode(scanner, "6900000000028"));
        assertEquals("GoodDetailedActivity", detail.name());
        // The goods id is read from the detail activity's field to show barcode 6900000000028
        // resolved to goods 502.
        assertEquals("502", ((GoodDetailedActivity) detail.activity).goodId);
    }

    @Test
    public void aBarCodeTheShopDoesNotSellShowsTheServersMessage() throws Exception {
        Screen main = login();
        Screen back = returnTo(main, decode(click(main, R.id.tv_lift), "6900000009999"));
        assertEquals("MainActivity", back.name());
        // The toast is the server's own text for an unknown barcode.
        assertEquals("未找到该商品", toast());
    }

    @Test
    public void aPcLoginCodeConfirmsThatLoginForTheAccount() throws Exception {
        Screen main = login();
        // The scanned text is the Base64 of a link to the test server's scan-login path, encoded
        // without line breaks.
        String code = Base64.encodeToString((server.url() + "/scan/login?code=pc-42").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        returnTo(main, decode(click(main, R.id.tv_lift), code));

        JsonArray logins = server.state().getAsJsonArray("pcLogins");
        assertEquals(1, logins.size());
        JsonObject login = logins.get(0).getAsJsonObject();
        assertEquals("pc-42", login.get("code").getAsString());
        // The confirmation records the logged-in account's id against the PC code.
        assertEquals("1001", login.get("accountId").getAsString());

        // The same path, reached under another host name, must not add a second confirmation.
        String elsewhere = Base64.encodeToString((server.url().replace("127.0.0.1", "localhost") + "/scan/login?code=pc-43").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        returnTo(main, decode(click(main, R.id.tv_lift), elsewhere));   // another host gets no account id
        assertEquals(1, server.state().getAsJsonArray("pcLogins").size());
    }

    /** The scanner view decodes this text: its completion listener gets the result; the screen finishes with it. */
    private Screen decode(Screen scanner, String text) throws Exception {
        // The listener is private, so reflection opens it for the test.
        Field listener = ScannerView.class.getDeclaredField("mScannerCompletionListener");
        listener.setAccessible(true);
        // The result has no raw bytes and no result points, and the bitmap passed below is null,
        // so only the text and the format matter.
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        ((OnScannerCompletionListener) listener.get(scanner.view(R.id.scanner_view))).onScannerCompletion(result, ResultParser.parseResult(result), null);
        assertTrue(scanner.activity.isFinishing());
        return scanner;
    }
}
