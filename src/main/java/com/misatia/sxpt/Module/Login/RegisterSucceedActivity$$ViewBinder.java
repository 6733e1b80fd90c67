/*
 * Connects RegisterSucceedActivity's four view fields to its layout: bind looks up and casts each
 * required id, and unbind clears the same fields. None of them gets a listener here, and the
 * activity attaches its own in initData.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class RegisterSucceedActivity$$ViewBinder<T extends RegisterSucceedActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws if the id is missing, and castView throws if the view's type
        // differs. Both name the field.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.llRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.tvComplete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'"), R.id.tv_complete, "field 'tvComplete'");
        target.tvGoHome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome'"), R.id.tv_go_home, "field 'tvGoHome'");
    }

    /**
     * Clears the fields that bind set, and is reached through ButterKnife.unbind.
     */
    @Override
    public void unbind(T target)
    {
        target.toolbar = null;
        target.llRoot = null;
        target.tvComplete = null;
        target.tvGoHome = null;
    }
}
