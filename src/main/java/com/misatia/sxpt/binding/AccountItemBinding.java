/*
 * Wraps an inflated account-row layout in typed view fields. The static map gives each of three
 * view ids a slot in an array. The constructor has mapBindings fill a four-slot array from the
 * view tree, casts each slot into its field and marks the binding dirty. With no variables and no
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * the dirty flag under the instance lock.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class AccountItemBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(R.id.tvCopyIntent, 2);
        viewsWithIds.put(R.id.imgCurrentAccount, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgCurrentAccount;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCopyIntent;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll narrows it
     * to bit 1.
     */
    private long dirtyFlags = -1;

    public AccountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the three mapped ids plus the root; a mapped slot of 4 or more would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.imgCurrentAccount = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvCopyIntent = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[1];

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
