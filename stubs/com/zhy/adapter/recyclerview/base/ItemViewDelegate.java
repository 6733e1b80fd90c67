// Stand-in for the library com.zhy:base-rvadapter (RecyclerView adapters), which no registry serves.
package com.zhy.adapter.recyclerview.base;

/**
 * One row type of a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: its layout, which
 * rows it takes, and how it fills them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
