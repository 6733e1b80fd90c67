/*
 * Fills the toolbar and rvAffiche fields of AfficheActivity from the inflated layout in bind, and
 * clears both in unbind. Each lookup goes through findRequiredView, so a layout without either id
 * fails at bind time with the quoted field name in the error message.
 */
package com.misatia.sxpt.Module.News;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class AfficheActivity$$ViewBinder<T extends AfficheActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_affiche, "field 'rvAffiche'");
        target.rvAffiche = finder.castView(view, R.id.rv_affiche, "field 'rvAffiche'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvAffiche = null;
    }
}
