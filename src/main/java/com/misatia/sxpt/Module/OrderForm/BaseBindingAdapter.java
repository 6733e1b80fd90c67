/*
 * A generic RecyclerView adapter base. onCreateViewHolder inflates the data-binding layout that
 * the subclass picks for each view type and wraps its root in a plain holder. onBindViewHolder
 * later gets that binding back from the holder's view, passes it with the item at that position to
 * the subclass's bindItem, and then applies the bindings at once. The items list is shared state
 * read by getItemCount and onBindViewHolder.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {
    protected List<M> items = new ArrayList<>();
    protected final Context context;

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<M> items) {
        // Keeps the caller's list reference as is; the adapter is not notified here, so the caller
        // must do that after replacing the list.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setItems(null) shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @LayoutRes
    protected abstract int getLayoutId(int viewType);

    protected abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Gets back the binding attached to the root view in onCreateViewHolder; it is null if the
        // layout was not a data-binding layout, and bindItem then receives null.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem((B) binding, items.get(position), holder);
        if (binding != null) {
            // Applies the values now rather than on the next frame, so a recycled row doesn't
            // briefly show the previous item's data.
            binding.executePendingBindings();
        }
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        BindingViewHolder(View view) {
            super(view);
        }
    }
}
