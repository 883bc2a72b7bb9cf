/*
 * Hosts a web page for VIP orders in a WebView and links it to native code through a JSBuilder.
 * onCreate sets the layout, runs init to build the WebView and Chrome clients, then runs loadPage.
 * loadPage attaches the WebView, registers a plugin and a custom-action listener, loads the URL,
 * sends VIP info to the page and starts observing the view model. Actions sent from JavaScript go
 * to refresh, order updates, closing, paging or copying, and view-model results return to the page
 * through callJsCustomAction.
 */
package app.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.PluginResult
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import com.google.gson.Gson
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.vip.IapH5ViewModel

import java.net.URL

import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject

import base.common.net.AppContext
import app.analytics.params.keys.StringDecoder
import app.http.client.util.LayoutIds
import app.http.client.util.ViewIds
import app.http.client.util.config.ActionCallback
import app.http.client.util.config.BufferPool
import app.util.ToastDisplay

class VipWebActivity : AppCompatActivity() {
    /**
     * Supplies the orderList and refundResult LiveData and the page number that paging and
     * updateOrders depend on.
     */
    private val viewModel: IapH5ViewModel by viewModels()
    private var jsBuilder: JSBuilder? = null

    private var url = StringDecoder.decode("")

    private val refreshAction = StringDecoder.decode("")

    private val vipInfoAction = StringDecoder.decode("")
    private val ordersAction = StringDecoder.decode("")
    private val resultAction = StringDecoder.decode("")
    private val updateOrderAction = StringDecoder.decode("")
    private val closeAction = StringDecoder.decode("")
    private val copyAction = StringDecoder.decode("")
    private val nextPageAction = StringDecoder.decode("")

    /**
     * Orders cached across pages; stays null until the first orderList emission. updateOrder looks
     * orders up here by orderId.
     */
    private var orders: MutableList<VipOrder>? = null

    private var currentUrl: String? = null// 当前页面url
    private var pageStartTime: Long = 0L // 页面开始加载的时间点
    private var isLoading: Boolean = false  //是否正在加载
    /**
     * Cleared at each page start and set by any of the three error callbacks.
     */
    private var loadFailed: Boolean = false

    /**
     * Goes back in WebView history when it can; otherwise the activity closes only when the
     * current URL's path is in the decoded list, and a URL that cannot be parsed is swallowed, so
     * back does nothing.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(ViewIds.webView)!!.canGoBack()) {
            findViewById<WebView>(ViewIds.webView)!!.goBack()
        } else {
            try {
                val path = URL(findViewById<WebView>(ViewIds.webView)!!.url).path
                if (path in arrayOf(StringDecoder.decode(""))) super.onBackPressed()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The layout must be set before loadPage looks up views, and init must run first because it
     * gives jsBuilder the clients before the WebView is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityVipWeb)
        init()
        loadPage()
    }

    private fun init() {
        val handlerThread = ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""))
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""))
        handlerThread.start()
        Gson()
        jsBuilder = JSBuilder()

        // Shows the progress overlay when a page starts and hides it when the page finishes.
        val webviewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<RelativeLayout>(ViewIds.progress)!!.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoading = true
                loadFailed = false
                pageStartTime = System.currentTimeMillis()
                findViewById<RelativeLayout>(ViewIds.progress)!!.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                loadFailed = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadFailed = true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                loadFailed = true
            }


            // Records the target URL, or the activity's start url when none is given, and keeps
            // the default loading behaviour.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                currentUrl = url ?: this@VipWebActivity.url
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Hides the overlay once progress reaches 100, only while isLoading is set, and then
        // clears the flag so later progress events in the same load do nothing.
        val wvChrome = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100 && isLoading) {
                    isLoading = false
                    findViewById<RelativeLayout>(ViewIds.progress)!!.visibility = View.GONE
                }
            }
        }

        jsBuilder?.setWebViewClient(webviewClient)
        jsBuilder?.setWebViewChrome(wvChrome)
    }

    private fun loadPage() {
        initJsBuilder()
        ActionCallback.attach(findViewById<WebView>(ViewIds.webView)!!)
        findViewById<WebView>(ViewIds.webView)!!.loadUrl(url)
        notifyVipInfo()
        observeViewModel()
    }

    private fun initJsBuilder() {
        val view = findViewById<WebView>(ViewIds.webView)!!
        // Every action, matched or not, answers the JavaScript side with an OK result; all handled
        // actions except paging are posted to the UI thread.
        jsBuilder?.setWebView(view)?.setActivity(this)
            ?.registerChaosPlugIn(StringDecoder.decode(""), AlexChaosPlugin::class.java)
            ?.addCustomActionListener { action, data, ctx ->
                when (action) {
                    refreshAction -> runOnUiThread { refresh(this) }
                    updateOrderAction -> runOnUiThread { updateOrder(data, this) }
                    closeAction -> runOnUiThread { handleBack(this) }
                    // Asks for the page after the view model's current one; updateOrders then
                    // appends to the cache as long as the page is not 1.
                    nextPageAction -> viewModel.loadOrderList(viewModel.page + 1)
                    copyAction -> runOnUiThread { copyFromJs(data, this) }
                }
                ctx?.sendPluginResult(PluginResult(PluginResult.Status.OK, StringDecoder.decode("")))
                StringDecoder.decode("")
            }
            ?.buider()
    }

    private fun observeViewModel() {
        viewModel.refundResult.observe(this) { reportResult(this, it) }
        viewModel.orderList.observe(this) { updateOrders(this, it) }
    }


    /**
     * Wraps AppContext.getData() under one key and pushes it to the page, ignoring the JavaScript
     * reply.
     */
    private fun notifyVipInfo() {
        val json = JSONObject().put(StringDecoder.decode(""), AppContext.getData())
        jsBuilder?.callJsCustomAction(vipInfoAction, json) { _ -> }
    }

    /**
     * Appends to the cache when it already holds orders and the page is not 1, and otherwise
     * replaces it. For example, 20 cached orders plus 10 from page 2 give 30 cached, yet only the
     * 10 new ones are sent to the page as a JSON string.
     */
    private fun updateOrders(context: VipWebActivity, result: List<VipOrder>) {
        if (!context.orders.isNullOrEmpty() && context.viewModel.page != 1) {
            context.orders?.addAll(result)
        } else {
            context.orders = result.toMutableList()
        }
        val json = JSONObject().put(StringDecoder.decode(""), Gson().toJson(result))
        context.jsBuilder?.callJsCustomAction(context.ordersAction, json) { _ -> }
    }


    /**
     * Finishes the activity only when the WebView has no history; otherwise it does nothing and
     * does not navigate back.
     */
    private fun handleBack(context: VipWebActivity) {
        val webView = context.findViewById<WebView>(ViewIds.webView)!!
        if (!webView.canGoBack()) context.finish()
    }

    /**
     * Loading page 1 makes updateOrders replace the cache instead of appending, and VIP info is
     * sent again.
     */
    private fun refresh(context: VipWebActivity) {
        context.viewModel.loadOrderList(1)
        context.notifyVipInfo()
    }

    /**
     * Sets the BufferPool flag only on success and never clears it here; the result reaches the
     * page as the string "true" or "false".
     */
    private fun reportResult(context: VipWebActivity, result: Boolean) {
        if (result) BufferPool.instance.flag = true
        val json = JSONObject().put(StringDecoder.decode(""), result.toString())
        context.jsBuilder?.callJsCustomAction(context.resultAction, json) { _ -> }
    }

    /**
     * getJSONObject throws JSONException when the nested object is absent, while missing fields
     * fall back to empty strings and 0. Only an order already in the cache is passed to
     * applyOrder, so an unknown orderId is ignored.
     */
    private fun updateOrder(data: JSONObject, context: VipWebActivity) {
        with(data.getJSONObject(StringDecoder.decode(""))) {
            val orderId = optString(StringDecoder.decode(""))
            val status = optString(StringDecoder.decode(""))
            val payCode = optString(StringDecoder.decode(""))
            val amount = optInt(StringDecoder.decode(""))
            val paidAt = optString(StringDecoder.decode(""))
            val updatedAt = optString(StringDecoder.decode(""))
            context.orders?.find { it.orderId == orderId }
                ?.let {
                    context.viewModel.applyOrder(it, status, payCode, paidAt, amount, updatedAt)
                }
        }
    }

    /**
     * Reads the pay code from the nested object and copies it; an absent field copies an empty
     * string.
     */
    private fun copyFromJs(data: JSONObject, context: VipWebActivity) {
        with(data.getJSONObject(StringDecoder.decode(""))) {
            val payCode = optString(StringDecoder.decode(""))
            context.copyText(context, payCode)
        }
    }

    /**
     * Throws NullPointerException when the clipboard service is unavailable; otherwise it sets a
     * plain-text clip and shows a toast.
     */
    private fun copyText(context: Context, content: String?) {
        val otherBoard = context.getSystemService(ClipboardManager::class.java) ?: throw NullPointerException(
            StringDecoder.decode(""))
        val mClipData: ClipData = ClipData.newPlainText(StringDecoder.decode(""), content)
        (otherBoard as ClipboardManager).setPrimaryClip(mClipData)
        ToastDisplay.show(context, StringDecoder.decode(""))
    }

}
