// Stand-in for the library com.scwang.smartrefresh:SmartRefreshLayout 1.x (pull-to-refresh layout), which no registry serves.
package com.scwang.smartrefresh.layout.api;

/**
 * What a layout hands its header when the header is set up.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
