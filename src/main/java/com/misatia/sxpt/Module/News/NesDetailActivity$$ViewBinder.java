/*
 * Binds the toolbar of NesDetailActivity, its ScrollWebView and the pull-to-refresh frame that
 * hosts it from the layout, and nulls the three fields in unbind. Each view is required and is
 * cast to the field's type. An absent id or a view of another type fails binding with the quoted
 * field name.
 */
package com.misatia.sxpt.Module.News;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NesDetailActivity$$ViewBinder<T extends NesDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
        target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.wbX5 = null;
        target.refreshView = null;
    }
}
