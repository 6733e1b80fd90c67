// Stand-in for the library com.scwang.smartrefresh:SmartRefreshLayout 1.x (pull-to-refresh layout), which no registry serves.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header view of a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}: the layout tells
 * it about the pull, the release, the refresh and its end, and every state change.
 */
public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the layout knows the header height and how far it may be pulled. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** The header moved: percent is offset / height (above 1 when pulled past the height). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The user let go far enough to refresh. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** The refresh starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ended; returns how many milliseconds to keep the header open before closing it. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
