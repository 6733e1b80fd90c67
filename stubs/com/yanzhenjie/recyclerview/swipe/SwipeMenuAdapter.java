// Stand-in for the library com.yanzhenjie:recyclerview-swipe 1.0.x (swipe menus on RecyclerView rows), which no registry serves.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter whose rows get a swipe menu. Subclasses give the row content in
 * {@link #onCreateContentView} and make the holder in {@link #onCompatCreateViewHolder}; when the
 * RecyclerView is a SwipeMenuRecyclerView with a creator whose right-hand menu has items, the
 * holder's view is a SwipeMenuLayout wrapping that content.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            if (recyclerView.getSwipeMenuCreator() != null) {
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                recyclerView.getSwipeMenuCreator().onCreateMenu(leftMenu, rightMenu, viewType);
                if (!rightMenu.getMenuItems().isEmpty()) {
                    contentView = new SwipeMenuLayout(parent.getContext(), contentView, rightMenu,
                            recyclerView.getSwipeMenuItemClickListener());
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}
