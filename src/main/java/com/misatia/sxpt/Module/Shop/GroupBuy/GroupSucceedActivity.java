/*
 * Confirms that a group-buy submission went through and offers two exits. The green button just
 * closes this screen. The white button posts an EmptyBeanZ event on the default EventBus and
 * leaves this screen open, so whatever that button achieves depends on the subscribers that
 * receive the event.
 */
package com.misatia.sxpt.Module.Shop.GroupBuy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;

import org.greenrobot.eventbus.EventBus;

//提交成功
public class GroupSucceedActivity extends BaseActivity{


    @Bind(R.id.tv_green_btn)
    TextView tvGreenBtn;
    @Bind(R.id.tv_white_btn)
    TextView tvWhiteBtn;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_content)
    TextView tvContent;


    private TitleBar toolbarHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_succeed);
        ButterKnife.bind(this);
        initViews();
    }
    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true,"提交成功", "");
        // The message is fixed text that points to the group-buy list elsewhere in the app;
        // nothing passed in changes it.
        tvContent.setText("可在\"我的团购\"内查看");
        tvGreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWhiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
            }
        });
    }

}
