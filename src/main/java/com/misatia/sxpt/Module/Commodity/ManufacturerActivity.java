/*
 * Lists the manufacturers passed in by the calling screen and returns the one the user taps.
 * initViews reads the list from the manufacturerList extra and shows it with ManufacturerAdapter.
 * The item click puts the chosen name under facturerName, sets result code 100 and finishes the
 * activity.
 */
package com.misatia.sxpt.Module.Commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.ManufacturerBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class ManufacturerActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rv_manufacturer)
    RecyclerView rvManufacturer;

    private TitleBar toolbarHelper;
    private ArrayList<ManufacturerBean> manufacturers=new ArrayList<>();
    private ManufacturerAdapter adapter;

    /**
     * The caller has to check for this value rather than RESULT_OK.
     */
    private final int resultCode=100;

    private int pageNum =1;
    private int pageSize=20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacturer);
        // Binding must come before initViews, which uses toolbar and rvManufacturer.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews(){
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "选择生产厂商", "");

        setProgressDialog(toolbarHelper);

        // The field is replaced by the extra's list, and the click handler reads names from the
        // same list the adapter shows, so positions match.
        manufacturers= (ArrayList<ManufacturerBean>) getIntent().getSerializableExtra("manufacturerList");

        rvManufacturer.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ManufacturerAdapter(this,manufacturers);
        rvManufacturer.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent();
                // The key is spelled facturerName and must match the key the caller reads.
                intent.putExtra("facturerName",manufacturers.get(position).getManufacturerName());
                setResult(resultCode,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
