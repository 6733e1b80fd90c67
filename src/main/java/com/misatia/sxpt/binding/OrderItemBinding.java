/*
 * Wraps an order card layout in typed view fields: a selection CheckBox, order number, status,
 * time and store texts, two RecyclerViews for products and gifts, and action texts. The static map
 * gives 21 ids the slots 1 to 21. The constructor has mapBindings fill a 22-slot array, with slot
 * 0 taken as the root CardView, and casts each slot into its field. As in the other bindings,
 * invalidateAll, hasPendingBindings and executeBindings share only the dirty flag, guarded by the
 * instance lock.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class OrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 21 in layout order; the field assignments below index the
        // array by these numbers, not by field order.
        viewsWithIds.put(R.id.cbSelect, 1);
        viewsWithIds.put(R.id.tvDemandListNumName, 2);
        viewsWithIds.put(R.id.tvDemandListNum, 3);
        viewsWithIds.put(R.id.tvRvStatus, 4);
        viewsWithIds.put(R.id.tvCreateTimeName, 5);
        viewsWithIds.put(R.id.tvCreateTime, 6);
        viewsWithIds.put(R.id.tvDrugStoreNameName, 7);
        viewsWithIds.put(R.id.tvDrugStoreName, 8);
        viewsWithIds.put(R.id.llDetails, 9);
        viewsWithIds.put(R.id.rvChainProcurementProductList, 10);
        viewsWithIds.put(R.id.tvGiftListName, 11);
        viewsWithIds.put(R.id.viewGiftList, 12);
        viewsWithIds.put(R.id.rvChainProcurementGiftList, 13);
        viewsWithIds.put(R.id.tvPurchaseMoneyName, 14);
        viewsWithIds.put(R.id.tvPurchaseMoney, 15);
        viewsWithIds.put(R.id.tvPurchaseStatus, 16);
        viewsWithIds.put(R.id.tvCopy, 17);
        viewsWithIds.put(R.id.tvReturn, 18);
        viewsWithIds.put(R.id.tvViewLogistics, 19);
        viewsWithIds.put(R.id.tvExport, 20);
        viewsWithIds.put(R.id.tvDelete, 21);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbSelect;
    /**
     * The root view is this CardView in slot 0; there is no separate rootLayout field.
     */
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout llDetails;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChainProcurementGiftList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChainProcurementProductList;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvCreateTimeName;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvDemandListNum;
    @NonNull
    public final android.widget.TextView tvDemandListNumName;
    @NonNull
    public final android.widget.TextView tvDrugStoreName;
    @NonNull
    public final android.widget.TextView tvDrugStoreNameName;
    @NonNull
    public final android.widget.TextView tvExport;
    @NonNull
    public final android.widget.TextView tvGiftListName;
    @NonNull
    public final android.widget.TextView tvPurchaseMoney;
    @NonNull
    public final android.widget.TextView tvPurchaseMoneyName;
    @NonNull
    public final android.widget.TextView tvPurchaseStatus;
    @NonNull
    public final android.widget.TextView tvReturn;
    @NonNull
    public final android.widget.TextView tvRvStatus;
    @NonNull
    public final android.widget.TextView tvViewLogistics;
    @NonNull
    public final android.view.View viewGiftList;

    private long dirtyFlags = -1;


    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 slots: the 21 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.cbSelect = (android.widget.CheckBox) bindings[1];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the root card's plain tag before setRootTag stores the binding on it.
        this.cardView.setTag(null);
        this.llDetails = (android.widget.LinearLayout) bindings[9];
        // The gift list reads slot 13 and the product list slot 10, matching
        // rvChainProcurementGiftList and rvChainProcurementProductList in the map.
        this.rvChainProcurementGiftList = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rvChainProcurementProductList = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvCopy = (android.widget.TextView) bindings[17];
        this.tvCreateTime = (android.widget.TextView) bindings[6];
        this.tvCreateTimeName = (android.widget.TextView) bindings[5];
        this.tvDelete = (android.widget.TextView) bindings[21];
        this.tvDemandListNum = (android.widget.TextView) bindings[3];
        this.tvDemandListNumName = (android.widget.TextView) bindings[2];
        this.tvDrugStoreName = (android.widget.TextView) bindings[8];
        this.tvDrugStoreNameName = (android.widget.TextView) bindings[7];
        this.tvExport = (android.widget.TextView) bindings[20];
        this.tvGiftListName = (android.widget.TextView) bindings[11];
        this.tvPurchaseMoney = (android.widget.TextView) bindings[15];
        this.tvPurchaseMoneyName = (android.widget.TextView) bindings[14];
        this.tvPurchaseStatus = (android.widget.TextView) bindings[16];
        this.tvReturn = (android.widget.TextView) bindings[18];
        this.tvRvStatus = (android.widget.TextView) bindings[4];
        this.tvViewLogistics = (android.widget.TextView) bindings[19];
        // Slot 12 is cast only to View, so any view type is accepted for viewGiftList.
        this.viewGiftList = (android.view.View) bindings[12];

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Sets bit 1 under the lock and schedules executeBindings for a later frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag in one locked step; views are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
