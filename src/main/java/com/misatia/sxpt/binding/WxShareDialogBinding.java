/*
 * Binds a share sheet layout and gives callers typed final fields for each view: an icon, a share
 * label, a divider line and a cancel label under a ConstraintLayout root. Construction maps the
 * views once, tags the root with this binding and requests a rebind through invalidateAll.
 */
package com.misatia.sxpt.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.misatia.sxpt.R;

public class WxShareDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide which array element each field reads in the constructor. Adding a
    // view also means raising the count passed to mapBindings.
    sViewsWithIds.put(R.id.imgWxIcon, 1);
    sViewsWithIds.put(R.id.tvWx, 2);
    sViewsWithIds.put(R.id.viewLine, 3);
    sViewsWithIds.put(R.id.tvCancel, 4);
  }
  // views
  @NonNull
  public final ImageView imgWxIcon;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvWx;
  @NonNull
  public final View viewLine;

  public WxShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.imgWxIcon = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCancel = (TextView) bindings[4];
    this.tvWx = (TextView) bindings[2];
    this.viewLine = (View) bindings[3];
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
    // Returns true from construction until the first executeBindings pass resets mDirtyFlags, and
    // again after each invalidateAll.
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
    // Returns false for any id, as the layout declares no variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
