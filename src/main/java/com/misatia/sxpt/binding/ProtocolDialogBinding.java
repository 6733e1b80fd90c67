/*
 * Wraps the view tree of an agreement dialog: a title, a WebView for the text, and disagree and
 * agree buttons under a ConstraintLayout root. The constructor fills the public fields from the
 * mapBindings array and registers the binding on the root. Because setVariable and onFieldChange
 * both return false, nothing flows into these views through the binding. Callers set the text,
 * load the content and attach click listeners on the fields themselves.
 */
package com.misatia.sxpt.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.misatia.sxpt.R;

public class ProtocolDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvProtocolTitle, 1);
    sViewsWithIds.put(R.id.webProtocolContent, 2);
    sViewsWithIds.put(R.id.btnDisagree, 3);
    sViewsWithIds.put(R.id.btnAgree, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final Button btnAgree;
  @NonNull
  public final Button btnDisagree;
  @NonNull
  public final TextView tvProtocolTitle;
  @NonNull
  public final WebView webProtocolContent;

  public ProtocolDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Slots 1 to 4 follow the id table above, in title, web content, disagree, agree order; slot 0
    // is the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnAgree = (Button) bindings[4];
    this.btnDisagree = (Button) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvProtocolTitle = (TextView) bindings[1];
    this.webProtocolContent = (WebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags under the same lock as invalidateAll keeps a concurrent
    // invalidation from being lost between the read and the reset.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
