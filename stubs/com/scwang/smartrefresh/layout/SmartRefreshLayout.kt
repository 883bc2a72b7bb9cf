package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a plain container with the refresh and load-more states. There
 * is no pull gesture: [autoRefresh] starts a refresh (its listener runs on the next frame, so one set just after is
 * told), and [loadMore] starts a load-more, as reaching the list's end would.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null

    var isRefreshing = false
        private set
    var isLoading = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener): SmartRefreshLayout = apply { refreshListener = listener }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): SmartRefreshLayout = apply { loadMoreListener = listener }

    fun autoRefresh(): Boolean {
        if (isRefreshing) return false
        isRefreshing = true
        post { refreshListener?.onRefresh(this) }
        return true
    }

    fun loadMore(): Boolean {
        if (isLoading || isRefreshing) return false
        isLoading = true
        loadMoreListener?.onLoadMore(this)
        return true
    }

    override fun finishRefresh(): RefreshLayout = apply { isRefreshing = false }

    override fun finishLoadMore(): RefreshLayout = apply { isLoading = false }
}
