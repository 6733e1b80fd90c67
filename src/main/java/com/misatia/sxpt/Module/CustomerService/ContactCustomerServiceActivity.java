/*
 * Shows the customer service hotline and the assigned salesman's phone number, and lets the user
 * call either one. onCreate inflates the data-bound layout, starts loadServiceInfo, and gives both
 * number views the same click pattern. That pattern asks for CALL_PHONE through PermissionHelper
 * and, once it is granted, dials whatever text the view shows at that moment. loadServiceInfo
 * fills those views from the server response and also saves the numbers and the salesman name in
 * AppPrefs. The title bar's left button closes the screen.
 */
package com.misatia.sxpt.Module.CustomerService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.binding.ContactCustomerServiceBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系客服
 */
public class ContactCustomerServiceActivity extends BaseActivity {

    /**
     * Created by DataBindingUtil in onCreate; every view this class touches is reached through it.
     */
    private ContactCustomerServiceBinding binding;
    /**
     * Salesman number from the last successful response, and null until loadServiceInfo succeeds.
     * An empty string here makes the salesman tap return without requesting anything.
     */
    private String phoneNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_customer_service2);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_contact_customer_service2);
        // The response handler fills the texts that the click listeners below later read and dial.
        loadServiceInfo();
        binding.customerHotline.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                String[] permissions = { Manifest.permission.CALL_PHONE };

                new PermissionHelper(ContactCustomerServiceActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The number is read from the view when permission is granted, so it is
                        // the text loadServiceInfo wrote, including its fallback for an empty
                        // hotline.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + binding.customerHotline.getText().toString()));

                        // ACTION_CALL places the call directly and needs CALL_PHONE at runtime.
                        // This second check returns silently instead of letting startActivity
                        // throw a SecurityException when the permission is still missing.
                        if (ActivityCompat.checkSelfPermission(ContactCustomerServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        startActivity(intent);
                    }

                    // On denial nothing is dialed and no message is shown.
                    @Override
                    public void onDenied() {

                    }
                }).requestPermissions(permissions);

            }
        });
        binding.salesmanPhone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // An empty salesman number from the server ends the tap here; the view then shows
                // the "none yet" text set in loadServiceInfo.
                if ("".equals(phoneNumber)) return;

                String[] permissions = { Manifest.permission.CALL_PHONE };

                new PermissionHelper(ContactCustomerServiceActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Dials the view's text, which is the salesman number from the response.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + binding.salesmanPhone.getText().toString()));

                        if (ActivityCompat.checkSelfPermission(ContactCustomerServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                }).requestPermissions(permissions);

            }
        });
        binding.title.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    /**
     * Sends the logged-in user's id as accountId and writes the returned contacts to the views and
     * to AppPrefs. servicePhone, phoneNumber and name are each read with getString, so a missing
     * key throws JSONException. The exception is only printed, and the updates after the failing
     * read are skipped. Request errors are ignored, leaving the views as they were.
     */
    public void loadServiceInfo() {
        RequestParams params = new RequestParams();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getServicePhone(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject t) {
                try {
                    String servicePhone = t.getString("servicePhone");
                    // An empty hotline is displayed as a fixed fallback text, but AppPrefs on the
                    // next line still stores the raw empty value.
                    binding.customerHotline.setText("".equals(servicePhone) ? "0000-00000000" : servicePhone);
                    AppPrefs.getInstance().setServiceTel(servicePhone);
                    phoneNumber = t.getString("phoneNumber");
                    String name = t.getString("name");
                    AppPrefs.getInstance().setSalesmanTel(phoneNumber);
                    AppPrefs.getInstance().setSalesmanName(name);
                    binding.salesmanPhone.setText(phoneNumber);
                    // The label gains the "(name)" suffix only for a non-empty name; otherwise it
                    // keeps its layout text.
                    if (!"".equals(name))
                        binding.salesmanPhoneName.setText("业务员电话(" + name + ")");

                    // Runs after the number was written above, so an empty number is replaced by
                    // the "none yet" text. The same empty check is what the salesman click
                    // listener tests.
                    if("".equals(phoneNumber))
                        binding.salesmanPhone.setText("暂无");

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
