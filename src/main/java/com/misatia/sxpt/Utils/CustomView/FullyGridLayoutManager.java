package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager for grids inside a scrolling parent. RecyclerView measures a wrap_content
 * list at its full height, so the whole grid is laid out and the parent does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
