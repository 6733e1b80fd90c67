/*
 * Lets the user type a search keyword or pick one from recent history, then opens
 * WebSearchResultActivity with it and closes this screen. setupViews loads the stored history from
 * AppPrefs into searchHistory, which feeds the tag flow layout. The keyboard action and the search
 * button both trim the input, record it with saveSearchKey and pass it in the searchData extra.
 * saveSearchKey keeps the list most-recent-first and writes it back as JSON, and the clean button
 * empties both the stored value and the list.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.SearchBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WebSearchActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private TitleBar toolbarHelper;

    @Bind(R.id.fl_lately)
    TagFlowLayout flLately;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.tv_clean)
    TextView tvClean;

    /**
     * Most-recent-first history, filled from AppPrefs in setupViews and handed to the tag adapter.
     */
    private List<SearchBean> searchHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);
        // Binding must follow setContentView so the id lookups find the inflated layout;
        // setupViews relies on the bound fields.
        ButterKnife.bind(this);

        setupViews();
    }

    public void setupViews() {
        toolbarHelper = new TitleBar(this, toolbar);

        toolbarHelper.initFilterSearch();

        // An empty stored string means no history, so parsing is skipped and the list stays empty.
        if (!AppPrefs.getInstance().getSearchData().equals("")){

            searchHistory.addAll(JsonUtils.fromJsonList(AppPrefs.getInstance().getSearchData(), SearchBean.class));

        }

        final LayoutInflater inflater = LayoutInflater.from(WebSearchActivity.this);
        flLately.setAdapter(new TagAdapter<SearchBean>(searchHistory) {

            @Override
            public View getView(FlowLayout parent, int position, SearchBean s) {

                return createTagView(parent, position, s);
            }


            public View createTagView(FlowLayout parent, int position, SearchBean tag) {
                // Each tag is a fresh tv layout inflated without attaching it to the parent; its
                // text is the stored search key.
                TextView tv = (TextView) inflater.inflate(R.layout.tv, flLately, false);
                tv.setText(tag.getSearchKey());
                return tv;
            }
        });

        flLately.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                Intent intent = new Intent(WebSearchActivity.this, WebSearchResultActivity.class);
                // The tag position indexes searchHistory directly, so tag order matches list
                // order; a tapped entry is not moved in the history.
                intent.putExtra("searchData", searchHistory.get(position).getSearchKey());
                startActivity(intent);
                finish();

                return true;
            }
        });

        filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send or done action, or on a hardware Enter key-down
                // event; event can be null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {

                    String keyWord = filterEdit.getText().toString().trim();
                    // Empty input returns true, which consumes the action and keeps the user here.
                    // The check uses the trimmed text.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.show(WebSearchActivity.this, "请输入要搜索的内容");
                        return true;
                    }

                    // The key is saved before launching, so the result screen reads the updated
                    // list when it loads history from AppPrefs.
                    saveSearchKey(keyWord.trim());
                    hideKeyboard();
                    Intent intent = new Intent(WebSearchActivity.this, WebSearchResultActivity.class);
                    intent.putExtra("searchData", keyWord.trim());
                    startActivity(intent);
                    // finish removes this screen from the task, so going back from the results
                    // does not land here.
                    finish();
                }

                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String keyWord = filterEdit.getText().toString().trim();
                // Same trimmed-empty check as the keyboard path, so whitespace-only input is
                // rejected with a toast.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showText(WebSearchActivity.this, "请输入要搜索的内容");
                    return;
                }

                saveSearchKey(keyWord.trim());
                hideKeyboard();
                Intent intent = new Intent(WebSearchActivity.this, WebSearchResultActivity.class);
                intent.putExtra("searchData", keyWord.trim());
                startActivity(intent);
                finish();
            }
        });

        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the empty string, which setupViews treats as no history, then empties the
                // list and hides the tags.
                AppPrefs.getInstance().setSearchData("");
                searchHistory.clear();
                flLately.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Moves or inserts keyword at the front of searchHistory and persists the whole list as JSON.
     * Matching uses exact String equality, so keys differing only in case are separate entries.
     * Example: [a, b, c] saving b gives [b, a, c]; saving d gives [d, a, b, c].
     */
    public void saveSearchKey(String keyword) {
        // 以前是否存储过
        int existIndex = -1;

        for (int i = 0; i < searchHistory.size(); i++) {
            if (searchHistory.get(i).getSearchKey().equals(keyword)) {
                existIndex = i;
                break;
            }
        }

        SearchBean searchBean = new SearchBean();
        searchBean.setSearchKey(keyword);

        if (existIndex != -1) {
            // 移除以前已经存储过的，用来更新顺序
            searchHistory.remove(existIndex);
            // 将最新的搜索字段顺序放到第一位
            searchHistory.add(0, searchBean);
        } else {
            // 如果已存满10个，就删除最后一个
            if (searchHistory.size() == 10) {
                // With exactly ten entries, index 9 is the oldest; dropping it before the insert
                // keeps the count at ten.
                searchHistory.remove(9);
                searchHistory.add(0, searchBean);
            } else {
                // 未超过十个则直接插入第一个
                searchHistory.add(0, searchBean);
            }
        }
        // The JSON is rewritten after each save, so AppPrefs matches the in-memory order.
        AppPrefs.getInstance().setSearchData(JsonUtils.toJson(searchHistory));
    }
}
