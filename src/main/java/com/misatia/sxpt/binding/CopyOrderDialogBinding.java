/*
 * Holds direct references to the views of a dialog layout so callers reach them as fields instead
 * of by id lookups: a ConstraintLayout root with a title text, a RecyclerView and a close image.
 * The constructor resolves every view once through mapBindings, then invalidateAll marks the
 * binding dirty. The layout declares no variables, so executeBindings only clears that state and
 * setVariable rejects every id.
 */
package com.misatia.sxpt.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.misatia.sxpt.R;

public class CopyOrderDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // array size passed to mapBindings is 4.
    sViewsWithIds.put(R.id.tvCopyOrderTitle, 1);
    sViewsWithIds.put(R.id.rvCopyOrder, 2);
    sViewsWithIds.put(R.id.imgClose, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final RecyclerView rvCopyOrder;
  @NonNull
  public final TextView tvCopyOrderTitle;

  public CopyOrderDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imgClose = (ImageView) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings read on the root before setRootTag stores this
    // binding there. Reversing the two steps would erase the binding reference.
    this.rootLayout.setTag(null);
    this.rvCopyOrder = (RecyclerView) bindings[2];
    this.tvCopyOrderTitle = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
