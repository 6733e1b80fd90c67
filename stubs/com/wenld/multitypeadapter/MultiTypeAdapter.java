// Stand-in for the library com.wenld.multitypeadapter (RecyclerView adapter with one binder per item class), which no registry serves.
package com.wenld.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a mixed list; each item is bound by the binder registered for its class (or, failing an
 * exact match, for the first registered superclass). The list is kept by reference: after changing
 * it, call notifyDataSetChanged.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<MultiItemView<?>> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> MultiTypeAdapter register(Class<? extends T> clazz, MultiItemView<T> multiItemView) {
        classes.add(clazz);
        binders.add(multiItemView);
        return this;
    }

    public MultiTypeAdapter setItems(List<?> items) {
        this.items = items;
        return this;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = items.get(position).getClass();
        int index = classes.indexOf(itemClass);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(itemClass)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No MultiItemView registered for " + itemClass.getName());
        }
        return index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(parent.getContext(), inflater.inflate(binders.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((MultiItemView<Object>) binders.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
