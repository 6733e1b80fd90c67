/*
 * Connects the six view fields of LogisticsActivity to views in its inflated layout when the
 * activity calls ButterKnife.bind. bind looks each id up with findRequiredView, which fails with
 * the quoted field name if the id is absent, and then casts the view to the field's declared type.
 * unbind clears the same six fields so the activity stops holding the views.
 */
package com.misatia.sxpt.Module.Logistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair is a lookup followed by a cast to the declared field type. A view of the wrong
        // type in the layout fails at the cast, and the error names the field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
        target.tvOid = finder.castView(view, R.id.tv_oid, "field 'tvOid'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.lv_odd, "field 'lvOdd'");
        target.lvOdd = finder.castView(view, R.id.lv_odd, "field 'lvOdd'");
        view = finder.findRequiredView(source, R.id.ll_kuang, "field 'llKuang'");
        target.llKuang = finder.castView(view, R.id.ll_kuang, "field 'llKuang'");
    }

    @Override
    public void unbind(T target) {
        // Must list exactly the fields that bind sets, so a field added to bind also has to be
        // cleared here.
        target.toolbar = null;
        target.tvOid = null;
        target.tvCompany = null;
        target.tvStatus = null;
        target.lvOdd = null;
        target.llKuang = null;
    }
}
