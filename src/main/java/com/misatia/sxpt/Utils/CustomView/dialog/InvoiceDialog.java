/*
 * Lists the caller's invoices in a vertical RecyclerView through InvoiceAdapter. Tapping a row
 * opens InvoiceWebActivity for that invoice and closes the dialog. The same list object feeds the
 * adapter and the click lookup, so the tapped position indexes the invoice that row shows.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misatia.sxpt.Bean.InvoiceBean;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.InvoiceAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.invoice.InvoiceWebActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class InvoiceDialog extends Dialog {

    private Context context;
    private List<InvoiceBean> invoices;
    private RecyclerView recyclerView;
    private InvoiceAdapter invoiceAdapter;

    /**
     * The list is stored as given and read again each time a row is tapped.
     */
    public InvoiceDialog(Context context, List<InvoiceBean> invoices) {
        super(context);
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        recyclerView = findViewById(R.id.rv_invoice);
        invoiceAdapter = new InvoiceAdapter(context, invoices);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(invoiceAdapter);

        invoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //打开所选发票
                Intent i = new Intent(context, InvoiceWebActivity.class);
                // The chosen invoice's file path and file name are passed as the url and name
                // extras.
                i.putExtra("url", invoices.get(position).getFilePath());
                i.putExtra("name", invoices.get(position).getFileName());
                context.startActivity(i);
                InvoiceDialog.this.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

}
