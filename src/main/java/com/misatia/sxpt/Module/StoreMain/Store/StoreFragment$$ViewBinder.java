/*
 * Binds StoreFragment's layout views to its fields and routes their clicks to its single
 * onViewClicked handler. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on target. Views that also carry a click binding get a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, which then switches
 * on the id. unbind clears the twelve view fields, so fragment code that runs after it sees null
 * references. bind must therefore run before any field is read.
 */
package com.misatia.sxpt.Module.StoreMain.Store;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misatia.sxpt.R;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llSearch = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.wbX5 = (ScrollWebView)finder.castView((View)finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'"), R.id.wb_x5, "field 'wbX5'");
        // findRequiredView throws, naming the quoted field or method, when the id is absent from
        // the layout, so every id listed here must exist in the inflated view. The same View
        // object is used both for the field and for the listener.
        View view = (View)finder.findRequiredView(source, R.id.tv_lift, "field 'tvLift' and method 'onViewClicked'");
        target.tvLift = (TextView)finder.castView(view, R.id.tv_lift, "field 'tvLift'");
        // Rapid repeated clicks are dropped until the pending one has been processed, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = (View)finder.findRequiredView(source, R.id.ib_news, "field 'ibNews' and method 'onViewClicked'");
        target.ibNews = (ImageButton)finder.castView(view, R.id.ib_news, "field 'ibNews'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.llRoot = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.iv_attestation, "field 'ivAttestation' and method 'onViewClicked'");
        target.ivAttestation = (ImageView)finder.castView(view, R.id.iv_attestation, "field 'ivAttestation'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = (View)finder.findRequiredView(source, R.id.et_title_change, "field 'etTitleChange' and method 'onViewClicked'");
        target.etTitleChange = (EditText)finder.castView(view, R.id.et_title_change, "field 'etTitleChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = (TextView)finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.llNetwork = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'"), R.id.ll_network, "field 'llNetwork'");
        target.sfHome = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.sfHome, "field 'sfHome'"), R.id.sfHome, "field 'sfHome'");
        // et_title has no field, only a click binding. Its clicks share the handler case with
        // et_title_change.
        view = (View)finder.findRequiredView(source, R.id.et_title, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on the views and keep
     * their reference to target for as long as the views exist.
     */
    @Override
    public void unbind(T target) {
        target.llSearch = null;
        target.wbX5 = null;
        target.tvLift = null;
        target.ibNews = null;
        target.toolbar = null;
        target.llRoot = null;
        target.tvTitle = null;
        target.ivAttestation = null;
        target.etTitleChange = null;
        target.tvRefresh = null;
        target.llNetwork = null;
        target.sfHome = null;
    }

}
