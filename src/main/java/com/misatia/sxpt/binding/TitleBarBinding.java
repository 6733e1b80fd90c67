/*
 * Holds references to a title bar's views: left and right images, a second right image, left text,
 * title text and right title text, plus the public root layout. All are looked up once through
 * mapBindings and the id-to-slot table. No variables are bound, so the dirty flags only record
 * whether the first pass has run.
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

public class TitleBarBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are each cast once in the constructor; slot 0 is the root, which has no entry
    // here.
    sViewsWithIds.put(R.id.imgLeft, 1);
    sViewsWithIds.put(R.id.tv_left, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.img_right, 4);
    sViewsWithIds.put(R.id.tvRightTitle, 5);
    sViewsWithIds.put(R.id.img_right2, 6);
  }

  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final ImageView rightImage2;
  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightTitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * All bits set at start, so the binding is pending until executeBindings() first runs.
   */
  private long mDirtyFlags = -1L;

  public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 slots: the root plus the six mapped ids. Raise this whenever a higher slot is added.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.leftImage = (ImageView) bindings[1];
    this.rightImage = (ImageView) bindings[4];
    this.rightImage2 = (ImageView) bindings[6];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    this.leftText = (TextView) bindings[2];
    this.rightTitleText = (TextView) bindings[5];
    this.titleText = (TextView) bindings[3];
    setRootTag(root);
    // Requests the single pass that resets the starting flags.
    invalidateAll();
  }

  // Whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, so a plain assignment marks it dirty.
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
    // Every id is rejected, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change ever calls for a rebind.
    return false;
  }
}
