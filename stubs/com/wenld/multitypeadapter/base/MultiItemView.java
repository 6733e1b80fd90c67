// Stand-in for the library com.wenld.multitypeadapter (RecyclerView adapter with one binder per item class), which no registry serves.
package com.wenld.multitypeadapter.base;

/**
 * Binds items of one class: the row layout and how an item fills it.
 */
public abstract class MultiItemView<T> {
    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, T item, int position);
}
