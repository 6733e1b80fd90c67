/*
 * Butter Knife binder that fills the web view field of PayWebActivity on bind and sets it to null
 * on unbind.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

public class PayWebActivity$$ViewBinder<T extends PayWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.wbX5 = (ScrollWebView) finder.castView((View) finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'"), R.id.wb_x5, "field 'wbX5'");
    }

    @Override
    public void unbind(T target) {
        target.wbX5 = null;
    }
}
