package com.misatia.sxpt.Module.StoreMain;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class PromotionsActivity$$ViewBinder<T extends PromotionsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.sv_pic, "field 'svPic'");
        target.svPic = finder.castView(view, R.id.sv_pic, "field 'svPic'");
        view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
        target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.scllview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scllview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.tv_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    }

    /**
     * Nulls all view references. A late loadPromotions response then finds svPic, llRoot and the
     * others null.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.svPic = null;
        target.gvGoods = null;
        target.llRoot = null;
        target.scrollView = null;
        target.toolbarTitle = null;
        target.tvRight = null;
    }
}
