// Stand-in for the library com.scwang.smartrefresh:SmartRefreshLayout 1.x (pull-to-refresh layout), which no registry serves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
