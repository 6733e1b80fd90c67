/*
 * Connects NewCustomerTwoActivity's fifteen view fields to the views of its layout and sends taps
 * on five of them to its onViewClicked. ButterKnife.bind in the activity's onCreate runs bind,
 * which looks up each id in the source, casts the view to the field's type and stores it on the
 * target. The lift, company, street, sale and next views also get a listener. ButterKnife.unbind
 * in onDestroy runs unbind, which clears the same fields. Every id must exist in the layout with a
 * matching type, or binding fails before the activity's initData runs.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class NewCustomerTwoActivity$$ViewBinder<T extends NewCustomerTwoActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for each clickable view, because the same found view must be both
        // cast into the field and given the click listener.
        View view;
        // findRequiredView throws when the layout has no such id, and the description string names
        // the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_lift, "field 'tvLift' and method 'onViewClicked'");
        target.tvLift = (TextView) finder.castView(view, R.id.tv_lift, "field 'tvLift'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so onViewClicked is not run twice for a double tap, for example on the next
        // button.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All five listeners call the same onViewClicked, which tells them apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are looked up and cast in one expression, and castView reports
        // a type mismatch with the field name.
        target.ivTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        // The toolbar is needed before initData runs, because the activity builds its TitleBar
        // from it.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etConsignee = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_consignee, "field 'etConsignee'"), R.id.et_consignee, "field 'etConsignee'");
        target.tvAs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_as, "field 'tvAs'"), R.id.tv_as, "field 'tvAs'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
        target.tvSelectCompany = (TextView) finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvJd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jd, "field 'tvJd'"), R.id.tv_jd, "field 'tvJd'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_street, "field 'tvStreet' and method 'onViewClicked'");
        target.tvStreet = (TextView) finder.castView(view, R.id.tv_select_street, "field 'tvStreet'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvQy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qy, "field 'tvQy'"), R.id.tv_qy, "field 'tvQy'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_sale, "field 'tvSelectSale' and method 'onViewClicked'");
        target.tvSelectSale = (TextView) finder.castView(view, R.id.tv_select_sale, "field 'tvSelectSale'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.llPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
        target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        // tv_next must be declared as MyCornerTextView in the layout, otherwise this cast fails.
        target.tvNext = (MyCornerTextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears all fifteen fields that bind set, but leaves the click listeners on the views.
     */
    @Override
    public void unbind(T target)
    {
        target.tvLift = null;
        target.ivTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.etConsignee = null;
        target.tvAs = null;
        target.tvSelectCompany = null;
        target.tvJd = null;
        target.tvStreet = null;
        target.tvQy = null;
        target.tvSelectSale = null;
        target.etPhone = null;
        target.llPhone = null;
        target.etAddress = null;
        target.tvNext = null;
    }
}
