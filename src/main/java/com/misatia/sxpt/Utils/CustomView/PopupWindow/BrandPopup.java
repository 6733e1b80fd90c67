/*
 * Lets the user pick at most one brand from a three-column grid and reports the choice as an index
 * into the supplied list, or -1 for none. The item click handler keeps selectedIndex and the
 * isSelect flags on the BrandBean items in step. This holds as long as no item was flagged before
 * the popup opened. Tapping the selected brand clears it. Reset clears the selection and reports
 * -1 at once without closing. Complete reports the current index and dismisses.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Bean.BrandBean;
import com.misatia.sxpt.Module.StoreMain.H5Web.BrandAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class BrandPopup extends PopupWindow {
    private OnBrandSelectListener listener;
    private Activity activity;
    private BrandAdapter brandAdapter;
    private RecyclerView brandList;
    private TextView completeText,resetText;
    /**
     * The initial empty list is replaced by the constructor argument before setupViews runs.
     */
    private ArrayList<BrandBean> brands = new ArrayList<>();
    /**
     * -1 means nothing is selected. Otherwise it is the one position this popup has flagged with
     * isSelect.
     */
    private int selectedIndex = -1;

    public BrandPopup(Activity activity, ArrayList<BrandBean> brands, OnBrandSelectListener listener) {
        this.activity = activity;
        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.pop_brand,null);

        completeText = mMenuView.findViewById(R.id.tv_complete);
        resetText = mMenuView.findViewById(R.id.tv_reset);
        brandList = mMenuView.findViewById(R.id.rv_brand);

        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//高

        this.brands = brands;
        this.listener = listener;

        //设置外部可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        //如果外部布局中有EditText时使用如下方式设置，可以将EditText的焦点和软键盘显示问题解决
        mMenuView.setFocusableInTouchMode(true);

        setupViews();
    }

    private void setupViews() {
        // The adapter shares the brands list, so the flag changes made below appear after
        // notifyDataSetChanged.
        if(brandAdapter == null){
            brandAdapter = new BrandAdapter(activity, brands);
        }
        brandList.setLayoutManager(new GridLayoutManager(activity, 3));
        brandList.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A second tap on the selected brand deselects it. The isSelect check skips the
                // reset if that flag was already cleared elsewhere.
                if (selectedIndex == position) {                       //点击当前已选
                    if (brands.get(position).isSelect()) {
                        brands.get(position).setSelect(false);
                        selectedIndex = -1;
                    }
                    brandAdapter.notifyDataSetChanged();
                } else {                                            //点击未选
                    // The previous flag is cleared first so only one brand stays flagged. With
                    // brand 2 selected, tapping 5 unflags 2, flags 5 and sets selectedIndex to 5.
                    if (selectedIndex != -1) {                         //之前有选择
                        brands.get(selectedIndex).setSelect(false);
                    }
                    brands.get(position).setSelect(true);
                    selectedIndex = position;
                    brandAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset does nothing when nothing is selected, so the listener hears only an
                // actual change.
                if(selectedIndex != -1){
                    brands.get(selectedIndex).setSelect(false);
                    brandAdapter.notifyDataSetChanged();
                    selectedIndex = -1;
                    // selectedIndex was just set, so this always reports -1.
                    listener.onBrandSelected(selectedIndex);
                }
            }
        });

        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports -1 when no brand is chosen, so callers must handle that value.
                listener.onBrandSelected(selectedIndex);
                dismiss();
            }
        });
    }


    public interface OnBrandSelectListener{
        void onBrandSelected(int index);
    }


    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
