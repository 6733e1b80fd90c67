/*
 * Wraps a page layout made of a title bar (left text, editable title, right text) and a
 * ScrollWebView in typed view fields. A static id-to-slot map drives mapBindings in the
 * constructor, which fills a six-slot array whose entries are cast into the fields. The dirty flag
 * is then set and a rebind requested. setVariable and onFieldChange accept nothing, so the flag
 * changes only through invalidateAll and executeBindings.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class AllKindBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each id here must match a view in the inflated layout, or its slot stays null and the
        // cast leaves a null field.
        viewsWithIds.put(R.id.clAllKindTitle, 1);
        viewsWithIds.put(R.id.tvLeft, 2);
        viewsWithIds.put(R.id.etTitle, 3);
        viewsWithIds.put(R.id.tvRight, 4);
        viewsWithIds.put(R.id.webAllKind, 5);
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout clAllKindTitle;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLeft;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView webAllKind;

    private long dirtyFlags = -1;


    public AllKindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids mapped at 1 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.clAllKindTitle = (android.support.constraint.ConstraintLayout) bindings[1];
        this.etTitle = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[4];
        // The view in the layout must be this ScrollWebView type, otherwise the cast throws
        // ClassCastException during construction.
        this.webAllKind = (com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView) bindings[5];

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Resets the flag to bit 1 under the lock, then asks the framework to run executeBindings on a
     * later frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write it with, so
     * a change from another thread is seen.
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
        // Takes a copy and zeroes the field in one locked step, so hasPendingBindings reports
        // false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
