/*
 * Fills the view fields of a KindFragment from its inflated layout and clears them again. bind
 * looks up each id as a required view, casts it to the field's type and assigns it. unbind nulls
 * the same six fields, so the fragment holds no views once its view is gone. KindFragment triggers
 * these through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.misatia.sxpt.Module.KindGood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class KindFragment$$ViewBinder<T extends KindFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text argument names the field in the error raised when the id is absent from the
        // layout or the cast fails.
        view = finder.findRequiredView(source, R.id.rv_kind, "field 'rvKind'");
        target.rvKind = (RecyclerView) finder.castView(view, R.id.rv_kind, "field 'rvKind'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'");
        target.llEmptyGood = (LinearLayout) finder.castView(view, R.id.ll_empty_good, "field 'llEmptyGood'");
        view = finder.findRequiredView(source, R.id.iv_pic, "");
        target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "");
    }

    @Override public void unbind(T target) {
        target.rvKind = null;
        target.refreshView = null;
        target.tvHint = null;
        target.llRoot = null;
        target.llEmptyGood = null;
        target.ivPic = null;
    }
}
