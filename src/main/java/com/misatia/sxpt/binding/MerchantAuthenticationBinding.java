/*
 * Gives callers direct, typed references to the 24 identified views of one inflated layout: text
 * inputs, a spinner, an agree icon, labels, dividers and the containers around each input. The
 * constructor lets mapBindings fill a 25-slot array using the id table, then assigns each slot to
 * a final field by its index. Several field names differ from their ids, so the table and the
 * constructor together show which id lands in which field. Since no variables or observables are
 * bound, the remaining overrides only set, report and clear a dirty flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.MyTitle;

public class MerchantAuthenticationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the view's slot in the mapBindings array; slots run from 1 to 24 with no gaps,
    // and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.MerchantAuthenticationTitle, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvCertificateType, 3);
    sViewsWithIds.put(R.id.tvCertificateCode, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.ll1, 6);
    sViewsWithIds.put(R.id.llCompanyName, 7);
    sViewsWithIds.put(R.id.et_CompanyName, 8);
    sViewsWithIds.put(R.id.llSocialCreditCode, 9);
    sViewsWithIds.put(R.id.et_SocialCreditCode, 10);
    sViewsWithIds.put(R.id.llOperators, 11);
    sViewsWithIds.put(R.id.spOperators, 12);
    sViewsWithIds.put(R.id.llManagersFullName, 13);
    sViewsWithIds.put(R.id.et_ManagersFullName, 14);
    sViewsWithIds.put(R.id.llOperatorIDNumber, 15);
    sViewsWithIds.put(R.id.et_OperatorIDNumber, 16);
    sViewsWithIds.put(R.id.view2, 17);
    sViewsWithIds.put(R.id.ll_code, 18);
    sViewsWithIds.put(R.id.et_code, 19);
    sViewsWithIds.put(R.id.tv_send_code, 20);
    sViewsWithIds.put(R.id.llProtocol, 21);
    sViewsWithIds.put(R.id.iv_agree, 22);
    sViewsWithIds.put(R.id.tv_service, 23);
    sViewsWithIds.put(R.id.tv_complete, 24);
  }
  // views

  @NonNull
  public final MyTitle title;
  @NonNull
  public final EditText codeEdit;
  @NonNull
  public final EditText companyNameEdit;
  @NonNull
  public final EditText managersNameEdit;
  @NonNull
  public final EditText operatorIdEdit;
  @NonNull
  public final EditText socialCreditCodeEdit;
  @NonNull
  public final ImageView agreeIcon;
  /**
   * Slot 6, from the ll1 id.
   */
  @NonNull
  public final LinearLayout section1Layout;
  @NonNull
  public final LinearLayout codeLayout;
  @NonNull
  public final LinearLayout companyNameLayout;
  @NonNull
  public final LinearLayout managersNameLayout;
  @NonNull
  public final LinearLayout operatorIdLayout;
  @NonNull
  public final LinearLayout operatorsLayout;
  @NonNull
  public final LinearLayout protocolLayout;
  @NonNull
  public final LinearLayout socialCreditCodeLayout;
  /**
   * Slot 12, from spOperators.
   */
  @NonNull
  public final Spinner operatorsSpinner;
  @NonNull
  public final TextView certificateCodeLabel;
  @NonNull
  public final TextView certificateTypeLabel;
  /**
   * Slot 24, from tv_complete, the highest slot in the table.
   */
  @NonNull
  public final MyCornerTextView completeButton;
  @NonNull
  public final TextView nameLabel;
  @NonNull
  public final TextView sendCodeText;
  @NonNull
  public final TextView serviceText;
  /**
   * divider1 takes slot 5 (view1) and divider2 takes slot 17 (view2).
   */
  @NonNull
  public final View divider1;
  @NonNull
  public final View divider2;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Nonzero means a rebind is pending. invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  public MerchantAuthenticationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 25 equals the highest slot, 24, plus one for the root at slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
    // Assignments follow field order, not slot order; each index must match the table entry for
    // the intended id, or a field receives the wrong view or the cast fails.
    this.title = (MyTitle) bindings[1];
    this.codeEdit = (EditText) bindings[19];
    this.companyNameEdit = (EditText) bindings[8];
    this.managersNameEdit = (EditText) bindings[14];
    this.operatorIdEdit = (EditText) bindings[16];
    this.socialCreditCodeEdit = (EditText) bindings[10];
    this.agreeIcon = (ImageView) bindings[22];
    this.section1Layout = (LinearLayout) bindings[6];
    this.codeLayout = (LinearLayout) bindings[18];
    this.companyNameLayout = (LinearLayout) bindings[7];
    this.managersNameLayout = (LinearLayout) bindings[13];
    this.operatorIdLayout = (LinearLayout) bindings[15];
    this.operatorsLayout = (LinearLayout) bindings[11];
    this.protocolLayout = (LinearLayout) bindings[21];
    this.socialCreditCodeLayout = (LinearLayout) bindings[9];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Cleared so that setRootTag can store this binding on the root.
    this.rootLayout.setTag(null);
    this.operatorsSpinner = (Spinner) bindings[12];
    this.certificateCodeLabel = (TextView) bindings[4];
    this.certificateTypeLabel = (TextView) bindings[3];
    this.completeButton = (MyCornerTextView) bindings[24];
    this.nameLabel = (TextView) bindings[2];
    this.sendCodeText = (TextView) bindings[20];
    this.serviceText = (TextView) bindings[23];
    this.divider1 = (View) bindings[5];
    this.divider2 = (View) bindings[17];
    setRootTag(root);
    // Schedules the first binding pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Runs outside the lock; the scheduled executeBindings takes the lock again to clear the flag.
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
      // hasPendingBindings reads false from here until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variableId is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super was told of 0 observed fields, so no change notice is ever acted on.
    return false;
  }
}
