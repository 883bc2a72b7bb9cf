package com.scwang.smartrefresh.layout.api

/** Stand-in for SmartRefreshLayout 1.x (not served): the layout a refresh or load-more listener is told about. */
interface RefreshLayout {
    fun finishRefresh(): RefreshLayout

    fun finishLoadMore(): RefreshLayout
}
