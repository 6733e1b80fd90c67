/*
 * Holds typed references to a prompt dialog's views: a head image, a title, two texts around the
 * prompt text, a view button and a close image. All are looked up once in the constructor through
 * the id-to-slot table. The root layout field is private, so callers reach the root through
 * getRoot(). No variables are bound, and the dirty flags only record whether the first pass has
 * run.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class DialogPromptBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are each read back once by the constructor; slot 0 stays for the root, which
    // has no id entry.
    sViewsWithIds.put(R.id.imgHead, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.tvPrompt, 4);
    sViewsWithIds.put(R.id.tv2, 5);
    sViewsWithIds.put(R.id.btnView, 6);
    sViewsWithIds.put(R.id.imgClose, 7);
  }

  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ImageView headImage;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView promptText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Button viewButton;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * All bits set at start, so the binding is pending until executeBindings() first runs.
   */
  private long mDirtyFlags = -1L;

  public DialogPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 slots: the root plus the seven mapped ids. This count must stay above the highest slot in
    // the table.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.viewButton = (Button) bindings[6];
    this.closeImage = (ImageView) bindings[7];
    this.headImage = (ImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root's tag before setRootTag lets the root view carry this binding.
    this.rootLayout.setTag(null);
    this.firstText = (TextView) bindings[3];
    this.secondText = (TextView) bindings[5];
    this.promptText = (TextView) bindings[4];
    this.titleText = (TextView) bindings[2];
    setRootTag(root);
    // Starts the single binding pass; executeBindings then only clears the flags.
    invalidateAll();
  }

  // Whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each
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
      // Only bit 0 is ever used, so assigning 1 marks the binding fully dirty.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No bound variables; only clears the dirty flags
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and reset under one lock, so a later invalidateAll is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id, because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so changes never trigger a rebind.
    return false;
  }
}
