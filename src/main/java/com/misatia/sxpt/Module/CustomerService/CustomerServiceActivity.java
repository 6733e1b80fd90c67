/*
 * Hosts the online customer service screen; it only sets the activity_customer_service2 layout and
 * adds no logic of its own.
 */
package com.misatia.sxpt.Module.CustomerService;

import android.os.Bundle;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service2);
    }
}
