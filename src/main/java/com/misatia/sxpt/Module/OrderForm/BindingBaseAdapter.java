/*
 * Narrows a binding adapter to one layout and one item type. Every view type inflates the layout
 * given to the constructor, and each bind call casts the binding to B and the item to M before
 * passing them to convert.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

public abstract class BindingBaseAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter {

    private final int layoutId;

    public BindingBaseAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    @LayoutRes
    protected int getLayoutId(int type) {
        return layoutId;
    }

    protected abstract void convert(B binding, M item, RecyclerView.ViewHolder holder);

    @SuppressWarnings("unchecked")
    @Override
    protected void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        convert((B) binding, (M) item, holder);
    }
}
