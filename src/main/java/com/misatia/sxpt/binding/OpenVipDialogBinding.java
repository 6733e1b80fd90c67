/*
 * Binds the views of a VIP prompt dialog and exposes each as a final field: a close image, a plain
 * View area, an open button and a not-reminding button inside a ConstraintLayout root. Views are
 * looked up once in the constructor. There are no layout variables or observed fields, so
 * invalidateAll and executeBindings only set and clear a dirty-flag word, and hasPendingBindings
 * reports whether that word is nonzero.
 */
package com.misatia.sxpt.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.misatia.sxpt.R;

public class OpenVipDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgClose, 1);
    sViewsWithIds.put(R.id.viewOpenVip, 2);
    sViewsWithIds.put(R.id.btnOpenVip, 3);
    sViewsWithIds.put(R.id.btnNotReminding, 4);
  }
  // views
  @NonNull
  public final ImageView imgClose;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final Button btnNotReminding;
  @NonNull
  public final Button btnOpenVip;
  @NonNull
  public final View viewOpenVip;

  public OpenVipDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Array size 5 covers the root at slot 0 plus the four ids registered in the static block. The
    // casts below depend on those slot numbers matching.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnNotReminding = (Button) bindings[4];
    this.btnOpenVip = (Button) bindings[3];
    this.imgClose = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewOpenVip = (View) bindings[2];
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
