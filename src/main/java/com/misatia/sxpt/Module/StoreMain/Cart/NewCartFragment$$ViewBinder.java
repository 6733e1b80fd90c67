/*
 * Connects each view field of a NewCartFragment to the view with the matching id inside the given
 * source, and wires the clickable ones to the fragment's single onClick(View) handler. bind must
 * run before the fragment touches any of these fields. unbind sets all 28 of them back to null, so
 * code that runs after it sees null views.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

// Generated code from Butter Knife. Do not modify!
public class NewCartFragment$$ViewBinder<T extends com.misatia.sxpt.Module.StoreMain.Cart.NewCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; the fragment passes the view it has just inflated.
   * Every lookup here is required. If one id is missing from that layout, the finder throws and
   * binding stops part way, leaving the fields assigned before it already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener below is attached to the view
    // found just before it, before the variable is overwritten by the next lookup.
    View view;
    // The third argument only names the field in the exception message that a missing view
    // produces.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's declared type, here a Toolbar. A view of
    // another type under this id makes it throw, with the same description in the message.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_cart, "field 'rvCart'");
    target.rvCart = finder.castView(view, R.id.rv_cart, "field 'rvCart'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The description names both the field and the method, because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_goHome, "field 'tvGoHome' and method 'onClick'");
    target.tvGoHome = finder.castView(view, R.id.tv_goHome, "field 'tvGoHome'");
    // DebouncingOnClickListener drops clicks that arrive in a quick burst, so one tap reaches
    // onClick once. Every listener in this method forwards the clicked view unchanged, and the
    // fragment tells the ten buttons apart by getId().
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_empty_cart, "field 'llEmptyCart'");
    target.llEmptyCart = finder.castView(view, R.id.ll_empty_cart, "field 'llEmptyCart'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
    target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
    // cbAll is a CheckBox but gets a plain click listener. A CompoundButton toggles itself before
    // its click listener runs, so the fragment's onClick reads the new isChecked() state.
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_general, "field 'llGeneral'");
    target.llGeneral = finder.castView(view, R.id.ll_general, "field 'llGeneral'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_redact, "field 'llRedact'");
    target.llRedact = finder.castView(view, R.id.ll_redact, "field 'llRedact'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'");
    target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_activity, "field 'rlActivity'");
    target.rlActivity = finder.castView(view, R.id.rl_activity, "field 'rlActivity'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tv_satisfy, "field 'tvSatisfy'");
    target.tvSatisfy = finder.castView(view, R.id.tv_satisfy, "field 'tvSatisfy'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reelect, "field 'tvReelect' and method 'onClick'");
    target.tvReelect = finder.castView(view, R.id.tv_reelect, "field 'tvReelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose'");
    target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_valence_price, "field 'tvValencePrice'");
    target.tvValencePrice = finder.castView(view, R.id.tv_valence_price, "field 'tvValencePrice'");
    view = finder.findRequiredView(source, R.id.tv_normal_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.tv_normal_price, "field 'tvNormalPrice'");
  }

  /**
   * Clears the fields set by bind, in the same order. It only drops the references and removes no
   * listeners from the views. NewCartFragment.loadCartData checks refreshView for null, which is
   * how it notices that this has run.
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
    target.rlActivity = null;
    target.tvRule = null;
    target.tvSatisfy = null;
    target.tvReceive = null;
    target.tvGood = null;
    target.tvChoose = null;
    target.tvReelect = null;
    target.rlChoose = null;
    target.ivPic = null;
    target.tvValencePrice = null;
    target.tvNormalPrice = null;
  }
}
