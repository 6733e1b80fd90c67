/*
 * Gives typed access to the views of one inflated layout: a title bar, an image, three text views,
 * a list and a button. The constructor asks mapBindings to fill an eight-slot array with the id
 * table, casts each slot into a final field and tags the root with this binding. No variables or
 * observed fields are bound, so the remaining overrides only set, test and clear a dirty flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class RetransmissionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 7 match the indices the constructor reads; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.RetransmissionTitle, 1);
    sViewsWithIds.put(R.id.imgYyzz, 2);
    sViewsWithIds.put(R.id.tvExpired, 3);
    sViewsWithIds.put(R.id.tvCertificateName, 4);
    sViewsWithIds.put(R.id.rvRetransmission, 5);
    sViewsWithIds.put(R.id.tvPrompt, 6);
    sViewsWithIds.put(R.id.btnCarryOut, 7);
  }
  // views

  @NonNull
  public final MyTitle title;
  @NonNull
  public final Button carryOutButton;
  @NonNull
  public final ImageView businessLicenseImage;
  @NonNull
  public final RecyclerView retransmissionList;
  @NonNull
  public final TextView certificateName;
  @NonNull
  public final TextView expiredText;
  @NonNull
  public final TextView promptText;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Any nonzero value means a rebind is pending. invalidateAll in the constructor replaces this with
   * 1.
   */
  private long mDirtyFlags = -1;

  public RetransmissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 is the highest slot, 7 for btnCarryOut, plus one.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.title = (MyTitle) bindings[1];
    // Each index must agree with the table, or the field gets another view or the cast throws
    // ClassCastException.
    this.carryOutButton = (Button) bindings[7];
    this.businessLicenseImage = (ImageView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Cleared before setRootTag records this binding on root.
    this.rootLayout.setTag(null);
    this.retransmissionList = (RecyclerView) bindings[5];
    this.certificateName = (TextView) bindings[4];
    this.expiredText = (TextView) bindings[3];
    this.promptText = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings after the flag is set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings write under.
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
      // Zeroing ends the pending state until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variableId is refused, as the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
