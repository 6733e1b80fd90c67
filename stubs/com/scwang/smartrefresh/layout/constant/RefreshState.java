// Stand-in for the library com.scwang.smartrefresh:SmartRefreshLayout 1.x (pull-to-refresh layout), which no registry serves.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    Loading
}
