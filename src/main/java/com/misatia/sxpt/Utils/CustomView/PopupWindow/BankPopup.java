/*
 * Shows the supplied bank entries in a full-width popup 300 dp high and reports the tapped row's
 * position to an OnBankSelectListener. The constructor inflates pop_bank_pay and sizes the window,
 * then calls setupViews. setupViews attaches a BankAdapter over the list, forwards item clicks and
 * dismisses; the close icon dismisses without any callback.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.misatia.sxpt.Bean.BankBean;
import com.misatia.sxpt.Module.Payment.BankAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class BankPopup extends PopupWindow{
    private Activity activity;
    /**
     * Passed by reference to the adapter, so the reported position indexes into this same list.
     */
    private ArrayList<BankBean> banks;
    private OnBankSelectListener listener;
    private BankAdapter bankAdapter;
    private RecyclerView bankList;
    private ImageView closeImage;

    public BankPopup(Activity activity, ArrayList<BankBean> banks, OnBankSelectListener listener) {
        this.activity = activity;
        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.pop_bank_pay,null);

        bankList = mMenuView.findViewById(R.id.rv_bank);
        closeImage = mMenuView.findViewById(R.id.iv_close);

        this.banks = banks;
        this.listener = listener;
        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Converts 300 dp to pixels with the display density; at a density of 2.0 this is 600 px.
        this.setHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,300,activity.getResources().getDisplayMetrics())));//高

        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        //如果外部布局中有EditText时使用如下方式设置，可以将EditText的焦点和软键盘显示问题解决
        mMenuView.setFocusableInTouchMode(true);

        setupViews();
    }

    private void setupViews() {
        bankList.setLayoutManager(new LinearLayoutManager(activity));
        bankAdapter = new BankAdapter(activity, banks);
        bankList.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The listener runs before dismiss, with the adapter position of the tapped row.
                listener.onBankSelected(position);
                dismiss();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Sets the host activity window's alpha. Nothing here resets it when the popup closes.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * index is a position in the banks list given to the constructor.
     */
    public interface OnBankSelectListener{
        void onBankSelected(int index);
    }
}
