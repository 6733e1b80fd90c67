/*
 * Wraps a dialog layout with a large title, three text lines, an EditText and a button row in
 * typed view fields. The static map assigns seven ids to slots 1 to 7, mapBindings fills an
 * eight-slot array from the inflated root, and the constructor casts each slot into its field
 * before setting the dirty flag. The three overridden binding hooks only manage that flag under
 * the instance lock, since nothing is bound to data.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class DialogInputBinding  extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Ids use the layout's snake_case names, while the fields use camelCase, for example
        // dialog_txt_first becomes dialogTxtFirst in slot 2.
        viewsWithIds.put(R.id.dialog_title_big, 1);
        viewsWithIds.put(R.id.dialog_txt_first, 2);
        viewsWithIds.put(R.id.dialog_txt_second, 3);
        viewsWithIds.put(R.id.dialog_txt_third, 4);
        viewsWithIds.put(R.id.dialog_input, 5);
        viewsWithIds.put(R.id.ll_two_btn, 6);
        viewsWithIds.put(R.id.right_button, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText dialogInput;
    @NonNull
    public final android.widget.TextView dialogTitleBig;
    @NonNull
    public final android.widget.TextView dialogTxtFirst;
    @NonNull
    public final android.widget.TextView dialogTxtSecond;
    @NonNull
    public final android.widget.TextView dialogTxtThird;
    @NonNull
    public final android.widget.LinearLayout llTwoBtn;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button rightButton;

    /**
     * Holds bit 1 while a rebind is pending and 0 once executeBindings has run.
     */
    private long dirtyFlags = -1;


    public DialogInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, and slots 1 to 7 come from viewsWithIds, so the array
        // has eight entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.dialogInput = (android.widget.EditText) bindings[5];
        this.dialogTitleBig = (android.widget.TextView) bindings[1];
        this.dialogTxtFirst = (android.widget.TextView) bindings[2];
        this.dialogTxtSecond = (android.widget.TextView) bindings[3];
        this.dialogTxtThird = (android.widget.TextView) bindings[4];
        this.llTwoBtn = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rightButton reads slot 7, the last id mapped, and must be a Button in the layout.
        this.rightButton = (android.widget.Button) bindings[7];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag before requestRebind, so the scheduled pass finds it set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment of construction until the first executeBindings clears the
     * flag.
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

    /**
     * Clears the pending state; no view is written in this pass.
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
