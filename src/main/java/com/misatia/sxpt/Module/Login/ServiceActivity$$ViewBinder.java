/*
 * Implements ButterKnife's ViewBinder for ServiceActivity. bind looks up toolbar, wb_x5 and
 * tv_title in the source and casts each into the matching target field, and the quoted field name
 * goes into the error if a view is missing. unbind clears the same three fields.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.misatia.sxpt.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
        target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.wbX5 = null;
        target.tvTitle = null;
    }
}
