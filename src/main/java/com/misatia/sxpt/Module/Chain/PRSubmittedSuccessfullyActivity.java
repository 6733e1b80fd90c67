/*
 * Confirmation screen after a purchase requisition is submitted. The "isFDorZDSubmit" extra
 * selects either a branch prompt or a "去支付" button label. The main button queries the
 * agreement-account endpoint and, for a flag of 0 or 1, opens the requisition list on its first
 * tab. The screen then closes.
 */
package com.misatia.sxpt.Module.Chain;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AgreementAccountBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.binding.SubmittedSuccessfullyBinding;

import org.json.JSONObject;

public class PRSubmittedSuccessfullyActivity extends BaseActivity {

	private SubmittedSuccessfullyBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p_r_submitted_successfully);

		// The data-binding call sets the content view itself and returns the binding through which
		// every view here is reached.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_p_r_submitted_successfully);

		// Only "0" shows the branch prompt. Any other value keeps the prompt as laid out and
		// relabels the main button instead.
		String isFDorZDSubmit = getIntent().getStringExtra("isFDorZDSubmit");
		if(isFDorZDSubmit.equals("0")){
			binding.branchPromptText.setVisibility(View.VISIBLE);
		}else{
			binding.viewRequisitionsText.setText("去支付");
		}

		binding.viewRequisitionsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty RequestParams is sent; the callback receives the response as a
				// JSONObject.
				ApiClient.isAgreementAccount(PRSubmittedSuccessfullyActivity.this, new RequestParams(), new HttpObserver(new ResultCallback() {
					@Override
					public void onSuccess(JSONObject jsonObject) {
						String jsonString = jsonObject.toString();
						AgreementAccountBean agreementAccountBean = new Gson().fromJson(jsonString, AgreementAccountBean.class);
						// The response is parsed with Gson into AgreementAccountBean only to read
						// this one integer.
						int isFDorZD = agreementAccountBean.getIsChainZdAndFd();

						// Only 0 and 1 open the list, and the value is passed on as "isFDorZD" so
						// the list can adapt its search hint and fragments. type 0 selects the
						// first tab.
						if(isFDorZD == 1 || isFDorZD == 0){
							Intent intent = new Intent(PRSubmittedSuccessfullyActivity.this,PurchaseRequisitionActivity.class);
							intent.putExtra("type",0);
							intent.putExtra("isFDorZD",isFDorZD);
							startActivity(intent);
						}

						// The activity finishes on any successful response, even when no list was
						// opened.
						finish();
					}

					@Override
					public void onError(String msg) {
						// On error the message is only logged and the screen stays open.
						DebugLog.logFirst(msg);
					}
				}));
			}
		});

		binding.returnHomeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// goToMain is inherited from BaseActivity.
				goToMain();
			}
		});
	}
}
