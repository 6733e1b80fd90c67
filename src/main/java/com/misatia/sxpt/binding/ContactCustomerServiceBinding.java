/*
 * Gives callers direct, typed references to the views of one inflated layout, found once rather
 * than looked up repeatedly. The constructor hands the root and the static id-to-slot table to
 * mapBindings, which fills a seven-slot array that is then cast into final fields. No variables or
 * observable fields are bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag under this object's lock.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class ContactCustomerServiceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
    // which needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ContactCustomerServiceTitle, 1);
    sViewsWithIds.put(R.id.tvCustomerHotlineName, 2);
    sViewsWithIds.put(R.id.tvCustomerHotline, 3);
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.tvSalesmanPhoneName, 5);
    sViewsWithIds.put(R.id.tvSalesmanPhone, 6);
  }
  // views

  @NonNull
  public final MyTitle title;
  @NonNull
  public final TextView customerHotline;
  @NonNull
  public final TextView customerHotlineName;
  @NonNull
  public final TextView salesmanPhone;
  @NonNull
  public final TextView salesmanPhoneName;
  @NonNull
  public final View divider;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. The constructor sets it to 1 through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ContactCustomerServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 is the array length: the highest slot in the table (6) plus one for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.title = (MyTitle) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared here so that setRootTag below can store this binding on root.
    this.rootLayout.setTag(null);
    this.customerHotline = (TextView) bindings[3];
    this.customerHotlineName = (TextView) bindings[2];
    this.salesmanPhone = (TextView) bindings[6];
    this.salesmanPhoneName = (TextView) bindings[5];
    this.divider = (View) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released and asks the base class to schedule executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings clears the flag.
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
    // The 0 given to super declares no observed fields, so no change is ever handled.
    return false;
  }
}
