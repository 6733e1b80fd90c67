/*
 * Holds typed references to a title bar, a scrollable web view and a share text view taken from
 * one inflated layout. The constructor gets them from the four-slot array that mapBindings builds
 * with the id table below, then tags the root with this binding. With no variables or observed
 * fields, the remaining methods only keep a dirty flag in step under the object's lock.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class InvoiceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are slot indices in the mapBindings result, not resource values; the root
    // occupies slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webInvoiceTitle, 1);
    sViewsWithIds.put(R.id.webInvoice, 2);
    sViewsWithIds.put(R.id.tvShareInvoice, 3);
  }
  // views

  @NonNull
  public final TextView shareInvoiceText;
  @NonNull
  public final ScrollWebView invoiceWebView;
  @NonNull
  public final MyTitle title;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  public InvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 is one more than the highest slot, 3, which belongs to tvShareInvoice.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shareInvoiceText = (TextView) bindings[3];
    this.invoiceWebView = (ScrollWebView) bindings[2];
    this.title = (MyTitle) bindings[1];
    setRootTag(root);
    // Sets the flag to 1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    // Rejects every variable, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
