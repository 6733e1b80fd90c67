// Stand-in for the library com.yanzhenjie:recyclerview-swipe 1.0.x (swipe menus on RecyclerView rows), which no registry serves.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the menus of each new row. Only the right-hand menu is shown; items added to the left
 * menu are ignored.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
