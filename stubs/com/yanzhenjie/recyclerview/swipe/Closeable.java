// Stand-in for the library com.yanzhenjie:recyclerview-swipe 1.0.x (swipe menus on RecyclerView rows), which no registry serves.
package com.yanzhenjie.recyclerview.swipe;

/**
 * A row whose swipe menu can be closed.
 */
public interface Closeable {
    /** Scrolls the open menu shut. */
    void smoothCloseMenu();
}
