/*
 * Wraps a screen layout holding a MyTitle bar and a ScrollWebView under a ConstraintLayout root.
 * The constructor maps three slots with the static id table, casts them into fields and marks the
 * binding dirty. The overrides then only set, test and clear that flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class VipExclusiveBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // The title is slot 1 and the web view is slot 2; the constructor reads them by these
        // numbers.
        viewsWithIds.put(R.id.vipTitle, 1);
        viewsWithIds.put(R.id.vipExclusiveWeb, 2);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView vipExclusiveWeb;
    @NonNull
    public final com.misatia.sxpt.Utils.MyTitle vipTitle;

    private long dirtyFlags = -1;


    public VipExclusiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);

        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipExclusiveWeb = (com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView) bindings[2];
        // The view with id vipTitle must be a MyTitle, or the cast throws during construction.
        this.vipTitle = (com.misatia.sxpt.Utils.MyTitle) bindings[1];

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock so hasPendingBindings turns false; nothing else changes.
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
