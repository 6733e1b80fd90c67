/*
 * Shows a search page with recent and hot search tags, a grid of drug categories and a text field,
 * and opens CommodityActivity for whichever one the user picks. onCreate binds the views, and
 * initViews attaches the listeners and calls loadSearchData, whose single searchLogs request fills
 * all three lists and sets their adapters. Every launch sends the extras searchData, typeData and
 * clickType, with one of the two text extras empty. The clickType string depends on the entry
 * point: 501 for a recent tag, 502 for a hot tag, 503 for a category and 505 for typed text.
 */
package com.misatia.sxpt.Module.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.DrugBean;
import com.misatia.sxpt.Bean.SearchBean;
import com.misatia.sxpt.Module.Commodity.CommodityActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.FullyGridLayoutManager;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：搜索页
 */
public class SearchActivity extends BaseActivity {
	@Bind(R.id.toolbar)
	Toolbar                toolbar;
	/**
	 * Wraps the bound toolbar and is created in onCreate only after binding, because it needs
	 * toolbar to be set.
	 */
	private TitleBar       toolbarHelper;
	@Bind(R.id.filter_edit)
	ClearEditText          etTitle;
	//最近搜索
	@Bind(R.id.fl_lately)
	TagFlowLayout          flLately;
	/**
	 * Replaced as a whole by each successful load; the recent-tag click listener reads this field
	 * at click time, so the click position indexes the same list the current flLately adapter was
	 * built from.
	 */
	private List<SearchBean> latelyTags = new ArrayList<>();
	//热门搜索
	@Bind(R.id.fl_hot)
	TagFlowLayout flHot;
	/**
	 * Follows the same rule as latelyTags, for the hot tag layout and its click listener.
	 */
	private List<SearchBean> hotTags = new ArrayList<>();
	//分类
	private DrugTypeAdapter  typeAdapter;
	@Bind(R.id.rv_type)
	RecyclerView             rvType;
	/**
	 * Also replaced on load; the category click listener reads this field, so a clicked position
	 * matches the adapter built from this same list.
	 */
	private List<DrugBean> drugTypes = new ArrayList<>();
	
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_search)
	TextView  tvSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Binding must come after setContentView so the lookups find the layout's views, and
		// before TitleBar is created, since TitleBar takes the bound toolbar.
		ButterKnife.bind(this);
		toolbarHelper = new TitleBar(this, toolbar);
		setProgressDialog(toolbarHelper);
		initViews();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Passing 0 for both animations closes the page with no exit transition.
		overridePendingTransition(0, 0);
	}
	
	public void initViews() {
		rvType.setLayoutManager(new FullyGridLayoutManager(this, 5));
		// Starts the request before the tag listeners are attached; the tag layouts have no
		// adapter until the request succeeds, so no tag click can arrive earlier.
		loadSearchData();
		//最近搜索点击事件
		flLately.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override public boolean onTagClick(View view, int position, FlowLayout parent) {
				Intent intent = new Intent(SearchActivity.this, CommodityActivity.class);
				intent.putExtra("searchData", latelyTags.get(position).getSearchKey());
				intent.putExtra("typeData", "");
				intent.putExtra("clickType", "501");
				startActivity(intent);
				return true;
			}
		});
		//热搜点击事件
		flHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override public boolean onTagClick(View view, int position, FlowLayout parent) {
				Intent intent = new Intent(SearchActivity.this, CommodityActivity.class);
				intent.putExtra("searchData", hotTags.get(position).getSearchKey());
				intent.putExtra("typeData", "");
				intent.putExtra("clickType", "502");
				startActivity(intent);
				return true;
			}
		});
		//搜索软键盘的搜索点击事件
		etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Handles the Send and Done IME actions and a hardware Enter key-down; event is
				// null when the action does not come from an Enter key, so it is checked before it
				// is read.
				if (actionId == EditorInfo.IME_ACTION_SEND ||
						actionId == EditorInfo.IME_ACTION_DONE ||
						(event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
					String value = etTitle.getText().toString();
					// Empty text only shows a toast and returns true, which consumes the action.
					if (TextUtils.isEmpty(value)) {
						ToastUtils.showToast(SearchActivity.this, "请输入要搜索的内容");
						return true;
					}
					//搜索事件
					hideKeyboard();
					Intent intent = new Intent(SearchActivity.this, CommodityActivity.class);
					intent.putExtra("searchData", value.trim());
					intent.putExtra("typeData", "");
					intent.putExtra("clickType", "505");
					startActivity(intent);
				}
				return false;
			}
		});
		// 自动弹出软键盘
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(etTitle, 0);
		//返回点击事件
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// hideKeyboard runs before finish, so the keyboard closes with the page.
				hideKeyboard();
				finish();
			}
		});
		//搜索确认点击事件
		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Uses the same check and extras as the keyboard action, so both ways of
				// submitting launch the same 505 search.
				String value = etTitle.getText().toString();
				if (TextUtils.isEmpty(value)) {
					ToastUtils.showToast(SearchActivity.this, "请输入要搜索的内容");
					return;
				}
				//搜索事件
				hideKeyboard();
				Intent intent = new Intent(SearchActivity.this, CommodityActivity.class);
				intent.putExtra("searchData", value.trim());
				intent.putExtra("typeData", "");
				intent.putExtra("clickType", "505");
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 加载页面数据
	 */
	public void loadSearchData() {
		// Captured as final so the tag adapters created inside the callback can inflate their
		// views.
		final LayoutInflater inflater = LayoutInflater.from(this);
		RequestParams params = new RequestParams();
		// The request carries only the current user's id, taken from the user info held by
		// MyApplication.
		params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
		ApiClient.searchLogs(this, params, new HttpObserver(new ResultCallback() {
			@Override
			public void onSuccess(JSONObject result) {
				try {
					// getString throws JSONException when searchKeyData or typeData is missing,
					// and that skips every later step, adapters included. userSearchData is read
					// with optString, which returns an empty string instead of throwing.
					hotTags = JsonUtils.fromJsonList(result.getString("searchKeyData"), SearchBean.class);
					latelyTags = JsonUtils.fromJsonList(result.optString("userSearchData"), SearchBean.class);
					drugTypes = JsonUtils.fromJsonList(result.getString("typeData"), DrugBean.class);
					//初始化类型数据
					typeAdapter = new DrugTypeAdapter(SearchActivity.this, drugTypes);
					rvType.setAdapter(typeAdapter);
					//最近搜索
					flLately.setAdapter(new TagAdapter<SearchBean>(latelyTags) {
						@Override public View getView(FlowLayout parent, int position, SearchBean hotBean) {
							return getTagView(parent, position, hotBean);
						}
						
						public View getTagView(FlowLayout parent, int position, SearchBean hotBean) {
							// Inflated with attachToRoot false, so the view takes its layout
							// params from flLately and the flow layout adds the view itself.
							TextView tv = (TextView) inflater.inflate(R.layout.tv, flLately, false);
							tv.setText(hotBean.getSearchKey());
							return tv;
						}
					});
					//热门搜索
					flHot.setAdapter(new TagAdapter<SearchBean>(hotTags) {
						@Override public View getView(FlowLayout parent, int position, SearchBean hotBean) {
							return getTagView(parent, position, hotBean);
						}
						
						public View getTagView(FlowLayout parent, int position, SearchBean hotBean) {
							TextView tv = (TextView) inflater.inflate(R.layout.tv, flHot, false);
							tv.setText(hotBean.getSearchKey());
							return tv;
						}
					});
					// 点击item事件
					typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
							Intent intent = new Intent(SearchActivity.this, CommodityActivity.class);
							intent.putExtra("searchData", "");
							intent.putExtra("typeData", drugTypes.get(position).getTypeName());
							intent.putExtra("clickType", "503");
							startActivity(intent);
						}
						
						// Long presses are not consumed.
						@Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {return false;}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// Errors do nothing: the tag layouts and the grid keep no adapter, and the page shows
			// no tags or categories.
			@Override
			public void onError(String msg) {
			}
		}, this));
	}
	
}
