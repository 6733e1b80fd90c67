/*
 * Shows a list of notices fetched from the server and opens the link of a tapped notice in a web
 * page screen. onCreate binds the views. initView then sets up the title bar, attaches an
 * AfficheAdapter built over the messages list and starts loadMessages. The request callback
 * appends the parsed items to that shared list and refreshes the adapter. The click listener reads
 * the tapped row back from the same list by position.
 */
package com.misatia.sxpt.Module.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.MessageBean;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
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

public class AfficheActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar toolbarHelper;
    @Bind(R.id.rv_affiche)
    RecyclerView rvAffiche;

    private AfficheAdapter adapter;
    /**
     * The adapter is built over this same list, so new rows appear once items are added here and
     * notifyDataSetChanged is called.
     */
    private ArrayList<MessageBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiche);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true,"通知公告","");
        setProgressDialog(toolbarHelper);
        rvAffiche.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AfficheAdapter(this, messages);
        rvAffiche.setAdapter(adapter);
        loadMessages();

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(AfficheActivity.this, StoreWebActivity.class);
                // Positions map straight onto messages because the adapter shows exactly this
                // list. Only the notice's url and a fixed title are passed to StoreWebActivity.
                intent.putExtra("url",messages.get(position).getUrl());
                intent.putExtra("title","通知公告详情");
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void loadMessages(){
        RequestParams params  = new RequestParams();
        // The only request parameters are the login code from the stored user info and the
        // province id.
        params.put("loginCount",MyApplication.getInstance().getUserInfo().getYiShengLoginCode());
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        ApiClient.getPtggAndNotice(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A reply without a "list" string throws JSONException, which is only logged,
                    // so the list stays as it was. Parsed items are appended and do not replace
                    // earlier ones.
                    List<MessageBean> beans = JsonUtils.fromJsonList(jsonObject.getString("list"), MessageBean.class);
                    messages.addAll(beans);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
