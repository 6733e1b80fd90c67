/*
 * Wraps a list screen layout holding a refreshable RecyclerView, a select-all CheckBox and two
 * action texts in typed view fields. The constructor runs mapBindings over the root with an
 * eight-slot array built from the static id map, then casts slot 0 to the root LinearLayout and
 * slots 1 to 7 to the listed views. It ends by marking itself dirty and requesting a rebind. There
 * are no bound variables, so the dirty flag is the only state the methods share.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class DemandListBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // Slots follow the map, not field order: for example, rvDemandList is read from slot 3 and
        // cbAllDemandList from slot 5.
        viewsWithIds.put(R.id.llAil, 1);
        viewsWithIds.put(R.id.slDemandList, 2);
        viewsWithIds.put(R.id.rvDemandList, 3);
        viewsWithIds.put(R.id.clIsZD, 4);
        viewsWithIds.put(R.id.cbAllDemandList, 5);
        viewsWithIds.put(R.id.tvGenerateOrders, 6);
        viewsWithIds.put(R.id.tvExportDemandOrder, 7);
    }

    @NonNull
    public final android.widget.CheckBox cbAllDemandList;
    @NonNull
    public final android.support.constraint.ConstraintLayout clIsZD;
    @NonNull
    public final android.widget.LinearLayout llAil;
    /**
     * Public, so callers can reach the root LinearLayout held in slot 0 directly.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDemandList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout slDemandList;
    @NonNull
    public final android.widget.TextView tvExportDemandOrder;
    @NonNull
    public final android.widget.TextView tvGenerateOrders;

    private long dirtyFlags = -1;


    public DemandListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);


        // Each cast depends on the layout's view class for that id; a mismatch throws while the
        // binding is being built.
        this.cbAllDemandList = (android.widget.CheckBox) bindings[5];
        this.clIsZD = (android.support.constraint.ConstraintLayout) bindings[4];
        this.llAil = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDemandList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.slDemandList = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.tvExportDemandOrder = (android.widget.TextView) bindings[7];
        this.tvGenerateOrders = (android.widget.TextView) bindings[6];

        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled executeBindings never sees
        // an unset field.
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

    /**
     * No variable ids are recognised, so any call returns false and leaves the flag untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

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
