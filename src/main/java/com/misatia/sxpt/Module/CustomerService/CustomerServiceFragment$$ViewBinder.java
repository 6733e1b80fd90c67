/*
 * Connects CustomerServiceFragment's two view fields to their views. bind looks up each required
 * id in the source and casts the view into the target field. unbind nulls both fields so the
 * fragment stops referencing the views.
 */
package com.misatia.sxpt.Module.CustomerService;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.MyTitle;

public class CustomerServiceFragment$$ViewBinder<T extends CustomerServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout without it breaks binding at once.
        view = finder.findRequiredView(source, R.id.webCustomerService, "field 'webCustomerService'");
        target.webCustomerService = finder.castView(view, R.id.webCustomerService, "field 'webCustomerService'");
        view = finder.findRequiredView(source, R.id.customerServiceTitle, "field 'customerServiceTitle'");
        target.customerServiceTitle = finder.castView(view, R.id.customerServiceTitle, "field 'customerServiceTitle'");
    }

    @Override
    public void unbind(T target) {
        target.webCustomerService = null;
        target.customerServiceTitle = null;
    }
}
