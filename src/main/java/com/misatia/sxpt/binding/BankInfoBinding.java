/*
 * Holds typed references to the views of a bank information form: edit fields, labels, optional
 * rows and the complete button. All are found once, when the binding is built. sViewsWithIds maps
 * each layout id to a slot in the array that mapBindings fills, and the constructor casts each
 * slot to its view type; slot 0 is the root, which has no entry there. The layout binds no
 * variables, so the dirty flags only record whether the first binding pass has run.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FilterEditText;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class BankInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 19 are unique, and the constructor reads each one exactly once. Adding a view
    // needs a new id here, a larger count in mapBindings, and a matching field and cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_name, 1);
    sViewsWithIds.put(R.id.tv_type, 2);
    sViewsWithIds.put(R.id.et_user_num, 3);
    sViewsWithIds.put(R.id.tv_bank_name, 4);
    sViewsWithIds.put(R.id.tv_subbranch, 5);
    sViewsWithIds.put(R.id.et_bank_num, 6);
    sViewsWithIds.put(R.id.llManagersFullName, 7);
    sViewsWithIds.put(R.id.et_ManagersFullName, 8);
    sViewsWithIds.put(R.id.llOperatorIDNumber, 9);
    sViewsWithIds.put(R.id.et_OperatorIDNumber, 10);
    sViewsWithIds.put(R.id.et_phone, 11);
    sViewsWithIds.put(R.id.ll_money, 12);
    sViewsWithIds.put(R.id.et_money, 13);
    sViewsWithIds.put(R.id.tv_send_money, 14);
    sViewsWithIds.put(R.id.etOrderNo, 15);
    sViewsWithIds.put(R.id.tv_money_hint, 16);
    sViewsWithIds.put(R.id.iv_agree, 17);
    sViewsWithIds.put(R.id.tv_service, 18);
    sViewsWithIds.put(R.id.tv_complete, 19);
  }

  @NonNull
  public final EditText bankNumEdit;
  @NonNull
  public final TextView bankNameText;
  @NonNull
  public final MyCornerTextView completeButton;
  @NonNull
  public final ImageView agreeImage;
  @NonNull
  public final TextView moneyHintText;
  @NonNull
  public final TextView sendMoneyText;
  @NonNull
  public final EditText managersFullNameEdit;
  @NonNull
  public final EditText moneyEdit;
  @NonNull
  public final FilterEditText nameEdit;
  @NonNull
  public final EditText operatorIdNumberEdit;
  @NonNull
  public final EditText orderNoEdit;
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText userNumEdit;
  @NonNull
  public final LinearLayout managersFullNameLayout;
  @NonNull
  public final LinearLayout moneyLayout;
  @NonNull
  public final LinearLayout operatorIdNumberLayout;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView serviceText;
  @NonNull
  public final TextView subbranchText;
  @NonNull
  public final TextView typeText;
  /**
   * Starts with every bit set, so a new binding counts as pending until executeBindings() first clears it.
   */
  private long mDirtyFlags = -1L;

  public BankInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 20 is the array size: the root at slot 0 plus slots 1 to 19. It must be greater than the
    // highest slot put in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.bankNumEdit = (EditText) bindings[6];
    this.managersFullNameEdit = (EditText) bindings[8];
    this.moneyEdit = (EditText) bindings[13];
    // Slot 1 is cast to FilterEditText. The cast must match the view class in the layout, or
    // construction throws ClassCastException.
    this.nameEdit = (FilterEditText) bindings[1];
    this.operatorIdNumberEdit = (EditText) bindings[10];
    this.orderNoEdit = (EditText) bindings[15];
    this.phoneEdit = (EditText) bindings[11];
    this.userNumEdit = (EditText) bindings[3];
    this.agreeImage = (ImageView) bindings[17];
    this.managersFullNameLayout = (LinearLayout) bindings[7];
    this.moneyLayout = (LinearLayout) bindings[12];
    this.operatorIdNumberLayout = (LinearLayout) bindings[9];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root view, so the
    // binding can later be found from that view.
    this.rootLayout.setTag(null);
    this.bankNameText = (TextView) bindings[4];
    this.completeButton = (MyCornerTextView) bindings[19];
    this.moneyHintText = (TextView) bindings[16];
    this.sendMoneyText = (TextView) bindings[14];
    this.serviceText = (TextView) bindings[18];
    this.subbranchText = (TextView) bindings[5];
    this.typeText = (TextView) bindings[2];
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once; with no
    // variables, that pass changes no view.
    invalidateAll();
  }

  // Whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts: the starting -1, or the 1 set by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 1 instead of OR-ing a bit is enough, because bit 0 is the only flag this binding
      // uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No bound variables; only clears the dirty flags
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and reset under one lock, so a invalidateAll that lands after the reset survives until
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variables to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can ever call for a rebind.
    return false;
  }
}
