/*
 * Lets the user request a return for one goods item and hands the edited item back to the caller.
 * The item arrives as the serializable "good" extra, with its list position under "postion". The
 * reason comes from a ReportDialog. Submit checks the reason and count, writes them into the bean,
 * marks it selected for a nonzero count and returns the bean and position as the result.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.ReportDialog;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

/***
 * 填写退货原因
 */
public class ReturnReasonActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are usable only after that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.et_return_num)
    EditText etReturnNum;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private TitleBar toolbarHelper;
    private int position;
    private GoodsBean goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_reason);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before initViews, which uses the fields.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Used as the result code in setResult.
     */
    private final int requestCode = 100;

    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleAndRightIconVisible(true, "申请退货", false);
        setProgressDialog(toolbarHelper);

        goods = (GoodsBean) getIntent().getSerializableExtra("good");
        // The key "postion" must match the one the caller sets and later reads from the result.
        position = getIntent().getExtras().getInt("postion");

        tvName.setText(goods.getGoodsName());
        tvSpecification.setText(goods.getSpecification());
        tvManufacturer.setText(goods.getFactory());
        tvNum.setText("可退数量：" + goods.getCount());
        GlideUtils.loadImageSizedResource(this, goods.getImgUrl(), ivPic, R.mipmap.icon_fail, 200, 200);
        // Prefills any earlier return count and reason from the bean, so reopening the screen
        // keeps prior input.
        etReturnNum.setText(goods.getReturnRequestCount());
        tvReason.setText(goods.getReturnReason());

        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReportDialog dialog = new ReportDialog(ReturnReasonActivity.this, MyApplication.getInstance().getReportReasons());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins the chosen reason and the typed text with a newline: selected
                        // value A and input B give A, a line break, then B.
                        String reason = dialog.getSelectedValue() + "\n" + dialog.getInput();
                        tvReason.setText(reason);
                        dialog.dismiss();
                    }
                });

            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String returnNum = etReturnNum.getText().toString().trim();
                // A blank reason stops submission before anything is written to the bean.
                if (tvReason.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(ReturnReasonActivity.this, "请输入退货原因");
                    return;
                }
                // The limit check runs only for a nonblank count. With 3 returnable, entering 5
                // shows the over-limit toast and stays on the screen, while an empty field skips
                // the check.
                if (!etReturnNum.getText().toString().trim().equals("")) {
                    if (Integer.parseInt(returnNum) > Integer.parseInt(goods.getCount())) {
                        ToastUtils.showToast(ReturnReasonActivity.this, "退货数量超过可退数量");
                        return;
                    }
                }
                goods.setReturnRequestCount(returnNum);
                goods.setReturnReason(tvReason.getText().toString());
                // Blank and "0" both leave the item unselected; any other accepted count selects
                // it.
                if (etReturnNum.getText().toString().trim().equals("") || etReturnNum.getText().toString().trim().equals("0")) {
                    goods.setSelect(false);
                } else {
                    goods.setSelect(true);
                }
                Intent intent = new Intent();
                intent.putExtra("good", goods);
                intent.putExtra("postion", position);
                // The caller receives the edited bean and its position with result code 100 before
                // the activity closes.
                setResult(requestCode, intent);
                finish();
            }
        });

    }
}
