/*
 * Purchase requisition list screen: a ViewPager with five status tabs, each a
 * PurchaseRequisitionFragment filtered by a state code. The search box broadcasts its text over
 * EventBus as a UrlBean and returns to the first tab. Clearing the box broadcasts an empty query
 * the same way. The "isFDorZD" extra is passed to every fragment and, when 1, changes the search
 * hint.
 */
package com.misatia.sxpt.Module.Chain;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.TitleBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.DemandListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PurchaseRequisitionActivity extends BaseActivity {

	private DemandListBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_requisition);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_requisition);

		// Defaults to 0 when the extra is absent.
		int isFDorZD = getIntent().getIntExtra("isFDorZD",0);

		// The two lists are parallel. Tab i shows titles[i] and filters by states[i], so "全部" uses
		// the empty state and "已提交" uses "0". They must stay the same length.
		List<String> titles = Arrays.asList("全部", "已提交", "已下单", "已发货", "已收货");
		List<String> states = Arrays.asList("", "0", "2", "3", "4");

		ArrayList<TitleBean> titleBeans = new ArrayList<>();
		for (int i = 0; i < titles.size(); i++) {
			TitleBean titleBean = new TitleBean();
			titleBean.setTitle(titles.get(i));
			titleBean.setState(states.get(i));
			titleBeans.add(titleBean);
		}

		// Fragments are created up front and keyed by their TitleBean so the adapter can look them
		// up by position.
		HashMap<TitleBean, PurchaseRequisitionFragment> fragments = new HashMap<>(titleBeans.size());
		for (int i = 0; i < titleBeans.size(); i++) {
			TitleBean titleBean = titleBeans.get(i);
			fragments.put(titleBean, PurchaseRequisitionFragment.newInstance(titleBean.getState(),isFDorZD));
		}

		RequisitionPagerAdapter adapter = new RequisitionPagerAdapter(getSupportFragmentManager(), titleBeans, fragments);
		binding.viewPager.setAdapter(adapter);

		// A limit equal to the tab count keeps all five fragments alive, so none is rebuilt when
		// switching tabs.
		binding.viewPager.setOffscreenPageLimit(titleBeans.size());
		binding.tabStrip.setIndicatorWidth(100);
		binding.tabStrip.setViewPager(binding.viewPager);
		// "type" picks the initial tab index. For example, 0 opens "全部", as
		// PRSubmittedSuccessfullyActivity requests.
		int type = getIntent().getIntExtra("type", 0);
		binding.viewPager.setCurrentItem(type);

		// Non-focusable at start so the keyboard does not open with the screen. A click asks for
		// the soft input explicitly.
		binding.searchEdit.setFocusable(false);
		if(isFDorZD == 1){
			binding.searchEdit.setHint("输入需求单号/药店名称搜索");
		}

		binding.searchEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.blankj.utilcode.util.KeyboardUtils.showSoftInput(binding.searchEdit);
			}
		});

		binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search fires on the SEND or DONE action, or on a hardware Enter key-down; a
				// null event is allowed for IME actions.
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
						|| ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN))) {

					String searchText = binding.searchEdit.getText().toString();
					if (TextUtils.isEmpty(searchText)) {
						ToastUtils.showToast(PurchaseRequisitionActivity.this, "请输入要搜索的内容");
						// An empty query is consumed with a toast and nothing is posted.
						return true;
					}

					binding.searchEdit.setFocusable(false);
					com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(PurchaseRequisitionActivity.this);

					DataBeanHolder.UrlBean urlBean = new DataBeanHolder.UrlBean();
					urlBean.url = searchText;
					// Subscribers receive the search text in urlBean.url.
					org.greenrobot.eventbus.EventBus.getDefault().post(urlBean);

					// Results are shown on the "全部" tab regardless of the current tab.
					binding.viewPager.setCurrentItem(0);
				}
				// For other actions the event is left to the default handling.
				return false;
			}
		});

		binding.searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the box posts an empty url, which resets the search for subscribers,
				// and returns to the first tab.
				if (s.length() == 0) {
					DataBeanHolder.UrlBean urlBean = new DataBeanHolder.UrlBean();
					urlBean.url = "";
					org.greenrobot.eventbus.EventBus.getDefault().post(urlBean);
					binding.viewPager.setCurrentItem(0);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
}
