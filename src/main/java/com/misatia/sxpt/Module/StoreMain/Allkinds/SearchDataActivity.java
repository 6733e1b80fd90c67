/*
 * Search screen opened from KindsFragment to pick a keyword. Typing queries goods names from the
 * server and lists matches below the field, while a flow layout shows the user's hot search keys.
 * Picking a match, tapping a hot key, pressing the search button or pressing Enter each finish
 * with result code 202 and the keyword in the search extra. The fragment then feeds that keyword
 * to its web page. searchResults is the same list the adapter displays, so it is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.SearchBean;
import com.misatia.sxpt.Bean.SearchGoodBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDataActivity extends BaseActivity implements View.OnKeyListener {
    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;
    @Bind(R.id.fl_hot)
    TagFlowLayout flHot;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Replaced wholesale on each hot-search response. The tag click handler reads it by position,
     * so it matches the adapter built from the same list.
     */
    private List<SearchBean> hotSearches;
    private TitleBar toolbarHelper;
    private String keyword = "";
    /**
     * Shared with searchAdapter and never reassigned, only cleared and refilled.
     */
    private ArrayList<SearchGoodBean> searchResults;
    private SearchGoodAdapter searchAdapter;

    /**
     * The lists are created here so they exist before initViews hands searchResults to the
     * adapter.
     */
    public SearchDataActivity() {
        hotSearches = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_data);
        // Must run before initViews, which uses the bound views.
        ButterKnife.bind(this);

        initViews();
    }

    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.initFilterSearch();
        setProgressDialog(toolbarHelper);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchGoodAdapter(this, searchResults);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();
                // Returns the tapped match's goods name as the keyword.
                intent.putExtra("search", searchResults.get(position).getGoodsName());
                setResult(202, intent);
                hideKeyboard();
                SearchDataActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        filterEdit.setHint("");
        filterEdit.setOnKeyListener(this);
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field clears and hides the result list. Any other text sends one
                // server query per change and moves the cursor to the end.
                if (s.length() == 0) {
                    keyword = "";
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    rvSearch.setVisibility(View.GONE);
                } else {
                    keyword = s.toString();
                    searchGoods(keyword);
                    filterEdit.setSelection(s.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        filterEdit.setFocusable(true);
        filterEdit.setFocusableInTouchMode(true);
        filterEdit.requestFocus();
        // Requesting focus and setting SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard as soon
        // as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filterText = filterEdit.getText().toString();
                // Surrounding spaces are trimmed, so "  tea " returns "tea".
                keyword = filterText.trim();
                Intent intent = new Intent();
                intent.putExtra("search", keyword);
                setResult(202, intent);
                hideKeyboard();
                // Clearing the field fires onTextChanged with empty text, which empties and hides
                // the result list before the screen finishes.
                filterEdit.setText("");
                SearchDataActivity.this.finish();
            }
        });
        // Prefills the field with the keyword the fragment sent. A non-empty value triggers
        // searchGoods through the text watcher right away.
        keyword = getIntent().getStringExtra("search");
        filterEdit.setText(keyword);

        loadHotSearches();
    }

    public void searchGoods(String searchKey) {

        RequestParams params = new RequestParams();
        params.put("goodsName", searchKey);
        // The dataInfo array is parsed into SearchGoodBean items, and the list is cleared before
        // refilling, so matches from an earlier query never linger. An empty array hides the
        // RecyclerView. If dataInfo is missing, getString throws before the clear and the list
        // stays as it was; onError does nothing.
        ApiClient.getGoodsNameList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<SearchGoodBean> beans;
                    beans = JsonUtils.fromJsonList(response.getString("dataInfo"), SearchGoodBean.class);
                    searchResults.clear();
                    if (beans.size() > 0) {
                        searchResults.addAll(beans);
                        rvSearch.setVisibility(View.VISIBLE);
                    } else {
                        rvSearch.setVisibility(View.GONE);
                    }
                    searchAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }));

    }

    public void loadHotSearches() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        RequestParams params = new RequestParams();
        // Requests keys for the current user id. The searchKeyData array in the response becomes
        // both hotSearches and the tag list.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.searchLogs(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    hotSearches = JsonUtils.fromJsonList(response.getString("searchKeyData"), SearchBean.class);
                    flHot.setAdapter(new TagAdapter<SearchBean>(hotSearches) {

                        @Override
                        public View getView(FlowLayout parent, int position, SearchBean s) {
                            // Each tag is a TextView from R.layout.tv. It is inflated against
                            // flHot for its layout params but not attached, because the flow
                            // layout adds it itself.
                            TextView tv = (TextView) inflater.inflate(R.layout.tv,
                                    flHot, false);
                            tv.setText(s.getSearchKey());
                            return tv;
                        }
                    });
                    flHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            Intent intent = new Intent();
                            // Returns that hot key as the keyword and consumes the tap by
                            // returning true.
                            intent.putExtra("search", hotSearches.get(position).getSearchKey());
                            setResult(202, intent);
                            hideKeyboard();
                            filterEdit.setText("");
                            SearchDataActivity.this.finish();
                            return true;
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }));
    }



    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter acts, so one press finishes the screen once. Other keys return
        // false and reach the field normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {
            keyword = filterEdit.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("search", keyword);
            setResult(202, intent);
            hideKeyboard();
            SearchDataActivity.this.finish();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Every exit path, including back, goes through finish, so the transition is disabled for
        // all of them.
        super.finish();
        this.overridePendingTransition(0, 0);
    }
}
