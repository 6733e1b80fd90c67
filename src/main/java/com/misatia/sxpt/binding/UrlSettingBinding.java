/*
 * Holds references to the views of a URL setting layout: a URL text, four preset buttons, an app
 * name text, an input field, and confirm and cancel buttons. All are found once through
 * mapBindings and the id-to-slot table. The RelativeLayout root stays private and is reached
 * through getRoot(). The layout binds no variables, so the dirty flags only record whether the
 * first binding pass has run.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;

public class UrlSettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 are each cast once in the constructor; slot 0 stays for the root. A new view
    // needs an id here, a larger count and a matching cast.
    sViewsWithIds.put(R.id.tvUrl, 1);
    sViewsWithIds.put(R.id.btnAli, 2);
    sViewsWithIds.put(R.id.btnGongSi, 3);
    sViewsWithIds.put(R.id.btnChenShi, 4);
    sViewsWithIds.put(R.id.btnAShi, 5);
    sViewsWithIds.put(R.id.appName, 6);
    sViewsWithIds.put(R.id.etInput, 7);
    sViewsWithIds.put(R.id.btnDetermine, 8);
    sViewsWithIds.put(R.id.btnCancel, 9);
  }

  @NonNull
  public final Button aShiButton;
  @NonNull
  public final Button aliButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button chenShiButton;
  @NonNull
  public final Button determineButton;
  @NonNull
  public final Button gongSiButton;
  @NonNull
  public final EditText inputEdit;
  @NonNull
  public final TextView appNameText;
  @NonNull
  public final TextView urlText;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * All bits set at start, so the binding is pending until executeBindings() first runs.
   */
  private long mDirtyFlags = -1L;

  public UrlSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 10 slots: the root plus the nine mapped ids. This count must exceed the highest slot in the
    // table.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.aShiButton = (Button) bindings[5];
    this.aliButton = (Button) bindings[2];
    this.cancelButton = (Button) bindings[9];
    this.chenShiButton = (Button) bindings[4];
    this.determineButton = (Button) bindings[8];
    this.gongSiButton = (Button) bindings[3];
    this.inputEdit = (EditText) bindings[7];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    this.appNameText = (TextView) bindings[6];
    this.urlText = (TextView) bindings[1];
    setRootTag(root);
    // Marks the flags dirty and requests the single pass, which changes no view.
    invalidateAll();
  }

  // Whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True until the first executeBindings, and again after any invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, so plain assignment marks the binding dirty.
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
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }
}
