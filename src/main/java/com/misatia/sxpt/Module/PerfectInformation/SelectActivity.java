/*
 * Shows a list of key/value WriteBean options fetched from the server and returns the user's
 * choice to the calling activity. Two boolean intent extras choose one of three modes. Goods mode
 * lets the user toggle any number of rows. Freeze mode toggles rows but keeps key "w" exclusive.
 * Plain mode returns the tapped row at once. Selections passed in by the caller are marked again
 * on the freshly loaded rows. Results go back through setResult: code 100 for a single pick, 101
 * for the goods list and 102 otherwise.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.WriteBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * Backing list shared with SelectAdapter. loadData appends to it, and the click handlers
     * change its select flags in place, so notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<WriteBean> items = new ArrayList<>();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_select)
    RecyclerView rvSelect;

    @Bind(R.id.tv_right)
    TextView tvRight;
    private SelectAdapter adapter;
    /**
     * Both flags start as true, but initView overwrites them from the intent before anything reads
     * them. goodsMode is tested first everywhere, so when both are true freeze mode is never used.
     */
    private boolean goodsMode= true;
    private boolean freezeMode= true;
    /**
     * Earlier choices handed in by the caller. Only entries whose select flag is true are matched
     * by key against the loaded list.
     */
    private ArrayList<WriteBean> goodTypes = new  ArrayList<>();
    private ArrayList<WriteBean>freezeTypes = new  ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        // A missing extra reads as false, so a caller that sets neither flag gets the plain
        // single-pick mode.
        goodsMode = getIntent().getExtras().getBoolean("isGoods");
        freezeMode = getIntent().getExtras().getBoolean("isFreeze");
        if(goodsMode) {
            // Only the two multi-select modes show a right-hand confirm text; in plain mode a tap
            // already returns the result.
            titleBar.setTitleWithRightText(true, "请选择选择", "确定");
            goodTypes= (ArrayList<WriteBean>) getIntent().getSerializableExtra("goodTypelist");
        }else if(freezeMode){
            titleBar.setTitleWithRightText(true, "请选择选择", "确定");
            freezeTypes=(ArrayList<WriteBean>) getIntent().getSerializableExtra("freezeTypelist");
        }else{
            titleBar.setTitleWithRightText(true, "请选择选择", "");

        }
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        rvSelect.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SelectAdapter(this, items);
        rvSelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(goodsMode){
                    if(items.get(position).getSelect()){
                        items.get(position).setSelect(false);
                    }else{
                        items.get(position).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }else if(freezeMode){

                    // Deselecting a row never touches the others; only a new selection runs the
                    // exclusivity pass. For example, with a and b selected, tapping w selects w
                    // and clears a and b; tapping a afterwards selects a and clears w.
                    if(items.get(position).getSelect()){
                        items.get(position).setSelect(false);
                    }else{
                        items.get(position).setSelect(true);
                        // "w" is exclusive: selecting it clears the others, selecting another clears it
                        if(items.get(position).getKey().equals("w")){

                            for(int j=0;j<items.size();j++){
                                if(!items.get(j).getKey().equals("w"))
                                    items.get(j).setSelect(false);
                            }
                        }else{

                            for(int j=0;j<items.size();j++){
                                if(items.get(j).getKey().equals("w"))
                                    items.get(j).setSelect(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else{
                    // Plain mode returns the tapped row's value as name and its key as id with
                    // code 100, then closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("name", items.get(position).getValue());
                    intent.putExtra("id", items.get(position).getKey());
                    setResult(100, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Called after the adapter is attached, because its asynchronous callback refreshes that
        // adapter.
        loadData();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole items list is returned, unselected rows included, and the caller reads
                // the select flags. Goods mode uses code 101 and every other mode uses 102.
                if(goodsMode) {
                    Intent intent = new Intent();
                    intent.putExtra("list", items);
                    setResult(101, intent);
                    finish();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("list", items);
                    setResult(102, intent);
                    finish();
                }
            }
        });
    }


    /**
     * One request returns all option lists. Only the list for the current mode is kept: cgypData
     * for goods, sfylcldList for freeze, and qyxzData otherwise.
     */
    public void loadData() {
        RequestParams params = new RequestParams();
        ApiClient.getWriteData(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    List<WriteBean> list;
                    if (goodsMode) {
                        list = JsonUtils.fromJsonList(result.getString("cgypData"), WriteBean.class);
                        // Marks each loaded row whose key matches a selected caller entry, so
                        // earlier choices survive reopening. For example, a selected caller entry
                        // with key 3 marks the loaded row with key 3.
                        for(int i=0;i<goodTypes.size();i++){
                            if(goodTypes.get(i).getSelect()){
                                for(int j=0;j<list.size();j++){
                                    if(goodTypes.get(i).getKey().equals(list.get(j).getKey())) {
                                        list.get(j).setSelect(true);
                                    }
                                }
                            }
                        }
                    } else if(freezeMode) {
                        list = JsonUtils.fromJsonList(result.getString("sfylcldList"), WriteBean.class);
                        for(int i=0;i<freezeTypes.size();i++){
                            if(freezeTypes.get(i).getSelect()){
                                for(int j=0;j<list.size();j++){
                                    if(freezeTypes.get(i).getKey().equals(list.get(j).getKey())) {
                                        list.get(j).setSelect(true);
                                    }
                                }
                            }
                        }
                    }else{
                        list = JsonUtils.fromJsonList(result.getString("qyxzData"), WriteBean.class);
                    }
                    // Rows are appended rather than replaced; loadData is called once, from
                    // initView.
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String message) {

            }
        }));

    }
}
