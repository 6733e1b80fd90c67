/*
 * Keeps typed references to a title bar, a plain view and four text views from one inflated
 * layout. mapBindings fills a seven-slot array from the id table, the constructor casts each slot
 * into a final field, and setRootTag ties this binding to the root. Nothing is data-bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear a dirty flag.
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

public class SubmittedSuccessfullyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the mapBindings array, 1 to 6; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.SubmittedSuccessfullyTitle, 1);
    sViewsWithIds.put(R.id.viewSubmittedSuccessfully, 2);
    sViewsWithIds.put(R.id.tvSuccess, 3);
    sViewsWithIds.put(R.id.tvReturnHome, 4);
    sViewsWithIds.put(R.id.tvViewPurchaseRequisitions, 5);
    sViewsWithIds.put(R.id.tvBranchPrompt, 6);
  }
  // views

  @NonNull
  public final TextView branchPromptText;
  @NonNull
  public final TextView returnHomeText;
  @NonNull
  public final TextView successText;
  @NonNull
  public final TextView viewRequisitionsText;
  @NonNull
  public final View successView;
  @NonNull
  public final MyTitle title;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  public SubmittedSuccessfullyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 slots: the root plus the six table entries.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Indices must match the table entries; a wrong one assigns another view or throws
    // ClassCastException.
    this.branchPromptText = (TextView) bindings[6];
    this.returnHomeText = (TextView) bindings[4];
    this.successText = (TextView) bindings[3];
    this.viewRequisitionsText = (TextView) bindings[5];
    this.successView = (View) bindings[2];
    this.title = (MyTitle) bindings[1];
    setRootTag(root);
    // Starts the binding cycle so that a first pass is scheduled.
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
      // Reads under the lock that invalidateAll and executeBindings also take.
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
      // From here hasPendingBindings returns false until the flag is set again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every variableId; the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 observed fields were declared to super, so no change is handled.
    return false;
  }
}
