/*
 * Lists CopyOrderBean entries in a popup so the user can pick one, telling the caller whether the
 * already-selected entry or a different one was chosen. The constructor sizes the window from the
 * screen and finds the selected entry's position. It then binds each row through an anonymous
 * BindingBaseAdapter and sets the inflated binding as content. Each row tap and the close button
 * end in dismiss(). The activity is dimmed to half alpha in showAtLocation and restored in
 * dismiss, so the popup should be shown through showAtLocation to keep the two in step.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.misatia.sxpt.Bean.CopyOrderBean;
import com.misatia.sxpt.Module.OrderForm.BindingBaseAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ScreenUtils;
import com.misatia.sxpt.Utils.decoration.SpaceItemDecoration;
import com.misatia.sxpt.binding.AccountItemBinding;
import com.misatia.sxpt.binding.CopyOrderDialogBinding;

import java.util.List;

public class CopyOrderPopup extends PopupWindow {
    private final Activity activity;
    private final CopyOrderDialogBinding binding;
    private OnOrderSelectListener listener;
    BindingBaseAdapter<CopyOrderBean, AccountItemBinding> adapter;
    /**
     * Position of the entry flagged isSelect, later reported by onCurrentSelected. It stays 0 if
     * no entry is flagged.
     */
    private int selectedIndex = 0;//当前选择的

    /**
     * Both callbacks receive list positions, not identifiers taken from the beans.
     */
    public interface OnOrderSelectListener {
        //选中当前
        void onCurrentSelected(int id);

        //选中其他
        void onOtherSelected(int id);
    }

    public CopyOrderPopup(Activity activity, List<CopyOrderBean> accounts, OnOrderSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.9));
        setHeight((int) (ScreenUtils.getScreenHeight(activity) * 0.6));
        // A transparent background leaves only the inflated layout visible. With outside touch and
        // focus enabled, a tap outside the window closes it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);  // 设置可触
        setFocusable(true);
        setAnimationStyle(R.style.pop_animation);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_copy_order, null, false);
        // If several entries are flagged, the last one wins: flags at positions 1 and 3 give
        // selectedIndex 3.
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).isSelect()) {
                selectedIndex = i;
            }
        }
        adapter = new BindingBaseAdapter<CopyOrderBean, AccountItemBinding>(activity, R.layout.item_copy_oeder) {
            @Override
            protected void convert(AccountItemBinding binding, CopyOrderBean item, RecyclerView.ViewHolder holder) {
                binding.tvName.setText(item.getCompanyName());
                if (item.isSelect()) {
                    binding.tvName.setTextColor(ContextCompat.getColor(activity, R.color.bule));
                } else {
                    binding.tvName.setTextColor(ContextCompat.getColor(activity, R.color.textblack));
                }
                // The selected row is drawn in the blue color with its marker visible. Other rows
                // are black with the marker gone, which also resets recycled rows.
                binding.imgCurrentAccount.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                binding.tvCopyIntent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isSelect()) {//当前选中的
                            if (CopyOrderPopup.this.listener != null) {
                                CopyOrderPopup.this.listener.onCurrentSelected(selectedIndex);
                            }
                        } else {
                            if (CopyOrderPopup.this.listener != null) {
                                // getAdapterPosition is read at click time, so it reflects the
                                // row's current position rather than the one it had when bound.
                                CopyOrderPopup.this.listener.onOtherSelected(holder.getAdapterPosition());
                            }
                        }
                        dismiss();
                    }
                });
            }
        };
        adapter.setItems(accounts);
        binding.rvCopyOrder.addItemDecoration(new SpaceItemDecoration(1, 10, 0));
        binding.rvCopyOrder.setAdapter(adapter);

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置背景颜色变暗
        ScreenUtils.setBackgroundAlpha(activity,0.5f);
    }

    @Override
    public void dismiss() {
        // The close button and every row tap come through this override, so the activity alpha
        // returns to 1.0 after each of them.
        super.dismiss();
        ScreenUtils.setBackgroundAlpha(activity,1.0f);
    }


}
