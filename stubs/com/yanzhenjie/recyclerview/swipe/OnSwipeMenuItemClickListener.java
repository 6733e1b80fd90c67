// Stand-in for the library com.yanzhenjie:recyclerview-swipe 1.0.x (swipe menus on RecyclerView rows), which no registry serves.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    /**
     * @param closeable       the row whose menu was clicked
     * @param adapterPosition adapter position of that row
     * @param menuPosition    index of the clicked item in its menu
     * @param direction       {@link SwipeMenuRecyclerView#RIGHT_DIRECTION} for the right-hand menu
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
