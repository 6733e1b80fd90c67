/*
 * Wraps a drug list row of five TextViews inside a LinearLayout root. The constructor maps the
 * inflated tree into a six-slot array using the static id table, casts the slots into the fields
 * and then marks the binding dirty. The remaining overrides accept no variables or field changes,
 * so their only effect is on the dirty flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class DrugItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // Slots 1 to 5 in this order; the price view is slot 3 and the supplier view is slot 5.
        viewsWithIds.put(R.id.tvDrugName, 1);
        viewsWithIds.put(R.id.tvDrugSpecifications, 2);
        viewsWithIds.put(R.id.tvDrugPrice, 3);
        viewsWithIds.put(R.id.tvNumberOfMedicines, 4);
        viewsWithIds.put(R.id.tvDrugSupplier, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDrugName;
    @NonNull
    public final android.widget.TextView tvDrugPrice;
    @NonNull
    public final android.widget.TextView tvDrugSpecifications;
    @NonNull
    public final android.widget.TextView tvDrugSupplier;
    @NonNull
    public final android.widget.TextView tvNumberOfMedicines;

    private long dirtyFlags = -1;


    public DrugItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six entries: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        // Slot 0 is the root view passed in, here expected to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDrugName = (android.widget.TextView) bindings[1];
        this.tvDrugPrice = (android.widget.TextView) bindings[3];
        this.tvDrugSpecifications = (android.widget.TextView) bindings[2];
        this.tvDrugSupplier = (android.widget.TextView) bindings[5];
        this.tvNumberOfMedicines = (android.widget.TextView) bindings[4];

        // Stores this binding on the root view, so the framework can look it up from the view
        // later; it runs after the fields are assigned.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false because no observable field is registered, which matches the 0 passed to the
     * superclass constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
