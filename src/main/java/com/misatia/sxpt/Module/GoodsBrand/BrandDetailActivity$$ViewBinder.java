/*
 * Binds the brand detail screen's views into the activity's fields and clears them again. bind
 * looks up each layout id in the source through the ButterKnife finder, casts the view to the
 * field's type and stores it on the target. unbind sets the same ten fields back to null so the
 * activity no longer holds the views. bind needs the layout to be in place first, because every
 * lookup is required.
 */
package com.misatia.sxpt.Module.GoodsBrand;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a layout missing any of these ids fails during binding instead of
   * leaving a field null. The quoted field name is what the failure message reports. Two ids
   * differ from their field names: scllview fills scrollView and tv_title fills toolbarTitle.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = (MyListView) finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.scllview, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scllview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.sc_banner, "field 'scBanner'");
    target.scBanner = (ScaleImageView) finder.castView(view, R.id.sc_banner, "field 'scBanner'");
    view = finder.findRequiredView(source, R.id.etv_info, "field 'etvInfo'");
    target.etvInfo = (ExpandableTextView) finder.castView(view, R.id.etv_info, "field 'etvInfo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'toolbarTitle'");
  }

  /**
   * Nulls exactly the fields that bind sets, so after this call any access through them on the
   * target gets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvNum = null;
    target.lvGoods = null;
    target.llRoot = null;
    target.scrollView = null;
    target.scBanner = null;
    target.etvInfo = null;
    target.toolbarTitle = null;
  }
}
