/*
 * Binds the twelve view fields of ShopOrderDetaileActivity to their layout views, and later
 * releases them. bind finds each id in the source with findRequiredView and then casts the view to
 * the field's declared type with castView. unbind sets the same fields back to null. The two
 * methods must list the same fields, and every id must exist in the inflated layout, because each
 * lookup is of the required kind.
 */
package com.misatia.sxpt.Module.OrderForm.ShopOrder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ShopOrderDetaileActivity$$ViewBinder<T extends ShopOrderDetaileActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The text passed with each id names the activity field, so a failed lookup or cast can report
     * which field it was for. The assignment target decides the cast type, so changing a field's
     * declared type in the activity changes what castView must accept.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.sl_goods, "field 'slGoods'");
        target.slGoods = finder.castView(view, R.id.sl_goods, "field 'slGoods'");
        view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
        target.tvOperation = finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
        target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
        view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics'");
        target.tvLogistics = finder.castView(view, R.id.tv_logistics, "field 'tvLogistics'");
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        view = finder.findRequiredView(source, R.id.tvCopyOrder2, "field 'tvCopyOrder2'");
        target.tvCopyOrder2 = finder.castView(view, R.id.tvCopyOrder2, "field 'tvCopyOrder2'");
        view = finder.findRequiredView(source, R.id.rl_operate, "field 'rlOperate'");
        target.rlOperate = finder.castView(view, R.id.rl_operate, "field 'rlOperate'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    }

    /**
     * Runs once the target no longer needs its views. After it, any code in the activity that
     * touches these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.slGoods = null;
        target.tvOperation = null;
        target.tvCancel = null;
        target.ll = null;
        target.tvRefund = null;
        target.tvLogistics = null;
        target.tvReceive = null;
        target.tvCopyOrder2 = null;
        target.rlOperate = null;
        target.tvRight = null;
        target.tvMore = null;
    }
}
