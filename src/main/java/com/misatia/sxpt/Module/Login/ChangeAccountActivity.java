/*
 * Lists the other accounts the server returns for the current login and switches the session to
 * whichever row is tapped. A separate row opens LoginActivity to add an account. onCreate binds
 * views and builds an adapter over the shared users list. onResume empties that list and reloads
 * it on every resume, so the list is fresh after returning from login. loadAccounts marks the
 * entry whose company matches the current user as selected. switchAccount stores the returned
 * user, posts an event and finishes.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAccountActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_account)
    RecyclerView rvAccount;
    @Bind(R.id.rl_change)
    RelativeLayout rlChange;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private UserAccountAdapter accountAdapter;
    /**
     * Shared by reference with accountAdapter; it is only changed in place (addAll, clear), so the
     * adapter sees each change after a notify without being rebuilt.
     */
    private ArrayList<UserBean> users = new ArrayList<>();
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.rl_change, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change:
                // Once login returns, onResume clears and reloads the account list.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isUserLogin", false);
                startActivity(intent);
                break;
        }
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "选择账号", "");

        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new UserAccountAdapter(this, users);
        rvAccount.setAdapter(accountAdapter);
        // Row taps switch the account; long taps return false and are not consumed.
        accountAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes users directly, which matches the adapter's order because the
                // adapter was built over this same list.
                switchAccount(users.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    public void loadAccounts() {
        ApiClient.getOtherAccounts(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Parsed entries are appended, not swapped in, so the clear in onResume is
                    // what keeps reloads from doubling rows.
                    List<UserBean> users1 = JsonUtils.fromJsonList(jsonObject.getString("list"), UserBean.class);
                    users.addAll(users1);
                    for (int i = 0; i < users.size(); i++) {
                        // Selection is by company name equality; every match is marked, so two
                        // entries with the same company would both show as selected.
                        if (users.get(i).getCompanyName().equals(MyApplication.getInstance().getUserInfo().getCompanyName())) {
                            users.get(i).setSelect(true);
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        }));
    }

    public void switchAccount(String accountId) {
        RequestParams params = new RequestParams();
        // The server picks the account by switchAccountId; the id comes from the tapped UserBean.
        params.put("switchAccountId", accountId);
        ApiClient.switchAccounts(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The user body comes from "data", while the session fields are read from the
                    // top level of the response.
                    UserBean entity = JsonUtils.fromJson(jsonObject.getString("data"), UserBean.class);
                    entity.setSessionId(jsonObject.getString("sessionId"));
                    entity.setParameterKey(jsonObject.getString("parameterValue"));
                    entity.setPhoneLogin(true);
                    // The push alias is re-registered under the new userId so pushes follow the
                    // switched account.
                    JPushInterface.setAlias(ChangeAccountActivity.this, 10, entity.userId);
                    // The new user is stored before EmptyBeanI is posted, so subscribers
                    // that read AppPrefs see the switched account.
                    AppPrefs.getInstance().setUser(entity);
                    MyApplication.getInstance().setLoggedIn(true);
                    EventBus.getDefault().post(new DataBeanHolder.EmptyBeanI());
                    // Runs after the new user is stored, so the cart count is fetched for the
                    // switched account.
                    MyApplication.getInstance().refreshCartCount();
                    // The screen closes only on success; onError is empty, so a failed switch
                    // leaves the list showing.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A size is never negative, so this holds every time and the list is emptied on each
        // resume.
        if (users.size() >= 0) {
            users.clear();
            accountAdapter.notifyDataSetChanged();
        }
        // The reload follows the clear; because loadAccounts appends, clearing first keeps entries
        // from repeating.
        loadAccounts();
    }
}
