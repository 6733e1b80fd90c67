/*
 * Gives callers typed access to a search field, a tab strip and a view pager from one inflated
 * layout. mapBindings walks the root once and fills a four-slot array from the id table, and the
 * constructor casts each slot into a final field. The layout binds no data, so the other overrides
 * only track a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;

public class DemandListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots start at 1 because mapBindings places the root itself at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etDemandListSearch, 1);
    sViewsWithIds.put(R.id.tabPurchaseRequisition, 2);
    sViewsWithIds.put(R.id.vpPurchaseRequisition, 3);
  }
  // views

  @NonNull
  public final ClearEditText searchEdit;
  @NonNull
  public final PagerSlidingTabStrip tabStrip;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  public DemandListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 covers slot 0 for the root and slots 1 to 3 from the table.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // A view whose class differs from the cast target makes this constructor throw
    // ClassCastException.
    this.searchEdit = (ClearEditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabStrip = (PagerSlidingTabStrip) bindings[2];
    this.viewPager = (ViewPager) bindings[3];
    setRootTag(root);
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
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing can be bound to this layout, so any variableId returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
