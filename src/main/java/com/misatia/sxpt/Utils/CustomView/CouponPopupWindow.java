/*
 * Shows a full-width popup that lists RuleBean entries in a RecyclerView, with a text view showing
 * the name of the selected entry. The constructor inflates the layout, makes the window focusable
 * and dismissible by an outside touch, and stores the caller's list and starting index. It then
 * calls initViews to wire the adapter. A tap on an entry reports its position to the listener,
 * marks only that entry as selected, updates the name text and refreshes the list. Tapping the
 * coupon label dismisses the window, and setBackgroundAlpha dims the host activity window.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Bean.RuleBean;
import com.misatia.sxpt.Module.Gifts.GiftCouponAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class CouponPopupWindow extends PopupWindow {
    private RecyclerView recyclerView;
    private GiftCouponAdapter ruleAdapter;
    private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list object, so the selection
     * flags set on its items are seen by the caller too.
     */
    private ArrayList<RuleBean> rules = new ArrayList<>();
    private int selectedIndex = 0;
    private TextView couponLabel;
    private TextView moneyView;

    public interface OnRuleSelectListener {
        void onSelect(int index);
    }

    private OnRuleSelectListener listener;

    public CouponPopupWindow(Activity mActivity, OnRuleSelectListener listener, ArrayList<RuleBean> rules, int selectedIndex) {
        activity = mActivity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_gift_coupon, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_coupon);
        couponLabel = (TextView) contentView.findViewById(R.id.tv_coupon);
        moneyView = (TextView) contentView.findViewById(R.id.tv_money);

        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        // These fields must be set before initViews runs, because it reads rules, selectedIndex
        // and listener.
        this.rules = rules;
        this.selectedIndex = selectedIndex;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        initViews();
    }

    private void initViews() {
        // selectedIndex is the value passed to the constructor; -1 means no rule is shown.
        if (selectedIndex != -1) {
            // selectedIndex must be -1 or a valid index into rules, otherwise get throws; only the
            // text is set here, and no item's select flag is changed.
            moneyView.setText(rules.get(selectedIndex).getAppName());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ruleAdapter = new GiftCouponAdapter(activity, rules);
        recyclerView.setAdapter(ruleAdapter);
        ruleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is told the position before the flags change, and it must be
                // non-null or the tap throws.
                listener.onSelect(position);
                // Clears every other entry. For example, tapping position 2 of 4 sets the flag on
                // index 2 only and clears indices 0, 1 and 3.
                for (int i = 0; i < rules.size(); i++) {
                    if (i == position) {
                        rules.get(i).setSelect(true);
                        moneyView.setText(rules.get(i).getAppName());
                    } else {
                        rules.get(i).setSelect(false);
                    }
                }
                ruleAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long click without doing anything.
                return true;
            }
        });
        couponLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置窗口透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not the popup, and nothing here resets
        // it when the popup is dismissed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
