/*
 * Lets the user pick one entry from a list of ID types, banks or bank branches, chosen by the
 * "type" extra (1, 2 or 3), and hands it back to the caller through setResult. initViews sets up
 * the title and search box, wraps the list adapter in a paging adapter, and starts one of two
 * loads. loadTypeList fetches the ID-type or bank list in one request, while loadBankList fetches
 * branches page by page for type 3. Both loads fill shownTypes, which the adapter displays.
 * loadTypeList also keeps the full list in allTypes, which local search filters, while a type-3
 * search reloads from the server with a keyword.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BankAndIDTypeBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择证件类型
 * type = 1选择证件类型
 * type = 2选择银行类型
 * type = 3选择银行联行号
 */
public class SelectBankTypeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_type)
    RecyclerView rvType;

    /**
     * Replaced in initViews by the "type" extra; its value decides the title, the load path and
     * which fields go back in the result.
     */
    private String selectType = "1";// 选择证件类型

    private BankAccountAdapter typeAdapter;

    /**
     * Full list from loadTypeList, which local filtering and clearing the search box read from;
     * for type 3 only a refresh touches it, and only to clear it.
     */
    private ArrayList<BankAndIDTypeBean> allTypes = new ArrayList<>();// 证件类型列表
    /**
     * Backs typeAdapter, so each change here is followed by notifyDataSetChanged on
     * loadMoreAdapter.
     */
    private ArrayList<BankAndIDTypeBean> shownTypes = new ArrayList<>();// 展示的证件类型列表

    private TitleBar titleBar;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.filter_edit)
    ClearEditText clearEditText;//搜索框

    /**
     * Passed to setResult as the result code when an ID type is picked; the next two play the same
     * role for a bank and a branch.
     */
    private final int typeRequestCode = 101;

    private final int bankRequestCode = 102;

    private final int bankClsRequestCode = 103;

    private LoadMoreAdapter loadMoreAdapter;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    /**
     * Current page for loadBankList, starting at 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Sent as showCount; a page shorter than this ends paging.
     */
    private int pageSize = 50;

    /**
     * Sent as bankname on each branch request; a search sets it, and clearing the box resets it to
     * empty.
     */
    private String bankNameKeyword = "";// 银行名称关键字
    /**
     * Read from the "bankclscode" extra for type 3 and sent with every branch request.
     */
    private String bankClsCode = "";// 银行分类编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_type);
        ButterKnife.bind(this);

        initViews();
    }

    public void initViews() {
        selectType = getIntent().getStringExtra("type");
        titleBar = new TitleBar(this, toolbar);
        // Type 1 shows a fixed title and hides the search views; the other types keep the search
        // box with a hint for bank names.
        if (selectType.equals("1")){
            tvTitle.setText("选择证件类型");
            tvTitle.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            clearEditText.setVisibility(View.GONE);
        }else {
            clearEditText.setHint("请输入银行名称关键字搜索");
        }
        titleBar.showBackButton();
        setProgressDialog(titleBar);
        rvType.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters share shownTypes; the RecyclerView gets the paging wrapper, so updates are
        // notified on the wrapper.
        typeAdapter = new BankAccountAdapter(this, shownTypes);
        loadMoreAdapter = new LoadMoreAdapter(this, typeAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean loadMore) {
                // Only a true flag asks for the next page; loadBankList(false) advances pageNo
                // first.
                if(loadMore){
                    loadBankList(false);
                }
            }
        });
        rvType.setAdapter(loadMoreAdapter);

        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The launching intent is reused as the result, so the caller gets its own extras
                // back with the picked values added.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                switch (selectType){
                    case "1":
                        // Type 1 returns the ID type's name and numeric id under typeName and
                        // typeId.
                        bundle.putString("typeName", shownTypes.get(position).getTypeName());// 证件类型中文名
                        bundle.putString("typeId", shownTypes.get(position).getIdType());// 证件类型数字编号
                        intent.putExtras(bundle);
                        setResult(typeRequestCode, intent);
                        finish();
                        break;
                    case "2":
                        bundle.putString("typeName", shownTypes.get(position).getBankName());// 银行名称
                        bundle.putString("typeId", shownTypes.get(position).getBankNo());// 银行编号
                        // Type 2 also returns the bank class code, under the same key name that a
                        // type-3 launch reads.
                        bundle.putString("bankclscode", shownTypes.get(position).getBankClsCode());
                        intent.putExtras(bundle);
                        setResult(bankRequestCode, intent);
                        finish();
                        break;
                    case "3":
                        bundle.putString("typeName", shownTypes.get(position).getBankName());// 银行名称
                        bundle.putString("typeId", shownTypes.get(position).getBankNo());// 银行号
                        intent.putExtras(bundle);
                        setResult(bankClsRequestCode, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Type 3 pages branches from the server, filtered by class code; types 1 and 2 load one
        // complete list.
        if(selectType.equals("3")){
            bankClsCode = getIntent().getStringExtra("bankclscode");
            loadBankList(true);
        }else{
            loadTypeList();
        }
        setListeners();
    }

    public void loadTypeList(){
        // One request serves types 1 and 2; the type only decides which array key is read from the
        // response.
        ApiClient.getPABankAndIdTypeList(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    if (selectType.equals("1")){
                        List<BankAndIDTypeBean> datas = JsonUtils.fromJsonList(data.getString("idTypelist"), BankAndIDTypeBean.class);
                        allTypes.addAll(datas);
                        shownTypes.addAll(datas);
                    }else{
                        List<BankAndIDTypeBean> datas = JsonUtils.fromJsonList(data.getString("bankInfoList"), BankAndIDTypeBean.class);
                        shownTypes.addAll(datas);
                        allTypes.addAll(datas);
                    }
                    // The whole list arrives at once, so the load-more footer is hidden.
                    loadMoreAdapter.hideFooter();
                    loadMoreAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * A true refresh restarts at page 1 and shows the loading footer; false requests the next
     * page.
     */
    public void loadBankList(final boolean refresh){
        if (refresh){
            pageNo = 1;
            loadMoreAdapter.showLoading();
        }else{
            pageNo++;
        }
        RequestParams params = new RequestParams();
        params.put("bankclscode", bankClsCode);// 银行分类编号
        params.put("bankname", bankNameKeyword);// 银行名称关键字
        params.put("showCount", pageSize+"");// 每页信息数量
        params.put("currentPage", pageNo+"");// 当前页码
        ApiClient.getBranch(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The lists are cleared only once the response arrives, so old rows stay
                    // visible while a refresh is in flight.
                    if(refresh){
                        allTypes.clear();
                        shownTypes.clear();
                    }
                    List<BankAndIDTypeBean> datas = JsonUtils.fromJsonList(data.getString("list"), BankAndIDTypeBean.class);
                    shownTypes.addAll(datas);
                    // Example: with pageSize 50, a page of 50 rows keeps paging on, while a page
                    // of 23 hides the footer and sets hasMore to false.
                    if(datas.size() < pageSize){
                        loadMoreAdapter.hideFooter();
                    }
                    loadMoreAdapter.setHasMore(datas.size() >= pageSize);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String msg) {
                // A failed next-page request undoes the increment, so the same page is asked for
                // again; after a failed refresh pageNo stays at 1.
                if (!refresh) {
                    pageNo--;
                }
            }
        }, this));
    }

    public void setListeners() {
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //绑定搜索事件
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    String text = clearEditText.getText().toString();
                    // Empty input shows a toast and consumes the event without searching.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast(SelectBankTypeActivity.this, "请输入要搜索的内容");
                        return true;
                    }

                    //搜索
                    hideKeyboard();
                    // Type 3 searches on the server and restarts paging; the other types filter
                    // the loaded list locally.
                    if(selectType.equals("3")){
                        bankNameKeyword = text.trim();
                        loadBankList(true);
                    }else{
                        filterByName(text.trim());
                    }
                }
                // After a search, false is returned, so the editor's default handling still runs.
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same checks and search path as the keyboard action, triggered by the search text
                // view.
                String text = clearEditText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(SelectBankTypeActivity.this, "请输入要搜索的内容");
                    return;
                }
                //搜索
                hideKeyboard();
                if(selectType.equals("3")){
                    bankNameKeyword = text.trim();
                    loadBankList(true);
                }else{
                    filterByName(text.trim());
                }
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.length();
                //空的时候展示全部
                if (length == 0) {
                    if(selectType.equals("3")){
                        bankNameKeyword = "";
                        loadBankList(true);
                    }else{
                        shownTypes.clear();
                        shownTypes.addAll(allTypes);
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Rebuilds shownTypes from allTypes in their original order, keeping only the entries whose
     * bank name contains the text; the match is case-sensitive, so "ab" keeps "abc" but drops
     * "Abc".
     */
    public void filterByName(String typeName) {
        shownTypes.clear();
        for (int i = 0; i < allTypes.size(); i++) {
            if (allTypes.get(i).getBankName().contains(typeName)) {
                shownTypes.add(allTypes.get(i));
            }
        }
        loadMoreAdapter.notifyDataSetChanged();
    }

}
