package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a plain container. There is no pull gesture and no list end:
 * [autoRefresh] starts a refresh (its listener runs on the next frame, so one set just after is told); nothing
 * starts a load-more.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {
    private var refreshListener: OnRefreshListener? = null

    fun setOnRefreshListener(listener: OnRefreshListener): SmartRefreshLayout = apply { refreshListener = listener }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): SmartRefreshLayout = this

    fun autoRefresh(): Boolean {
        post { refreshListener?.onRefresh(this) }
        return true
    }

    override fun finishRefresh(): RefreshLayout = this

    override fun finishLoadMore(): RefreshLayout = this
}
