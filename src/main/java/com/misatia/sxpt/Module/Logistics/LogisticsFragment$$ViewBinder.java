/*
 * Connects the five view fields of LogisticsFragment to views in the fragment's inflated layout
 * when the fragment calls ButterKnife.bind(this, view). It fails with the quoted field name if an
 * id is missing or has the wrong type. unbind sets the same fields back to null; the fragment
 * calls it from onDestroyView, and the response handler checks tvCompany for null to detect this.
 */
package com.misatia.sxpt.Module.Logistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;

public class LogisticsFragment$$ViewBinder<T extends LogisticsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
        target.tvOid = finder.castView(view, R.id.tv_oid, "field 'tvOid'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_odd, "field 'tvOdd'");
        target.tvOdd = finder.castView(view, R.id.tv_odd, "field 'tvOdd'");
        view = finder.findRequiredView(source, R.id.lv_odd, "field 'lvOdd'");
        target.lvOdd = finder.castView(view, R.id.lv_odd, "field 'lvOdd'");
        view = finder.findRequiredView(source, R.id.ll_kuang, "field 'llKuang'");
        target.llKuang = finder.castView(view, R.id.ll_kuang, "field 'llKuang'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly what bind set, field for field.
        target.tvOid = null;
        target.tvCompany = null;
        target.tvOdd = null;
        target.lvOdd = null;
        target.llKuang = null;
    }
}
