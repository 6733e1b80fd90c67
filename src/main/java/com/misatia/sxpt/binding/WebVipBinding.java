/*
 * Wraps a layout holding a ScrollWebView and a MyTitle bar under a ConstraintLayout root in typed
 * view fields. A three-slot array from mapBindings supplies the root and the two mapped views. The
 * constructor then sets the dirty flag that the overrides test and clear under the instance lock.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class WebVipBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // Here the web view is slot 1 and the title slot 2, the reverse of the order in the other
        // title-and-web bindings.
        viewsWithIds.put(R.id.webVip, 1);
        viewsWithIds.put(R.id.webVipTitle, 2);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView webVip;
    @NonNull
    public final com.misatia.sxpt.Utils.MyTitle webVipTitle;

    private long dirtyFlags = -1;


    public WebVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three entries: slot 0 for the root and one slot for each mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webVip = (com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView) bindings[1];
        this.webVipTitle = (com.misatia.sxpt.Utils.MyTitle) bindings[2];

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Sets bit 1 under the lock, then schedules executeBindings for a later frame.
     */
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
     * Clears the flag atomically with the read, so only an invalidateAll made later can mark the
     * binding pending again.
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
