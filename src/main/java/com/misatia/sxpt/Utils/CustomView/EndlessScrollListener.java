/*
 * Calls the abstract onLoadMore when a RecyclerView comes to rest with its last item visible. On
 * each scroll-state change it caches the layout manager and reads the total item count. It also
 * reads the last visible position, which for staggered grids is the largest across spans. The item
 * count is compared with the count stored from the previous change, and the end-of-list check is
 * made only after that first count change has been seen. Subclasses supply onLoadMore.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Item count at the last recorded change, used to notice items being added or removed.
     */
    private int previousCount;
    private int lastVisible;
    private int totalCount;
    /**
     * Cleared the first time the count changes; the end-of-list check below runs only while it is
     * false.
     */
    private boolean loadEnabled = true;
    private LinearLayoutManager linearManager;
    private StaggeredGridLayoutManager staggeredManager;
    private int lastPositions[];

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Managers stay cached in fields across calls, and a cached linear manager takes
        // precedence in the branch below.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggeredManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            lastPositions = staggeredManager.findLastVisibleItemPositions(null);
        }
        int visibleCount = recyclerView.getChildCount();
        if (linearManager != null) {
            totalCount = linearManager.getItemCount();
            lastVisible = linearManager.findLastVisibleItemPosition();
        } else if (staggeredManager != null) {
            totalCount = staggeredManager.getItemCount();
            // The largest last visible position across all spans is checked.
            lastVisible = lastPositions[0];
            for (int position : lastPositions) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        if (loadEnabled) {
            if (totalCount > previousCount) {  //当前已经出现新的children元素
                loadEnabled = false;
                previousCount = totalCount;
            } else if (totalCount < previousCount) { //条目数量减少
                previousCount = totalCount;
                loadEnabled = false;
            }
        }
        // For example, with 20 items, last visible position 19, at least one child and an idle
        // state, onLoadMore runs; it runs again on any later state change that meets the same
        // test.
        if (!loadEnabled && visibleCount > 0 && (totalCount - 1) == lastVisible && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
