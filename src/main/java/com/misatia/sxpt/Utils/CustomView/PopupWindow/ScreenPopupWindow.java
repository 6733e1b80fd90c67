/*
 * Side popup for choosing filter labels in three groups, each a three-column grid backed by its
 * own LabelAdapter. setupViews appends two fixed labels titled OTC and RX to the second list. It
 * wires reset to clear all three adapters' selections, and complete to pass each adapter's
 * selected label to the listener and dismiss. updateFirstGroup and selectDefaultLabels change
 * flags in the lists and then notify the matching adapter. Both therefore rely on the adapters
 * that setupViews builds in the constructor.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Bean.LabelBean;
import com.misatia.sxpt.Module.Commodity.LabelAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FullyGridLayoutManager;
import com.misatia.sxpt.Utils.toast.ScreenUtils;

import java.util.ArrayList;

/**
 * 筛选条件选择
 */

public class ScreenPopupWindow extends PopupWindow {

    private Context context;
    private RecyclerView firstGroupView;
    private RecyclerView secondGroupView;
    private RecyclerView thirdGroupView;
    private TextView resetView;
    private TextView completeView;
    private ScreenConfirmListener listener;

    private LabelAdapter firstGroupAdapter;
    private LabelAdapter secondGroupAdapter;
    private LabelAdapter thirdGroupAdapter;

    private ArrayList<LabelBean> firstLabels = new ArrayList<>();
    private ArrayList<LabelBean> secondLabels = new ArrayList<>();
    private ArrayList<LabelBean> thirdLabels = new ArrayList<>();

    public ScreenPopupWindow(Activity context, ArrayList<LabelBean> firstLabels, ArrayList<LabelBean> secondLabels,
                             ArrayList<LabelBean> thirdLabels, ScreenConfirmListener listener) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_screen, null);
        completeView = (TextView) contentView.findViewById(R.id.tv_complete);
        resetView = (TextView) contentView.findViewById(R.id.tv_reset);
        firstGroupView = (RecyclerView) contentView.findViewById(R.id.rv_one);
        secondGroupView = (RecyclerView) contentView.findViewById(R.id.rv_two);
        thirdGroupView = (RecyclerView) contentView.findViewById(R.id.rv_three);
        setContentView(contentView);
        // Width is the screen width less the x100 dimension, which leaves a strip of the screen
        // uncovered beside the popup.
        setWidth(ScreenUtils.getScreenWidth(this.context) - (int) this.context.getResources().getDimension(R.dimen.x100));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.firstLabels = firstLabels;
        this.secondLabels = secondLabels;
        this.thirdLabels = thirdLabels;
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupViews();
    }

    private void setupViews() {
        // The two fixed labels are appended to the end of the list the caller passed. With an
        // empty second list, OTC sits at index 0 and RX at index 1, which are the indexes
        // selectDefaultLabels sets.
        LabelBean bean = new LabelBean();
        bean.setTitle("OTC");
        LabelBean bean2 = new LabelBean();
        bean2.setTitle("RX");
        secondLabels.add(bean);
        secondLabels.add(bean2);

        firstGroupAdapter = new LabelAdapter(context, firstLabels);
        secondGroupAdapter = new LabelAdapter(context, secondLabels);
        thirdGroupAdapter = new LabelAdapter(context, thirdLabels);

        firstGroupView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        secondGroupView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        thirdGroupView.setLayoutManager(new FullyGridLayoutManager(context, 3));

        firstGroupView.setAdapter(firstGroupAdapter);
        secondGroupView.setAdapter(secondGroupAdapter);
        thirdGroupView.setAdapter(thirdGroupAdapter);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears selections and keeps the popup open; the listener hears
                // nothing until complete is tapped.
                firstGroupAdapter.clearSelection();
                secondGroupAdapter.clearSelection();
                thirdGroupAdapter.clearSelection();
            }
        });
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group contributes one selected label. What getSelectedLabel returns when
                // nothing is selected is up to LabelAdapter.
                listener.onFilterConfirmed(
                        firstGroupAdapter.getSelectedLabel(),
                        secondGroupAdapter.getSelectedLabel(),
                        thirdGroupAdapter.getSelectedLabel()
                );
                dismiss();
            }
        });
    }

    /**
     * 更新第一组的数据，只有一项时可将其选中
     */

    public void updateFirstGroup(ArrayList<LabelBean> firstLabels, boolean select) {
        // The auto-select applies only when select is true and there is exactly one label. With
        // zero or several labels the flags are left as given.
        if (select && firstLabels.size() == 1) {
            firstLabels.get(0).setSelect(true);
        }
        this.firstLabels = firstLabels;
        firstGroupAdapter.notifyDataSetChanged();
    }

    /**
     * 默认选中RX
     */

    public void selectDefaultLabels() {
        // Sets index 1 and clears index 0 of the second list, and other labels in that group keep
        // their flags. With fewer than two labels, get throws IndexOutOfBoundsException.
        secondLabels.get(1).setSelect(true);
        secondLabels.get(0).setSelect(false);
        secondGroupAdapter.notifyDataSetChanged();
    }

    public interface ScreenConfirmListener {
        /**
         * Called once per complete tap, with one label per group in first, second, third order.
         */
        void onFilterConfirmed(LabelBean firstLabel, LabelBean secondLabel, LabelBean thirdLabel);
    }
}
