/*
 * Butter Knife binder for the order search screen. bind looks up seven views by id and casts each
 * into the matching field of the activity, and unbind sets the same seven fields back to null.
 * findRequiredView fails with an error that names the field if the layout lacks the id, and
 * castView fails the same way if the view has the wrong type.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.filterEdit = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'"), R.id.filter_edit, "field 'filterEdit'");
        target.tvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rvOrderSearch = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_search, "field 'rvOrderSearch'"), R.id.rv_order_search, "field 'rvOrderSearch'");
        target.tvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
        target.llEmptyGood = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'"), R.id.ll_empty_good, "field 'llEmptyGood'");
        target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    }

    @Override
    public void unbind(T target) {
        target.filterEdit = null;
        target.tvSearch = null;
        target.toolbar = null;
        target.rvOrderSearch = null;
        target.tvHint = null;
        target.llEmptyGood = null;
        target.ivPic = null;
    }
}
