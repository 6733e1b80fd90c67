/*
 * Starts at the personal centre's order button and picks the received tab. It opens the more-menu
 * of the row that shows "x3" and chooses to view the invoice. The invoice dialog lists one PDF,
 * which opens in a web view at the server's invoice path. Sharing it requests that same file from
 * the server and opens a ShareFilePopup.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

/** An order's electronic invoice, from the order centre. */
public class InvoiceTest extends ShopRun {

    @Test
    public void anInvoicedOrderOpensItsInvoiceToShare() {
        Screen screen = click(mine(), R.id.rl_order);
        screen = click(screen, with(screen.view(R.id.order_tab), View.NO_ID, "已收货"));      // the 已收货 tab
        View row = with(screen.root(), R.id.ll_root, "x3");                                // 蒙脱石散 x3, invoiced
        screen = click(screen, row.findViewById(R.id.tvMore));
        screen = click(screen, popup(), R.id.tvViewInvoice);                               // 查看发票
        assertEquals("OrderFormActivity + InvoiceDialog", screen.name());
        android.view.ViewGroup invoices = screen.view(R.id.rv_invoice);
        assertEquals(java.util.Arrays.asList("SX202611200002.pdf"), texts(invoices));
        screen = click(screen, invoices.getChildAt(0));
        assertEquals("InvoiceWebActivity", screen.name());
        // The web view loads the PDF straight from the server's files path, named after the
        // invoice.
        assertEquals(server.url() + "/files/invoice/SX202611200002.pdf", ((WebView) screen.view(R.id.webInvoice)).getUrl());
        screen = click(screen, R.id.tvShareInvoice);
        assertTrue(popup() instanceof ShareFilePopup);                                      // downloaded, to share
        // The server's request log shows that sharing fetched the PDF.
        assertTrue(server.requests().contains("/files/invoice/SX202611200002.pdf"));
    }
}
