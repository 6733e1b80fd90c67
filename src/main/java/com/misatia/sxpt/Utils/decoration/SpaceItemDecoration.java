package com.misatia.sxpt.Utils.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an empty gap of space dp between the items of a linear list (orientation is
 * LinearLayoutManager.HORIZONTAL or VERTICAL), and edge dp before the first and after the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;
    private final int edge;

    public SpaceItemDecoration(int orientation, int space, int edge) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.orientation = orientation;
        this.space = (int) (space * density + 0.5f);
        this.edge = (int) (edge * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position == 0 ? edge : space;
        int after = position == state.getItemCount() - 1 ? edge : 0;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
