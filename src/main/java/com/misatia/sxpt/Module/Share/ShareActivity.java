/*
 * Lists the current user's invitation records page by page and shows a total amount in tvMoney.
 * initViews wraps ShareRecordAdapter in LoadMoreAdapter, whose load-more callback asks for the
 * next page, and then makes the first request with loadRecords(true). Each getInviteInfo response
 * sets the amount, replaces or extends the shared records list, and refreshes the wrapper, which
 * redraws the rows of the inner adapter.
 */
package com.misatia.sxpt.Module.Share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.ShareBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ListDividerDecoration;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：邀请记录
 */
public class ShareActivity extends BaseActivity {
	@Bind(R.id.toolbar)
	Toolbar                 toolbar;
	private TitleBar        toolbarHelper;
	@Bind(R.id.rv_share)
	RecyclerView            rvShare;
	private LoadMoreAdapter loadMoreWrapper;
	private ShareRecordAdapter   recordAdapter;
	/**
	 * The same list instance that the record adapter shows; loads clear and fill it in place and
	 * never reassign it, so the adapter stays in step with it.
	 */
	private ArrayList<ShareBean> records = new ArrayList<>();
	/**
	 * Page index sent to the server, starting at 1; loadRecords sets it before each request.
	 */
	private int pageNumber = 1;
	/**
	 * Number of rows asked for per page; onSuccess also compares against it and treats a shorter
	 * page as the last one.
	 */
	private int pageSize   = 10;
	@Bind(R.id.tv_money)
	TextView tvMoney;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		ButterKnife.bind(this);
		initViews();
	}
	
	public void initViews() {
		toolbarHelper = new TitleBar(this, toolbar);
		toolbarHelper.setTitleWithRightText(true, "邀请记录", "");
		setProgressDialog(toolbarHelper);
		rvShare.setLayoutManager(new LinearLayoutManager(this));
		rvShare.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
		recordAdapter = new ShareRecordAdapter(this, records);
		loadMoreWrapper = new LoadMoreAdapter(this, recordAdapter);
		loadMoreWrapper.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
			@Override public void onLoadMore(boolean hasMore) {
				// Later pages are fetched only while the wrapper reports that more data exists.
				if (hasMore) loadRecords(false);
			}
		});
		rvShare.setAdapter(loadMoreWrapper);
		loadRecords(true);
	}
	
	public void loadRecords(final boolean refresh) {
		if (refresh) {
			// A refresh restarts at page 1, while a load-more call advances the index, for example
			// from 2 to 3, before the request is built.
			pageNumber = 1;
			loadMoreWrapper.showLoading();
		} else {
			pageNumber++;
		}
		RequestParams params = new RequestParams();
		params.put("pageSize", "" + pageSize);
		params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
		params.put("pageNumber", "" + pageNumber);
		ApiClient.getInviteInfo(this, params, new HttpObserver(new ResultCallback() {
			@Override
			public void onSuccess(JSONObject result) {
				try {
					tvMoney.setText(result.getString("allAmount"));
					List<ShareBean> data = JsonUtils.fromJsonList(result.getString("byInviteAccounts"), ShareBean.class);
					// Clearing only once the response has arrived keeps the old rows visible while
					// a refresh request is running.
					if (refresh) records.clear();
					records.addAll(data);
					// With pageSize 10, a full page of 10 rows keeps the footer for another load,
					// while a page of 4 rows hides it.
					if (data.size() < pageSize) loadMoreWrapper.hideFooter();
					loadMoreWrapper.setHasMore(true);
					loadMoreWrapper.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(String msg) {
				// An error empties the list only on refresh; a failed later page keeps the loaded
				// records and rolls the page counter back.
				if (refresh) records.clear();
				else pageNumber--;
				loadMoreWrapper.hideFooter();
				loadMoreWrapper.notifyDataSetChanged();
			}
		}));
	}
}
