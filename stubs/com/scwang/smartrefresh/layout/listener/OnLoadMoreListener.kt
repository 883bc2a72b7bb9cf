package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshLayout

/** Stand-in for SmartRefreshLayout 1.x (not served). */
fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayout)
}
