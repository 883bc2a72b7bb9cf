/*
 * Shows a paged list of VIP orders with pull-to-refresh and load-more. Each listener first sets
 * isRefresh and page, then asks the view model for that page. The orderLiveData observer reads
 * isRefresh when the result arrives. It then either replaces or extends the shared orders list,
 * finishes the matching indicator and passes the list to the adapter.
 */
package app.widget

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.analytics.LinkOpener
import app.ads.di.ServiceLocator
import app.analytics.params.keys.StringDecoder
import app.http.client.util.LayoutIds
import app.http.client.util.OrderAdapter
import app.http.client.util.ViewIds
import core.base.lifecycle.viewmodel.DaoHolder
import app.ui.SecureActivity
import app.util.ToastDisplay
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.mine.MineVipViewModel

// VIP 订单列表页 — 扩展 SecureActivity
class VipOrderListActivity : SecureActivity() {

    private val viewModel: MineVipViewModel by viewModels { DaoHolder.factory(this) }

    private val orders = ArrayList<VipOrder>()
    /**
     * True means the next result replaces the list, and false means it is appended. It is read
     * only when a result arrives, so each listener must set it before requesting.
     */
    private var isRefresh = true
    /**
     * Pages count from 1. A refresh resets the counter to 1, and each load-more pre-increments it,
     * so the first load-more requests page 2.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(app.http.client.util.LayoutIds.activity_vip_order_list)
        findViewById<SmartRefreshLayout>(app.http.client.util.ViewIds.refreshLayout)!!.autoRefresh()
        val adapter = OrderAdapter()
        adapter.setList(orders)
        findViewById<RecyclerView>(app.http.client.util.ViewIds.recyclerView)!!.adapter = adapter
        viewModel.orderLiveData.observe(this){
            // A null result leaves the list unchanged; an empty one still finishes the refresh or
            // load-more indicator and shows the no-more-data toast below.
            if (it == null){
                return@observe
            }
            // The indicator finished here must match the gesture that started the request, or the
            // other spinner keeps running.
            if (isRefresh){
                orders.clear()
                orders.addAll(it)
                findViewById<SmartRefreshLayout>(app.http.client.util.ViewIds.refreshLayout)!!.finishRefresh()
            } else {
                orders.addAll(it)
                findViewById<SmartRefreshLayout>(app.http.client.util.ViewIds.refreshLayout)!!.finishLoadMore()
            }

            // An empty page returns before the adapter is updated. The indicator has already been
            // finished above.
            if (it.isNullOrEmpty()){
                ToastDisplay.show(this, StringDecoder.decode("kILw1M66pIHU0966k6721tGvponz"))
                return@observe
            }
            adapter.setList(orders)
        }

        findViewById<SmartRefreshLayout>(app.http.client.util.ViewIds.refreshLayout)!!.setOnRefreshListener {
            isRefresh = true
            page = 1
            viewModel.getOrderList(page)
        }

        // 加载更多
        findViewById<SmartRefreshLayout>(app.http.client.util.ViewIds.refreshLayout)!!.setOnLoadMoreListener {
            isRefresh = false
            // The counter advances before the call, so it always holds the last page requested.
            viewModel.getOrderList(++page)
        }

        // 通过服务打开链接
        findViewById<TextView>(app.http.client.util.ViewIds.tvBack)!!.setOnClickListener {
            // The link is opened through the LinkOpener fetched from ServiceLocator, using the
            // clicked view's context and two decoded strings.
            ServiceLocator.INSTANCE.get(LinkOpener::class.java).open(
                it.context,
                StringDecoder.decode("kqHx29qCq7P10+6N"),
                StringDecoder.decode("HUE2QwYPbRwCX2xCBBshXBgaMQFaBHMCTQFxCkIaegEXAm0=")
            )
        }
        // 返回
        findViewById<ImageView>(app.http.client.util.ViewIds.ivBack)!!.setOnClickListener { finish() }
    }

    companion object
}
