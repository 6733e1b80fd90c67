/*
 * Holds references to the three views of an expired-certificate layout, a certificate name, an
 * expiry text and an image, plus the root. They are found once through mapBindings and the
 * id-to-slot table. The binding has no variables, so its dirty flags only mark whether the first
 * pass has run.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class ExpiredCertificateBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are filled by mapBindings and each one is cast once in the constructor; slot 0
    // holds the root.
    sViewsWithIds.put(R.id.imgRetransmission, 1);
    sViewsWithIds.put(R.id.tvExpired, 2);
    sViewsWithIds.put(R.id.tvCertificateName, 3);
  }

  @NonNull
  public final TextView certificateNameText;
  @NonNull
  public final TextView expiredText;
  @NonNull
  public final ImageView retransmissionImage;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * All bits set at start, so the binding is pending until executeBindings() first runs.
   */
  private long mDirtyFlags = -1L;

  public ExpiredCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 slots cover the root and the three mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.retransmissionImage = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag before setRootTag lets the root hold this binding.
    this.rootLayout.setTag(null);
    this.certificateNameText = (TextView) bindings[3];
    this.expiredText = (TextView) bindings[2];
    setRootTag(root);
    // Requests the one binding pass; it only clears the flags.
    invalidateAll();
  }

  // Whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means dirty, whether it is the starting -1 or the 1 set by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, so plain assignment suffices.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No bound variables; only clears the dirty flags
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and reset under one lock, so a later invalidateAll is kept.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observed means no change ever calls for a rebind.
    return false;
  }
}
