/*
 * Attaches the submit-success screen's toolbar, message text and two buttons to the views with
 * matching ids, and drops those references in unbind.
 */
package com.misatia.sxpt.Module.Shop.GroupBuy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class GroupSucceedActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Shop.GroupBuy.GroupSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required. The quoted description names the field in the error raised when
    // the id is absent from the layout or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_green_btn, "field 'tvGreenBtn'");
    target.tvGreenBtn = finder.castView(view, R.id.tv_green_btn, "field 'tvGreenBtn'");
    view = finder.findRequiredView(source, R.id.tv_white_btn, "field 'tvWhiteBtn'");
    target.tvWhiteBtn = finder.castView(view, R.id.tv_white_btn, "field 'tvWhiteBtn'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvContent = null;
    target.tvGreenBtn = null;
    target.tvWhiteBtn = null;
  }
}
