/*
 * Binds the shop detail screen's views to the activity's fields and connects the
 * follow/open-account row's click to the activity's handler. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. unbind nulls the same twelve
 * fields. The activity must run bind before it touches any bound field.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the quoted description when the layout has
    // no view with this id, so a missing view stops binding here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.tv_account_status, "field 'tvAccountStatus'");
    target.tvAccountStatus = finder.castView(view, R.id.tv_account_status, "field 'tvAccountStatus'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    // This row is both a field and a click target, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, so one tap sends at most one follow or unfollow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Drops the view references so a destroyed activity does not keep its views reachable through
   * these fields.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivHead = null;
    target.tvCompany = null;
    target.tvAttention = null;
    target.rlRoot = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.rvImg = null;
    target.tvAccountStatus = null;
    target.ivAttention = null;
    target.llAttention = null;
  }
}
