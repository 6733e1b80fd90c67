/*
 * Shows tracking for one package of an order and loads it only when the fragment is visible to the
 * user. onCreateView inflates and binds the view and runs setupView at once if the visible hint is
 * already set. Otherwise setUserVisibleHint runs setupView later, once the view is shown, guarded
 * by loaded. setupView shows the package id, attaches a LogisticsAdapter to logisticsList and
 * sends the request, whose handler fills in the carrier, the tracking number and the timeline from
 * the first entry of the response's list. onDestroyView unbinds the views and resets loaded.
 */
package com.misatia.sxpt.Module.Logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.LogisticsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsFragment extends BaseFragment {

    @Bind(R.id.tv_oid)
    TextView tvOid;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_odd)
    TextView tvOdd;
    @Bind(R.id.lv_odd)
    MyListView lvOdd;
    @Bind(R.id.ll_kuang)
    LinearLayout llKuang;

    private String ysOid = "";
    private String packageOid = "";
    private String orderId = "";

    private LogisticsAdapter adapter;
    private ArrayList<LogisticsBean> logisticsList = new ArrayList<>();

    /**
     * Set only when setupView runs from setUserVisibleHint, and reset in onDestroyView.
     */
    private boolean loaded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistic, container, false);
        ButterKnife.bind(this, view);
        // The order and its package come in the fragment's arguments, under the request's own keys.
        if (getArguments() != null) {
            ysOid = getArguments().getString("ysOid", "");
            packageOid = getArguments().getString("packageOid", "");
            orderId = getArguments().getString("orderId", "");
        }
        // A visible hint that arrived before the view existed could not load, because isVisible()
        // was false then, so the check is repeated here.
        if (getUserVisibleHint())
            setupView();
        return view;
    }

    public void setupView(){
        // The package id shown comes from the arguments, not from the response.
        tvOid.setText(packageOid);

        adapter = new LogisticsAdapter(getActivity(), logisticsList);
        lvOdd.setAdapter(adapter);

        loadLogistics();
    }

    public void loadLogistics(){
        RequestParams params = new RequestParams();
        params.put("ysOid", ysOid);
        params.put("packageOid", packageOid);
        params.put("orderId", orderId);
        ApiClient.showLogistics(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The view may be destroyed before the response arrives. unbind has then nulled
                // the fields, so the update is dropped.
                if (tvCompany == null)
                    return;
                try {
                    logisticsList.clear();
                    // Only the first entry of list is used. An empty list makes getJSONObject(0)
                    // throw JSONException, which is caught below.
                    tvCompany.setText(response.getJSONArray("list").getJSONObject(0).optString("companyShort"));
                    tvOdd.setText(response.getJSONArray("list").getJSONObject(0).optString("logisticsNumber"));

                    List<LogisticsBean> list = JsonUtils.fromJsonList(response.getJSONArray("list").getJSONObject(0).getString("logList"), LogisticsBean.class);
                    logisticsList.addAll(list);

                    if (list.size() > 0)
                        llKuang.setVisibility(View.VISIBLE);
                    else
                        llKuang.setVisibility(View.GONE);

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Notifies even on failure because the list may already have been cleared
                    // above.
                    adapter.notifyDataSetChanged();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String errorMsg) {

            }
        }, getActivity()));
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment is shown to the user, its view is visible and this view has
        // not loaded yet. A hint that arrives before onCreateView is left to the check there.
        if (isVisibleToUser && isVisible() && !loaded) {
            loaded = true;
            setupView();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Lets the next view created for this fragment load again.
        loaded = false;
    }

}
