/*
 * Exposes a pull-to-refresh container, a web view and a title bar from one inflated layout as
 * typed fields. mapBindings fills a four-slot array from the id table, and the constructor casts
 * each slot into place before tagging the root with this binding. The other overrides keep only a
 * dirty flag, since nothing is data-bound.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class NoTitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title bar takes the last slot, 3, after the refresh container and the web view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sfNoTitleBg, 1);
    sViewsWithIds.put(R.id.webNoTitle, 2);
    sViewsWithIds.put(R.id.noBgTitle, 3);
  }
  // views

  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final MyTitle title;
  @NonNull
  public final ScrollWebView webView;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public NoTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 slots: the root at 0 plus the three table entries.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Index 3 must stay paired with noBgTitle in the table; a mismatch puts another view here or
    // throws ClassCastException.
    this.title = (MyTitle) bindings[3];
    this.refreshLayout = (SmartRefreshLayout) bindings[1];
    this.webView = (ScrollWebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which only zeroes the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // no bound expressions; the dirty flags are only cleared
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes are never handled.
    return false;
  }
}
