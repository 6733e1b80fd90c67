/*
 * Copies the four views that PicDetActivity shows onto its annotated fields, and clears those
 * fields again on unbind. ButterKnife.bind on the activity reaches this binder. Each view is
 * looked up by id and cast to the field's type, and a missing id fails with a message that names
 * the field.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class PicDetActivity$$ViewBinder<T extends PicDetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pv_img, "field 'pvImg'");
        target.pvImg = finder.castView(view, R.id.pv_img, "field 'pvImg'");
        view = finder.findRequiredView(source, R.id.iv_progress, "field 'ivProgress'");
        target.ivProgress = finder.castView(view, R.id.iv_progress, "field 'ivProgress'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views once they are unbound.
        target.pvImg = null;
        target.ivProgress = null;
        target.ivBack = null;
        target.tvName = null;
    }
}
