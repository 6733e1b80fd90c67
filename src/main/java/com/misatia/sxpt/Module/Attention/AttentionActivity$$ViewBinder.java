/*
 * Connects AttentionActivity's annotated fields to the views of its layout, and routes clicks on
 * five views (cb_all, tv_right, tv_go_home, tv_unfollow and tv_addCart) to the activity's single
 * onViewClicked method, which tells them apart by view id. bind must run before the activity
 * touches any bound field. unbind nulls the eleven stored fields but leaves the click listeners
 * attached to their views.
 */
package com.misatia.sxpt.Module.Attention;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_attention, "field 'rvAttention'");
        target.rvAttention = finder.castView(view, R.id.rv_attention, "field 'rvAttention'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        // The description names both the field and the click method, so a missing cb_all reports
        // both uses in its failure message.
        view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been dispatched, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_empty_attention, "field 'llEmptyAttention'");
        target.llEmptyAttention = finder.castView(view, R.id.ll_empty_attention, "field 'llEmptyAttention'");
        view = finder.findRequiredView(source, R.id.llTransitionManager, "field 'llTransitionManager'");
        target.llTransitionManager = finder.castView(view, R.id.llTransitionManager, "field 'llTransitionManager'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
        target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
        view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
        target.tvGoHome = finder.castView(view, R.id.tv_go_home, "field 'tvGoHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sfAttention, "field 'sfAttention'");
        target.sfAttention = finder.castView(view, R.id.sfAttention, "field 'sfAttention'");
        // tv_unfollow and tv_addCart only get a click listener and no field, which is why unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_unfollow, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Add-to-cart clicks reach the same onViewClicked handler, which switches on
        // R.id.tv_addCart.
        view = finder.findRequiredView(source, R.id.tv_addCart, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the listeners set in bind stay on their views and still
     * reference target.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvAttention = null;
        target.llRoot = null;
        target.cbAll = null;
        target.tvRight = null;
        target.llEmptyAttention = null;
        target.llTransitionManager = null;
        target.ivPic = null;
        target.tvExplain = null;
        target.tvGoHome = null;
        target.sfAttention = null;
    }
}
