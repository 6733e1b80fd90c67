/*
 * Copies the fragment's cart views into its fields and routes their taps. bind runs once per
 * inflated view. For each id it finds the required view, casts it to the field's type and stores
 * it on the target. For the seven tappable ids it also attaches a listener that forwards to the
 * target's single onClick(View). unbind undoes only the field half, by setting every bound field
 * to null; the listeners stay on the views. The fragment calls bind from onCreateView and unbind
 * from onDestroyView.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

// Generated code from Butter Knife. Do not modify!
public class CartFragment$$ViewBinder<T extends com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier.CartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated fragment root. findRequiredView raises an error carrying the quoted
   * description when an id is absent from the layout. A layout missing any of these ids therefore
   * fails here, at bind time, rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup
    // and before view is reassigned, so each find, cast and setOnClickListener group must stay
    // together in this order.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_cart, "field 'rvCart'");
    target.rvCart = finder.castView(view, R.id.rv_cart, "field 'rvCart'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_goHome, "field 'tvGoHome' and method 'onClick'");
    target.tvGoHome = finder.castView(view, R.id.tv_goHome, "field 'tvGoHome'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick only once. The seven listeners differ only in the
    // view they are attached to.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty_cart, "field 'llEmptyCart'");
    target.llEmptyCart = finder.castView(view, R.id.ll_empty_cart, "field 'llEmptyCart'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
    target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
    // The CheckBox toggles itself before its click listener runs, which is why CartFragment's
    // onClick reads cbAll.isChecked() to choose between selecting and clearing everything.
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_general, "field 'llGeneral'");
    target.llGeneral = finder.castView(view, R.id.ll_general, "field 'llGeneral'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_redact, "field 'llRedact'");
    target.llRedact = finder.castView(view, R.id.ll_redact, "field 'llRedact'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'");
    target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tvRight is looked up in the same root as the list, so the toolbar and its right-hand text
    // must be part of the fragment's own layout.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history_price, "field 'tvHistoryPrice'");
    target.tvHistoryPrice = finder.castView(view, R.id.tv_history_price, "field 'tvHistoryPrice'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_valence_price, "field 'tvValencePrice'");
    target.tvValencePrice = finder.castView(view, R.id.tv_valence_price, "field 'tvValencePrice'");
    view = finder.findRequiredView(source, R.id.tv_normal_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.tv_normal_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    view = finder.findRequiredView(source, R.id.tv_register_price, "field 'tvRegisterPrice'");
    target.tvRegisterPrice = finder.castView(view, R.id.tv_register_price, "field 'tvRegisterPrice'");
  }

  /**
   * Nulls every field set in bind so the fragment holds no view references after its view is
   * destroyed. CartFragment.loadCart tests refreshView against null for this reason.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvCart = null;
    target.refreshView = null;
    target.tvGoHome = null;
    target.llEmptyCart = null;
    target.tvRefresh = null;
    target.llNetwork = null;
    target.cbAll = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.llGeneral = null;
    target.tvAttention = null;
    target.tvDel = null;
    target.llRedact = null;
    target.llCart = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvHistoryPrice = null;
    target.ivPic = null;
    target.tvValencePrice = null;
    target.tvNormalPrice = null;
    target.llRegister = null;
    target.tvRegisterPrice = null;
  }
}
