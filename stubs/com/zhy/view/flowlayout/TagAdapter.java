// Stand-in for the library com.zhy:flowlayout-lib (flow and tag layouts), which no registry serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per data item.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
