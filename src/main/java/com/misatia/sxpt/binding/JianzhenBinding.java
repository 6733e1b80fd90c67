/*
 * Exposes the title bar and web view of one inflated layout as typed final fields. mapBindings
 * fills a three-slot array from the two-entry id table, the constructor casts each slot, and
 * setRootTag records this binding on the root. The overrides that follow only manage a dirty flag,
 * because no data is bound.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class JianzhenBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jianzhenTitle, 1);
    sViewsWithIds.put(R.id.WebjianzhenbaoProtocol, 2);
  }
  // views

  @NonNull
  public final ScrollWebView protocolWebView;
  @NonNull
  public final MyTitle title;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public JianzhenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the title at 1 and the web view at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.protocolWebView = (ScrollWebView) bindings[2];
    this.title = (MyTitle) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Cleared before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings once the flag is set.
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
      // Clearing under the lock ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were declared to super, so false is returned for any change.
    return false;
  }
}
