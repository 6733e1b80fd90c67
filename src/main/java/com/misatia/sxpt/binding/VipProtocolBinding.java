/*
 * Wraps a protocol page layout of a MyTitle bar over a ScrollWebView inside a LinearLayout root.
 * The constructor maps a three-slot array with the static id table, casts the slots into the
 * fields and requests a rebind. The other overrides only set, test and clear the dirty flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class VipProtocolBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // The title is slot 1 and the web view slot 2; the constructor indexes the array with
        // these numbers.
        viewsWithIds.put(R.id.vipProtocolTitle, 1);
        viewsWithIds.put(R.id.webVipProtocol, 2);
    }

    @NonNull
    public final com.misatia.sxpt.Utils.MyTitle vipProtocolTitle;
    @NonNull
    public final com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView webVipProtocol;
    /**
     * Declared after the public views, but still filled from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;


    public VipProtocolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipProtocolTitle = (com.misatia.sxpt.Utils.MyTitle) bindings[1];
        this.webVipProtocol = (com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView) bindings[2];

        // Records this binding on the root, so the framework can find it from the view afterwards.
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

    /**
     * No variables are recognised, so every call returns false.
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
