/*
 * Shows a list of stores with a title, a close icon and a confirm button, and reports the chosen
 * store through StoreSelectListener. Tapping a row clears every store's select flag and sets it on
 * the tapped one. The confirm button hands the first selected store to the listener and then
 * closes the dialog. The dialog sets no initial selection, so the confirm button sees the select
 * flags the incoming StoreBean objects already carry until a row is tapped.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.Module.Login.StoreAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class StorePickDialog extends Dialog {
    private Context context;
    /**
     * Empty strings mean the title and button text from the pop_store layout are kept.
     */
    private String title = "", buttonText = "";
    private ArrayList<StoreBean> stores;
    private RecyclerView recyclerView;
    private TextView loginButton, titleText;
    private ImageView closeButton;
    private StoreAdapter adapter;
    private StoreSelectListener listener;

    public interface StoreSelectListener {
        void onStoreSelected(StoreBean bean);
    }

    public StorePickDialog(Context context, ArrayList<StoreBean> arrayList, StoreSelectListener selectListener) {
        super(context);
        this.context = context;
        this.stores = arrayList;
        listener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_store);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        recyclerView = (RecyclerView) findViewById(R.id.rv_store);
        loginButton = (TextView) findViewById(R.id.tv_login);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleText = (TextView) findViewById(R.id.tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StoreAdapter(context, stores);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the tapped store stays selected
                for (int i = 0; i < stores.size(); i++) {
                    stores.get(i).setSelect(false);
                }
                stores.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no store is selected the loop finds nothing, so the listener is not called
                // and the dialog stays open.
                for (int i = 0; i < stores.size(); i++) {
                    if (stores.get(i).isSelect()) {
                        listener.onStoreSelected(stores.get(i));
                        dismiss();
                        break;
                    }
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Title and button text are applied only here, in onCreate, so values passed to
        // setTitleAndButton after the first show never reach the views.
        if (!title.equals("")) {
            titleText.setText(title);
        }
        if (!buttonText.equals("")) {
            loginButton.setText(buttonText);
        }
    }

    /**
     * Call before the first show so onCreate can apply the values; an empty string keeps the
     * layout's default for that part.
     */
    public void setTitleAndButton(String title1, String button1) {
        title = title1;
        buttonText = button1;
    }
}
