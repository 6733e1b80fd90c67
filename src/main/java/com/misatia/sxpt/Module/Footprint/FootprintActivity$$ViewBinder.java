/*
 * Assigns FootprintActivity's toolbar and footprint list from required views looked up by id, and
 * nulls both in unbind.
 */
package com.misatia.sxpt.Module.Footprint;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class FootprintActivity$$ViewBinder<T extends FootprintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_footprint, "field 'rvFootprint'");
        target.rvFootprint = finder.castView(view, R.id.rv_footprint, "field 'rvFootprint'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvFootprint = null;
    }
}
